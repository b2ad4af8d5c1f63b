/*
 * Loads a coupon list page by page through form POSTs to the coupon list API. onViewCreated sets
 * up the list and the refresh listeners, then starts an automatic refresh. A refresh resets page
 * to 1 and a load-more increments it; both call loadListData, whose callback replaces or appends
 * rows through configListData. The shared page field is rolled back when a load-more fails, and
 * load-more is switched on or off by comparing the server's current and last page.
 */
package com.belveren.perrys.fragment.coupons;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.commonlib.http.LCE;
import com.commonlib.util.CommonUtil;
import com.belveren.perrys.MainActivity;
import com.belveren.perrys.R;
import com.belveren.perrys.activity.BuyMultiScreenServiceActivity;
import com.belveren.perrys.adapter.BaseRecyclerViewAdapter;
import com.belveren.perrys.http.ApiUrl;
import com.belveren.perrys.model.UserInfo;
import com.belveren.perrys.model.response.CouponsListDataHttpResponse;
import com.belveren.perrys.recyclerview.SpacesItemDecoration;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DontUseFragment extends BaseCouponsFragment {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after onCreateView, so the base class has already bound the views and run its
        // own private initViews. The listeners must be attached before autoRefresh so that the
        // first refresh reaches loadListData.
        initViews();
        initListeners();
        refreshLayout.autoRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initListeners() {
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

    /**
     * Holds the next page to request, counting from 1; it is shared by both listeners and the
     * error rollback.
     */
    int page = 1;

    private void loadListData() {
        Map<String, String> headers = new HashMap<>();
        // Every request carries the logged-in user's token in the access-token header.
        headers.put("access-token", UserInfo.getInstance().getLoginData().token);

        Map<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("type", "0");
        // Both values are captured now because page may change before the callback runs, for
        // example when a refresh resets it during a load-more.
        final boolean isRefresh = page == 1;
        final int requestedPage = page;
        CommonUtil.netPostFormReqeust(getActivity(), new LCE() {
            @Override
            public void showLoading() {
            }

            @Override
            public void hideLoading() {
                // The captured flag decides which indicator to stop, so it matches the request
                // that started it.
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void showError(Throwable e) {
                // A failed load-more undoes its increment, so the next load-more asks for the same
                // page again: if page 3 fails, page goes back to 2. The check skips this when page
                // has changed since the request, for example after a refresh reset it to 1.
                if (!isRefresh && page == requestedPage) {
                    page = requestedPage - 1;
                }
                Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void showContent(String data) {
                CouponsListDataHttpResponse dataHttpResponse = new Gson().fromJson(data, CouponsListDataHttpResponse.class);
                if (!dataHttpResponse.isSuccess()) {
                    // An unsuccessful response goes through the same rollback and toast as a
                    // network error.
                    showError(null);
                    return;
                }
                // With no data, the rows and the load-more state are left as they were.
                if (dataHttpResponse.data == null) {
                    return;
                }
                // Load-more stays enabled only while current_page and last_page differ, compared
                // with equals.
                if (dataHttpResponse.data.current_page.equals(dataHttpResponse.data.last_page)) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                }
                configListData(isRefresh, dataHttpResponse.data.data);
            }
        }, ApiUrl.API_COUPON_LIST.getApiUrl(), null, params, headers);
    }

    /**
     * A refresh clears the old rows first, while a load-more appends; a null list leaves the rows
     * unchanged.
     */
    private void configListData(boolean isRefresh, List<CouponsListDataHttpResponse.CouponsData> dataHttpResponses) {
        if (dataHttpResponses == null) {
            return;
        }
        BaseRecyclerViewAdapter baseRecyclerViewAdapter = (BaseRecyclerViewAdapter) recyclerView.getAdapter();
        if (isRefresh) {
            baseRecyclerViewAdapter.getData().clear();
        }
        baseRecyclerViewAdapter.getData().addAll(dataHttpResponses);
        baseRecyclerViewAdapter.notifyDataSetChanged();
    }

    private void initViews() {
        // Load-more stays off until a response reports more pages.
        refreshLayout.setEnableLoadMore(false);
        // 列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Converts 10 dp to pixels for SpacesItemDecoration, for example 20 px at density 2.0.
        SpacesItemDecoration itemDecoration = new SpacesItemDecoration((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()));
        recyclerView.addItemDecoration(itemDecoration);
        BaseRecyclerViewAdapter itemAdapter = new BaseRecyclerViewAdapter(R.layout.list_coupons_not_use) {
            int itemHeight = 0;

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                BaseViewHolder baseViewHolder = (BaseViewHolder) super.onCreateViewHolder(parent, viewType);
                // The 75 dp row height is converted once and cached in the adapter, for example
                // 150 px at density 2.0. Every row gets that fixed height at full width.
                if (itemHeight == 0) {
                    itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 75, getResources().getDisplayMetrics());
                }

                baseViewHolder.itemContentView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, itemHeight));
                return baseViewHolder;
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
                final CouponsListDataHttpResponse.CouponsData itemData = (CouponsListDataHttpResponse.CouponsData) getData().get(position);

                TextView discountPriceView = baseViewHolder.getView(R.id.discountPrice);
                discountPriceView.setText(String.format("￥%s", itemData.money));
                TextView discountTypeView = baseViewHolder.getView(R.id.discountType);
                baseViewHolder.setText(R.id.discountName, itemData.name);
                discountTypeView.setText(String.format("满%s元可用", itemData.condition));
                // A condition of "0" hides the minimum-spend line with INVISIBLE, which keeps its
                // space so the row layout does not shift.
                if ("0".equals(itemData.condition)) {
                    discountTypeView.setVisibility(View.INVISIBLE);
                } else {
                    discountTypeView.setVisibility(View.VISIBLE);
                }
                // use_end_time is treated as seconds and multiplied by 1000 into the milliseconds
                // that Date expects, so 1000 becomes 1000000. A non-numeric value throws
                // NumberFormatException.
                long timeMs = Long.parseLong(itemData.use_end_time) * 1000;
                TextView effectiveTimeView = baseViewHolder.getView(R.id.effectiveTime);
                effectiveTimeView.setText(String.format("%s过期", new SimpleDateFormat("yyyy/MM/dd").format(new Date(timeMs))));
                View discountUseBtnView = baseViewHolder.getView(R.id.discountUseBtn);
                // The listener is replaced on each bind, so a recycled row always acts on its
                // current item.
                discountUseBtnView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Coupons whose is_bp_coupon is "1" open BuyMultiScreenServiceActivity;
                        // any other value opens MainActivity with init_show_index set to 2.
                        if ("1".equals(itemData.is_bp_coupon)) {
                            startActivity(new Intent(v.getContext(), BuyMultiScreenServiceActivity.class));
                            return;
                        }
                        Intent indexIntent = new Intent(v.getContext(), MainActivity.class);
                        indexIntent.putExtra("init_show_index", 2);
                        startActivity(indexIntent);
                    }
                });
            }
        };
        recyclerView.setAdapter(itemAdapter);
    }
}
