/*
 * Lists stores, nearest first when a location is known, in a pull-to-refresh list that pages
 * through a form-POST store API. On each resume it either gets a location (with a loading dialog
 * and a 5-second limit) or goes on without one. In both cases it ends in loadListData, which saves
 * the location and starts an automatic refresh. Refresh and load-more listeners set the shared
 * page counter and call loadDataList. Its response callbacks finish the matching indicator, roll
 * back a failed page and hand results to configData, which replaces or extends the adapter's data.
 */
package com.belveren.perrys.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.commonlib.http.LCE;
import com.commonlib.statusbar.StatusBarUtil;
import com.commonlib.util.CommonUtil;
import com.belveren.perrys.BaseActivity;
import com.belveren.perrys.R;
import com.belveren.perrys.adapter.BaseRecyclerViewAdapter;
import com.belveren.perrys.http.ApiUrl;
import com.belveren.perrys.location.LocationOpreator;
import com.belveren.perrys.model.UserInfo;
import com.belveren.perrys.model.response.IndexResponse;
import com.belveren.perrys.model.response.StoreListResponse;
import com.belveren.perrys.popu.PopuWindowHelper;
import com.belveren.perrys.view.EmptyRecyclerView;
import com.belveren.perrys.view.LoadingDialog;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

public class AllStoreInfoActivity extends BaseActivity{

    @BindView(R.id.emptyView)
    View emptyView;
    @BindView(R.id.navTitle)
    TextView navTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    EmptyRecyclerView recyclerView;
    @BindView(R.id.listEmptyViewLayout)
    View listEmptyViewLayout;

    @BindView(R.id.cityNameTxt)
    TextView cityNameTxt;
    @BindView(R.id.locationInfoLayout)
    View locationInfoLayout;

    /**
     * Updated by onGpsopen and read on every resume to choose between locating first or loading
     * without a location.
     */
    boolean providerEnabled = true;
    /**
     * Set true when openGps returns false, so that the next onResume skips its own load once and
     * leaves loading to the listener passed to openGps.
     */
    boolean isRequestOpenGps = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarDarkTheme(this,true);
        StatusBarUtil.setTranslucentStatus(this);
        setContentView(R.layout.activity_all_store_list);
        initViews();
        initListeners();
        // initViews must run before initListeners, because initListeners casts and uses the
        // adapter that initViews installs.
        isRequestOpenGps = !openGps(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadListData(null);
            }
        });
    }

    @Override
    public void onGpsopen(boolean connected) {
        providerEnabled = connected;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before returning, so only one resume is skipped.
        if(isRequestOpenGps){
            isRequestOpenGps = false;
            return;
        }
        if(providerEnabled){
            initDatas();
        } else {
            loadListData(null);
        }
    }

    private void initDatas(){
        final LoadingDialog loadingDialog = createLoadingDialog(AllStoreInfoActivity.this);
        loadingDialog.show();
        // Success and timeout both pass the location on to loadListData, so the list loads even
        // when locating does not finish within 5000 ms.
        startLocation(new LocationOpreator.LocationListener() {
            @Override
            public void onSuccess(BDLocation bdLocation) {
                loadListData(bdLocation);
            }

            @Override
            public void timeout(BDLocation bdLocation) {
                loadListData(bdLocation);
            }
        },5 * 1000L);
    }

    LoadingDialog dialog;

    /**
     * Lazily creates one dialog and returns it on every call, so loadListData dismisses the same
     * instance that initDatas showed.
     */
    LoadingDialog createLoadingDialog(Context context) {
        if (dialog == null) {
            dialog = new LoadingDialog(context);
        }
        return dialog;
    }

    BDLocation lastLocation;

    /**
     * Stores the location for later page requests, where null means no coordinates are sent.
     * autoRefresh then fires the refresh listener, which resets page to 1 and calls loadDataList.
     */
    private void loadListData(BDLocation bdLocation){
        lastLocation = bdLocation;
        createLoadingDialog(AllStoreInfoActivity.this).dismiss();
        refreshLayout.autoRefresh();
    }

    private void initListeners(){
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout rLayout) {
                // The page is advanced before the request. If the request fails, the callbacks
                // step it back.
                page++;
                loadDataList();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadDataList();
            }
        });
        final BaseRecyclerViewAdapter adapter = (BaseRecyclerViewAdapter) recyclerView.getAdapter();
        adapter.setOnItemClick(new BaseRecyclerViewAdapter.OnItemClick() {
            @Override
            public void itemClick(ViewGroup parent, int position) {
                // The clicked row's store is passed to CommonUtil.call with its mobile field.
                StoreListResponse.StoreData itemData = (StoreListResponse.StoreData) adapter.getData().get(position);
                CommonUtil.call(parent.getContext(),itemData.mobile);
            }
        });

    }

    /**
     * One-based page counter shared by the listeners and loadDataList. A value of 1 marks a
     * refresh that replaces the list.
     */
    int page = 1;

    private void loadDataList(){
        if(lastLocation == null){
            locationInfoLayout.setVisibility(View.GONE);
        } else {
            locationInfoLayout.setVisibility(View.VISIBLE);
            cityNameTxt.setText(lastLocation.getCity());
        }
        // Both values are captured for the async callbacks. requestPage lets a failure roll back
        // only if page has not moved since this request was sent.
        final boolean isRefresh = (page == 1);
        final int requestPage = page;
        Map<String,String> params = new HashMap<>();
        // Coordinates and city are sent only when a location exists. The page is always sent.
        if (lastLocation != null){
            params.put("lat", "" + lastLocation.getLatitude());
            params.put("lon", "" + lastLocation.getLongitude());
            params.put("address", lastLocation.getCity());
        }
        params.put("page", "" + page);
        Map<String, String> headers = new HashMap<>();
        // The token header is added only for a logged-in user. Otherwise the request carries no
        // headers.
        if (UserInfo.getInstance().isLogin()) {
            headers.put("access-token", UserInfo.getInstance().getLoginData().token);
        }
        CommonUtil.netPostFormReqeust(AllStoreInfoActivity.this, new LCE() {
            @Override
            public void showLoading() {
                listEmptyViewLayout.setVisibility(View.GONE);
            }

            @Override
            public void hideLoading() {
                // Stops whichever indicator this request started, chosen by the captured
                // isRefresh.
                if(isRefresh){
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void showError(Throwable throwable) {
                Toast.makeText(AllStoreInfoActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                // For example, if load-more moved page from 2 to 3 and that request fails, page
                // goes back to 2, so the next load-more asks for 3 again. Refresh failures keep
                // page at 1.
                if (!isRefresh && page == requestPage) {
                    page--;
                }
            }

            @Override
            public void showContent(String content) {
                StoreListResponse response = new Gson().fromJson(content, StoreListResponse.class);
                // A reply that parses but reports failure shows the server's message and gets the
                // same page rollback as a network error.
                if (!response.isSuccess()) {
                    Toast.makeText(AllStoreInfoActivity.this, response.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    if (!isRefresh && page == requestPage) {
                        page--;
                    }
                } else {
                    configData(isRefresh,response.data);
                }
            }
        }, ApiUrl.API_STORE_LIST.getApiUrl(), null, params, headers);
    }

    /**
     * A null data block leaves the list and the load-more state unchanged.
     */
    private void configData(boolean isRefresh,StoreListResponse.StoreListData data){
        if(data == null){
            return;
        }
        // Load-more stays enabled only while more pages remain. For example, current_page 2 with
        // last_page 2 disables it. The comparison uses equals, so the values are compared as
        // objects.
        if (data.current_page.equals(data.last_page)) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        final BaseRecyclerViewAdapter adapter = (BaseRecyclerViewAdapter) recyclerView.getAdapter();
        // A refresh clears the old rows before the new page is appended. Load-more appends after
        // the existing rows.
        if(isRefresh){
            adapter.getData().clear();
        }
        adapter.getData().addAll(data.data);
        adapter.notifyDataSetChanged();
    }

    private void initViews(){
        this.navTitle.setText("更多门店");
        // Load-more stays off until configData sees a response with more than one page.
        refreshLayout.setEnableLoadMore(false);
        LinearLayoutManager manager = new LinearLayoutManager(AllStoreInfoActivity.this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        this.recyclerView.setLayoutManager(manager);
        DividerItemDecoration decoration = new DividerItemDecoration(AllStoreInfoActivity.this, LinearLayoutManager.VERTICAL);
        decoration.setDrawable(new ColorDrawable(getResources().getColor(R.color.color333333)));
        this.recyclerView.addItemDecoration(decoration);
        // Binds each row from the StoreData at its position. Glide shows the default image until
        // the store picture loads.
        this.recyclerView.setAdapter(new BaseRecyclerViewAdapter(R.layout.list_all_store_list_item) {
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                final BaseViewHolder baseHolder = (BaseViewHolder) holder;
                final StoreListResponse.StoreData itemData = (StoreListResponse.StoreData) getData().get(position);
                Glide.with(baseHolder.itemContentView.getContext()).load(itemData.store_img).
                        apply(new RequestOptions().placeholder(R.mipmap.default_img)).into((ImageView) baseHolder.getView(R.id.storePic));
                ((TextView) baseHolder.getView(R.id.address)).setText(itemData.store_name);
                ((TextView) baseHolder.getView(R.id.phoneNum)).setText("");
                ((TextView) baseHolder.getView(R.id.distanceTxt)).setText(itemData.store_distance);
                ((TextView) baseHolder.getView(R.id.detailAddress)).setText(itemData.store_address);
                baseHolder.getView(R.id.navBtn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Copies both coordinate pairs into the IndexResponse type, so the
                        // navigation popup can work with rows from this list.
                        IndexResponse.StoreData storeData = new IndexResponse.StoreData();
                        storeData.bd_lat = itemData.bd_lat;
                        storeData.bd_lon = itemData.bd_lon;
                        storeData.gd_lat = itemData.gd_lat;
                        storeData.gd_lon = itemData.gd_lon;
                        PopuWindowHelper.showNavMapPopu(v,storeData,itemData.store_name);
                    }
                });
            }
        });

        LinearLayout.LayoutParams layoutParams;
        layoutParams = (LinearLayout.LayoutParams) emptyView.getLayoutParams();
        // Sizes the top spacer view to the status bar height, since onCreate makes the status bar
        // translucent.
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this);
        emptyView.setLayoutParams(layoutParams);
        emptyView.setBackgroundColor(getResources().getColor(R.color.color242424));
    }

    /**
     * Only the back button is routed here, and it behaves like the system back action.
     */
    @OnClick({R.id.backBtn})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                onBackPressed();
                break;
        }
    }
}
