/*
 * Lists the user's past deposit and withdrawal records page by page. Each record shows a card
 * number, a date, a store address and a nested list of the drinks involved. Pull-to-refresh resets
 * the shared page counter to 1 and load-more advances it; both then call loadListData, which posts
 * the page number with the access token and either replaces or extends the recycler's list. The
 * reply's current and last page numbers decide whether load-more stays enabled. A failed load-more
 * steps the counter back so the same page is requested again.
 */
package com.belveren.perrys.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.commonlib.http.LCE;
import com.commonlib.util.CommonUtil;
import com.belveren.perrys.BaseNormalTitleActivity;
import com.belveren.perrys.R;
import com.belveren.perrys.adapter.BaseAppListAdapter;
import com.belveren.perrys.adapter.BaseRecyclerViewAdapter;
import com.belveren.perrys.http.ApiUrl;
import com.belveren.perrys.model.UserInfo;
import com.belveren.perrys.model.response.WineIndexHttpResponse;
import com.belveren.perrys.model.response.WineOptionRecordHttpResponse;
import com.belveren.perrys.recyclerview.SpacesItemDecoration;
import com.belveren.perrys.view.EmptyRecyclerView;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WineAccessRecordActivity extends BaseNormalTitleActivity {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.recyclerView)
    EmptyRecyclerView recyclerView;
    @BindView(R.id.listEmptyView)
    View listEmptyView;

    /**
     * One-based number of the page being requested. Both listeners and the error callback write
     * it.
     */
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wine_access_record);
        setCustomTitle("存取记录");

        initViews();

        initListeners();

        // Only onCreate starts a refresh here, so returning to this screen keeps the pages already
        // loaded.
        refreshLayout.autoRefresh();
    }

    void initListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // 拉动刷新
                // 重置页码
                page = 1;
                loadListData();
            }
        });

        // Load-more advances the counter before loading; if that request fails, showError moves it
        // back.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // 加载更多
                page++;
                loadListData();
            }
        });
    }

    private void loadListData() {
        listEmptyView.setVisibility(View.GONE);

        // accessToken
        Map<String, String> optionHeader = new HashMap<>();
        optionHeader.put("access-token", UserInfo.getInstance().getLoginData().token);

        Map<String, String> bundle = new HashMap<>();
        // The page goes as a string form field, for example "3" for the third page.
        bundle.put("page", page + "");

        // Both values are captured now because page can change before the reply arrives. The
        // callbacks must judge the request they belong to, not the current counter.
        final boolean isRefresh = page == 1;
        final int requestedPage = page;

        CommonUtil.netPostFormReqeust(this, new LCE() {

            @Override
            public void showError(Throwable e) {
                // Rolls back only a failed load-more whose page is still current. If page 3 fails
                // while page is 3, it becomes 2 and the next load-more asks for 3 again. A refresh
                // keeps 1, and a counter moved by a newer request is left alone.
                if (!isRefresh && WineAccessRecordActivity.this.page == requestedPage) {
                    WineAccessRecordActivity.this.page = requestedPage - 1;
                }
                Toast.makeText(WineAccessRecordActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void showContent(String content) {
                WineOptionRecordHttpResponse httpResponse = new Gson().fromJson(content, WineOptionRecordHttpResponse.class);
                // An unsuccessful reply goes through showError, so it also rolls the page back and
                // shows the toast.
                if (!httpResponse.isSuccess()) {
                    showError(null);
                    return;
                }

                if (httpResponse.data == null) {
                    return;
                }

                // Equal current and last pages mean there are no more pages, so current 4 with
                // last 4 turns load-more off. This runs before the row check below, so the switch
                // is updated even when the page carries no rows.
                if (httpResponse.data.current_page.equals(httpResponse.data.last_page)) {
                    // 停用加载更多
                    refreshLayout.setEnableLoadMore(false);
                }
                else {
                    // 启用加载更多
                    refreshLayout.setEnableLoadMore(true);
                }

                if (httpResponse.data.data == null) {
                    return;
                }

                // isRefresh decides whether these rows replace the list or are appended to it.
                configOptionRecordList(isRefresh, httpResponse.data.data);
            }

            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

                // Closes whichever indicator this request started: the refresh header for page 1,
                // otherwise the load-more footer.
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                }
                else {
                    refreshLayout.finishLoadMore();
                }
            }
        }, ApiUrl.API_WINE_OPTION_RECORD.getApiUrl(), null, bundle, optionHeader);
    }

    /**
     * Page 1 clears the adapter's list before adding; later pages append, so page 2's rows follow
     * page 1's.
     */
    private void configOptionRecordList(boolean isRefresh, List<WineOptionRecordHttpResponse.WineOptionRecordData> wineOptionRecordDataList) {
        if (wineOptionRecordDataList == null) {
            return;
        }

        BaseRecyclerViewAdapter<WineOptionRecordHttpResponse.WineOptionRecordData> recyclerAdapter = (BaseRecyclerViewAdapter)recyclerView.getAdapter();

        if (isRefresh) {
            recyclerAdapter.getData().clear();
        }

        recyclerAdapter.getData().addAll(wineOptionRecordDataList);
        recyclerAdapter.notifyDataSetChanged();
    }

    void initViews() {
        // Load-more starts off and is turned on only after a reply shows pages beyond the current
        // one.
        refreshLayout.setEnableLoadMore(false);

        recyclerView.setEmptyView(listEmptyView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Converts 10dp to pixels for the gap between records; at a density of 3.0 that is 30
        // pixels.
        recyclerView.addItemDecoration(new SpacesItemDecoration((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, getResources().getDisplayMetrics())));
        BaseRecyclerViewAdapter<WineOptionRecordHttpResponse.WineOptionRecordData> recyclerAdapter = new BaseRecyclerViewAdapter<WineOptionRecordHttpResponse.WineOptionRecordData>(R.layout.list_wine_access_record_item) {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The nested drink adapter is built once per holder; binds only refill it.
                BaseRecyclerViewAdapter.BaseViewHolder baseViewHolder = (BaseRecyclerViewAdapter.BaseViewHolder) super.onCreateViewHolder(parent, viewType);

                // item 上的列表
                ListView itemListView = (ListView) baseViewHolder.getView(R.id.wineRecordOneStore);
                initItemList(itemListView);

                return baseViewHolder;
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);

                BaseRecyclerViewAdapter.BaseViewHolder baseViewHolder = (BaseRecyclerViewAdapter.BaseViewHolder)holder;

                // item 上的列表
                ListView itemListView = (ListView) baseViewHolder.getView(R.id.wineRecordOneStore);

                WineOptionRecordHttpResponse.WineOptionRecordData wineOptionRecordData = getData().get(position);

                // Type "1" and type "2" each pick one of two labels; any other value leaves the
                // label untouched.
                if ("1".equals(wineOptionRecordData.type)) {
                    TextView optionBtn = (TextView)baseViewHolder.getView(R.id.optionBtn);
                    optionBtn.setText("存酒");
                }
                else if ("2".equals(wineOptionRecordData.type)) {
                    TextView optionBtn = (TextView)baseViewHolder.getView(R.id.optionBtn);
                    optionBtn.setText("取酒");
                }

                TextView winecardNumTxt = (TextView)baseViewHolder.getView(R.id.winecardNumTxt);
                // Each format puts one field after a fixed label; a null field prints as "null".
                winecardNumTxt.setText(String.format("酒卡号：%s", wineOptionRecordData.deposit_sn));

                TextView dateTimeTxt = (TextView)baseViewHolder.getView(R.id.dateTimeTxt);
                dateTimeTxt.setText(String.format("取酒日期：%s", wineOptionRecordData.time_str));

                TextView addressTxt = (TextView)baseViewHolder.getView(R.id.addressTxt);
                addressTxt.setText(String.format("门店：%s", wineOptionRecordData.store_address));

                updateItemList(itemListView, wineOptionRecordData);
            }

            // Clears, then refills, so a recycled holder drops the drinks of the record it showed
            // before.
            private void updateItemList(ListView itemListView, WineOptionRecordHttpResponse.WineOptionRecordData wineOptionRecordData) {
                BaseAppListAdapter<WineIndexHttpResponse.WineIndexData> listViewAdapter = (BaseAppListAdapter)itemListView.getAdapter();

                listViewAdapter.getData().clear();
                listViewAdapter.getData().addAll(wineOptionRecordData.wine_list);
                listViewAdapter.notifyDataSetChanged();
            }

            private void initItemList(ListView itemListView) {
                BaseAppListAdapter<WineIndexHttpResponse.WineIndexData> listViewAdapter = new BaseAppListAdapter<WineIndexHttpResponse.WineIndexData>() {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        // A row is inflated only when no recycled view is offered; the ViewHolder
                        // kept in the tag avoids repeated lookups.
                        if (convertView == null) {
                            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_list_wine_access_item, null);

                            convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, parent.getContext().getResources().getDisplayMetrics())));
                            // Rows are 40dp high with a 12dp left indent; at density 2.0 that is
                            // 80px and 24px.
                            convertView.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, parent.getResources().getDisplayMetrics()), 0, 0, 0);

                            ViewHolder viewHolder = new ViewHolder();
                            viewHolder.goodsImg = (ImageView)convertView.findViewById(R.id.goodsImg);
                            viewHolder.goodsNameTxt = (TextView)convertView.findViewById(R.id.goodsNameTxt);
                            viewHolder.countTxt = (TextView)convertView.findViewById(R.id.countTxt);

                            convertView.setTag(viewHolder);
                        }

                        final ViewHolder viewHolder = (ViewHolder)convertView.getTag();

                        final WineIndexHttpResponse.WineIndexData wineItem = getData().get(position);
                        final String goodsNameTxt = wineItem.goods_name;

                        String goodIconUrl = wineItem.icon;

                        RequestOptions requestOptions = (new RequestOptions()).placeholder(R.mipmap.default_img);
                        // The default image shows until the icon loads, and it replaces a recycled
                        // row's old picture.
                        Glide.with(parent.getContext()).load(goodIconUrl).apply(requestOptions).into(viewHolder.goodsImg);

                        viewHolder.goodsNameTxt.setText(goodsNameTxt);
                        final String num = String.valueOf(wineItem.goods_num);
                        final String unitTxt = wineItem.unit;
                        // Joins "x", the count and the unit, so goods_num 2 with unit "box" gives
                        // "x2box".
                        viewHolder.countTxt.setText("x" + num + unitTxt);

                        return convertView;
                    }

                    class ViewHolder {
                        public ImageView goodsImg;
                        public TextView goodsNameTxt;
                        public TextView countTxt;
                    }
                };

                itemListView.setAdapter(listViewAdapter);
            }
        };

        // The adapter is set before any request runs, because configOptionRecordList reads it back
        // through getAdapter.
        recyclerView.setAdapter(recyclerAdapter);
    }
}
