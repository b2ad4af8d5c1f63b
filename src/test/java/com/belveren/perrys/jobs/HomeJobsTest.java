/*
 * Checks the home tab, banner, menu, goods search, store list, QR scan, store tab and web pages by
 * driving the app's real screens under Robolectric. Each test first arranges state: it adds rows
 * to `server`, logs in through `login`, or sets a device position with `locate`. It then opens a
 * screen and taps views. It follows each started Intent into the next screen with `next` and
 * `open`, and asserts on texts, URLs, extras and toasts. `@Before` places every test at the Tianhe
 * position unless the test calls `locate` again. The helpers at the end read fragments, WebView
 * state, banner pages and camera frames for the tests.
 */
package com.belveren.perrys.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.hardware.Camera;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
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
import com.belveren.perrys.activity.GuideActivity;
import com.belveren.perrys.activity.MoreActivityActivity;
import com.belveren.perrys.activity.MultiScreenActivity;
import com.belveren.perrys.activity.MyOrderActivity;
import com.belveren.perrys.activity.NormalWebviewActivity;
import com.belveren.perrys.activity.SearchGoodsActivity;
import com.belveren.perrys.activity.SelectReservationPackageActivity;
import com.belveren.perrys.activity.SelectStoreActivity;
import com.belveren.perrys.activity.StoreClassificationWineActivity;
import com.belveren.perrys.activity.VipServiceActivity;
import com.belveren.perrys.activity.WebviewActivity;
import com.belveren.perrys.activity.WineAccessActivity;
import com.belveren.perrys.activity.WineAndLockedActivity;
import com.belveren.perrys.chat.activity.PerrysChatActivity;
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

import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * One test a job: home, banner, activity rows, menu, goods search, more activities, all stores,
 * QR scan, the store tab and the web pages, each through the app's own screens against the backend replacement.
 */
public class HomeJobsTest extends AppTest {
    /**
     * Phone number passed to `login` wherever a test needs a session token for the URLs it checks.
     */
    static final String PHONE = "13800001111";
    /**
     * Two positions used with `locate`. The Nanshan pair also appears as the store destination in
     * the navigation assertion, so a device placed here is 0m from that store.
     */
    static final double TIANHE_LAT = 23.1357, TIANHE_LON = 113.3265, NANSHAN_LAT = 22.5170, NANSHAN_LON = 113.9300;

    /**
     * Runs before every test, so a test that never calls `locate` finds a GPS fix at Tianhe and a
     * geocoder that answers with the city 广州市.
     */
    @Before
    public void atTianhe() {
        locate(TIANHE_LAT, TIANHE_LON, "广州市");
    }

    @Test
    public void homeFeedShowsCityBannerMenuAndPagedActivities() {
        // Twelve extra activity rows in the city. The counts below reach 15, so three more rows
        // already exist on the server. With pages of 10 that gives 10 on the first page, then 5
        // more, and then no further page.
        for (int i = 0; i < 12; i++)
            server.add("activities", Map.of("active_id", "9" + i, "active_name", "品酒会 " + i, "active_img", "/img/a.png",
                    "start_time", "2026-12-01", "end_time", "2026-12-31", "city", "广州"));
        // Moves the device to Nanshan before any screen starts, so the home feed is expected to
        // show 深圳市 and the Nanshan store as nearest.
        locate(NANSHAN_LAT, NANSHAN_LON, "深圳市");
        // Starts from the guide screen rather than `MainActivity`, so the way into the home tab is
        // the guide's own banner.
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // Page 3 of the guide banner is expected to start the main screen; `open` builds that
        // screen and `fragment` finds its home fragment.
        View home = fragment(open(clickBanner(guide.findViewById(R.id.banner), 3)), IndexFragment.class).getView();
        AdapterView<?> activities = home.findViewById(R.id.latestActivity);
        // Waits for the first page, which the feed limits to 10 rows even though 15 exist.
        idleUntil(() -> activities.getAdapter().getCount() == 10);

        assertEquals("深圳市", text(home, R.id.locationCityNameTxt));
        // `getRealCount` counts banner items without the extra pages a looping banner may add.
        assertEquals(2, ((BannerAdapter<?, ?>) ((Banner<?, ?>) home.findViewById(R.id.banner)).getAdapter()).getRealCount());
        AdapterView<?> menu = home.findViewById(R.id.fineMenuBelowBanner);
        assertEquals(6, menu.getAdapter().getCount());
        // Builds row 4 directly from the adapter so its texts can be read without scrolling or
        // laying out the menu.
        View nearest = menu.getAdapter().getView(4, null, (ViewGroup) menu);
        assertEquals("最近门店", text(nearest, R.id.menuName));
        assertEquals("Perrys 南山店", text(nearest, R.id.menuTipTxt));
        assertEquals("活动时间：2026-12-01-2027-01-31", text(activities.getAdapter().getView(0, null, (ViewGroup) activities), R.id.activityTimeTxt));

        SmartRefreshLayout refresh = home.findViewById(R.id.refreshLayout);
        // `autoLoadMore` returns true when the layout starts a load-more, which it does here
        // because a second page remains.
        assertTrue(refresh.autoLoadMore());
        // The second page adds the remaining 5 rows: 10 + 5 = 15.
        idleUntil(() -> activities.getAdapter().getCount() == 15);
        idleUntil(() -> refresh.getState() == RefreshState.None);
        // After the short page of 5, load-more is expected to be switched off, so `autoLoadMore`
        // refuses.
        assertFalse("last page reached", refresh.autoLoadMore());
        // A refresh reloads from the first page, so the list drops back to 10 rows instead of
        // keeping 15.
        assertTrue(refresh.autoRefresh());
        idleUntil(() -> activities.getAdapter().getCount() == 10);
    }

    @Test
    public void bannerOpensGoodsPageOrAdLinkWithThePageTitle() {
        // The token returned by login must appear in links to the shop host, so it is kept for the
        // URL assertions.
        String token = login(PHONE).token;
        View home = fragment(main(), IndexFragment.class).getView();
        Banner<?, ?> banner = home.findViewById(R.id.banner);
        // Waits for the banner data before tapping; `clickBanner` throws if the item is not yet in
        // the adapter.
        idleUntil(() -> ((BannerAdapter<?, ?>) banner.getAdapter()).getRealCount() == 2);

        // Banner item 0 is a goods link. It opens in `NormalWebviewActivity` with the token
        // appended and the bottom navigation hidden.
        NormalWebviewActivity goods = open(clickBanner(banner, 0));
        assertEquals("https://app.shop.example/goods/goods.html?id=11&token=" + token, loadedUrl(goods));
        assertEquals(View.GONE, goods.findViewById(R.id.bottomNav).getVisibility());
        WebView web = goods.findViewById(R.id.webview);
        // Sends a page title the way the WebView would when the page loads; the screen is expected
        // to copy it into its nav title.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "波尔多干红");
        assertEquals("波尔多干红", text(goods.getWindow().getDecorView(), R.id.navTitleTxt));

        // Item 1 is a link on the server's own host, and no token is appended to it.
        assertEquals(server.baseUrl() + "/h5/ad?id=2", loadedUrl(open(clickBanner(banner, 1))));
    }

    @Test
    public void activityRowOpensItsDetailPage() {
        String token = login(PHONE).token;
        MainActivity main = main();
        AdapterView<?> activities = fragment(main, IndexFragment.class).getView().findViewById(R.id.latestActivity);
        // Three activity rows exist when the test adds none.
        idleUntil(() -> activities.getAdapter().getCount() == 3);
        // Clicks the row at position 1, whose detail is expected to have id 2.
        activities.performItemClick(null, 1, 1);

        NormalWebviewActivity detail = open(next(main));
        assertEquals("https://app.shop.example/details.html?id=2&token=" + token, loadedUrl(detail));
        assertEquals("活动详情", text(detail.getWindow().getDecorView(), R.id.navTitleTxt));
    }

    @Test
    public void menuOpensEachService() {
        MainActivity main = main();
        AdapterView<?> menu = fragment(main, IndexFragment.class).getView().findViewById(R.id.fineMenuBelowBanner);
        idleUntil(() -> menu.getAdapter() != null && menu.getAdapter().getCount() == 6);
        // Position 4 is tried before login. The expectation is that the store list opens without a
        // session.
        menu.performItemClick(null, 4, 4);
        assertEquals(AllStoreInfoActivity.class.getName(), next(main).getComponent().getClassName());

        // The other entries are checked after login, because a later step of the loop reads the
        // entries' target screens.
        login(PHONE);
        // The array is indexed by menu position. Position 4 is null because it was already checked
        // above, and the loop skips it.
        Class<?>[] screens = {CreateTopicActivity.class, WineAndLockedActivity.class, WineAccessActivity.class,
                MultiScreenActivity.class, null, VipServiceActivity.class};
        for (int i = 0; i < screens.length; i++) {
            if (screens[i] == null) continue;
            menu.performItemClick(null, i, i);
            Intent intent = next(main);
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // Only the first entry must mark its Intent with `from_index_menu`, so the target
            // screen can tell where it was opened from.
            if (i == 0) assertTrue(intent.getBooleanExtra("from_index_menu", false));
        }
    }

    @Test
    public void searchGoodsByKeywordThenOpenAProduct() {
        MainActivity main = main();
        // The search button on the home tab starts the search screen; `next` takes that Intent
        // from the main activity.
        fragment(main, IndexFragment.class).getView().findViewById(R.id.searchBtn).performClick();
        SearchGoodsActivity search = open(next(main));
        ((EditText) search.findViewById(R.id.topicSearchEdit)).setText("威士忌");
        search.findViewById(R.id.searchActionBtn).performClick();

        // Submitting the search starts the result screen and passes the typed word as `key_word`.
        Intent toResult = next(search);
        assertEquals("威士忌", toResult.getStringExtra("key_word"));
        GoodsSearchResultActivity result = open(toResult);
        RecyclerView list = result.findViewById(R.id.recyclerView);
        // Checks both the adapter count and the child count, so the row is laid out before
        // `getChildAt(0)` reads it.
        idleUntil(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        // Results show in a two-column grid.
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals("单一麦芽威士忌 12年", text(list.getChildAt(0), R.id.productDesc));

        // Login happens only before the product tap, because only the product link needs the
        // token.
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
        // Two activities of the city are expected; the check waits until both rows are laid out.
        idleUntil(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        assertEquals("广州市", text(more.getWindow().getDecorView(), R.id.cityNameTxt));
        // This list writes its dates in the year-month-day form, unlike the dash form on the home
        // feed.
        assertEquals("活动时间：2026年12月01日-2027年01月31日", text(list.getChildAt(0), R.id.activityDateTxt));

        String token = login(PHONE).token;
        // Row 1 is the activity with id 2, the same detail the home feed opens.
        list.getChildAt(1).performClick();
        NormalWebviewActivity detail = open(next(more));
        assertEquals("https://app.shop.example/details.html?id=2&token=" + token, loadedUrl(detail));
    }

    @Test
    public void allStoresByDistanceCallAndNavigate() {
        // At Nanshan the Nanshan store sorts first, at a distance of 0m, because the device stands
        // on its coordinates.
        locate(NANSHAN_LAT, NANSHAN_LON, "深圳市");
        AllStoreInfoActivity stores = Robolectric.buildActivity(AllStoreInfoActivity.class).setup().get();
        RecyclerView list = stores.findViewById(R.id.recyclerView);
        // Three stores are listed; `getChildCount() > 0` is enough because only the first row is
        // read.
        idleUntil(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() > 0);
        View row = list.getChildAt(0);
        assertEquals("Perrys 南山店", text(row, R.id.address));
        assertEquals("0m", text(row, R.id.distanceTxt));

        // Tapping a row starts a dial Intent with the store's number rather than a screen of the
        // app, so it is checked and not opened.
        row.performClick();
        Intent dial = next(stores);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:075588880003", dial.getDataString());

        // Registers a package named like Baidu Map, so the app's check for that map app finds it
        // installed.
        PackageInfo baidu = new PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        shadowOf(stores.getPackageManager()).installPackage(baidu);
        row.findViewById(R.id.navBtn).performClick();
        // The navigation choice appears as a popup window, which Robolectric tracks on the
        // application.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.jumpBiduBtn).performClick();
        Intent nav = next(stores);
        assertEquals("com.baidu.BaiduMap", nav.getPackage());
        // The destination is the store at the Nanshan coordinates. The trailing zeros of 22.5170
        // and 113.9300 do not appear in the text.
        assertTrue(nav.getDataString().startsWith("baidumap://map/direction?"));
        assertTrue(nav.getDataString().contains("destination=latlng:22.517,113.93"));
    }

    @Test
    public void qrScanOfAnAppPageOpensItWithTheToken() throws Exception {
        String token = login(PHONE).token;
        MainActivity main = main();
        // Grants the camera permission up front so the scan button starts the scanner instead of
        // asking for permission.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        fragment(main, IndexFragment.class).getView().findViewById(R.id.qrScanBtn).performClick();
        // The scanner is started for a result, so its Intent sits in the for-result queue, not the
        // plain one `next` reads.
        Intent toScan = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(PerrysCaptureActivity.class.getName(), toScan.getComponent().getClassName());

        // Builds the scan screen from the same Intent, so its result goes back to the request that
        // started it.
        PerrysCaptureActivity scan = Robolectric.buildActivity(PerrysCaptureActivity.class, toScan).setup().get();
        // Feeds one readable frame of a shop-host URL; the scanner is expected to decode it and
        // finish.
        showFrame(scan, "https://app.shop.example/goods/goods.html?id=12", false);
        assertTrue(scan.isFinishing());
        // Delivers the scanner's result Intent to the main activity, as the system would after the
        // scanner finishes.
        shadowOf(main).receiveResult(toScan, Activity.RESULT_OK, shadowOf(scan).getResultIntent());

        Intent page = next(main);
        // A scanned link on the shop host gets the token appended, and `get_web_title` asks the
        // page screen to take its title from the page.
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
        // Waits for both lists, because they may load separately; the banner and guess-like counts
        // are read after that.
        idleUntil(() -> categories.getAdapter().getCount() == 3 && hot.getAdapter().getCount() == 3);
        assertEquals(2, ((BannerAdapter<?, ?>) ((Banner<?, ?>) store.findViewById(R.id.banner)).getAdapter()).getRealCount());
        assertEquals(4, ((AdapterView<?>) store.findViewById(R.id.guessLikeGridView)).getAdapter().getCount());
        assertEquals("红酒", text(categories.getAdapter().getView(0, null, (ViewGroup) categories), R.id.menuName));

        // Category 0 is 红酒, whose id is expected to be "1".
        categories.performItemClick(null, 0, 0);
        Intent toCategory = next(main);
        // The extra key comes from the category screen's own constant, so the home side and the
        // category side must use the same name.
        assertEquals("1", toCategory.getStringExtra(StoreClassificationWineActivity.CATEGORY_ID));
        StoreClassificationWineActivity category = open(toCategory);
        assertEquals("红酒", text(category.getWindow().getDecorView(), R.id.navTitleTxt));
        RecyclerView list = category.findViewById(R.id.recyclerView);
        idleUntil(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        assertEquals("勃艮第黑皮诺", text(list.getChildAt(1), R.id.productDesc));

        // Logs in only now, so the category list itself is shown to be reachable without a
        // session.
        String token = login(PHONE).token;
        list.getChildAt(1).performClick();
        assertEquals("https://app.shop.example/goods/goods.html?id=12&token=" + token, loadedUrl(open(next(category))));
    }

    @Test
    public void tablePageBridgeChoosesATableOpensTheCartAndCloses() {
        // The table page is opened directly with a token and a store id. `data_store_id` is the
        // value later passed on to the package screen.
        String token = login(PHONE).token;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebviewActivity.class);
        intent.putExtra("web_url", server.baseUrl() + "/h5/table?store_id=1&token=" + token);
        intent.putExtra("title", "Perrys 天河店");
        intent.putExtra("data_store_id", "1");
        WebviewActivity page = open(intent);
        assertEquals(server.baseUrl() + "/h5/table?store_id=1&token=" + token, loadedUrl(page));
        assertEquals("Perrys 天河店", text(page.getWindow().getDecorView(), R.id.navTitleTxt));

        // A link to the page's own site loads here; one to another site opens outside the app.
        WebView web = page.findViewById(R.id.webview);
        // The first link is on the page's own host and is expected to load in place. The second is
        // on another host and is expected to start an outside VIEW Intent.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, server.baseUrl() + "/h5/table?store_id=2");
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://example.org/");
        assertEquals(server.baseUrl() + "/h5/table?store_id=2", loadedUrl(page));
        Intent outside = next(page);
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("https://example.org/", outside.getDataString());

        WebviewBridge bridge = bridge(page);
        // Tells the page, through the bridge, that a table was chosen. The string gives the table
        // number and the seat count, shown as 8号桌 for 4 people.
        bridge.testPay("8-4");
        idleUntil(() -> page.findViewById(R.id.selectedDeskInfoLayout).getVisibility() == View.VISIBLE);
        assertEquals("8号桌(4人，空闲）", text(page.getWindow().getDecorView(), R.id.selectedDeskInfo));
        // The next-step button passes the chosen table and the page's store id on to the package
        // screen.
        page.findViewById(R.id.nextStep).performClick();
        Intent packages = next(page);
        assertEquals(SelectReservationPackageActivity.class.getName(), packages.getComponent().getClassName());
        assertEquals("8", packages.getStringExtra("data_table_id"));
        assertEquals("1", packages.getStringExtra("data_store_id"));

        // Asks the page to open the cart. The Intent is started on the main looper, so the test
        // waits for it instead of reading it at once.
        bridge.createEditFinishBtns();
        idleUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        BuyCarWebviewActivity cart = open(next(page));
        assertEquals("https://app.shop.example/goods/cart.html?token=" + token, loadedUrl(cart));
        // The edit control is the first child the cart screen puts into its right menu.
        TextView edit = (TextView) ((FrameLayout) cart.findViewById(R.id.rightMenuLayout)).getChildAt(0);
        // Each tap toggles edit mode. The first calls `editGoods(1)` and shows 完成; the second
        // calls `editGoods(2)` and shows 编辑 again.
        edit.performClick();
        assertEquals("javascript:editGoods(1)", loadedUrl(cart));
        assertEquals("完成", edit.getText().toString());
        edit.performClick();
        assertEquals("javascript:editGoods(2)", loadedUrl(cart));
        assertEquals("编辑", edit.getText().toString());

        // Closing through the bridge is also done on the main looper, hence the wait for
        // `isFinishing`.
        bridge.finishCurrentWeb();
        idleUntil(page::isFinishing);
    }

    // ---------------------------------------------------------------- rules and error paths

    @Test
    public void goodsSearchPagesOnUntilTheLastPageAndRefusesNoKeyword() {
        // Adds 25 goods whose names contain the search word. In pages of 10 they arrive as 10, 20
        // and then 25.
        for (int i = 0; i < 25; i++)
            server.add("goods", Map.of("goods_id", "5" + i, "goods_name", "珍藏干红 " + i, "cate_id", "1", "hot", "0",
                    "shop_price", "99.00", "market_price", "120.00", "original_img", "/img/g.png"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsSearchResultActivity.class);
        intent.putExtra("key_word", "珍藏");
        GoodsSearchResultActivity result = open(intent);
        RecyclerView list = result.findViewById(R.id.recyclerView);
        SmartRefreshLayout refresh = result.findViewById(R.id.refreshLayout);
        idleUntil(() -> list.getAdapter().getItemCount() == 10 && refresh.getState() == RefreshState.None);
        // Each load-more is started only after the previous one has finished, that is, when the
        // state is None again.
        for (int count : new int[]{20, 25}) {
            assertTrue("load-more on while pages remain", refresh.autoLoadMore());
            idleUntil(() -> list.getAdapter().getItemCount() == count && refresh.getState() == RefreshState.None);
        }
        // The third page held 5 items, fewer than 10, so load-more is expected to be off.
        assertFalse("load-more off on the last page", refresh.autoLoadMore());

        ((EditText) result.findViewById(R.id.topicSearchEdit)).setText("");
        // With an empty box, searching again must only show a toast and not start a request.
        result.findViewById(R.id.searchBtn).performClick();
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void categoryLoadMoreStopsOnTheLastPage() {
        // Ten beers in category 3. The list reaches 11, so one more item of that category already
        // exists.
        for (int i = 0; i < 10; i++)
            server.add("goods", Map.of("goods_id", "6" + i, "goods_name", "啤酒 " + i, "cate_id", "3", "hot", "0",
                    "shop_price", "30.00", "market_price", "40.00", "original_img", "/img/g.png"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreClassificationWineActivity.class);
        intent.putExtra(StoreClassificationWineActivity.CATEGORY_TITLE, "啤酒");
        intent.putExtra(StoreClassificationWineActivity.CATEGORY_ID, "3");
        StoreClassificationWineActivity category = open(intent);
        RecyclerView list = category.findViewById(R.id.recyclerView);
        SmartRefreshLayout refresh = category.findViewById(R.id.refreshLayout);
        idleUntil(() -> list.getAdapter().getItemCount() == 10 && refresh.getState() == RefreshState.None);
        assertTrue(refresh.autoLoadMore());
        // The second page holds just that one extra item: 10 + 1 = 11.
        idleUntil(() -> list.getAdapter().getItemCount() == 11 && refresh.getState() == RefreshState.None);
        // A page of 1 is short, so no further page is requested.
        assertFalse("load-more off on the last page", refresh.autoLoadMore());
    }

    @Test
    public void packagePageOpensOnTheShopHost() {
        String token = login(PHONE).token;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectReservationPackageActivity.class);
        // A table id that is not a plain number; the package list still loads.
        intent.putExtra("data_table_id", "A1");
        intent.putExtra("data_store_id", "1");
        SelectReservationPackageActivity packages = open(intent);
        AdapterView<?> list = packages.findViewById(R.id.listView);
        idleUntil(() -> list.getAdapter().getCount() == 2);
        // Builds row 0 from the adapter and taps its product name, which is expected to open the
        // goods page of product 101 with the token.
        list.getAdapter().getView(0, null, (ViewGroup) list).findViewById(R.id.productName).performClick();
        assertEquals("https://app.shop.example/goods/goods.html?id=101&token=" + token, loadedUrl(open(next(packages))));
    }

    @Test
    public void searchHistoryKeepsEachWordOnceOpensByTagAndClears() {
        SearchGoodsActivity search = Robolectric.buildActivity(SearchGoodsActivity.class).setup().get();
        // With no saved history, the history area starts hidden.
        assertEquals(View.GONE, search.findViewById(R.id.searchLocalList).getVisibility());
        // An empty search is refused with a toast and starts no screen.
        search.findViewById(R.id.searchActionBtn).performClick();
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        idleUntil(() -> true);
        EditText edit = search.findViewById(R.id.topicSearchEdit);
        // The word 红 is searched twice, so the history must keep it once.
        for (String word : new String[]{"红", "啤酒", "红"}) {
            edit.setText(word);
            search.findViewById(R.id.searchActionBtn).performClick();
            // Consumes each started result Intent, so the next pass reads its own Intent and not
            // an older one.
            next(search);
            idleUntil(() -> true);
        }

        // A fresh search screen, so the tags come from saved history and not from the previous
        // screen's memory.
        search = Robolectric.buildActivity(SearchGoodsActivity.class).setup().get();
        ViewGroup tags = search.findViewById(R.id.searchHistoryFlowlayout);
        // Three searches with one word repeated leave two tags.
        assertEquals(2, tags.getChildCount());
        // A tag starts the result screen with its word as `key_word`, just as typing it would.
        tags.getChildAt(1).performClick();
        assertEquals("啤酒", next(search).getStringExtra("key_word"));

        // Clearing hides the history area. Opening a new screen afterwards shows that the saved
        // words were removed as well.
        search.findViewById(R.id.localListDelBtn).performClick();
        assertEquals(View.GONE, search.findViewById(R.id.searchLocalList).getVisibility());
        search = Robolectric.buildActivity(SearchGoodsActivity.class).setup().get();
        assertEquals(0, ((ViewGroup) search.findViewById(R.id.searchHistoryFlowlayout)).getChildCount());
    }

    @Test
    public void scanOfAnotherHostGetsNoTokenAndAFailedScanSaysSo() throws Exception {
        login(PHONE);
        MainActivity main = main();
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        View scanBtn = fragment(main, IndexFragment.class).getView().findViewById(R.id.qrScanBtn);
        String other = server.baseUrl() + "/h5/ad?id=2";
        // The same flow runs twice: once with a readable code and once with a code whose middle is
        // inverted.
        for (boolean damaged : new boolean[]{false, true}) {
            scanBtn.performClick();
            Intent toScan = shadowOf(main).getNextStartedActivityForResult().intent;
            PerrysCaptureActivity scan = Robolectric.buildActivity(PerrysCaptureActivity.class, toScan).setup().get();
            showFrame(scan, other, damaged);
            assertTrue(scan.isFinishing());
            shadowOf(main).receiveResult(toScan, Activity.RESULT_OK, shadowOf(scan).getResultIntent());
            // A code that cannot be decoded ends in a toast and starts no page. A readable link on
            // another host opens as it is, with no token.
            if (damaged) assertEquals("解析二维码失败", ShadowToast.getTextOfLatestToast());
            else assertEquals(other, next(main).getStringExtra("web_url"));
            idleUntil(() -> true);
        }
    }

    @Test
    public void homeWithoutPositionFallsBackToGuangzhouAndReportsANetworkFault() {
        // Clears every provider's last fix and stops the server, so the home tab has neither a
        // position nor data.
        Context app = RuntimeEnvironment.getApplication();
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : lm.getAllProviders()) shadowOf(lm).setLastKnownLocation(provider, null);
        server.stop();
        View home = fragment(main(), IndexFragment.class).getView();
        // Gives the location lookup five seconds of looper time to give up before the city text is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Without a fix, the city falls back to 广州, without the 市 the geocoder adds.
        assertEquals("广州", text(home, R.id.locationCityNameTxt));
        // the store tab's two requests and the home feed's each fail
        idleUntil(() -> ShadowToast.shownToastCount() == 3);
        assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void storesWithoutGpsListWithoutDistanceAndAMissingMapAppIsSaid() {
        // With GPS off, the store screen is expected to open a dialog as it starts.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // The dialog's negative button declines, and the list loads without a position.
        AllStoreInfoActivity stores = Robolectric.buildActivity(AllStoreInfoActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        RecyclerView list = stores.findViewById(R.id.recyclerView);
        idleUntil(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() > 0);
        assertEquals(View.GONE, stores.findViewById(R.id.locationInfoLayout).getVisibility());
        // Without a position, each store shows an empty distance rather than a number.
        assertEquals("", text(list.getChildAt(0), R.id.distanceTxt));

        list.getChildAt(0).findViewById(R.id.navBtn).performClick();
        // No package is installed under the Amap name, so choosing it shows a toast.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.jumpGDBtn).performClick();
        assertEquals("您没有安装高德地图", ShadowToast.getTextOfLatestToast());
        // Asserts that nothing was started after the toast, so the choice stops there.
        assertEquals(null, shadowOf(stores).getNextStartedActivity());
    }

    @Test
    public void bridgeCallbacksAnswerTheStoreChosenAndThePosition() {
        login(PHONE);
        WebviewActivity page = open(new Intent(RuntimeEnvironment.getApplication(), WebviewActivity.class).putExtra("web_url", server.baseUrl() + "/h5/table?store_id=1"));
        WebviewBridge bridge = bridge(page);

        // The bridge opens store selection and remembers the name of the page's callback.
        bridge.selectStore("onStore");
        idleUntil(() -> shadowOf(page).peekNextStartedActivityForResult() != null);
        Intent toStores = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(SelectStoreActivity.class.getName(), toStores.getComponent().getClassName());
        // Returns the chosen store as JSON, the way the store screen would hand it back.
        shadowOf(page).receiveResult(toStores, Activity.RESULT_OK,
                new Intent().putExtra("select_store_data", "{\"id\":\"2\",\"store_name\":\"Perrys 珠江新城店\"}"));
        // The store's id and name are passed to the page's callback as two quoted arguments.
        assertEquals("javascript:onStore('2','Perrys 珠江新城店');", loadedUrl(page));

        // Answers with the current fix, which is Tianhe from `@Before`. Each coordinate becomes a
        // string inside quotes.
        bridge.getLocation("onPosition");
        idleUntil(() -> loadedUrl(page).startsWith("javascript:onPosition"));
        assertEquals("javascript:onPosition('" + TIANHE_LAT + "','" + TIANHE_LON + "');", loadedUrl(page));

        // "0" hides the title bar and "1" shows the right menu. Both changes run on the main
        // looper, so the test waits for one of them.
        bridge.showOrHiddenTitle("0");
        bridge.showOrHiddenNavRightTopMenu("1");
        idleUntil(() -> page.findViewById(R.id.navLayout).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, page.findViewById(R.id.rightMenuLayout).getVisibility());
    }

    @Test
    public void bridgeOpensPayChoiceNavigationAndCustomerService() {
        login(PHONE);
        WebviewActivity page = open(new Intent(RuntimeEnvironment.getApplication(), WebviewActivity.class).putExtra("web_url", server.baseUrl() + "/h5/table?store_id=1"));
        WebviewBridge bridge = bridge(page);

        // Opens the map choice for the given start, end and name; the check only requires the
        // Baidu button to be present.
        bridge.showNavigationMenu("23.1357", "113.3265", "23.1357", "113.3265", "Perrys 天河店");
        idleUntil(() -> latestPopup() != null && latestPopup().isShowing());
        assertTrue(latestPopup().getContentView().findViewById(R.id.jumpBiduBtn) != null);
        latestPopup().dismiss();

        // Online service opens the chat screen with a user id for the page's store, here store 1.
        bridge.customerServiceOnLine();
        idleUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent chat = next(page);
        assertEquals(PerrysChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("kf_store1", chat.getStringExtra("userId"));

        // Paying for an order first shows a popup with the payment choice.
        bridge.payWithOrderId("1", "388.00");
        idleUntil(() -> latestPopup().isShowing() && latestPopup().getContentView().findViewById(R.id.wxPayBtn) != null);
        latestPopup().dismiss();
        // Dismissing the pay popup is expected to start the order list marked as coming from a web
        // pay, and to finish the page.
        Intent orders = next(page);
        assertEquals(MyOrderActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals("from_webpay_with_order_id", orders.getStringExtra("come_from"));
        assertTrue(page.isFinishing());
    }

    // ---------------------------------------------------------------- helpers

    static void locate(double lat, double lon, String city) {
        // Sets both the device fix and the geocoder answer, so any screen that asks for the
        // position and then its city gets this pair.
        Context app = RuntimeEnvironment.getApplication();
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Enables GPS again, because an earlier call in the same test may have disabled it.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        // Stamps the fix with the current time, so its age is zero when a screen reads it.
        l.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
        Address a = new Address(Locale.CHINA);
        a.setLocality(city);
        // Makes every reverse lookup through that geocoder return only this one address with the
        // given city.
        shadowOf(LocationClient.geocoder(app)).setFromLocation(Collections.singletonList(a));
    }

    /**
     * `setup()` runs the activity through create, start and resume, so its fragments exist once
     * this returns.
     */
    static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Finds the first fragment of this class directly in the activity's fragment manager; child
     * fragments of other fragments are not searched.
     */
    static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (cls.isInstance(f)) return cls.cast(f);
        // Fails the test instead of returning null, so a missing tab shows up here and not as a
        // later NullPointerException.
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /**
     * The latest popup window shown anywhere in the application, or null before any was shown.
     */
    static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static Intent next(Activity activity) {
        // Takes the oldest Intent not yet read from the activity's queue, so each started screen
        // is read once, in order.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // A null here means the last action started no screen; the test fails with that message.
        assertNotNull("a screen was started", intent);
        return intent;
    }

    /**
     * Builds and resumes the screen named by the Intent's explicit component and passes the same
     * Intent, so the screen sees the extras.
     */
    @SuppressWarnings("unchecked")
    static <A extends Activity> A open(Intent intent) {
        try {
            // The Intent must name a component. An Intent with only an action, such as the dial or
            // VIEW ones above, would fail here.
            Class<A> cls = (Class<A>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Reads the text of a view by id under `root`; the view must be a TextView, or the cast fails.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The last URL given to the page's WebView, including `javascript:` URLs that the screens load
     * to call into the page.
     */
    static String loadedUrl(Activity page) {
        return shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    /**
     * Returns the object the screen registered as the page's JavaScript interface under this name,
     * so tests can call its methods as the page would.
     */
    static WebviewBridge bridge(Activity page) {
        return (WebviewBridge) shadowOf((WebView) page.findViewById(R.id.webview)).getJavascriptInterface("ddzJSBridge");
    }

    /** Taps the banner page of this item as a user would, and returns the screen it started. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static Intent clickBanner(Banner<?, ?> banner, int item) {
        // A looping banner can hold more adapter items than real ones. Each adapter position is
        // mapped back to its real index, and the first match is used.
        BannerAdapter adapter = (BannerAdapter) banner.getAdapter();
        for (int p = 0; p < adapter.getItemCount(); p++) {
            if (adapter.getRealPosition(p) != item) continue;
            // Creates and binds a holder for that position directly, so the tap works whether or
            // not the pager has laid the page out.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(banner.getViewPager2(), adapter.getItemViewType(p));
            adapter.bindViewHolder(holder, p);
            holder.itemView.performClick();
            // The banner's context must be the activity that hosts it, since the started Intent is
            // read from that activity's queue.
            return next((Activity) banner.getContext());
        }
        // Reached when the adapter holds no item with this real index, for example before its data
        // has loaded.
        throw new AssertionError("no banner item " + item);
    }

    /**
     * The camera shows a QR code of this text to the scan screen, as one NV21 preview frame; damaged: the middle of
     * the code is inverted, so it is found but cannot be read.
     */
    static void showFrame(PerrysCaptureActivity scan, String text, boolean damaged) throws Exception {
        // Reads the scan screen's private camera field, so the frame goes to the camera whose
        // preview callback that screen registered.
        Camera camera = ReflectionHelpers.getField(scan, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The frame must match the preview size the screen set up, or its decoder would read the
        // bytes with the wrong width.
        int w = size.width, h = size.height;
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);
        // Encodes the text as an h by h square with the lowest error correction, so the code fills
        // the frame's height. The lowest level also lets inverting the middle break decoding.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, h, h, hints);
        // The enclosing rectangle holds left, top, width and height of the dark modules, and the
        // damaged area is measured from it.
        int[] r = code.getEnclosingRectangle();
        // An NV21 frame is a w·h luminance plane followed by interleaved chroma of half that size.
        // For 640×480 that is 307200 + 153600 = 460800 bytes, and only the luminance part is
        // written.
        byte[] frame = new byte[w * h * 3 / 2];
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++) {
                // Columns beyond the code's width stay light, so a frame wider than it is tall has
                // the code at its left and blank space on the right.
                boolean dark = x < code.getWidth() && code.get(x, y);
                // Inverts the middle band of the code, from 9/25 to 16/25 of its size. With left
                // 40 and width 400 that covers x from 185 to 295, because the bounds 184 and 296
                // are excluded.
                if (damaged && x > r[0] + r[2] * 9 / 25 && x < r[0] + r[2] * 16 / 25 && y > r[1] + r[3] * 9 / 25 && y < r[1] + r[3] * 16 / 25)
                    dark = !dark;
                // Dark modules become luminance 0 and light ones 255; the chroma bytes stay 0.
                frame[y * w + x] = (byte) (dark ? 0 : 255);
            }
        // Hands the frame to the preview callback, as the camera would for one preview frame,
        // which starts the screen's decoding.
        shadowOf(camera).invokePreviewCallback(frame);
    }
}
