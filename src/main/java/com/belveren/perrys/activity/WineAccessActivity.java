/*
 * Shows the signed-in user's stored drinks grouped by store, and opens the record, register and
 * take-out screens. onCreate builds the recycler with its nested list adapters, then wires the
 * pull-to-refresh listener. Every onResume starts an automatic refresh, which posts to the wine
 * index endpoint with the access token. On a successful reply that carries data, the whole list is
 * replaced. Each store row holds its own ListView, whose adapter is created once per view holder
 * and refilled on every bind.
 */
package com.belveren.perrys.activity;

import android.content.Intent;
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
import butterknife.OnClick;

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
import com.belveren.perrys.recyclerview.SpacesItemDecoration;
import com.belveren.perrys.view.EmptyRecyclerView;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WineAccessActivity extends BaseNormalTitleActivity {

    /**
     * Filled from the layout by WineAccessActivity_ViewBinding, which sets it back to null on
     * unbind.
     */
    @BindView(R.id.recyclerView)
    EmptyRecyclerView recyclerView;
    @BindView(R.id.listEmptyView)
    TextView listEmptyView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wine_access);
        setCustomTitle("酒水存取");

        initViews();
        initListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and again on every return from the screens opened below, so changes
        // made there appear here. It fires the listener that initListeners installs, and onCreate
        // installs it before onResume can run.
        refreshLayout.autoRefresh();
    }

    void initListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });
    }

    /**
     * Loads every store in one request. There is no paging here, so no page parameter is sent and
     * the form body is null.
     */
    private void refreshData() {
        // accessToken
        Map<String, String> optionHeader = new HashMap<>();
        // The token comes from the logged-in user's data and is sent under the header name
        // "access-token".
        optionHeader.put("access-token", UserInfo.getInstance().getLoginData().token);

        CommonUtil.netPostFormReqeust(this, new LCE() {

            @Override
            public void showError(Throwable e) {
                Toast.makeText(WineAccessActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void showContent(String content) {
                WineIndexHttpResponse httpResponse = new Gson().fromJson(content, WineIndexHttpResponse.class);
                // An unsuccessful reply goes through showError, so the user sees the same network
                // toast as for a failed request.
                if (!httpResponse.isSuccess()) {
                    showError(null);
                    return;
                }

                // A reply without data leaves the rows already on screen rather than clearing
                // them.
                if (httpResponse.data == null) {
                    return;
                }

                configListData(httpResponse.data);
            }

            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

                // Stops the refresh header, whether autoRefresh or the user's pull started it.
                refreshLayout.finishRefresh();
            }
        }, ApiUrl.API_WINE_INDEX.getApiUrl(), null, null, optionHeader);
    }

    /**
     * Refills the adapter's backing list in place instead of setting a new adapter, so the holders
     * and their nested adapters built in initViews stay in use. It relies on initViews having set
     * the adapter first.
     */
    private void configListData(List<WineIndexHttpResponse.WineIndexListData> wineIndexDataList) {
        BaseRecyclerViewAdapter<WineIndexHttpResponse.WineIndexListData> recyclerAdapter = (BaseRecyclerViewAdapter)recyclerView.getAdapter();
        recyclerAdapter.getData().clear();
        recyclerAdapter.getData().addAll(wineIndexDataList);
        recyclerAdapter.notifyDataSetChanged();
    }

    void initViews() {
        // Load-more stays off because the index reply is one full list with no pages.
        refreshLayout.setEnableLoadMore(false);

        recyclerView.setEmptyView(listEmptyView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Converts 10dp to pixels for the gap between store rows; at a density of 3.0 that is 30
        // pixels, cast to int.
        recyclerView.addItemDecoration(new SpacesItemDecoration((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, getResources().getDisplayMetrics())));

        // One row per store: the store name, plus a nested ListView of that store's drinks.
        BaseRecyclerViewAdapter<WineIndexHttpResponse.WineIndexListData> recyclerAdapter = new BaseRecyclerViewAdapter<WineIndexHttpResponse.WineIndexListData>(R.layout.list_wine_access_desc_item) {

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The nested adapter is made here, once per holder, so binding a recycled holder
                // only swaps its data and never builds a new adapter.
                BaseRecyclerViewAdapter.BaseViewHolder baseViewHolder = (BaseRecyclerViewAdapter.BaseViewHolder) super.onCreateViewHolder(parent, viewType);

                // item 上的列表
                ListView itemListView = (ListView) baseViewHolder.getView(R.id.wineAccessRecordOneStore);
                initItemListData(itemListView);

                return baseViewHolder;
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);

                BaseRecyclerViewAdapter.BaseViewHolder baseViewHolder = (BaseRecyclerViewAdapter.BaseViewHolder)holder;
                ListView itemListView = (ListView) baseViewHolder.getView(R.id.wineAccessRecordOneStore);

                WineIndexHttpResponse.WineIndexListData wineOptionRecordData = getData().get(position);

                TextView storeNameTxt = (TextView)baseViewHolder.getView(R.id.storeName);
                storeNameTxt.setText(wineOptionRecordData.store_name);

                // Each bind refills the nested list from this store's wine_list.
                updateItemListData(itemListView, wineOptionRecordData);
            }

            // Clears first so a recycled holder never keeps the drinks of the store it showed
            // before; a null record leaves the nested list empty.
            private void updateItemListData(ListView itemListView, WineIndexHttpResponse.WineIndexListData wineOptionRecordData) {
                BaseAppListAdapter<WineIndexHttpResponse.WineIndexData> listViewAdapter = (BaseAppListAdapter)itemListView.getAdapter();

                listViewAdapter.getData().clear();

                if (null != wineOptionRecordData) {
                    listViewAdapter.getData().addAll(wineOptionRecordData.wine_list);

                }

                listViewAdapter.notifyDataSetChanged();
            }

            private void initItemListData(ListView itemListView) {

                BaseAppListAdapter<WineIndexHttpResponse.WineIndexData> listViewAdapter = new BaseAppListAdapter<WineIndexHttpResponse.WineIndexData>() {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        // A row is inflated only when ListView offers no recycled view. The
                        // ViewHolder kept in the tag spares later findViewById calls.
                        if (convertView == null) {
                            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_list_wine_access_item, null);

                            // Fixed 40dp row height and a 30dp left indent; at density 2.0 that is
                            // an 80px row with 60px of padding.
                            convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, parent.getContext().getResources().getDisplayMetrics())));
                            convertView.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, parent.getResources().getDisplayMetrics()), 0, 0, 0);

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
                        // Glide shows the default image until the icon loads, replacing whatever a
                        // recycled row showed before.
                        Glide.with(parent.getContext()).load(goodIconUrl).apply(requestOptions).into(viewHolder.goodsImg);

                        viewHolder.goodsNameTxt.setText(goodsNameTxt);
                        final String num = String.valueOf(wineItem.goods_num);
                        final String unitTxt = wineItem.unit;
                        // Joins "x", the count and the unit with no spaces, so goods_num 3 with
                        // unit "box" shows "x3box".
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

        recyclerView.setAdapter(recyclerAdapter);
    }

    /**
     * Each of the three header buttons opens its own screen, with no extras;
     * WineAccessActivity_ViewBinding wires the clicks to this method.
     */
    @OnClick({R.id.wineAccessRecordBtn, R.id.registerWineBtn, R.id.takeOutWineBtn})
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.wineAccessRecordBtn:
                Intent wineAccessRecordIntent = new Intent(this, WineAccessRecordActivity.class);
                startActivity(wineAccessRecordIntent);
                break;

            case R.id.registerWineBtn:
                Intent registerWineIntent = new Intent(this, WineRegisterActivity.class);

                startActivity(registerWineIntent);
                break;

            case R.id.takeOutWineBtn:
                Intent takeOutWineIntent = new Intent(this, TakeOutWineActivity.class);
                startActivity(takeOutWineIntent);
                break;
        }
    }
}
