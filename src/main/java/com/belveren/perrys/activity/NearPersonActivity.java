/*
 * Shows nearby users in a pull-to-refresh list, optionally filtered by sex. Every refresh, whether
 * from onResume, a pull or a filter choice, asks for a location fix. It then posts the coordinates
 * and filter with the login token and replaces the list with the reply. The bottom popup menu
 * either sets the filter or asks the server to clear this user's location and then closes the
 * screen. The lon, lat and sex fields are shared by all these paths, so the last fix and the last
 * filter carry over to later requests.
 */
package com.belveren.perrys.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.commonlib.http.LCE;
import com.commonlib.statusbar.StatusBarUtil;
import com.commonlib.util.CommonUtil;
import com.belveren.perrys.BaseActivity;
import com.belveren.perrys.R;
import com.belveren.perrys.adapter.BaseRecyclerViewAdapter;
import com.belveren.perrys.http.ApiUrl;
import com.belveren.perrys.location.LocationOpreator;
import com.belveren.perrys.model.UserInfo;
import com.belveren.perrys.model.response.BaseReponse;
import com.belveren.perrys.model.response.NearPersonInfoHttpResponse;
import com.belveren.perrys.util.PicassoSafeLoadUtil;
import com.belveren.perrys.view.EmptyRecyclerView;
import com.belveren.perrys.view.LoadingDialog;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NearPersonActivity extends BaseActivity
{
    @BindView(R.id.recyclerView)
    EmptyRecyclerView recyclerView;

    @BindView(R.id.navTitle)
    TextView navTitle;

    @BindView(R.id.emptyView)
    View emptyView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    PopupWindow moreMenuPopu;

    LoadingDialog loadingDialog;

    /**
     * Fallback coordinates sent when no fix has yet been obtained. A later non-null fix overwrites
     * them, and they are never reset.
     */
    double lon = 113.333461;
    double lat = 23.084678;
    /**
     * Empty means no filter. "1" and "2" are the values the filter buttons set, and the list maps
     * them to the male and female icons.
     */
    String sex = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        StatusBarUtil.setTranslucentStatus(this);
        setContentView(R.layout.activity_near_person);
        // initViews must run before initListeners, which casts and uses the adapter that initViews
        // sets. In the reverse order, getAdapter would return null.
        initViews();
        initListeners();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // autoRefresh triggers the refresh listener, so the list is reloaded each time the screen
        // returns to the front, not only on first show.
        refreshLayout.autoRefresh();
    }

    private void refreshLocation()
    {
        // Both callbacks load the list, so a failed or slow fix still sends a request, using the
        // last known coordinates when the location is null.
        startLocation(new LocationOpreator.LocationListener() {
            @Override
            public void onSuccess(BDLocation location) {
                loadListData(location);
            }

            @Override
            public void timeout(BDLocation location) {
                loadListData(location);
            }
        }, 5000);
    }

    private void loadListData(BDLocation location)
    {
        // A null fix keeps the previous lat and lon rather than sending zeros.
        if (location != null)
        {
            lon = location.getLongitude();
            lat = location.getLatitude();
        }
        initDatas();
    }

    private void initDatas()
    {
        // The token header is read from the logged-in user's data on each request.
        Map<String, String> headers = new HashMap();
        headers.put("access-token", UserInfo.getInstance().getLoginData().token);
        Map<String, String> formParam = new HashMap();
        // Coordinates go as decimal strings; for example, the default lat becomes "23.084678".
        formParam.put("lat", lat+"");
        formParam.put("lon", lon+"");
        // Sex is sent only when a filter is chosen, so viewAllBtn resetting it to empty asks for
        // everyone.
        if (!TextUtils.isEmpty(sex)) {
            formParam.put("sex", sex);
        }
        CommonUtil.netPostFormReqeust(this, new LCE() {
            @Override
            public void showLoading() {
            }

            @Override
            public void hideLoading() {
                // The view field is cleared on unbind, so a reply arriving after the screen is
                // torn down must not touch it.
                if (refreshLayout == null) return;
                refreshLayout.finishRefresh();
            }

            @Override
            public void showError(Throwable e) {
                Toast.makeText(NearPersonActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void showContent(String response) {
                NearPersonInfoHttpResponse res = new Gson().fromJson(response, NearPersonInfoHttpResponse.class);
                // On a failed reply the server message is shown and the current list is left as it
                // was.
                if (!res.isSuccess()) {
                    Toast.makeText(NearPersonActivity.this, res.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                configListData(res.data);
            }
        }, ApiUrl.API_IM_NEAR_PEOPLES.getApiUrl(),  null, formParam, headers);
    }

    private void configListData(List<NearPersonInfoHttpResponse.NearPersionInfoData> datas) {
        // A null list from the server leaves the shown rows unchanged, as does a reply that
        // arrives after the views are unbound.
        if (datas == null) return;
        if (recyclerView == null) return;
        BaseRecyclerViewAdapter adapter = (BaseRecyclerViewAdapter) recyclerView.getAdapter();

        // The adapter's own list is refilled in place, so item clicks, which read from getData,
        // index into the same rows that are shown.
        adapter.getData().clear();
        adapter.getData().addAll(datas);

        // notifyDataSetChanged redraws every row, since the new list may differ in size and order.
        adapter.notifyDataSetChanged();
    }

    private void initListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLocation();
            }
        });

        BaseRecyclerViewAdapter adapter = (BaseRecyclerViewAdapter) recyclerView.getAdapter();
        adapter.setOnItemClick(new BaseRecyclerViewAdapter.OnItemClick() {
            @Override
            public void itemClick(ViewGroup vp, int itemIdx) {
                // itemIdx indexes the adapter's list, and the profile is opened by username with
                // the same title string this screen shows.
                NearPersonInfoHttpResponse.NearPersionInfoData personInfo = ((List<NearPersonInfoHttpResponse.NearPersionInfoData>) adapter.getData()).get(itemIdx);
                ViewInfoActivity.viewPersonInfo(vp.getContext(), personInfo.username, "附近的人");
            }
        });
    }

    private void initViews() {
        navTitle.setText("附近的人");

        // Only pull-down refresh is used; the whole list arrives in one reply, so there is no
        // paging.
        refreshLayout.setEnableLoadMore(false);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(new ColorDrawable(getResources().getColor(R.color.color333333)));
        recyclerView.addItemDecoration(dividerItemDecoration);

        recyclerView.setAdapter(new BaseRecyclerViewAdapter(R.layout.list_near_person_item) {
            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                BaseRecyclerViewAdapter.BaseViewHolder baseViewHolder = (BaseRecyclerViewAdapter.BaseViewHolder) holder;
                // Rows read their item straight from getData by position, so they show whatever
                // configListData last put there.
                NearPersonInfoHttpResponse.NearPersionInfoData personInfo = (NearPersonInfoHttpResponse.NearPersionInfoData) ((List) getData()).get(position);
                PicassoSafeLoadUtil.safeLoad(personInfo.head_pic, (ImageView) baseViewHolder.getView(R.id.headerImg));
                ((TextView) baseViewHolder.getView(R.id.nickNameTxt)).setText(personInfo.nickname);
                ((ImageView) baseViewHolder.getView(R.id.genderImg)).setVisibility(View.VISIBLE);
                // The icon is made visible just above because holders are recycled. Without that,
                // a row hidden for an unknown sex would stay hidden when reused for a known one.
                if ("1".equals(personInfo.sex)) {
                    ((ImageView) baseViewHolder.getView(R.id.genderImg)).setImageResource(R.mipmap.gender_icon_man);
                } else if ("2".equals(personInfo.sex)) {
                    ((ImageView) baseViewHolder.getView(R.id.genderImg)).setImageResource(R.mipmap.gender_icon_women);
                } else {
                    ((ImageView) baseViewHolder.getView(R.id.genderImg)).setVisibility(View.GONE);
                }
                ((TextView) baseViewHolder.getView(R.id.distanceTxt)).setText(personInfo.distance);
            }
        });

        // Spacer sized to the status bar height so the content starts below the translucent status
        // bar.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) emptyView.getLayoutParams();
        lp.height = StatusBarUtil.getStatusBarHeight(this);
        emptyView.setLayoutParams(lp);
        emptyView.setBackgroundColor(getResources().getColor(R.color.color242424));
    }

    @OnClick({R.id.navMoreMenu, R.id.backBtn})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.navMoreMenu:
                showMorePopu(view);
                break;
            case R.id.backBtn:
                onBackPressed();
                break;
        }
    }

    private void showMorePopu(View view)
    {
        // The popup and its listeners are built once and reused on later taps.
        if (moreMenuPopu == null) {
            View popuContentView = getLayoutInflater().inflate(R.layout.popu_near_person_more_menu, null);
            moreMenuPopu = new PopupWindow(popuContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            moreMenuPopu.setBackgroundDrawable(new ColorDrawable(0));
            moreMenuPopu.setFocusable(true);
            moreMenuPopu.setAnimationStyle(R.style.MultiScreenDiscountPopu);

            View.OnClickListener lis = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each filter button sets sex and then calls autoRefresh, which runs the full
                    // location-and-load path with the new value.
                    switch (view.getId())
                    {
                        case R.id.viewAllMaleBtn: {
                            sex = "1";
                            refreshLayout.autoRefresh();
                            break;
                        }
                        case R.id.viewAllFemaleBtn: {
                            sex = "2";
                            refreshLayout.autoRefresh();
                            break;
                        }
                        case R.id.viewAllBtn: {
                            sex = "";
                            refreshLayout.autoRefresh();
                            break;
                        }
                        case R.id.exitBtn: {
                            clearSelfLocationAndExit();
                            break;
                        }
                    }
                    // Every button, exit included, closes the popup after its action.
                    moreMenuPopu.dismiss();
                }
            };
            popuContentView.findViewById(R.id.viewAllMaleBtn).setOnClickListener(lis);
            popuContentView.findViewById(R.id.viewAllFemaleBtn).setOnClickListener(lis);
            popuContentView.findViewById(R.id.viewAllBtn).setOnClickListener(lis);
            popuContentView.findViewById(R.id.exitBtn).setOnClickListener(lis);
        }
        moreMenuPopu.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    LoadingDialog createLoadingDialog(Context context){
        // One dialog is kept so hideLoading dismisses the same instance that showLoading opened.
        if(loadingDialog == null){
            loadingDialog = new LoadingDialog(context);
        }
        return loadingDialog;
    }

    private void clearSelfLocationAndExit() {
        Map<String, String> headers = new HashMap<>();
        headers.put("access-token", UserInfo.getInstance().getLoginData().token);

        // The clear request carries only the token header and no form fields.
        CommonUtil.netPostFormReqeust(this, new LCE() {
            @Override
            public void showLoading() {
                createLoadingDialog(NearPersonActivity.this).show();
            }

            @Override
            public void hideLoading() {
                createLoadingDialog(NearPersonActivity.this).dismiss();
                // finish is tied to hideLoading, not to showContent, so closing the screen does
                // not depend on the reply's success flag; a failure only adds a toast.
                finish();
            }

            @Override
            public void showError(Throwable e) {
                Toast.makeText(NearPersonActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void showContent(String response) {
                BaseReponse.BaseHttpResponse res = (BaseReponse.BaseHttpResponse) new Gson().fromJson(response, BaseReponse.BaseHttpResponse.class);
                if (!res.isSuccess())
                {
                    Toast.makeText(NearPersonActivity.this, res.getErrorMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }, ApiUrl.API_CLEAR_LOCATION.getApiUrl(), null, null, headers);
    }

}
