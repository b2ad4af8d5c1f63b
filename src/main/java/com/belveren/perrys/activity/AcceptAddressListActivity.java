/*
 * Shows the signed-in user's delivery addresses in a paged, pull-to-refresh list and lets them
 * delete an entry or open the add-address screen. Each page load posts a form request with the
 * page number and an access-token header. The LCE callback parses the JSON, decides whether more
 * pages may be loaded, and either replaces or appends the adapter's data. The page field is shared
 * by onRefresh, onLoadMore and the error path. Delete buttons find their row through the position
 * stored as a view tag at bind time, and a successful delete removes that row locally without
 * reloading.
 */
package com.belveren.perrys.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlib.http.LCE;
import com.commonlib.util.CommonUtil;
import com.belveren.perrys.BaseNormalTitleActivity;
import com.belveren.perrys.R;
import com.belveren.perrys.adapter.BaseRecyclerViewAdapter;
import com.belveren.perrys.http.ApiUrl;
import com.belveren.perrys.model.UserInfo;
import com.belveren.perrys.model.response.AcceptAddressListDataHttpResponse;
import com.belveren.perrys.model.response.BaseReponse;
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

/**
 * 收货地址管理
 */
public class AcceptAddressListActivity extends BaseNormalTitleActivity {
    @BindView(R.id.recyclerView)
    EmptyRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Next page to request, where 1 means a refresh. onRefresh resets it, onLoadMore increments it
     * before loading, and a failed load-more rolls it back so the same page is retried.
     */
    int page = 1;
    /**
     * Request code for opening the add screen; onActivityResult does not branch on it.
     */
    final int ADD_CODE = 10086;
    final int EDIT_CODE = 10087;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accept_address);
        setCustomTitle("收货地址");
        initViews();
        initListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // autoRefresh fires the OnRefreshListener, so the list reloads from page 1 every time the
        // screen resumes, including on return from the add screen; that is how a newly added
        // address appears.
        refreshLayout.autoRefresh();
    }

    void initListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                loadListData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                loadListData();
            }
        });
    }

    private void loadListData() {
        Map<String, String> header = new HashMap<>();
        header.put("access-token", UserInfo.getInstance().getLoginData().token);
        Map params = new HashMap<>();
        params.put("page", "" + page);
        // Both values are captured at request time, so the callbacks act on the request that
        // produced them even if page changes before the response arrives.
        final boolean isRefresh = page == 1;
        final int requestPage = page;
        CommonUtil.netPostFormReqeust(this, new LCE() {
            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {
                // Ends whichever indicator this request started: a page-1 request stops the
                // refresh spinner, and any other stops the load-more footer.
                if (isRefresh){
                    refreshLayout.finishRefresh();
                }else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void showError(Throwable throwable) {
                // Undoes onLoadMore's increment so the next swipe asks for the same page. For
                // example, if page 3 fails, page returns to 2 and the next load-more requests 3
                // again. This is skipped for refreshes and when page has moved since the request.
                if (!isRefresh && page == requestPage) {
                    page--;
                }
                // The toast text means "network error".
                Toast.makeText(AcceptAddressListActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void showContent(String content) {
                AcceptAddressListDataHttpResponse acceptAddressListDataHttpResponse = new Gson().fromJson(content, AcceptAddressListDataHttpResponse.class);
                if (!acceptAddressListDataHttpResponse.isSuccess()) {
                    // A response the server marks unsuccessful is handled like a network failure:
                    // the page rolls back and the same toast shows.
                    showError(null);
                    return;
                }
                if (acceptAddressListDataHttpResponse.data == null) return;
                // Load-more stays enabled only while the server reports pages beyond the current
                // one; for example, current_page 2 with last_page 2 disables it.
                if (acceptAddressListDataHttpResponse.data.current_page.equals(acceptAddressListDataHttpResponse.data.last_page)) {
                    refreshLayout.setEnableLoadMore(false);
                }else{
                    refreshLayout.setEnableLoadMore(true);
                }
                configListData(isRefresh,acceptAddressListDataHttpResponse.data.data);
            }
        }, ApiUrl.API_ADDRESS_LIST.getApiUrl(),null,params,header);
    }

    private void configListData(boolean isRefresh, List<AcceptAddressListDataHttpResponse.AcceptAddressData> data) {
        // A null list leaves the current rows untouched; otherwise a refresh replaces the
        // adapter's rows and a load-more appends to them, and the full redraw covers both cases.
        if (data == null) return;
        BaseRecyclerViewAdapter adapter = (BaseRecyclerViewAdapter) recyclerView.getAdapter();
        if (isRefresh) {adapter.getData().clear();}
        adapter.getData().addAll(data);
        adapter.notifyDataSetChanged();
    }

    void initViews() {
        // Load-more starts off and is enabled only once a response reports further pages.
        refreshLayout.setEnableLoadMore(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Converts a 10dp gap between rows to pixels for the screen density; for example, it is
        // 20px at density 2.0.
        SpacesItemDecoration spaceDecoration = new SpacesItemDecoration((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()));
        recyclerView.addItemDecoration(spaceDecoration);
        recyclerView.setAdapter(new BaseRecyclerViewAdapter(R.layout.list_accept_address_item) {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                BaseViewHolder holder = (BaseViewHolder) super.onCreateViewHolder(parent, viewType);
                // The listener is attached once per holder and reads the row position from the tag
                // at click time, because a recycled holder gets bound to other positions.
                holder.getView(R.id.delBtnLayout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = (int) v.getTag();
                        delListAddress(position);
                    }
                });
                return holder;
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                BaseViewHolder baseViewHolder = (BaseViewHolder) holder;

                AcceptAddressListDataHttpResponse.AcceptAddressData data = (AcceptAddressListDataHttpResponse.AcceptAddressData) getData().get(position);
                // The tag is reset on every bind so it matches the row currently shown.
                baseViewHolder.getView(R.id.delBtnLayout).setTag(position);
                ((TextView)baseViewHolder.getView(R.id.nameTxt)).setText(data.consignee);
                ((TextView)baseViewHolder.getView(R.id.moileTxt)).setText(data.mobile);
                ((TextView)baseViewHolder.getView(R.id.detailAddressTxt)).setText(String.format("%s%s%s%s",data.province,data.city,data.district,data.address));
                TextView defaultTxtView = ((TextView)baseViewHolder.getView(R.id.defaultTxtView));
                View defaultCheckBox = baseViewHolder.getView(R.id.defaultCheckBox);
                // is_default is compared with the string "1". Any other value, including null,
                // shows the row as non-default with the label "set as default"; a match shows
                // "default address".
                if ("1".equals(data.is_default)){
                    defaultTxtView.setSelected(true);
                    defaultCheckBox.setSelected(true);
                    defaultTxtView.setText("默认地址");
                }else{
                    defaultTxtView.setSelected(false);
                    defaultCheckBox.setSelected(false);
                    defaultTxtView.setText("设为默认");
                }

            }
        });
    }

    /**
     * Finds the address at the clicked row and posts its address_id. On success only that row is
     * removed from the adapter; the list is not reloaded.
     */
    private void delListAddress(final int position) {
        final BaseRecyclerViewAdapter adapter = (BaseRecyclerViewAdapter) recyclerView.getAdapter();
        final AcceptAddressListDataHttpResponse.AcceptAddressData data = (AcceptAddressListDataHttpResponse.AcceptAddressData) adapter.getData().get(position);
        Map<String, String> header = new HashMap<>();
        header.put("access-token", UserInfo.getInstance().getLoginData().token);
        Map<String, String> params = new HashMap<>();
        params.put("address_id", data.address_id);


        CommonUtil.netPostFormReqeust(this, new LCE() {
            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void showError(Throwable throwable) {
                Toast.makeText(AcceptAddressListActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void showContent(String content) {
                BaseReponse.BaseHttpResponse baseHttpResponse = new Gson().fromJson(content, BaseReponse.BaseHttpResponse.class);
                if (!baseHttpResponse.isSuccess()) {
                    // A server-side failure shows the server's own message, whereas network
                    // failures show the generic toast.
                    Toast.makeText(AcceptAddressListActivity.this, baseHttpResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                adapter.getData().remove(position);
                adapter.notifyItemRemoved(position);
                // positions are stored as view tags, so rebind the shifted items
                adapter.notifyItemRangeChanged(position, adapter.getItemCount() - position);
            }
        }, ApiUrl.API_DEL_ADDRESS.getApiUrl(),null,params,header);
    }

    @OnClick({R.id.addAcceptAddressBtn})
    public void viewClick(View v) {
        if (v.getId() == R.id.addAcceptAddressBtn) {
            // The add screen is opened for a result, but the new address reaches the list through
            // the reload in onResume.
            startActivityForResult(new Intent(this, AddAcceptAddressActivity.class), ADD_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates to super; no result is read here.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
