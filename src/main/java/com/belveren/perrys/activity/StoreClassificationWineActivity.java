/*
 * Shows one store category's goods as a two-column grid with pull-to-refresh and paging. onCreate
 * reads the title and category id from the intent, builds the grid and listeners, then starts a
 * refresh whose callback sets pageIndex to 1 and calls loadListData. loadListData posts the page
 * number and category id as a form request, and its LCE callbacks end the matching animation. They
 * enable load-more until the current page equals the last page and hand the list to configData,
 * which replaces the adapter data on page 1 and appends otherwise. Tapping an item requires login
 * and then opens that goods page in NormalWebviewActivity.
 */
package com.belveren.perrys.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.commonlib.http.LCE;
import com.commonlib.util.CommonUtil;
import com.belveren.perrys.BaseActivity;
import com.belveren.perrys.BaseNormalTitleActivity;
import com.belveren.perrys.R;
import com.belveren.perrys.adapter.BaseRecyclerViewAdapter;
import com.belveren.perrys.http.ApiUrl;
import com.belveren.perrys.model.UserInfo;
import com.belveren.perrys.model.response.CatogryGoodResponse;
import com.belveren.perrys.recyclerview.CustomGridSpacingItemDecoration;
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
 * 店铺分类酒单页面
 */
public class StoreClassificationWineActivity extends BaseNormalTitleActivity {

    /**
     * Intent extra keys: the title is optional, and the id is sent as cate_id on every page
     * request.
     */
    public static final String CATEGORY_TITLE = "catogry_title";
    public static final String CATEGORY_ID = "catogry_id";

    @BindView(R.id.recyclerView)
    EmptyRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.listEmptyViewLayout)
    View listEmptyViewLayout;
    /**
     * Page to request next; 1 means a refresh that replaces the list, and higher values append to
     * it.
     */
    int pageIndex = 1;
    /**
     * 分类ID
     */
    String catoId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_classification_wine);
        String title = getIntent().getStringExtra(CATEGORY_TITLE);
        if (!TextUtils.isEmpty(title)) {
            setCustomTitle(title);
        }
        initViews();
        initListeners();
        // The id is read before autoRefresh, so the first request carries it; an empty or missing
        // id only shows a toast and the refresh below still runs.
        catoId = getIntent().getStringExtra(CATEGORY_ID);
        if (TextUtils.isEmpty(catoId)) {
            Toast.makeText(StoreClassificationWineActivity.this, "无此类商品", Toast.LENGTH_SHORT).show();
        }
        // autoRefresh fires the OnRefreshListener set in initListeners, which makes the first page
        // request.
        refreshLayout.autoRefresh();
    }

    void initListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                loadListData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageIndex moves forward before the request and steps back again if the
                // request fails.
                pageIndex++;
                loadListData();
            }
        });

        // The adapter exists here only because onCreate runs initViews before initListeners;
        // swapping that order would leave getAdapter returning null.
        BaseRecyclerViewAdapter adapter = (BaseRecyclerViewAdapter) recyclerView.getAdapter();
        adapter.setOnItemClick(new BaseRecyclerViewAdapter.OnItemClick() {
            @Override
            public void itemClick(ViewGroup layout, int position) {
                loginToDo(new BaseActivity.LoginCallback() {
                    @Override
                    public void onLogin() {
                        // The item is read from the adapter data when onLogin runs, and the page
                        // address carries its goods_id together with the logged-in user's token.
                        CatogryGoodResponse.CatogryGoodData data = (CatogryGoodResponse.CatogryGoodData) adapter.getData().get(position);
                        Intent intent = new Intent(StoreClassificationWineActivity.this, NormalWebviewActivity.class);
                        intent.putExtra("web_url",
                                String.format("https://app.shop.example/goods/goods.html?id=%s&token=%s",
                                        data.goods_id, UserInfo.getInstance().getLoginData().token));
                        intent.putExtra("get_web_title", true);
                        startActivity(intent);
                    }
                });

            }
        });
    }

    /****************************************************************商品列表******************************************************************************/
    private void loadListData() {
        // Both values are captured now because the callbacks run later, when pageIndex may already
        // have moved on through another refresh or load-more.
        boolean isRefresh = pageIndex == 1;
        int requestPage = pageIndex;
        Map<String, String> params = new HashMap<>();
        params.put("page", pageIndex + "");
        params.put("cate_id", catoId);

        CommonUtil.netPostFormReqeust(StoreClassificationWineActivity.this, new LCE() {

            @Override
            public void showLoading() {
                // The empty view is hidden while a request is in flight so it does not sit over
                // the list during loading.
                listEmptyViewLayout.setVisibility(View.GONE);
            }

            @Override
            public void hideLoading() {
                // isRefresh tells which of the two animations this request started, so the
                // matching finish call is made.
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void showError(Throwable e) {
                // Only a failed load-more is rolled back, and only if pageIndex still equals the
                // page asked for. For example, if load-more for page 3 fails with pageIndex at 3,
                // it drops to 2 so the next load-more asks for 3 again. If a pull-to-refresh has
                // meanwhile reset it to 1, it is left alone.
                if (!isRefresh && pageIndex == requestPage) {
                    pageIndex--;
                }
                Toast.makeText(StoreClassificationWineActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void showContent(String content) {
                Log.e("Test", "content=" + content);

                CatogryGoodResponse response = new Gson().fromJson(content, CatogryGoodResponse.class);
                // A reply that parses but reports failure goes through showError with a null
                // throwable, so the same rollback and toast apply.
                if (!response.isSuccess()) {
                    showError(null);
                    return;
                }
                // With no data object, the list and the load-more state stay as they were.
                if (response.data == null) {
                    return;
                }
                // Load-more is switched off once the server's current page matches its last page,
                // for example current 4 of last 4, and switched back on otherwise.
                if (response.data.current_page.equals(response.data.last_page)) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                }

                configData(isRefresh, response.data.data);
            }
        }, ApiUrl.API_STORE_GOODS_CATEGORY.getApiUrl(), null, params, null);

    }
    /****************************************************************商品列表******************************************************************************/

    private void configData(boolean isRefresh, List<CatogryGoodResponse.CatogryGoodData> data) {
        // A null list leaves the adapter untouched even on refresh, so the old items stay visible.
        if (data == null) {
            return;
        }
        BaseRecyclerViewAdapter adapter = (BaseRecyclerViewAdapter) recyclerView.getAdapter();
        // A refresh clears the list before adding, so page 1 replaces it; later pages are
        // appended.
        if (isRefresh) {
            adapter.getData().clear();
        }
        adapter.getData().addAll(data);
        adapter.notifyDataSetChanged();
    }

    void initViews() {
        recyclerView.setEmptyView(listEmptyViewLayout);
        // Load-more starts disabled and is turned on only by a response whose current page differs
        // from its last page.
        refreshLayout.setEnableLoadMore(false);
        // The 10dp spacing for the grid decoration is converted to pixels for the current screen
        // density.
        int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, getResources().getDisplayMetrics());
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false);
        CustomGridSpacingItemDecoration decoration = CustomGridSpacingItemDecoration.newBuilder().includeEdge(false).layoutManager(layoutManager).spacing(spacing).build();
        recyclerView.addItemDecoration(decoration);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new BaseRecyclerViewAdapter(R.layout.gridview_search_goods_item) {

            // Cell width in pixels, computed on the first bind and reused by every later bind.
            int itemWidth = 0;

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                if (itemWidth == 0) {
                    DisplayMetrics metrics = getResources().getDisplayMetrics();
                    // Half of the screen width less 34dp; for example, 1080px at density 3 gives
                    // (1080 - 102) / 2 = 489px.
                    itemWidth = (int) ((metrics.widthPixels - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 34f, metrics)) / 2);
                }
                BaseViewHolder vh = (BaseViewHolder) holder;
                CatogryGoodResponse.CatogryGoodData data = (CatogryGoodResponse.CatogryGoodData) getData().get(position);

                ImageView coverImg = (ImageView) vh.getView(R.id.productImg);

                // The cover is made square at itemWidth, and the cell takes that width with its
                // height following its content.
                coverImg.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, itemWidth));
                vh.itemContentView.setLayoutParams(new RecyclerView.LayoutParams(itemWidth, RecyclerView.LayoutParams.WRAP_CONTENT));

                // Glide shows default_img while the cover from original_img loads into the view.
                Glide.with(vh.itemContentView.getContext()).load(data.original_img)
                        .apply(new RequestOptions().placeholder(R.mipmap.default_img)).into(coverImg);

                ((TextView) vh.getView(R.id.productDesc)).setText(data.goods_name);
                ((TextView) vh.getView(R.id.productPrice)).setText("￥" + data.shop_price);
            }


        });
    }
}
