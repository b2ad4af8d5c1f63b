/*
 * Shows a paged list of store activities, optionally filtered by the user's city. Startup decides
 * whether to locate first: onResume either starts a location lookup, whose result or timeout
 * reaches loadListData, or calls loadListData with no location. loadListData stores the location
 * in lastLocation and triggers pull-to-refresh, whose listener resets page to 1 and calls
 * loadDataList. Load-more increments page and reuses loadDataList, which posts page and city and
 * lets configData replace or append adapter rows. Tapping a row requires login, then opens that
 * activity's web page.
 */
package com.belveren.perrys.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import com.belveren.perrys.model.response.ActiveListResponse;
import com.belveren.perrys.recyclerview.SpacesItemDecoration;
import com.belveren.perrys.view.EmptyRecyclerView;
import com.belveren.perrys.view.LoadingDialog;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class MoreActivityActivity extends BaseActivity {

    @BindView(R.id.emptyView)
    View emptyView;

    @BindView(R.id.recyclerView)
    EmptyRecyclerView recyclerView;

    @BindView(R.id.navTitle)
    TextView navTitle;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.cityNameTxt)
    TextView cityNameTxt;

    @BindView(R.id.locationInfoLayout)
    View locationInfoLayout;

    /**
     * Updated by onGpsopen; onResume uses it to choose between locating first and loading without
     * a city.
     */
    boolean providerEnabled = true;
    /**
     * Set in onCreate when openGps returns false, so the next onResume is skipped once; in that
     * case the listener passed to openGps loads the list without a location.
     */
    boolean isRequestOpenGps = false;
    /**
     * Null means no city: loadDataList then hides the location row and sends no address parameter.
     */
    BDLocation lastLocation;

    LoadingDialog dialog;
    /**
     * Page to request next; 1 marks a refresh and larger values a load-more.
     */
    int page = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        StatusBarUtil.setTranslucentStatus(this);
        setContentView(R.layout.activity_more_activity);
        // initViews must run before initListeners, which casts and uses the adapter that initViews
        // installs.
        initViews();
        initListeners();
        isRequestOpenGps = !openGps(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadListData(null);
            }
        });

    }

    @Override
    public void onGpsopen(boolean isOpen) {
        providerEnabled = isOpen;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the flag, so only the first resume after the GPS prompt is skipped; later resumes
        // reload as usual.
        if (isRequestOpenGps)
        {
            isRequestOpenGps = false;
            return;
        }
        // Every other resume reloads the list, with a fresh location lookup while the provider is
        // reported enabled.
        if (providerEnabled) {
            initDatas();
        } else {
            loadListData(null);
        }
    }

    private void initDatas() {
        createLoading(this).show();
        // Success and timeout both call loadListData, so the list loads either way; the timeout
        // path passes on the location it was given.
        startLocation(new LocationOpreator.LocationListener() {
            @Override
            public void onSuccess(BDLocation location) {
                loadListData(location);
            }

            @Override
            public void timeout(BDLocation realLocation) {
                loadListData(realLocation);
            }
        }, 5000);
    }

    private void loadListData(BDLocation locationObject) {
        lastLocation = locationObject;
        // createLoading returns the one shared dialog, so this closes the dialog that initDatas
        // showed.
        createLoading(this).dismiss();
        // autoRefresh fires the refresh listener, which resets page to 1 and runs loadDataList
        // with the location just stored.
        refreshLayout.autoRefresh();
    }

    private void initListeners() {
        BaseRecyclerViewAdapter adapter = (BaseRecyclerViewAdapter) recyclerView.getAdapter();
        adapter.setOnItemClick(new BaseRecyclerViewAdapter.OnItemClick() {
            @Override
            public void itemClick(ViewGroup parentView, int position) {
                loginToDo(new BaseActivity.LoginCallback() {
                    @Override
                    public void onLogin() {
                        // The row is read at click time, after login, so it reflects the adapter's
                        // data at that moment.
                        ActiveListResponse.ActiveData activeData = (ActiveListResponse.ActiveData) adapter.getData().get(position);
                        // The activity id and the login token are both percent-encoded with
                        // Uri.encode, so characters such as & or = cannot break the query string.
                        String webUrl = String.format("https://app.shop.example/details.html?id=%s&token=%s", Uri.encode(String.valueOf(activeData.active_id)), Uri.encode(UserInfo.getInstance().getLoginData().token));
                        Intent intent = new Intent(MoreActivityActivity.this, NormalWebviewActivity.class);
                        intent.putExtra("web_url", webUrl);
                        intent.putExtra("title", "活动详情");
                        startActivity(intent);
                    }
                });
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                loadDataList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request; showError rolls it back if that page fails.
                page++;
                loadDataList();
            }
        });
    }

    LoadingDialog createLoading(Context context) {
        // Created lazily and then reused, so show and dismiss calls from different methods act on
        // the same dialog.
        if (dialog == null) {
            dialog = new LoadingDialog(context);
        }
        return dialog;
    }

    private void loadDataList() {
        if (lastLocation == null) {
            locationInfoLayout.setVisibility(View.GONE);
        } else {
            locationInfoLayout.setVisibility(View.VISIBLE);
            cityNameTxt.setText(lastLocation.getCity());
        }
        // Captured once per request, so hideLoading finishes the matching refresh or load-more
        // animation.
        boolean isRefresh = page == 1;
        Map<String, String> headers = new HashMap<>();
        // The token header is added only for logged-in users; anonymous requests go without it.
        if (UserInfo.getInstance().isLogin()) {
            headers.put("access-token", UserInfo.getInstance().getLoginData().token);
        }

        Map<String, String > params = new HashMap<>();
        params.put("page", "" + page);
        if (lastLocation != null)
        {
            params.put("address", lastLocation.getCity());
        }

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
                // Rolls back a failed load-more so the next one asks for the same page: if page 3
                // fails, page drops to 2 and the next load-more requests 3 again. page is read at
                // failure time, and a failed refresh leaves it at 1.
                if (!isRefresh && page > 1) page--;
                Toast.makeText(MoreActivityActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void showContent(String obj) {
                ActiveListResponse response = new Gson().fromJson(obj, ActiveListResponse.class);
                if (!response.isSuccess())
                {
                    // An unsuccessful response is handled like a network error, including the page
                    // rollback and the toast.
                    showError(null);
                    return;
                }
                configData(isRefresh, response.data);
            }
        }, ApiUrl.API_ACITVITIES_LIST.getApiUrl(), null, params, headers);
    }

    private void configData(boolean isRefresh, ActiveListResponse.ActiveListData dataObject) {
        // A missing data block leaves both the rows and the load-more state unchanged.
        if (dataObject == null) return;
        // Load-more stays on only while the current page differs from the last page the server
        // reports; the two values are compared with equals.
        if (dataObject.current_page.equals(dataObject.last_page))
        {
            refreshLayout.setEnableLoadMore(false);
        }
        else
        {
            refreshLayout.setEnableLoadMore(true);
        }
        BaseRecyclerViewAdapter adapter = (BaseRecyclerViewAdapter) recyclerView.getAdapter();
        // A refresh replaces the rows, while a load-more appends to them.
        if (isRefresh)
        {
            adapter.getData().clear();
        }
        adapter.getData().addAll(dataObject.data);
        adapter.notifyDataSetChanged();
    }

    private void createTestData() {
        BaseRecyclerViewAdapter adapter = (BaseRecyclerViewAdapter) recyclerView.getAdapter();
        for (int i = 0; i < 15; i++)
        {
            Object testData = new Object();
            adapter.getData().add(testData);
        }
        adapter.notifyDataSetChanged();
    }

    private void initViews() {
        navTitle.setText("门店活动");

        // Load-more starts off; configData enables it only after a response shows more pages.
        refreshLayout.setEnableLoadMore(false);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Converts 15dp to pixels for the item spacing; for example, density 2 gives 30px.
        int space = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, dm);
        recyclerView.addItemDecoration(new SpacesItemDecoration(space));

        recyclerView.setAdapter(new BaseRecyclerViewAdapter(R.layout.list_more_activity_item) {
            int imgWidth;
            int imgHeight;

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                BaseRecyclerViewAdapter.BaseViewHolder baseViewHolder = (BaseViewHolder) super.onCreateViewHolder(parent, viewType);
                // The sizes are computed once, on the first holder, and reused for every later
                // row.
                if (imgWidth == 0)
                {
                    DisplayMetrics dm = parent.getResources().getDisplayMetrics();
                    float space = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, dm);
                    // Image width is the screen width less 24dp; for example, 1080px at density 3
                    // gives 1080 - 72 = 1008px. The int casts drop any fraction.
                    imgWidth = (int) (dm.widthPixels - space);
                    // image height follows a fixed aspect ratio of the width
                    imgHeight = (int) (imgWidth * 0.42735043f);
                }
                return baseViewHolder;
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                BaseRecyclerViewAdapter.BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
                ImageView activityImg = (ImageView) baseViewHolder.getView(R.id.activityImg);
                // This cast assumes the image's parent in the item layout is a LinearLayout; the
                // size is set on every bind because holders are recycled.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) activityImg.getLayoutParams();
                layoutParams.width = imgWidth;
                layoutParams.height = imgHeight;
                activityImg.setLayoutParams(layoutParams);
                ActiveListResponse.ActiveData activeData = (ActiveListResponse.ActiveData) getData().get(position);
                Glide.with(activityImg.getContext()).load(activeData.active_img).apply(new RequestOptions().placeholder(R.mipmap.default_img)).into(activityImg);
                ((TextView) baseViewHolder.getView(R.id.activityContent)).setText(activeData.active_name);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
                // start_time and end_time hold seconds as strings; multiplying by 1000 gives the
                // milliseconds Date expects, so 60 becomes 60000. A non-numeric value makes
                // parseLong throw. Formatting uses the default locale and time zone.
                String startDate = simpleDateFormat.format(new Date(Long.parseLong(activeData.start_time) * 1000));
                String endDate = simpleDateFormat.format(new Date(Long.parseLong(activeData.end_time) * 1000));
                ((TextView) baseViewHolder.getView(R.id.activityDateTxt)).setText(String.format("活动时间：%s-%s", startDate, endDate));
            }
        });
        // The empty view is stretched to the status bar's height so content starts below the
        // translucent bar set in onCreate; its parent must be a LinearLayout for this cast.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) emptyView.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this);
        emptyView.setLayoutParams(layoutParams);
        emptyView.setBackgroundColor(getResources().getColor(R.color.color242424));
    }

    @OnClick(R.id.backBtn)
    public void viewClick(View view) {
        // Only the back button is bound to this method, and it defers to the normal back handling.
        if (view.getId() == R.id.backBtn) {
            onBackPressed();
        }
    }
}
