/*
 * Runs a paged keyword search for goods and shows the results in a two-column grid with
 * pull-to-refresh and load-more. The keyword arrives under KEY_WORD in the intent, or comes from
 * the search field via the enter key or the search button. Each of these paths calls autoRefresh,
 * whose listener resets pageIndex to 1 and calls loadGoodsListData. That request's callback sets
 * load-more from the page fields and hands the items to configData, which replaces the list on
 * page 1 and appends otherwise. Tapping an item goes through a login check and opens the goods
 * page in a web view.
 */
package com.belveren.perrys.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.commonlib.http.LCE;
import com.commonlib.statusbar.StatusBarUtil;
import com.commonlib.util.CommonUtil;
import com.belveren.perrys.BaseActivity;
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
 * Describe:search result
 */
public class GoodsSearchResultActivity extends BaseActivity {

    /**
     * Intent extra key holding the initial search keyword.
     */
    public static final String KEY_WORD = "key_word";

    /**
     * Shared by the listeners and the request. It changes only on enter, the search button or
     * initData, so load-more keeps the last submitted keyword even if the field is edited in
     * between.
     */
    String keyWord;

    @BindView(R.id.editClearBtn)
    ImageView editClearBtn;

    @BindView(R.id.recyclerView)
    EmptyRecyclerView recyclerView;


    @BindView(R.id.emptyView)
    View emptyView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.topicSearchEdit)
    EditText topicSearchEdit;

    @BindView(R.id.listEmptyViewLayout)
    View listEmptyViewLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.setStatusBarDarkTheme(this,true);
        StatusBarUtil.setTranslucentStatus(this);
        setContentView(R.layout.activity_goods_search_result);
        initViews();
        initListeners();
        initData();
    }

    private void initListeners() {

        // The cast relies on initViews having set the adapter, which onCreate does before this
        // method runs.
        BaseRecyclerViewAdapter adapter = (BaseRecyclerViewAdapter) recyclerView.getAdapter();
        adapter.setOnItemClick(new BaseRecyclerViewAdapter.OnItemClick() {
            @Override
            public void itemClick(ViewGroup parent, int position) {
                loginToDo(new LoginCallback() {
                    @Override
                    public void onLogin() {
                        // The item is read from the adapter at the clicked position inside the
                        // callback. The web URL combines its goods_id with the token of the
                        // logged-in user.
                        CatogryGoodResponse.CatogryGoodData data = (CatogryGoodResponse.CatogryGoodData) adapter.getData().get(position);
                        Intent intent = new Intent(GoodsSearchResultActivity.this, NormalWebviewActivity.class);
                        intent.putExtra("web_url", String.format("https://app.shop.example/goods/goods.html?id=%s&token=%s", data.goods_id, UserInfo.getInstance().getLoginData().token));
                        intent.putExtra("get_web_title", true);
                        startActivity(intent);
                    }
                });

            }
        });

        topicSearchEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter produces both a down and an up event; checking ACTION_DOWN makes the
                // search run once per press.
                if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //隐藏键盘
                    keyWord = topicSearchEdit.getText().toString();
                    if (TextUtils.isEmpty(keyWord)) {
                        Toast.makeText(GoodsSearchResultActivity.this, "请输入关键字", Toast.LENGTH_SHORT).show();
                        // true consumes the key even for an empty keyword, so the field never
                        // receives the enter.
                        return true;
                    }
                    // autoRefresh goes through the refresh listener, which resets pageIndex to 1
                    // and loads, so a new search always starts from page 1.
                    refreshLayout.autoRefresh();
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);


                    return true;
                }


                return false;
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request. showError rolls it back if the load
                // fails.
                pageIndex++;
                loadGoodsListData();
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                loadGoodsListData();
            }
        });

        editClearBtn.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                topicSearchEdit.setText("");
            }
        });

        topicSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is shown only while the field has text.
                editClearBtn.setVisibility(s.length() > 0 ?  android.view.View.VISIBLE :  android.view.View.GONE);
            }
        });
    }

    /**
     * One-based page number. Value 1 marks a refresh in loadGoodsListData.
     */
    int pageIndex = 1;

    private void loadGoodsListData() {
        // Captured once per request, so the callbacks finish the matching indicator and choose
        // replace or append even if pageIndex changes meanwhile.
        boolean isRefresh = pageIndex == 1;

        Map<String, String> params = new HashMap<>();
        params.put("page", ""+pageIndex);
        params.put("keyword", keyWord);
        CommonUtil.netPostFormReqeust(this, new LCE() {
            @Override
            public void showLoading() {
                // The empty-state layout is hidden while a request is in flight.
                listEmptyViewLayout.setVisibility(View.GONE);
            }

            @Override
            public void hideLoading() {
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void showError(Throwable e) {
                // A failed load-more steps the page back. If page 3 fails, pageIndex returns to 2,
                // so the next load-more asks for 3 again.
                if (!isRefresh && pageIndex > 1) {
                    pageIndex--;
                }
                Toast.makeText(GoodsSearchResultActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void showContent(String respondsStr) {

                CatogryGoodResponse responds = new Gson().fromJson(respondsStr, CatogryGoodResponse.class);
                if(!responds.isSuccess()){
                    // An unsuccessful response is treated like a network error, including the page
                    // rollback and toast.
                    showError(null);
                    return;
                }

                if(responds.data == null){
                    return;
                }

                // Pages are compared as strings, ignoring case. current "2" and last "5" keep
                // load-more on, while "5" and "5" turn it off.
                if (!responds.data.current_page.equalsIgnoreCase(responds.data.last_page)) {
                    refreshLayout.setEnableLoadMore(true);
                } else {
                    refreshLayout.setEnableLoadMore(false);
                }

                configData(isRefresh, responds.data.data);
            }
        }, ApiUrl.API_STORE_GOODS_CATEGORY.getApiUrl(), null, params, null);

    }

    private void configData(boolean isRefresh, List<CatogryGoodResponse.CatogryGoodData> data) {
        // A null item list leaves the adapter unchanged.
        if(data == null)return;
        BaseRecyclerViewAdapter adapter = (BaseRecyclerViewAdapter) recyclerView.getAdapter();
        // A refresh replaces the list and a later page appends. For example, 10 items on page 1
        // then 10 on page 2 give 20 rows.
        if (isRefresh) {
            adapter.getData().clear();
        }

        adapter.getData().addAll(data);
        adapter.notifyDataSetChanged();
    }

    private void initData() {
        // May be null if the extra is missing. The text is shown in the field and autoRefresh
        // loads the first page.
        keyWord = getIntent().getStringExtra(KEY_WORD);
        topicSearchEdit.setText(keyWord);
        refreshLayout.autoRefresh();
    }

    private void initViews() {

        recyclerView.setEmptyView(listEmptyViewLayout);
        // Load-more stays off until a response reports more pages.
        refreshLayout.setEnableLoadMore(false);

        // 10 dp gutter converted to pixels. With includeEdge false, no spacing is added on the
        // outer edges.
        int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, getResources().getDisplayMetrics());

        // Vertical grid with two columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false);
        CustomGridSpacingItemDecoration itemDecoration = CustomGridSpacingItemDecoration.newBuilder()
                .includeEdge(false).layoutManager(gridLayoutManager).spacing(spacing).build();
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(new BaseRecyclerViewAdapter(R.layout.gridview_search_goods_item) {

            // Computed on the first bind and reused for every later bind of this adapter.
            int itemWidth = 0;

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);

                if (itemWidth == 0) {
                    DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                    float spacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 34f, displayMetrics);
                    // Cell width is half of the screen minus 34 dp. At density 3 on a 1080 px
                    // screen, 34 dp is 102 px, so (1080 - 102) / 2 = 489 px.
                    itemWidth = (int) ((displayMetrics.widthPixels - spacing) / 2f);
                }
                BaseViewHolder vh = (BaseViewHolder) holder;
                CatogryGoodResponse.CatogryGoodData data = (CatogryGoodResponse.CatogryGoodData) getData().get(position);
                ImageView productImg = (ImageView) vh.getView(R.id.productImg);
                // Square image of itemWidth on each side. The cast requires the image's parent to
                // be a LinearLayout.
                productImg.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, itemWidth));
                vh.itemContentView.setLayoutParams(new RecyclerView.LayoutParams(itemWidth, RecyclerView.LayoutParams.WRAP_CONTENT));

                // default_img is shown until the product image finishes loading.
                Glide.with(vh.itemContentView.getContext()).load(data.original_img)
                        .apply(new RequestOptions().placeholder(R.mipmap.default_img)).into(productImg);

                TextView productDesc = (TextView) vh.getView(R.id.productDesc);
                productDesc.setText(data.goods_name);

                TextView productPrice = (TextView) vh.getView(R.id.productPrice);
                // The price is shown after a fixed currency sign.
                productPrice.setText("￥"+data.shop_price);
            }
        });

        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) emptyView.getLayoutParams();
        layoutParams1.height = StatusBarUtil.getStatusBarHeight(this);
        emptyView.setLayoutParams(layoutParams1);

    }


    @OnClick({R.id.backBtn, R.id.searchBtn})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                onBackPressed();
                break;

            case R.id.searchBtn:
                // Same steps as the enter key: check for an empty keyword, refresh from page 1,
                // then hide the keyboard.
                keyWord = topicSearchEdit.getText().toString();
                if (TextUtils.isEmpty(keyWord)) {
                    Toast.makeText(this, "请输入关键字", Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshLayout.autoRefresh();
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                break;
        }

    }
}
