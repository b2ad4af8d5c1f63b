/*
 * Drives the home screen: once the view is bound, a location lookup stores coordinates and shows a
 * city name, then triggers the pull-to-refresh, whose handler posts the coordinates and current
 * page to the index endpoint. The parsed response fills three views: the banner adapter's list is
 * replaced, the activity list is cleared on page 1 or appended on later pages, and the menu grid
 * is rebuilt using the first store's name. pageIndex is the paging state shared by these steps:
 * refresh resets it to 1, load-more increments it before the request, and failed loads roll it
 * back. Activity, banner and most menu taps pass through the activity's login gate before opening
 * another screen.
 */
package com.belveren.perrys.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.commonlib.http.LCE;
import com.commonlib.util.CommonUtil;
import com.commonlib.view.NormalViewHolder;
import com.belveren.perrys.BaseActivity;
import com.belveren.perrys.BaseFragment;
import com.belveren.perrys.R;
import com.belveren.perrys.activity.AllStoreInfoActivity;
import com.belveren.perrys.activity.CreateTopicActivity;
import com.belveren.perrys.activity.MoreActivityActivity;
import com.belveren.perrys.activity.MultiScreenActivity;
import com.belveren.perrys.activity.NormalWebviewActivity;
import com.belveren.perrys.activity.SearchGoodsActivity;
import com.belveren.perrys.activity.VipServiceActivity;
import com.belveren.perrys.activity.WineAccessActivity;
import com.belveren.perrys.activity.WineAndLockedActivity;
import com.belveren.perrys.adapter.BaseAppListAdapter;
import com.belveren.perrys.adapter.StoreBannerPagerAdapter;
import com.belveren.perrys.http.ApiUrl;
import com.belveren.perrys.location.LocationOpreator;
import com.belveren.perrys.model.UserInfo;
import com.belveren.perrys.model.response.IndexResponse;
import com.belveren.perrys.qr.PerrysCaptureActivity;
import com.belveren.perrys.util.PicassoSafeLoadUtil;
import com.belveren.perrys.view.CustomGridView;
import com.belveren.perrys.view.LoadingDialog;
import com.belveren.perrys.view.MyListView;
import com.belveren.perrys.view.banner.ImageHolder;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The view fields are filled by the binder created in onCreateView and set back to null when that
 * binder unbinds, so asynchronous callbacks check them for null before use.
 */
public class IndexFragment extends BaseFragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.fineMenuBelowBanner)
    CustomGridView fineMenuBelowBanner;
    @BindView(R.id.latestActivity)
    MyListView latestActivity;
    @BindView(R.id.locationCityNameTxt)
    TextView locationCityNameTxt;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.scrollTopBtn)
    ImageView scrollTopBtn;

    /**
     * Coordinates sent with each request; they keep these starting values until a non-null
     * location result overwrites them.
     */
    double latitude = 23.084678, longitude = 113.333461;
    /**
     * Page asked for by the next refreshData call; 1 means a refresh that replaces the activity
     * list, and higher values append to it.
     */
    int pageIndex = 1;
    /**
     * Request code that onActivityResult matches to recognise the QR scanner's result.
     */
    final int REQUEST_CODE = 10086;
    LoadingDialog dialog = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_index, null);
        ((BaseActivity)getActivity()).newButterKnifeBinder(this, view);
        // Binding must come first because initViews and initListeners both dereference the bound
        // views, and initListeners casts the adapters that initViews installs.
        initViews();
        initListeners();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Data loading waits for location: the autoRefresh in setLocationData fires the refresh
        // listener, which resets pageIndex and calls refreshData.
        refreshLocation();
    }

    /**
     * Success and timeout both go to setLocationData, so the screen loads even without a location
     * fix.
     */
    private void refreshLocation() {
        ((BaseActivity)getActivity()).startLocation(new LocationOpreator.LocationListener() {
            @Override
            public void onSuccess(BDLocation location) {
                setLocationData(location);
            }

            @Override
            public void timeout(BDLocation location) {
                setLocationData(location);
            }

            private void setLocationData(BDLocation location) {
                String cityName = "广州";
                // A null location keeps the previous coordinates and shows the default city name
                // instead of a looked-up one.
                if(location != null) {
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                    cityName = location.getCity();
                }
                // Stored on the UserInfo singleton in both the success and the null case.
                UserInfo.getInstance().setLocation(latitude, longitude);
                // The callback can arrive after the views are unbound, hence the null checks.
                if(locationCityNameTxt != null)
                    locationCityNameTxt.setText(cityName);
                if(refreshLayout != null)
                    refreshLayout.autoRefresh();
            }
        }, 5 * 1000);
    }

    /**
     * Posts a form request with lat, lon and page, adding the access-token header only when logged
     * in; results arrive through the LCE callbacks below.
     */
    private void refreshData() {
        Map<String, String> head = new HashMap<>();
        if(UserInfo.getInstance().isLogin())
            head.put("access-token", UserInfo.getInstance().getLoginData().token);

        Map<String, String> params = new HashMap<>();
        params.put("lat", latitude + "");
        params.put("lon", longitude + "");
        params.put("page", pageIndex + "");

        // Captured when the request starts, so hideLoading finishes whichever indicator, refresh
        // or load-more, started this request, even if pageIndex changes meanwhile.
        boolean isRefreshLoad = pageIndex == 1;
        CommonUtil.netPostFormReqeust(getActivity(), new LCE() {
            @Override
            public void hideLoading() {
                if(refreshLayout == null)
                    return;
                if(isRefreshLoad)
                    refreshLayout.finishRefresh();
                else
                    refreshLayout.finishLoadMore();
            }

            @Override
            public void showLoading() {
            }

            @Override
            public void showError(Throwable e) {
                // Undoes the increment made by onLoadMore so the next load-more asks for the same
                // page again; e.g. a failed page 3 load leaves pageIndex at 2.
                if(!isRefreshLoad && pageIndex > 1)
                    pageIndex--;
                Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void showContent(String response) {
                IndexResponse indexResponse = new Gson().fromJson(response, IndexResponse.class);
                // A response the server marks as unsuccessful gets the same page rollback as a
                // network error, and its own message is shown.
                if(!indexResponse.isSuccess()) {
                    if(!isRefreshLoad && pageIndex > 1)
                        pageIndex--;
                    Toast.makeText(getActivity(), indexResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshIndexData(indexResponse.data);
            }
        }, ApiUrl.API_INDEX.getApiUrl(), null, params, head);
    }

    /**
     * Applies one page of index data; it returns early when the data is null or the fragment no
     * longer has a view.
     */
    private void refreshIndexData(IndexResponse.IndexData indexData) {
        if(indexData == null)
            return ;
        if(getView() == null)
            return ;
        if(indexData.slider != null) {
            Banner banner = this.banner;
            if(banner != null) {
                // The cast relies on initViews having installed a NormalBannerAdapter; slider
                // items are replaced on every page, never appended.
                StoreBannerPagerAdapter.NormalBannerAdapter adapter = (StoreBannerPagerAdapter.NormalBannerAdapter) banner.getAdapter();
                adapter.getData().clear();
                adapter.getData().addAll(indexData.slider);
                adapter.notifyDataSetChanged();
            }
        }
        if(indexData.active != null) {
            MyListView latestActivity = this.latestActivity;
            if(latestActivity != null) {
                try {
                    // Any exception in this block, such as a null page field, is printed and
                    // skipped, so the store menu below is still updated.
                    BaseAppListAdapter adapter = (BaseAppListAdapter) this.latestActivity.getAdapter();
                    // pageIndex is read at response time: page 1 clears the list first, later
                    // pages append.
                    if(pageIndex == 1)
                        adapter.getData().clear();
                    adapter.getData().addAll(indexData.active.data);
                    adapter.notifyDataSetChanged();
                    // Load-more stays enabled until the reported current page equals the last
                    // page, compared with equals; e.g. current 2 and last 2 disables it.
                    if(indexData.active.current_page.equals(indexData.active.last_page))
                        refreshLayout.setEnableLoadMore(false);
                    else
                        refreshLayout.setEnableLoadMore(true);
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Only the first store in the list feeds the menu.
        if(indexData.store != null && !indexData.store.isEmpty())
            refreshMidMenuData(indexData.store.get(0));
    }

    /**
     * Installs a new adapter on each call with six entries whose arrays are indexed by position;
     * the fifth tip shows the store's name. The menu click listener in initListeners depends on
     * this order.
     */
    private void refreshMidMenuData(IndexResponse.StoreData storeData) {
        fineMenuBelowBanner.setAdapter(new BaseAppListAdapter() {
            int[] menuIcons = new int[] { R.mipmap.menu_icon_concat_table,
                    R.mipmap.menu_icon_4wine_locked, R.mipmap.menu_icon_wine_io,
                    R.mipmap.menu_icon_multi_hold_screen, R.mipmap.menu_near_store, R.mipmap.menu_icon_vip_service };
            String[] menuNames = new String[] { "我要拼桌", "订酒锁台", "酒水存取", "多店爆屏", "最近门店", "定制服务" };
            String[] menuTips = new String[] { "拼出爱情，拼出友谊！", "一键锁台，方便快捷！",
                    "随时随地存取酒水！", "海王，不再受限！", storeData.store_name, "您专属的派对策划师！"};
            int itemWidth = 0, itemHeight = 0;

            @Override
            public int getCount() {
                return menuIcons.length;
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                if(convertView == null) {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gridview_menu_item, null);
                    convertView.setTag(new NormalViewHolder(convertView));
                }
                NormalViewHolder holder = (NormalViewHolder) convertView.getTag();
                holder.setText(R.id.menuName, menuNames[position]);
                holder.setText(R.id.menuTipTxt, menuTips[position]);
                holder.setBitmapImg(R.id.menuIcon, menuIcons[position]);
                // Size is computed once per adapter: half the screen width after removing 34dp,
                // and height a fixed fraction of that; e.g. 1080px at density 3 gives (1080-102)/2
                // = 489 wide and 201 high.
                if(itemWidth == 0) {
                    DisplayMetrics dm = parent.getContext().getResources().getDisplayMetrics();
                    float padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 17 * 2, dm);
                    itemWidth = (int)((dm.widthPixels - padding) / 2.0f);
                    itemHeight = (int)(itemWidth * 0.41176471f);
                }
                convertView.setLayoutParams(new AbsListView.LayoutParams(itemWidth, itemHeight));
                return convertView;
            }
        });
        BaseAppListAdapter adapter = (BaseAppListAdapter) fineMenuBelowBanner.getAdapter();
        adapter.notifyDataSetChanged();
    }

    /**
     * Must run after initViews, because the banner click handler captures the adapter read from
     * the banner here and looks up tapped items in that adapter's list.
     */
    private void initListeners() {
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Shows the back-to-top button once the scroll offset passes 400 pixels, and hides
                // it otherwise.
                if(scrollView.getScrollY() > 400)
                    scrollTopBtn.setVisibility(View.VISIBLE);
                else
                    scrollTopBtn.setVisibility(View.GONE);
            }
        });
        // Opening an activity's detail page needs login; the page address carries the item's
        // active_id and the current login token.
        latestActivity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                ((BaseActivity)getActivity()).loginToDo(new BaseActivity.LoginCallback() {
                    @Override
                    public void onLogin() {
                        String webUrl = String.format("https://app.shop.example/details.html?id=%s&token=%s",
                                ((IndexResponse.ActiveDataData)parent.getItemAtPosition(position)).active_id,
                                UserInfo.getInstance().getLoginData().token);
                        Intent intent = new Intent(getActivity(), NormalWebviewActivity.class);
                        intent.putExtra("web_url", webUrl);
                        intent.putExtra("title", "活动详情");
                        startActivity(intent);
                    }
                });
            }
        });

        StoreBannerPagerAdapter.NormalBannerAdapter adapter = (StoreBannerPagerAdapter.NormalBannerAdapter) banner.getAdapter();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // position indexes the adapter's data list directly, the same list that
                // refreshIndexData replaces.
                final IndexResponse.SliderData itemData = (IndexResponse.SliderData)adapter.getData().get(position);

                ((BaseActivity)getActivity()).loginToDo(new BaseActivity.LoginCallback() {
                    @Override
                    public void onLogin() {
                        // Media type "2" opens a goods page with the goods id and token, "4" opens
                        // ad_link unchanged, and any other type does nothing after login.
                        if("2".equals(itemData.media_type)) {
                            String webUrl = String.format("https://app.shop.example/goods/goods.html?id=%s&token=%s",
                                    itemData.goods_id, UserInfo.getInstance().getLoginData().token);
                            Intent intent = new Intent(getActivity(), NormalWebviewActivity.class);
                            intent.putExtra("web_url", webUrl);
                            intent.putExtra("get_web_title", true);
                            startActivity(intent);
                        } else if("4".equals(itemData.media_type)) {
                            Intent intent = new Intent(getActivity(), NormalWebviewActivity.class);
                            intent.putExtra("web_url", itemData.ad_link);
                            intent.putExtra("get_web_title", true);
                            startActivity(intent);
                        }
                    }
                });
            }
        });

        // A pull-to-refresh restarts paging from page 1.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                refreshData();
            }
        });
        // The page is incremented before the request; showError and showContent step it back on
        // failure.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex++;
                refreshData();
            }
        });

        fineMenuBelowBanner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Position 4 opens the store list without login; the other positions wait for
                // login, following the menu order set in refreshMidMenuData.
                if(position == 4) { // 最近门店
                    startActivity(new Intent(getActivity(), AllStoreInfoActivity.class));
                    return ;
                }
                ((BaseActivity)getActivity()).loginToDo(new BaseActivity.LoginCallback() {
                    @Override
                    public void onLogin() {
                        switch (position) {
                            case 0: // 发起拼桌
                                Intent intent1 = new Intent(getActivity(), CreateTopicActivity.class);
                                intent1.putExtra("from_index_menu", true);
                                startActivity(intent1);
                                break;
                            case 1: // 订酒锁台
                                startActivity(new Intent(getActivity(), WineAndLockedActivity.class));
                                break;
                            case 2: // 酒水存取
                                startActivity(new Intent(getActivity(), WineAccessActivity.class));
                                break;
                            case 3 :// 多店爆屏
                                startActivity(new Intent(getActivity(), MultiScreenActivity.class));
                                break;
                            case 5: // 定制服务
                                startActivity(new Intent(getActivity(), VipServiceActivity.class));
                                break;
                        }
                    }
                });
            }
        });
    }

    /**
     * Called by the binder's debounced click listeners for the four listed buttons.
     */
    @OnClick({R.id.moreActivityBtn, R.id.searchBtn, R.id.qrScanBtn, R.id.scrollTopBtn})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.searchBtn:
                startActivity(new Intent(getActivity(), SearchGoodsActivity.class));
                break ;
            case R.id.scrollTopBtn:
                scrollView.scrollTo(0, 0);
                break ;
            case R.id.moreActivityBtn:
                startActivity(new Intent(getActivity(), MoreActivityActivity.class));
                break ;
            case  R.id.qrScanBtn:
                toScanQRCode();
                break ;
        }
    }

    /**
     * Asks for camera permission and starts the scanner for a result only when it is granted;
     * denial does nothing, and any thrown exception is only printed.
     */
    private void toScanQRCode() {
        try {
            CommonUtil.requestPermission(getActivity(), new CommonUtil.RequestPermissionListener() {
                @Override
                public void onGetSuccess() {
                    Intent intent = new Intent(getActivity(), PerrysCaptureActivity.class);
                    startActivityForResult(intent, REQUEST_CODE);
                }

                @Override
                public void onGetFailed() {

                }
            }, Manifest.permission.CAMERA);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the scanner's result is handled; result_type 1 carries a scanned string to open in
        // the web view, and 2 shows a failure toast.
        if(requestCode == REQUEST_CODE && data != null) {
            Bundle bundle = data.getExtras();
            if(bundle == null)
                return ;
            if (bundle.getInt("result_type") == 1) {
                String url = bundle.getString("result_string");
                // The token is added as an extra query parameter only when logged in and the
                // scanned URL points at the app's own host.
                if(UserInfo.getInstance().isLogin() && isAppHostUrl(url))
                    url = url + "&token=" + UserInfo.getInstance().getLoginData().token;
                Intent intent = new Intent(getActivity(), NormalWebviewActivity.class);
                intent.putExtra("web_url", url);
                intent.putExtra("get_web_title", true);
                startActivity(intent);
            } else if (bundle.getInt("result_type") == 2) {
                Toast.makeText(getActivity(), "解析二维码失败", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * True only for a non-null URL whose scheme is http or https and whose host matches the app
     * host, both compared case-insensitively.
     */
    private boolean isAppHostUrl(String url) {
        if(url == null)
            return false;
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                && "app.shop.example".equalsIgnoreCase(uri.getHost());
    }

    private void initViews() {
        // Load-more stays off until refreshIndexData sees a current page that differs from the
        // last page.
        refreshLayout.setEnableLoadMore(false);
        latestActivity.setAdapter(new BaseAppListAdapter() {
            int imgWidth = 0, imgHeight = 0;

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if(convertView == null) {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gridview_lastest_activity_item, null);
                    convertView.setTag(new NormalViewHolder(convertView));
                }
                NormalViewHolder holder = (NormalViewHolder) convertView.getTag();
                IndexResponse.ActiveDataData itemData = (IndexResponse.ActiveDataData)getItem(position);
                holder.setText(R.id.activityTipTxt, itemData.active_name);
                holder.setText(R.id.activityTimeTxt, String.format("活动时间：%s-%s", itemData.start_time, itemData.end_time));

                // Size is computed once per adapter: screen width minus 24dp, with height a fixed
                // fraction of it; e.g. 1080px at density 3 gives 1008 wide and 430 high.
                if(imgWidth == 0) {
                    DisplayMetrics dm = parent.getContext().getResources().getDisplayMetrics();
                    float padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12 * 2, dm);
                    imgWidth = (int)(dm.widthPixels - padding);
                    imgHeight = (int)(imgWidth * 0.42735043f);
                }
                ImageView activityImgView = (ImageView) holder.getView(R.id.activityImg);
                // The cast assumes the item layout places activityImg inside a LinearLayout.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)activityImgView.getLayoutParams();
                params.width = imgWidth;
                params.height = imgHeight;
                activityImgView.setLayoutParams(params);
                PicassoSafeLoadUtil.safeLoad(itemData.active_img, activityImgView);
                return convertView;
            }
        });

        // The banner starts with an empty list that refreshIndexData fills through getData. The
        // logging click listener set here is set again by initListeners, which runs after this
        // method.
        StoreBannerPagerAdapter.NormalBannerAdapter adapter = new StoreBannerPagerAdapter.NormalBannerAdapter(new ArrayList()) {
            @Override
            public void onBindView(ImageHolder holder, Object data, int position, int size) {
                //图片加载自己实现
                IndexResponse.SliderData itemData = (IndexResponse.SliderData) data;
                // ad_code is used as the image source, and the placeholder is shown until it
                // loads.
                Glide.with(holder.imageView.getContext())
                        .load(itemData.ad_code)
                        .apply(new RequestOptions().placeholder(R.mipmap.default_img))
                        .into(holder.imageView);
            }
        };
        //设置适配器
        banner.setAdapter(adapter)
                .addBannerLifecycleObserver(this)//添加生命周期观察者
                .setIndicator(new CircleIndicator(getContext()))
                .setOnBannerListener((data, position) -> LogUtils.d("position：" + position));
    }
}
