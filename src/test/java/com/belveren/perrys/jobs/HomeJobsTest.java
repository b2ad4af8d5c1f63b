package com.belveren.perrys.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.hardware.Camera;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.LocationClient;
import com.belveren.perrys.AppTest;
import com.belveren.perrys.MainActivity;
import com.belveren.perrys.R;
import com.belveren.perrys.activity.AllStoreInfoActivity;
import com.belveren.perrys.activity.BuyCarWebviewActivity;
import com.belveren.perrys.activity.CreateTopicActivity;
import com.belveren.perrys.activity.GoodsSearchResultActivity;
import com.belveren.perrys.activity.MoreActivityActivity;
import com.belveren.perrys.activity.MultiScreenActivity;
import com.belveren.perrys.activity.NormalWebviewActivity;
import com.belveren.perrys.activity.SearchGoodsActivity;
import com.belveren.perrys.activity.SelectReservationPackageActivity;
import com.belveren.perrys.activity.StoreClassificationWineActivity;
import com.belveren.perrys.activity.VipServiceActivity;
import com.belveren.perrys.activity.WebviewActivity;
import com.belveren.perrys.activity.WineAccessActivity;
import com.belveren.perrys.activity.WineAndLockedActivity;
import com.belveren.perrys.fragment.IndexFragment;
import com.belveren.perrys.fragment.StoreFragment;
import com.belveren.perrys.qr.PerrysCaptureActivity;
import com.belveren.perrys.webview.WebviewBridge;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Issue 11, one test a job: home, banner, activity rows, menu, goods search, more activities, all stores,
 * QR scan, the store tab and the web pages, each through the app's own screens against the backend replacement.
 */
public class HomeJobsTest extends AppTest {
    static final String PHONE = "13800001111";
    static final double TIANHE_LAT = 23.1357, TIANHE_LON = 113.3265, NANSHAN_LAT = 22.5170, NANSHAN_LON = 113.9300;

    @Before
    public void atTianhe() {
        locate(TIANHE_LAT, TIANHE_LON, "广州市");
    }

    @Test
    public void homeFeedShowsCityBannerMenuAndPagedActivities() {
        for (int i = 0; i < 12; i++)
            server.add("activities", Map.of("active_id", "9" + i, "active_name", "品酒会 " + i, "active_img", "/img/a.png",
                    "start_time", "2026-12-01", "end_time", "2026-12-31", "city", "广州"));
        locate(NANSHAN_LAT, NANSHAN_LON, "深圳市");
        View home = fragment(main(), IndexFragment.class).getView();
        AdapterView<?> activities = home.findViewById(R.id.latestActivity);
        idleUntil(() -> activities.getAdapter().getCount() == 10);

        assertEquals("深圳市", text(home, R.id.locationCityNameTxt));
        assertEquals(2, ((BannerAdapter<?, ?>) ((Banner<?, ?>) home.findViewById(R.id.banner)).getAdapter()).getRealCount());
        AdapterView<?> menu = home.findViewById(R.id.fineMenuBelowBanner);
        assertEquals(6, menu.getAdapter().getCount());
        View nearest = menu.getAdapter().getView(4, null, (ViewGroup) menu);
        assertEquals("最近门店", text(nearest, R.id.menuName));
        assertEquals("Perrys 南山店", text(nearest, R.id.menuTipTxt));
        assertEquals("活动时间：2026-12-01-2027-01-31", text(activities.getAdapter().getView(0, null, (ViewGroup) activities), R.id.activityTimeTxt));

        SmartRefreshLayout refresh = home.findViewById(R.id.refreshLayout);
        assertTrue(refresh.autoLoadMore());
        idleUntil(() -> activities.getAdapter().getCount() == 15);
        idleUntil(() -> refresh.getState() == RefreshState.None);
        assertFalse("last page reached", refresh.autoLoadMore());
        assertTrue(refresh.autoRefresh());
        idleUntil(() -> activities.getAdapter().getCount() == 10);
    }

    @Test
    public void bannerOpensGoodsPageOrAdLinkWithThePageTitle() {
        String token = login(PHONE).token;
        View home = fragment(main(), IndexFragment.class).getView();
        Banner<?, ?> banner = home.findViewById(R.id.banner);
        idleUntil(() -> ((BannerAdapter<?, ?>) banner.getAdapter()).getRealCount() == 2);

        NormalWebviewActivity goods = open(clickBanner(banner, 0));
        assertEquals("https://app.shop.example/goods/goods.html?id=11&token=" + token, loadedUrl(goods));
        WebView web = goods.findViewById(R.id.webview);
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "波尔多干红");
        assertEquals("波尔多干红", text(goods.getWindow().getDecorView(), R.id.navTitleTxt));

        assertEquals(server.baseUrl() + "/h5/ad?id=2", loadedUrl(open(clickBanner(banner, 1))));
    }

    @Test
    public void activityRowOpensItsDetailPage() {
        String token = login(PHONE).token;
        MainActivity main = main();
        AdapterView<?> activities = fragment(main, IndexFragment.class).getView().findViewById(R.id.latestActivity);
        idleUntil(() -> activities.getAdapter().getCount() == 3);
        activities.performItemClick(null, 1, 1);

        NormalWebviewActivity detail = open(next(main));
        assertTrue(loadedUrl(detail).endsWith("://app.shop.example/details.html?id=2&token=" + token));
        assertEquals("活动详情", text(detail.getWindow().getDecorView(), R.id.navTitleTxt));
    }

    @Test
    public void menuOpensEachService() {
        MainActivity main = main();
        AdapterView<?> menu = fragment(main, IndexFragment.class).getView().findViewById(R.id.fineMenuBelowBanner);
        idleUntil(() -> menu.getAdapter() != null && menu.getAdapter().getCount() == 6);
        menu.performItemClick(null, 4, 4);
        assertEquals(AllStoreInfoActivity.class.getName(), next(main).getComponent().getClassName());

        login(PHONE);
        Class<?>[] screens = {CreateTopicActivity.class, WineAndLockedActivity.class, WineAccessActivity.class,
                MultiScreenActivity.class, null, VipServiceActivity.class};
        for (int i = 0; i < screens.length; i++) {
            if (screens[i] == null) continue;
            menu.performItemClick(null, i, i);
            Intent intent = next(main);
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            if (i == 0) assertTrue(intent.getBooleanExtra("from_index_menu", false));
        }
    }

    @Test
    public void searchGoodsByKeywordThenOpenAProduct() {
        MainActivity main = main();
        fragment(main, IndexFragment.class).getView().findViewById(R.id.searchBtn).performClick();
        SearchGoodsActivity search = open(next(main));
        ((EditText) search.findViewById(R.id.topicSearchEdit)).setText("威士忌");
        search.findViewById(R.id.searchActionBtn).performClick();

        Intent toResult = next(search);
        assertEquals("威士忌", toResult.getStringExtra("key_word"));
        GoodsSearchResultActivity result = open(toResult);
        RecyclerView list = result.findViewById(R.id.recyclerView);
        idleUntil(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals("单一麦芽威士忌 12年", text(list.getChildAt(0), R.id.productDesc));

        String token = login(PHONE).token;
        list.getChildAt(0).performClick();
        assertEquals("https://app.shop.example/goods/goods.html?id=21&token=" + token, loadedUrl(open(next(result))));
    }

    @Test
    public void moreActivitiesOfTheCityOpenTheirDetail() {
        MainActivity main = main();
        fragment(main, IndexFragment.class).getView().findViewById(R.id.moreActivityBtn).performClick();
        MoreActivityActivity more = open(next(main));
        RecyclerView list = more.findViewById(R.id.recyclerView);
        idleUntil(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        assertEquals("广州市", text(more.getWindow().getDecorView(), R.id.cityNameTxt));

        String token = login(PHONE).token;
        list.getChildAt(1).performClick();
        NormalWebviewActivity detail = open(next(more));
        assertEquals("https://app.shop.example/details.html?id=2&token=" + token, loadedUrl(detail));
    }

    @Test
    public void allStoresByDistanceCallAndNavigate() {
        locate(NANSHAN_LAT, NANSHAN_LON, "深圳市");
        AllStoreInfoActivity stores = Robolectric.buildActivity(AllStoreInfoActivity.class).setup().get();
        RecyclerView list = stores.findViewById(R.id.recyclerView);
        idleUntil(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() > 0);
        View row = list.getChildAt(0);
        assertEquals("Perrys 南山店", text(row, R.id.address));
        assertEquals("0m", text(row, R.id.distanceTxt));

        row.performClick();
        Intent dial = next(stores);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:075588880003", dial.getDataString());

        PackageInfo baidu = new PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        shadowOf(stores.getPackageManager()).installPackage(baidu);
        row.findViewById(R.id.navBtn).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.jumpBiduBtn).performClick();
        Intent nav = next(stores);
        assertEquals("com.baidu.BaiduMap", nav.getPackage());
        assertTrue(nav.getDataString().startsWith("baidumap://map/direction?"));
        assertTrue(nav.getDataString().contains("destination=latlng:22.517,113.93"));
    }

    @Test
    public void qrScanOfAnAppPageOpensItWithTheToken() throws Exception {
        String token = login(PHONE).token;
        MainActivity main = main();
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        fragment(main, IndexFragment.class).getView().findViewById(R.id.qrScanBtn).performClick();
        Intent toScan = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(PerrysCaptureActivity.class.getName(), toScan.getComponent().getClassName());

        PerrysCaptureActivity scan = Robolectric.buildActivity(PerrysCaptureActivity.class, toScan).setup().get();
        showFrame(scan, "https://app.shop.example/goods/goods.html?id=12", false);
        assertTrue(scan.isFinishing());
        shadowOf(main).receiveResult(toScan, Activity.RESULT_OK, shadowOf(scan).getResultIntent());

        Intent page = next(main);
        assertEquals("https://app.shop.example/goods/goods.html?id=12&token=" + token, page.getStringExtra("web_url"));
        assertTrue(page.getBooleanExtra("get_web_title", false));
    }

    @Test
    public void storeTabCategoryListsItsGoodsAndAProductOpensItsPage() {
        MainActivity main = main();
        ((ViewGroup) main.findViewById(R.id.bottomNav)).getChildAt(2).performClick();
        View store = fragment(main, StoreFragment.class).getView();
        AdapterView<?> categories = store.findViewById(R.id.menuBelowBanner);
        AdapterView<?> hot = store.findViewById(R.id.hotGoodsGridView);
        idleUntil(() -> categories.getAdapter().getCount() == 3 && hot.getAdapter().getCount() == 3);
        assertEquals(2, ((BannerAdapter<?, ?>) ((Banner<?, ?>) store.findViewById(R.id.banner)).getAdapter()).getRealCount());
        assertEquals(4, ((AdapterView<?>) store.findViewById(R.id.guessLikeGridView)).getAdapter().getCount());
        assertEquals("红酒", text(categories.getAdapter().getView(0, null, (ViewGroup) categories), R.id.menuName));

        categories.performItemClick(null, 0, 0);
        Intent toCategory = next(main);
        assertEquals("1", toCategory.getStringExtra(StoreClassificationWineActivity.CATEGORY_ID));
        StoreClassificationWineActivity category = open(toCategory);
        assertEquals("红酒", text(category.getWindow().getDecorView(), R.id.navTitleTxt));
        RecyclerView list = category.findViewById(R.id.recyclerView);
        idleUntil(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        assertEquals("勃艮第黑皮诺", text(list.getChildAt(1), R.id.productDesc));

        String token = login(PHONE).token;
        list.getChildAt(1).performClick();
        assertEquals("https://app.shop.example/goods/goods.html?id=12&token=" + token, loadedUrl(open(next(category))));
    }

    @Test
    public void tablePageBridgeChoosesATableOpensTheCartAndCloses() {
        String token = login(PHONE).token;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebviewActivity.class);
        intent.putExtra("web_url", server.baseUrl() + "/h5/table?store_id=1&token=" + token);
        intent.putExtra("title", "Perrys 天河店");
        intent.putExtra("data_store_id", "1");
        WebviewActivity page = open(intent);
        assertEquals(server.baseUrl() + "/h5/table?store_id=1&token=" + token, loadedUrl(page));
        assertEquals("Perrys 天河店", text(page.getWindow().getDecorView(), R.id.navTitleTxt));

        WebviewBridge bridge = bridge(page);
        bridge.testPay("8-4");
        idleUntil(() -> page.findViewById(R.id.selectedDeskInfoLayout).getVisibility() == View.VISIBLE);
        assertEquals("8号桌(4人，空闲）", text(page.getWindow().getDecorView(), R.id.selectedDeskInfo));
        page.findViewById(R.id.nextStep).performClick();
        Intent packages = next(page);
        assertEquals(SelectReservationPackageActivity.class.getName(), packages.getComponent().getClassName());
        assertEquals("8", packages.getStringExtra("data_table_id"));
        assertEquals("1", packages.getStringExtra("data_store_id"));

        bridge.createEditFinishBtns();
        idleUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        BuyCarWebviewActivity cart = open(next(page));
        assertEquals("https://app.shop.example/goods/cart.html?token=" + token, loadedUrl(cart));
        TextView edit = (TextView) ((FrameLayout) cart.findViewById(R.id.rightMenuLayout)).getChildAt(0);
        edit.performClick();
        assertEquals("javascript:editGoods(1)", loadedUrl(cart));
        assertEquals("完成", edit.getText().toString());

        bridge.finishCurrentWeb();
        idleUntil(page::isFinishing);
    }

    // ---------------------------------------------------------------- helpers

    static void locate(double lat, double lon, String city) {
        Context app = RuntimeEnvironment.getApplication();
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
        Address a = new Address(Locale.CHINA);
        a.setLocality(city);
        shadowOf(LocationClient.geocoder(app)).setFromLocation(Collections.singletonList(a));
    }

    static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (cls.isInstance(f)) return cls.cast(f);
        throw new AssertionError("no " + cls.getSimpleName());
    }

    static Intent next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("a screen was started", intent);
        return intent;
    }

    @SuppressWarnings("unchecked")
    static <A extends Activity> A open(Intent intent) {
        try {
            Class<A> cls = (Class<A>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String loadedUrl(Activity page) {
        return shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    static WebviewBridge bridge(Activity page) {
        return (WebviewBridge) shadowOf((WebView) page.findViewById(R.id.webview)).getJavascriptInterface("ddzJSBridge");
    }

    /** Taps the banner page of this item as a user would, and returns the screen it started. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static Intent clickBanner(Banner<?, ?> banner, int item) {
        BannerAdapter adapter = (BannerAdapter) banner.getAdapter();
        for (int p = 0; p < adapter.getItemCount(); p++) {
            if (adapter.getRealPosition(p) != item) continue;
            RecyclerView.ViewHolder holder = adapter.createViewHolder(banner.getViewPager2(), adapter.getItemViewType(p));
            adapter.bindViewHolder(holder, p);
            holder.itemView.performClick();
            return next((Activity) banner.getContext());
        }
        throw new AssertionError("no banner item " + item);
    }

    /**
     * The camera shows a QR code of this text to the scan screen, as one NV21 preview frame; damaged: the middle of
     * the code is inverted, so it is found but cannot be read.
     */
    static void showFrame(PerrysCaptureActivity scan, String text, boolean damaged) throws Exception {
        Camera camera = ReflectionHelpers.getField(scan, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        int w = size.width, h = size.height;
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, h, h, hints);
        int[] r = code.getEnclosingRectangle();
        byte[] frame = new byte[w * h * 3 / 2];
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++) {
                boolean dark = x < code.getWidth() && code.get(x, y);
                if (damaged && x > r[0] + r[2] * 9 / 25 && x < r[0] + r[2] * 16 / 25 && y > r[1] + r[3] * 9 / 25 && y < r[1] + r[3] * 16 / 25)
                    dark = !dark;
                frame[y * w + x] = (byte) (dark ? 0 : 255);
            }
        shadowOf(camera).invokePreviewCallback(frame);
    }
}
