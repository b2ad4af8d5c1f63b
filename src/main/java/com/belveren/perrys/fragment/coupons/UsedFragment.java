/*
 * Shows a paged list of coupons, requested with the form field type set to 1, using the refresh
 * layout and list view that BaseCouponsFragment provides. Setup builds the list, attaches refresh
 * and load-more listeners, and then triggers a refresh. Both listeners change the shared page
 * field before calling loadListData, and its LCE callback parses the JSON and passes the rows to
 * configListData. The page and refresh flag are copied into each request's callback, so the
 * callback finishes the right indicator and corrects page on failure only when it belongs to the
 * latest request.
 */
package com.belveren.perrys.fragment.coupons;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.commonlib.http.LCE;
import com.commonlib.util.CommonUtil;
import com.belveren.perrys.R;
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

public class UsedFragment extends BaseCouponsFragment{
    /**
     * The page number sent with the next request, starting at 1. Refresh sets it to 1, load more
     * adds one, and a failed load more moves it back.
     */
    int page = 1;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: autoRefresh calls the refresh listener, and its response needs the
        // adapter that initViews installs.
        initViews();
        initListeners();
        refreshLayout.autoRefresh();
    }

    private void initListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 also marks the coming response as a full replacement of the list.
                page = 1;
                loadListData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented first so the request asks for the following page. For example, page
                // 4 is requested after page 3.
                page++;
                loadListData();
            }
        });
    }

    private void loadListData() {
        Map<String, String> httpHeader = new HashMap<>();
        httpHeader.put("access-token", UserInfo.getInstance().getLoginData().token);
        Map<String, String> httpForm = new HashMap<>();
        httpForm.put("page", "" + page);
        httpForm.put("type", "1");
        // Copies taken now, because the page field can be changed by another refresh or load more
        // before this response returns.
        boolean isRefresh = (page == 1);
        int requestPage = page;
        LCE lce = new LCE() {
            @Override
            public void showLoading() {

            }

            @Override
            public void showContent(String content) {
                CouponsListDataHttpResponse responseEntity = new Gson().fromJson(content, CouponsListDataHttpResponse.class);
                // A failed server status is treated like a network failure, with the same page
                // rollback and toast.
                if (!responseEntity.isSuccess()) {
                    showError(null);
                    return;
                }
                if(responseEntity.data == null) {
                    return;
                }
                // Load more is turned off once current_page equals last_page, for example 5 of 5,
                // and is turned back on for any earlier page.
                if(responseEntity.data.current_page.equals(responseEntity.data.last_page)) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                }
                configListData(isRefresh, responseEntity.data.data);
            }

            @Override
            public void showError(Throwable e) {
                // This restores the page from before this request, but only if no later request
                // has changed page since. For example, a failed page-5 request leaves page at 4. A
                // refresh that already set page to 1 is kept.
                if (!isRefresh && page == requestPage) {
                    page = requestPage - 1;
                }
                Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void hideLoading() {
                // Decides which indicator to close from the request's own flag rather than the
                // current page value.
                if(isRefresh) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        };
        CommonUtil.netPostFormReqeust(getActivity(), lce, ApiUrl.API_COUPON_LIST.getApiUrl(), null, httpForm, httpHeader);
    }

    private void configListData(boolean isRefresh, List<CouponsListDataHttpResponse.CouponsData> pListData) {
        // A null list changes nothing. An empty list still clears the rows on refresh.
        if(pListData == null) {
            return;
        }
        BaseRecyclerViewAdapter adapter = (BaseRecyclerViewAdapter) recyclerView.getAdapter();
        if(isRefresh) {
            // Refresh empties the adapter's list first, while load more keeps the old rows and
            // adds the new page below them.
            adapter.getData().clear();
        }
        adapter.getData().addAll(pListData);
        adapter.notifyDataSetChanged();
    }

    private void initViews() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // The row gap is 10 dp in pixels, for example 20 px at density 2.0.
        int marginSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        SpacesItemDecoration spaceItemDecoration = new SpacesItemDecoration(marginSize);
        recyclerView.addItemDecoration(spaceItemDecoration);
        recyclerView.setAdapter(new BaseRecyclerViewAdapter(R.layout.list_coupons_used) {
            int itemHeight = 0;
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                BaseViewHolder baseViewHolder = (BaseViewHolder) super.onCreateViewHolder(parent, viewType);
                // The pixel height is worked out on the first holder only, then reused. 75 dp at
                // density 3.0 is 225 px.
                if (itemHeight == 0) {
                    int itemHeightInDP = 75;
                    itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, itemHeightInDP, getResources().getDisplayMetrics());
                }
                ViewGroup.LayoutParams layoutParams = new RecyclerView.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, itemHeight);
                baseViewHolder.itemContentView.setLayoutParams(layoutParams);
                return baseViewHolder;
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
                CouponsListDataHttpResponse.CouponsData couponsData = (CouponsListDataHttpResponse.CouponsData) getData().get(position);
                TextView discountPrice = (TextView) baseViewHolder.getView(R.id.discountPrice);
                discountPrice.setText(String.format("￥%s", couponsData.money));
                baseViewHolder.setText(R.id.discountName, couponsData.name);
                TextView discountType = (TextView) baseViewHolder.getView(R.id.discountType);
                discountType.setText(String.format("满%s元可用", couponsData.condition));
                // "0" hides the condition label but keeps its space, because it uses INVISIBLE
                // rather than GONE.
                if("0".equals(couponsData.condition)) {
                    discountType.setVisibility(View.INVISIBLE);
                } else {
                    discountType.setVisibility(View.VISIBLE);
                }

                // The value is in seconds and is converted to milliseconds for Date, then shown in
                // the default time zone. A null or non-numeric value makes parseLong throw.
                long usedEndTime = Long.parseLong(couponsData.use_end_time);
                TextView effectiveTime = (TextView) baseViewHolder.getView(R.id.effectiveTime);
                effectiveTime.setText(String.format("%s过期", new SimpleDateFormat("yyyy/MM/dd").format(new Date(usedEndTime * 1000))));

            }
        });
    }

}
