/*
 * Shows a paged list of server items, each with a sender, area, text, theme, time and photo, plus
 * a button that opens BuyMultiScreenServiceActivity. Every onResume triggers pull-to-refresh,
 * whose listener sets page to 1 and calls loadListData; load-more increments page and calls the
 * same method. loadListData posts the page, with the login token when present. Its callback
 * decides whether load-more is allowed and hands the rows to configListData, which replaces them
 * on a refresh and appends them otherwise.
 */
package com.belveren.perrys.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import com.belveren.perrys.adapter.BaseRecyclerViewAdapter;
import com.belveren.perrys.http.ApiUrl;
import com.belveren.perrys.model.UserInfo;
import com.belveren.perrys.model.response.MultiScreenListDataResponse;
import com.belveren.perrys.recyclerview.SpacesItemDecoration;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultiScreenActivity extends BaseNormalTitleActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_screen);
        setCustomTitle("霸屏专区");

        // initViews turns load-more off and installs the adapter before the refresh listeners are
        // attached.
        initViews();
        initListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from another screen reloads from page 1 and drops
        // rows added by earlier load-mores.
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
                page ++;
                loadListData();
            }
        });
    }
    /**
     * Next page to request; both listeners change it and loadListData reads it.
     */
    int page = 1;
    private void loadListData() {
        Map<String, String> headers = new HashMap<>();
        if (UserInfo.getInstance().isLogin()) {
            headers.put("access-token", UserInfo.getInstance().getLoginData().token);
        }
        Map<String, String > params = new HashMap<>();
        params.put("page", "" + page);
        // isRefresh and requestPage freeze this request's state for the callback, since page may
        // change before the reply arrives.
        final boolean isRefresh = page == 1;
        final int requestPage = page;
        CommonUtil.netPostFormReqeust(this, new LCE() {
            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {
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
            public void showError(Throwable e) {
                // Rolls back only if no other request has moved page since this one started. A
                // failed request for page 3 sets page to 2 while page is still 3, so the next
                // load-more asks for 3 again; if a refresh has reset page to 1, page is left
                // alone.
                if (!isRefresh && page == requestPage) page = requestPage - 1;
                Toast.makeText(MultiScreenActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void showContent(String obj) {
                MultiScreenListDataResponse response = new Gson().fromJson(obj, MultiScreenListDataResponse.class);
                if (!response.isSuccess())
                {
                    // An unsuccessful response goes through the same rollback and toast as a
                    // network error.
                    showError(null);
                    return;
                }
                if (response.data == null) return;
                // Load-more turns off once the reported current page equals the last page,
                // compared with equals, and back on otherwise.
                if (response.data.current_page.equals(response.data.last_page))
                {
                    refreshLayout.setEnableLoadMore(false);
                }
                else
                {
                    refreshLayout.setEnableLoadMore(true);
                }
                configListData(isRefresh, response.data.data);
            }
        }, ApiUrl.API_BP_LIST.getApiUrl(), null, params, headers);
    }

    private void configListData(boolean isRefresh, List<MultiScreenListDataResponse.MultiScreenData> data) {
        // A null list leaves the adapter unchanged.
        if (data == null) return;
        BaseRecyclerViewAdapter adapter = (BaseRecyclerViewAdapter) recyclerView.getAdapter();
        if (isRefresh)
        {
            adapter.getData().clear();
        }
        adapter.getData().addAll(data);
        adapter.notifyDataSetChanged();
    }

    void initViews() {
        refreshLayout.setEnableLoadMore(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Converts 10dp to pixels for the spacing between items.
        int space = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, dm);
        recyclerView.addItemDecoration(new SpacesItemDecoration(space));
        recyclerView.setAdapter(new BaseRecyclerViewAdapter(R.layout.list_multi_screen_info_item) {
            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
                // Captured as final so the click listeners below use this row's item; the
                // listeners are set again on every bind, so a recycled row never keeps an older
                // item's handler.
                final MultiScreenListDataResponse.MultiScreenData itemData = (MultiScreenListDataResponse.MultiScreenData) getData().get(position);
                Context context = baseViewHolder.itemContentView.getContext();
                // The text fields come straight from the item; a user_sex of "1" shows the male
                // icon, and any other value, null included, shows the female one.
                baseViewHolder.setText(R.id.areaTxt, itemData.area_str);
                Glide.with(context).load(itemData.head_pic).apply(new RequestOptions().placeholder(R.mipmap.default_img)).into((ImageView) baseViewHolder.getView(R.id.headerImg));

                // Copied to a final local so the header click opens the profile of this row's
                // sender by user name.
                final String userName = itemData.username;
                baseViewHolder.getView(R.id.headerImg).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewInfoActivity.viewPersonInfo(v.getContext(), userName, null);
                    }
                });

                ((TextView) baseViewHolder.getView(R.id.senderName)).setText(itemData.nickname);
                ((TextView) baseViewHolder.getView(R.id.contentTxt)).setText(itemData.content);

                ((ImageView)baseViewHolder.getView(R.id.senderGenderImg)).setImageResource("1".equals(itemData.user_sex) ? R.mipmap.gender_icon_man : R.mipmap.gender_icon_women);

                ((TextView) baseViewHolder.getView(R.id.multiScreenTitleAndTime)).setText(String.format("%s:%s秒", itemData.theme_str, itemData.time_str));
                ((TextView) baseViewHolder.getView(R.id.multiScreenStartTime)).setText(itemData.create_time);
                // The theme icon and the photo each show the default image until Glide finishes
                // loading.
                Glide.with(context).load(itemData.theme_icon).apply(new RequestOptions().placeholder(R.mipmap.default_img)).into((ImageView) baseViewHolder.getView(R.id.multiScreenTypeImg));
                Glide.with(context).load(itemData.img).apply(new RequestOptions().placeholder(R.mipmap.default_img)).into((ImageView) baseViewHolder.getView(R.id.bpPhoto));
                baseViewHolder.getView(R.id.bpPhoto).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The photo viewer gets a one-image list, serialized as JSON under the
                        // option_data extra, which ViewPhotosActivity must read under that key.
                        ViewPhotosActivity.OptionData optionData = new ViewPhotosActivity.OptionData();
                        optionData.imgs = CommonUtil.quickCreateList(itemData.img);
                        Intent intent = new Intent(MultiScreenActivity.this, ViewPhotosActivity.class);
                        intent.putExtra("option_data", new Gson().toJson(optionData));
                        startActivity(intent);
                    }
                });
            }
        });
    }

    @OnClick(R.id.buyMultiScreen)
    public void viewClick(View view) {
        // Only buyMultiScreen is bound here, and it opens the purchase screen without passing any
        // data.
        if (view.getId() == R.id.buyMultiScreen) {
            startActivity(new Intent(this, BuyMultiScreenServiceActivity.class));
        }
    }
}
