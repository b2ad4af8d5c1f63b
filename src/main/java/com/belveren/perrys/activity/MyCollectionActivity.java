/*
 * Shows the user's collected goods as a pull-to-refresh list, with an edit mode for ticking items
 * and deleting them. Each resume starts a refresh, whose listener resets page to 1 and calls
 * loadListData. The reply goes through configListData into the adapter, and load more fetches the
 * next page while the server reports further pages. Edit state lives in isEditStataus and in each
 * item's isChecked flag: the adapter reads both when binding, and refreshOutViewStataus and
 * checkEmpty keep the all-select view and the bottom bar in step. A delete posts the ticked ids
 * and then starts another refresh.
 */
package com.belveren.perrys.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlib.http.LCE;
import com.commonlib.statusbar.StatusBarUtil;
import com.commonlib.util.CommonUtil;
import com.belveren.perrys.BaseActivity;
import com.belveren.perrys.R;
import com.belveren.perrys.adapter.BaseRecyclerViewAdapter;
import com.belveren.perrys.http.ApiUrl;
import com.belveren.perrys.model.UserInfo;
import com.belveren.perrys.model.response.BaseReponse;
import com.belveren.perrys.model.response.MyCollectionListDataHttpResponse;
import com.belveren.perrys.util.PicassoSafeLoadUtil;
import com.belveren.perrys.view.EmptyRecyclerView;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCollectionActivity extends BaseActivity
{
    @BindView(R.id.emptyView)
    View emptyView;

    @BindView(R.id.recyclerView)
    EmptyRecyclerView recyclerView;

    @BindView(R.id.listEmptyViewLayout)
    View listEmptyViewLayout;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.navRightMenuTxt)
    TextView navRightMenuTxt;

    @BindView(R.id.bottomNavLayout)
    RelativeLayout bottomNavLayout;

    @BindView(R.id.allSelectStatausView)
    View allSelectStatausView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        StatusBarUtil.setTranslucentStatus(this);
        setContentView(R.layout.activity_my_collect);
        // initViews and initListeners run after setContentView and before onResume, whose
        // autoRefresh relies on the refresh listener already being set.
        initViews();
        initListeners();
    }

    /**
     * Any full change, insert or removal on the adapter re-checks whether the list has become
     * empty; every notifyDataSetChanged call in this class arrives at onChanged.
     */
    RecyclerView.AdapterDataObserver observer=new RecyclerView.AdapterDataObserver()
    {
        @Override
        public void onChanged()
        {
            checkEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount)
        {
            checkEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount)
        {
            checkEmpty();
        }
    };

    /**
     * When the adapter holds no items, edit mode is left: the flag is cleared, the menu text
     * returns to the edit label and the bottom action bar is hidden, so an empty list shows no
     * delete controls. With items present nothing changes.
     */
    private void checkEmpty() {

        int itemCount = recyclerView.getAdapter().getItemCount();

        if (itemCount > 0)
        {
            return;
        }
        else
        {
            isEditStataus=false;
            navRightMenuTxt.setText("编辑");
            bottomNavLayout.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Guards against a view or adapter that was never set before removing the observer
        // registered in initViews.
        if (recyclerView!=null&&recyclerView.getAdapter()!=null)
        {
            recyclerView.getAdapter().unregisterAdapterDataObserver(observer);
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Runs on every return to the screen, including right after onCreate, so the list reloads
        // from page 1 through the refresh listener.
        refreshLayout.autoRefresh();
    }

    private void initViews()
    {
        // Load more stays off until a reply reports that the current page is not the last one.
        refreshLayout.setEnableLoadMore(false);
        recyclerView.setEmptyView(listEmptyViewLayout);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // Every row uses one item layout. The click listener is attached once per holder, and
        // onBindViewHolder puts the bound item in the content view's tag, so the listener reads
        // the row currently shown even after the holder is recycled.
        recyclerView.setAdapter(new BaseRecyclerViewAdapter(R.layout.list_my_collect_item)
        {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
            {
                RecyclerView.ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);

                BaseViewHolder fullViewHolder= (BaseViewHolder) viewHolder;

                View itemContentView = fullViewHolder.getView(R.id.itemContentView);
                itemContentView.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(final View v)
                    {
                        // The click is passed through loginToDo and acts only in its callback,
                        // reading the item from the view's tag rather than from a captured
                        // position.
                        loginToDo(new LoginCallback()
                        {
                            @Override
                            public void onLogin()
                            {
                                MyCollectionListDataHttpResponse.MyCollectionData tagData = (MyCollectionListDataHttpResponse.MyCollectionData) v.getTag();
                                // Outside edit mode a tap opens the goods page in
                                // NormalWebviewActivity, with goods_id and the login token in the
                                // URL and a flag asking it to take the page title. In edit mode
                                // the tap toggles that item's isChecked, rebinds all rows and
                                // recomputes the all-select view.
                                if (!isEditStataus)
                                {
                                    Intent intent = new Intent(MyCollectionActivity.this, NormalWebviewActivity.class);
                                    intent.putExtra("web_url", String.format("https://app.shop.example/goods/goods.html?id=%s&token=%s",tagData.goods_id, UserInfo.getInstance().getLoginData().token));
                                    intent.putExtra("get_web_title", true);
                                    startActivity(intent);
                                }
                                else
                                {
                                    tagData.isChecked=!tagData.isChecked;
                                    notifyDataSetChanged();
                                    refreshOutViewStataus();
                                }
                            }
                        });
                    }
                });
                return viewHolder;
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
            {
                super.onBindViewHolder(holder, position);
                int itemCount = getItemCount();
                if (itemCount > 0)
                {
                    BaseViewHolder fullHolder= (BaseViewHolder) holder;
                    View dividerView = fullHolder.getView(R.id.dividerView);
                    // The divider is hidden only under the last row: with three items, positions 0
                    // and 1 show it and position 2 does not.
                    dividerView.setVisibility(position==getData().size()-1?View.GONE:View.VISIBLE);
                }

                BaseViewHolder itemHolder= (BaseViewHolder) holder;
                MyCollectionListDataHttpResponse.MyCollectionData data = (MyCollectionListDataHttpResponse.MyCollectionData) getData().get(position);
                View checkStatusView = itemHolder.getView(R.id.checkStatusView);
                checkStatusView.setSelected(data.isChecked);
                // Check marks appear only in edit mode, so switching edit mode needs a full rebind
                // to show or hide them.
                checkStatusView.setVisibility(isEditStataus?View.VISIBLE:View.GONE);
                TextView descTxt = itemHolder.getView(R.id.descTxt);
                descTxt.setText(data.goods_name);

                TextView priceTxt = itemHolder.getView(R.id.priceTxt);
                priceTxt.setText(String.format("￥%s", data.shop_price));
                ImageView goodsImg = itemHolder.getView(R.id.goodsImg);

                PicassoSafeLoadUtil.safeLoad(data.original_img, goodsImg);

                View itemContentView = itemHolder.getView(R.id.itemContentView);
                itemContentView.setTag(data);
            }
        });
        // The observer is registered after setAdapter so it is tied to this adapter; onDestroy
        // removes it from the same adapter.
        recyclerView.getAdapter().registerAdapterDataObserver(observer);

        LinearLayout.LayoutParams viewGroupParams = (LinearLayout.LayoutParams) emptyView.getLayoutParams();
        // Sizes the top spacer to the status bar height, because onCreate makes the status bar
        // translucent and the content would otherwise start under it.
        viewGroupParams.height= StatusBarUtil.getStatusBarHeight(this);
        emptyView.setLayoutParams(viewGroupParams);
        emptyView.setBackgroundColor(getResources().getColor(R.color.color242424));
    }

    /**
     * Number of the page last requested. It starts at 1, is reset to 1 on refresh, is raised on
     * load more and is lowered again when a load-more request fails.
     */
    int page=1;

    private void initListeners()
    {
        refreshLayout.setOnRefreshListener(new OnRefreshListener()
        {
            @Override
            public void onRefresh(RefreshLayout refreshLayout)
            {
                page=1;
                loadListData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener()
        {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout)
            {
                // page is raised before the request so loadListData sends the next page number;
                // showError lowers it again if the request fails.
                page++;
                loadListData();
            }
        });
    }

    private void loadListData()
    {
        Map<String,String> headerMap=new HashMap<>();
        headerMap.put("access-token",UserInfo.getInstance().getLoginData().token);

        Map<String,String> paramsMap=new HashMap<>();
        paramsMap.put("page",page+"");

        // Captured once per request, so hideLoading finishes the matching indicator and
        // configListData replaces or appends correctly even if page changes before the reply
        // arrives.
        final boolean isRefresh=page==1;

        CommonUtil.netPostFormReqeust(this, new LCE()
        {
            @Override
            public void hideLoading()
            {
                if (isRefresh)
                {
                    refreshLayout.finishRefresh();
                }
                else
                {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void showLoading()
            {

            }

            @Override
            public void showError(Throwable throwable)
            {
                // Only a failed load more rolls page back: if page 3 fails, page returns to 2 and
                // the next load more asks for 3 again. showContent also calls this with null when
                // the server reports failure.
                if (!isRefresh)
                {
                    page--;
                }
                Toast.makeText(MyCollectionActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void showContent(String content)
            {
                MyCollectionListDataHttpResponse dataHttpResponse = new Gson().fromJson(content, MyCollectionListDataHttpResponse.class);

                // A reply that parses but reports failure is handled like a network error,
                // including the page rollback and the toast.
                if (!dataHttpResponse.isSuccess())
                {
                    showError(null);
                    return;
                }
                // With no data block, both the list and the load-more state are left as they are.
                if (dataHttpResponse.data==null)
                {
                    return;
                }
                // equals compares the two page values from the reply. For example, current_page 2
                // and last_page 2 turn load more off; any other pair keeps it available for the
                // next page.
                if (dataHttpResponse.data.current_page.equals(dataHttpResponse.data.last_page))
                {
                    refreshLayout.setEnableLoadMore(false);
                }
                else
                {
                    refreshLayout.setEnableLoadMore(true);
                }

                configListData(isRefresh,dataHttpResponse.data.data);
            }
        },ApiUrl.API_MY_COLLOECT_LIST.getApiUrl(),null,paramsMap,headerMap);
    }

    /**
     * A refresh empties the adapter's list before adding the new rows, while load more only
     * appends. Either way the whole list is rebound, which fires the observer's empty check, and
     * the all-select view is recomputed because the set of rows has changed.
     */
    private void configListData(boolean isRefresh, List<MyCollectionListDataHttpResponse.MyCollectionData> data)
    {
        // A null list leaves the adapter untouched.
        if (data==null)
        {
            return;
        }
        BaseRecyclerViewAdapter adapter= (BaseRecyclerViewAdapter) recyclerView.getAdapter();

        if (isRefresh)
        {
            adapter.getData().clear();
        }

        adapter.getData().addAll(data);
        adapter.notifyDataSetChanged();
        refreshOutViewStataus();
    }


    @OnClick({ R.id.backBtn, R.id.navRightMenuTxt,R.id.allSelectOptionBtn,R.id.delBtn })
     public void viewClick(View view)
    {
        switch (view.getId())
        {
            case R.id.backBtn:
                onBackPressed();
                break;
            case R.id.navRightMenuTxt:
                navRightMenuBtnClick();
                break;
            case R.id.allSelectOptionBtn:
                // The all-select view's selected state is flipped first and then copied to every
                // item, so this view decides the outcome of the tap.
                allSelectStatausView.setSelected(!allSelectStatausView.isSelected());
                boolean selected = allSelectStatausView.isSelected();
                setAllSelectStatus(selected);
                break;
            case R.id.delBtn:
                delMyCollections();
                break;
        }
    }

    private void delMyCollections()
    {

        Map<String,String> paramsMap=new HashMap<>();

        // Collects the collect_id of every ticked item into form fields named by list position.
        // Ticking positions 0 and 2 sends collect_ids[0] and collect_ids[2], with no
        // collect_ids[1].
        BaseRecyclerViewAdapter adapter= (BaseRecyclerViewAdapter) recyclerView.getAdapter();
        int itemCount = adapter.getItemCount();
        for (int i = 0; i < itemCount; i++)
        {
            MyCollectionListDataHttpResponse.MyCollectionData data = (MyCollectionListDataHttpResponse.MyCollectionData) adapter.getData().get(i);

            if (data.isChecked)
            {
                paramsMap.put(String.format("collect_ids[%d]",i),data.collect_id);
            }
        }

        // With nothing ticked, no request is made and a toast asks the user to choose records.
        if (paramsMap.isEmpty())
        {
            Toast.makeText(this, "请选择您要删除的收藏记录", Toast.LENGTH_SHORT).show();
            return;
        }

        Map<String,String> headerMap=new HashMap<>();
        headerMap.put("access-token",UserInfo.getInstance().getLoginData().token);

        CommonUtil.netPostFormReqeust(this, new LCE()
        {
            @Override
            public void hideLoading()
            {

            }

            @Override
            public void showLoading()
            {

            }

            @Override
            public void showError(Throwable throwable)
            {
                Toast.makeText(MyCollectionActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void showContent(String content)
            {
                BaseReponse.BaseHttpResponse dataHttpResponse = new Gson().fromJson(content, BaseReponse.BaseHttpResponse.class);

                // On success the list reloads from page 1 through the refresh listener, so the
                // adapter is rebuilt from the server's current data.
                if (dataHttpResponse.isSuccess())
                {
                    refreshLayout.autoRefresh();
                }
                else
                {
                    showError(null);
                }

            }
        },ApiUrl.API_DEL_COLLECTION.getApiUrl(),null,paramsMap,headerMap);
    }

    /**
     * Sets every item's isChecked to the given value and rebinds. The caller has already set the
     * all-select view, so refreshOutViewStataus is not needed here.
     */
    private void setAllSelectStatus(boolean selected)
    {
        BaseRecyclerViewAdapter adapter= (BaseRecyclerViewAdapter) recyclerView.getAdapter();
        int itemCount = adapter.getItemCount();
        for (int i = 0; i < itemCount; i++)
        {
            MyCollectionListDataHttpResponse.MyCollectionData data = (MyCollectionListDataHttpResponse.MyCollectionData) adapter.getData().get(i);
            data.isChecked=selected;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * True while the list is in edit mode. It is read when binding rows and on item taps, flipped
     * by the menu text, and cleared by checkEmpty when the list empties.
     */
    boolean isEditStataus=false;
    private void navRightMenuBtnClick()
    {

        // Leaving edit mode keeps each item's isChecked, so going back into edit mode shows the
        // earlier ticks until a refresh replaces the items.
        isEditStataus=!isEditStataus;

        if (isEditStataus)
        {
            navRightMenuTxt.setText("完成");
            bottomNavLayout.setVisibility(View.VISIBLE);

        }
        else
        {
            navRightMenuTxt.setText("编辑");
            bottomNavLayout.setVisibility(View.GONE);
        }


        BaseRecyclerViewAdapter adapter= (BaseRecyclerViewAdapter) recyclerView.getAdapter();
        adapter.notifyDataSetChanged();
    }

    /**
     * The all-select view is selected only if every item is ticked, and the loop stops at the
     * first unticked item. With no items the loop does not run, so the view ends up selected.
     */
    private void refreshOutViewStataus()
    {
        boolean isAllSelect=true;
        BaseRecyclerViewAdapter adapter= (BaseRecyclerViewAdapter) recyclerView.getAdapter();
        int itemCount = adapter.getItemCount();
        for (int i = 0; i < itemCount; i++)
        {
            MyCollectionListDataHttpResponse.MyCollectionData data = (MyCollectionListDataHttpResponse.MyCollectionData) adapter.getData().get(i);
            if (!data.isChecked)
            {
                isAllSelect=false;
                break;
            }
        }

        allSelectStatausView.setSelected(isAllSelect);
    }
}
