/*
 * Drives the wine, table-booking, screen-takeover and VIP-service screens end to end under
 * Robolectric. Each test builds activities, taps their views, and checks two things: the text the
 * screens show and what the backend replacement held in `server` recorded. When a screen starts
 * another activity, the test takes that intent from the screen's shadow and opens it. Results such
 * as a chosen store are handed back by hand with receiveResult. Direct API calls go through
 * postApi with the token of the latest login, so the order of login calls decides which account
 * each call acts as.
 */
package com.belveren.perrys.jobs;

import static com.belveren.perrys.jobs.HomeJobsTest.loadedUrl;
import static com.belveren.perrys.jobs.HomeJobsTest.locate;
import static com.belveren.perrys.jobs.HomeJobsTest.next;
import static com.belveren.perrys.jobs.HomeJobsTest.open;
import static com.belveren.perrys.jobs.HomeJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.belveren.perrys.AppTest;
import com.belveren.perrys.MainActivity;
import com.belveren.perrys.R;
import com.belveren.perrys.activity.BuyMultiScreenServiceActivity;
import com.belveren.perrys.activity.LoginActivity;
import com.belveren.perrys.activity.MultiScreenActivity;
import com.belveren.perrys.activity.MyOrderActivity;
import com.belveren.perrys.activity.NormalWebviewActivity;
import com.belveren.perrys.activity.PayNormalSuccessActivity;
import com.belveren.perrys.activity.ReservationOrderCheckActivity;
import com.belveren.perrys.activity.SelectReservationPackageActivity;
import com.belveren.perrys.activity.SelectStoreActivity;
import com.belveren.perrys.activity.SelectWineFriendActivity;
import com.belveren.perrys.activity.TakeOutWineActivity;
import com.belveren.perrys.activity.TakeOutWineSuccessActivity;
import com.belveren.perrys.activity.ViewPhotosActivity;
import com.belveren.perrys.activity.VipServiceActivity;
import com.belveren.perrys.activity.WebviewActivity;
import com.belveren.perrys.activity.WineAccessActivity;
import com.belveren.perrys.activity.WineAccessRecordActivity;
import com.belveren.perrys.activity.WineAndLockedActivity;
import com.belveren.perrys.activity.WineRegisterActivity;
import com.belveren.perrys.activity.WineRegisterQRCodeActivity;
import com.belveren.perrys.chat.activity.PerrysChatActivity;
import com.belveren.perrys.util.EventBusLite;
import com.belveren.perrys.util.PayUtil;
import com.belveren.perrys.webview.WebviewBridge;
import com.belveren.perrys.wxapi.WXPayEntryActivity;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * One test a job: table booking, stored wine, deposit, take-out, store choice, booking from the table
 * page, screen takeovers and the VIP service, each through the app's own screens against the backend replacement.
 */
@SuppressWarnings("unchecked")
public class WineJobsTest extends AppTest {
    /**
     * Customer account used by most tests. Deposits, orders and points are read back from the
     * server under this number.
     */
    static final String PHONE = "13800001414";
    /**
     * Fed to locate before every test. The expectations that follow rely on it: the store lists
     * open with the current city, and the "nearest" store is the one with id 3.
     */
    static final double SHENZHEN_LAT = 22.5170, SHENZHEN_LON = 113.9300;

    /**
     * PayTask.setPaidForTest is static, so it outlives a test. Clearing it here keeps the Alipay
     * success switched on by one test from paying the orders of the next.
     */
    @After
    public void unpaid() {
        PayTask.setPaidForTest(false);
    }

    /**
     * Runs before each test, so every screen that asks for the location sees the same city and the
     * same nearest store.
     */
    @Before
    public void inShenzhen() {
        locate(SHENZHEN_LAT, SHENZHEN_LON, "深圳市");
    }

    /**
     * Store list, then the two ways a row reacts. A tap on the row dials the store. The action
     * button first needs a login, then opens the store's table page with the new token.
     */
    @Test
    public void tableBookingListsStoresOfTheCityFirstCallsAndOpensTheTablePage() {
        WineAndLockedActivity stores = Robolectric.buildActivity(WineAndLockedActivity.class).setup().get();
        ListView list = stores.findViewById(R.id.addressList);
        // Three stores come back. The first and second carry different city headers, and the first
        // header names the current location.
        idleUntil(() -> list.getAdapter().getCount() == 3);
        View first = row(list, 0);
        assertEquals("当前定位:深圳", text(first, R.id.locationTxt));
        assertEquals("Perrys 南山店", text(first, R.id.storeName));
        assertEquals("广州", text(row(list, 1), R.id.locationTxt));
        // The third row's header is gone, so only some rows head a city group.
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.headerLayout).getVisibility());

        // A plain item click on the second row starts a dial intent with that store's number
        // rather than a new screen.
        list.performItemClick(null, 1, 1);
        Intent dial = next(stores);
        assertEquals("tel:02088880001", dial.getDataString());

        // Still logged out here, so the action button sends the user to the login screen instead
        // of the table page.
        row(list, 0).findViewById(R.id.actionBtn).performClick();
        assertEquals(LoginActivity.class.getName(), next(stores).getComponent().getClassName());
        String token = login(PHONE).token;
        // The store screen acts on the login only after this event, so publishing it is what lets
        // the pending action go on to the table page.
        EventBusLite.publishEvent("login_event", null);
        idleUntil(() -> shadowOf(stores).peekNextStartedActivity() != null);
        Intent toTable = next(stores);
        assertEquals("3", toTable.getStringExtra("data_store_id"));
        WebviewActivity table = open(toTable);
        // The table page URL carries the store id and the token of the login made just above, so
        // this also proves the token is read after the login, not before.
        assertEquals(server.baseUrl() + "/h5/table?store_id=3&token=" + token, loadedUrl(table));
        assertEquals("Perrys 南山店", text(table.getWindow().getDecorView(), R.id.navTitleTxt));
    }

    /**
     * Two deposits at two different stores: two bottles at store 3 and half a bottle at store 1.
     * The overview shows one entry per store, and the record screen shows one entry per deposit.
     */
    @Test
    public void storedWineShowsTheWineOfEachStoreAndItsRecords() throws Exception {
        login(PHONE);
        deposit("3", "D1", "11", 2);
        deposit("1", "A1", "21", 0.5);
        WineAccessActivity access = Robolectric.buildActivity(WineAccessActivity.class).setup().get();
        RecyclerView stores = access.findViewById(R.id.recyclerView);
        // Checks both adapter count and laid-out children, because getChildAt below reads real
        // on-screen views, not views built from the adapter.
        idleUntil(() -> stores.getAdapter().getItemCount() == 2 && stores.getChildCount() == 2);
        View nanshan = stores.getChildAt(0);
        assertEquals("Perrys 南山店", text(nanshan, R.id.storeName));
        View wine = row(nanshan.findViewById(R.id.wineAccessRecordOneStore), 0);
        assertEquals("波尔多干红", text(wine, R.id.goodsNameTxt));
        assertEquals("x2瓶", text(wine, R.id.countTxt));

        // The records screen lists its entries in the reverse of the order of the deposits above.
        // The half-bottle deposit at the second store comes first.
        access.findViewById(R.id.wineAccessRecordBtn).performClick();
        WineAccessRecordActivity records = open(next(access));
        RecyclerView list = records.findViewById(R.id.recyclerView);
        idleUntil(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        assertEquals("存酒", text(list.getChildAt(0), R.id.optionBtn));
        assertEquals("门店：Perrys 天河店 广州市天河区体育西路 1 号", text(list.getChildAt(0), R.id.addressTxt));
        assertEquals("x0.5瓶", text(row(list.getChildAt(0).findViewById(R.id.wineRecordOneStore), 0), R.id.countTxt));
    }

    /**
     * The customer deposits at the nearest store. The QR code screen receives the URL the store's
     * page needs, and calling that URL with goods stores one deposit.
     */
    @Test
    public void depositWineAtTheNearestStoreShowsTheQrCodeThatDeposits() throws Exception {
        login(PHONE);
        WineAccessActivity access = Robolectric.buildActivity(WineAccessActivity.class).setup().get();
        access.findViewById(R.id.registerWineBtn).performClick();
        WineRegisterActivity register = open(next(access));
        // The store name appears once the nearest-store lookup has answered. The
        // substitute-deposit button stays hidden for a customer account.
        idleUntil(() -> "Perrys 南山店".equals(text(register.getWindow().getDecorView(), R.id.storeName)));
        assertEquals(View.GONE, register.findViewById(R.id.insteadRegisterWineBtn).getVisibility());
        ((EditText) register.findViewById(R.id.tableNoInput)).setText("D1");
        register.findViewById(R.id.registerWineBtn).performClick();
        idleUntil(() -> shadowOf(register).peekNextStartedActivity() != null);

        Intent toQr = next(register);
        WineRegisterQRCodeActivity qr = open(toQr);
        View screen = qr.getWindow().getDecorView();
        assertEquals("门店：Perrys 南山店", text(screen, R.id.storeNameTxt));
        assertEquals("桌号：D1", text(screen, R.id.tableNoTxt));
        assertNotNull(((BitmapDrawable) ((ImageView) qr.findViewById(R.id.qrCodeImg)).getDrawable()).getBitmap());
        // POST_DATA is JSON whose "url" field is the store's deposit page. Appending goods to it
        // and calling it does what staff scanning the code would do.
        String url = new Gson().fromJson(toQr.getStringExtra(WineRegisterQRCodeActivity.POST_DATA), Map.class).get("url").toString();
        get(url + "&goods_id=12&goods_num=1");
        assertEquals(1, ((List<?>) server.user(PHONE).get("deposits")).size());
    }

    /**
     * A staff account deposits on behalf of the customer's phone number and lands on the store's
     * wine page, whose code deposits into the customer's account.
     */
    @Test
    public void storeAccountDepositsForACustomer() throws Exception {
        login(PHONE);
        // The staff login comes second, so its token is the one in use for the rest of the test.
        login("13800000004");
        // Opening the main screen on tab index 4 loads the profile. The "staff" title confirms the
        // account type before the register screen is built, which is why the substitute button
        // shows.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra(MainActivity.INIT_SHOW_INDEX, 4)).setup().get();
        idleUntil(() -> "门店员工".equals(text(main.getWindow().getDecorView(), R.id.userTitleText)));
        WineRegisterActivity register = Robolectric.buildActivity(WineRegisterActivity.class).setup().get();
        idleUntil(() -> "Perrys 南山店".equals(text(register.getWindow().getDecorView(), R.id.storeName)));
        assertEquals(View.VISIBLE, register.findViewById(R.id.insteadRegisterWineBtn).getVisibility());
        ((EditText) register.findViewById(R.id.tableNoInput)).setText("D1");
        register.findViewById(R.id.insteadRegisterWineBtn).performClick();
        // The substitute button opens a dialog asking for the customer's phone number. Confirming
        // it asks the server for the wine page of that customer.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.phoneNumInput)).setText(PHONE);
        dialog.findViewById(R.id.sureBtn).performClick();
        idleUntil(() -> shadowOf(register).peekNextStartedActivity() != null);

        NormalWebviewActivity page = open(next(register));
        String url = loadedUrl(page);
        // The URL is only checked by its prefix because the code after "code=" is made by the
        // server.
        assertTrue(url, url.startsWith(server.baseUrl() + "/h5/wine?code="));
        get(url + "&goods_id=31&goods_num=6");
        assertEquals(1, ((List<?>) server.user(PHONE).get("deposits")).size());
    }

    /**
     * Take-out counts one bottle of the first wine and all of the half-bottle wine at the nearest
     * store. The success screen lists both, and only the remaining two bottles stay stored.
     */
    @Test
    public void takeWineOutCountsBottlesAtTheNearestStoreAndListsWhatWasTaken() throws Exception {
        login(PHONE);
        deposit("3", "D1", "11", 3);
        deposit("3", "D1", "21", 0.5);
        WineAccessActivity access = Robolectric.buildActivity(WineAccessActivity.class).setup().get();
        access.findViewById(R.id.takeOutWineBtn).performClick();
        TakeOutWineActivity takeOut = open(next(access));
        ListView records = takeOut.findViewById(R.id.listView);
        idleUntil(() -> records.getAdapter().getCount() == 2);
        assertEquals("Perrys 南山店", text(takeOut.getWindow().getDecorView(), R.id.storeNameTxt));
        ListView bordeaux = row(records, 0).findViewById(R.id.wineRecordOneStore);
        assertEquals("x3瓶", text(row(bordeaux, 0), R.id.canTakeoutCountTxt));
        // Two adds and one reduce leave 1.0: each tap here moves one bottle, starting from zero.
        row(bordeaux, 0).findViewById(R.id.pointAddBtn).performClick();
        row(bordeaux, 0).findViewById(R.id.pointAddBtn).performClick();
        row(bordeaux, 0).findViewById(R.id.pointReduceBtn).performClick();
        assertEquals("1.0瓶", text(row(bordeaux, 0), R.id.willTakeCountTxt));
        // Ticks the whole second record, which takes all of its 0.5 bottle without pressing the
        // counter.
        row(records, 1).findViewById(R.id.allOrNotSelect).performClick();

        ((EditText) takeOut.findViewById(R.id.tableIdInput)).setText("D1");
        takeOut.findViewById(R.id.takeOutBtn).performClick();
        // Take-out first asks for confirmation in a dialog. The activity only finishes once the
        // server has accepted the request.
        ShadowDialog.getLatestDialog().findViewById(R.id.okBtn).performClick();
        idleUntil(takeOut::isFinishing);
        TakeOutWineSuccessActivity done = open(next(takeOut));
        View screen = done.getWindow().getDecorView();
        assertEquals("Perrys 南山店", text(screen, R.id.storeNameTxt));
        assertEquals("D1", text(screen, R.id.desktopNum));
        ListView taken = done.findViewById(R.id.takeOutWineInfoList);
        assertEquals(2, taken.getAdapter().getCount());
        // The success screen uses "×" while the take-out screen uses "x". Each screen formats
        // counts its own way.
        assertEquals("×1瓶", text(row(taken, 0), R.id.wineNum));
        assertEquals("单一麦芽威士忌 12年", text(row(taken, 1), R.id.wineNameTxt));
        assertEquals("×0.5瓶", text(row(taken, 1), R.id.wineNum));
        // Three bottles stored, one taken, leaves two. The second wine is gone from the list
        // altogether once its last half bottle is taken.
        assertEquals("[{\"store_name\":\"Perrys 南山店\",\"wine_list\":[{\"goods_name\":\"波尔多干红\",\"goods_num\":\"2\"}]}]",
                storedWine());
    }

    /**
     * The store picker groups stores by city and returns the chosen one as a result. The asking
     * screen then uses that store in the QR data it sends on.
     */
    @Test
    public void aChosenStoreReturnsToTheScreenThatAsked() {
        login(PHONE);
        WineRegisterActivity register = Robolectric.buildActivity(WineRegisterActivity.class).setup().get();
        register.findViewById(R.id.selectStoreBtn).performClick();
        Intent ask = next(register);
        SelectStoreActivity select = open(ask);
        ListView cities = select.findViewById(R.id.listView);
        idleUntil(() -> cities.getAdapter().getCount() == 2);
        assertEquals("当前定位:深圳", text(row(cities, 0), R.id.titleTxt));
        View guangzhou = row(cities, 1);
        assertEquals("广州", text(guangzhou, R.id.titleTxt));
        // The second group's stores sit in a grid nested in the list row. Clicking position 1
        // chooses that city's second store.
        AdapterView<?> stores = guangzhou.findViewById(R.id.gridview);
        assertEquals(2, stores.getAdapter().getCount());
        stores.performItemClick(null, 1, 1);

        // Choosing a store finishes the picker at once, with no server call in between.
        assertTrue(select.isFinishing());
        // Robolectric does not hand results between activities built separately, so the picker's
        // result intent is delivered to the register screen by hand.
        shadowOf(register).receiveResult(ask, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        assertEquals("Perrys 珠江新城店", text(register.getWindow().getDecorView(), R.id.storeName));
        ((EditText) register.findViewById(R.id.tableNoInput)).setText("C2");
        register.findViewById(R.id.registerWineBtn).performClick();
        idleUntil(() -> shadowOf(register).peekNextStartedActivity() != null);
        // The store choice reaches the server-bound data, not just the label on screen.
        assertTrue(next(register).getStringExtra(WineRegisterQRCodeActivity.POST_DATA).contains("\"store_name\":\"Perrys 珠江新城店\""));
    }

    /**
     * Full booking path: desk chosen in the web page, package, order check with coupon, points and
     * arrival time, then Alipay. The worked amounts run 388 minus a 20 coupon = 368, and 500
     * points take 5 more off to give 363.
     */
    @Test
    public void tableBookingFromTheTablePageWithCouponAndPointsPaidByAlipay() {
        String token = login(PHONE).token;
        WebviewActivity table = open(tablePage(token));
        // testPay is called on the JavaScript bridge the page registers, as the web page would
        // call it. Its argument names the chosen desk, which makes the desk bar show.
        bridge(table).testPay("D1-4");
        idleUntil(() -> table.findViewById(R.id.selectedDeskInfoLayout).getVisibility() == View.VISIBLE);
        click(table.findViewById(R.id.nextStep));
        SelectReservationPackageActivity packages = open(next(table));
        ListView list = packages.findViewById(R.id.listView);
        idleUntil(() -> list.getAdapter().getCount() == 1);
        assertEquals("双人小酌套餐", text(row(list, 0), R.id.productName));
        assertEquals("￥388.00", text(row(list, 0), R.id.productPrice));
        list.performItemClick(null, 0, 0);
        click(packages.findViewById(R.id.nextStep));

        ReservationOrderCheckActivity check = open(next(packages));
        View screen = check.getWindow().getDecorView();
        // Waits for both the default coupon and the point balance, because the amount to pay is
        // only final once both have loaded.
        idleUntil(() -> "新人订座券".equals(text(screen, R.id.discountNameTxt)) && "500".equals(text(screen, R.id.pointsTxt)));
        assertTrue(text(screen, R.id.addressTxt).endsWith(" Perrys 南山店 D1号桌 "));
        assertEquals("￥368.00", text(screen, R.id.finalPayTxt));
        click(check.findViewById(R.id.usePointBtn));
        assertEquals("￥363.00", text(screen, R.id.finalPayTxt));
        click(check.findViewById(R.id.remarkInputView));
        // Picker rows 3 and 1 give "22:30". The booking test below picks rows 0 and 0 and gets
        // "19:00".
        pick(3, 1);
        assertEquals("22:30", text(screen, R.id.remarkInput));

        // With this switch on, PayTask reports a paid order without the real Alipay app, so the
        // flow continues to the success screen.
        PayTask.setPaidForTest(true);
        click(check.findViewById(R.id.commitBtn));
        choosePay(R.id.aliPayBtn);
        idleUntil(() -> shadowOf(check).peekNextStartedActivity() != null);
        // The order stored by the server carries the discounted amount, the table and the note.
        // Its number is then expected on the success screen.
        Map<String, Object> order = server.orders(PHONE).get(0);
        assertEquals("363.00", order.get("order_amount"));
        assertEquals("D1", order.get("table_id"));
        assertEquals("22:30", order.get("user_note"));
        PayNormalSuccessActivity paid = open(next(check));
        assertEquals("订单编号：" + order.get("order_sn"), text(paid.getWindow().getDecorView(), R.id.orderIdDescTxt));
        assertEquals("支付方式：支付宝支付", text(paid.getWindow().getDecorView(), R.id.payTypeTxt));
    }

    /**
     * A screen takeover bought and marked paid through the API appears in the list with its
     * sender, text, areas and photo. Tapping the avatar opens the sender's profile, and tapping
     * the photo opens the photo viewer.
     */
    @Test
    public void screenTakeoverListShowsWhoSentItWithTheirProfileAndPhoto() throws Exception {
        login("13800000001");
        String img = server.baseUrl() + "/img/bp_photo.png";
        // area_id "1,3" becomes the two store screens shown below. server.paid marks the order
        // paid using the order number taken from the submit answer.
        server.paid(orderSn(postApi("CustomerTable/baping", "is_baping=1&act=submit_order&goods_num=1&time=2&theme_id=2&area_id=1,3&content=" + "干杯" + "&img=" + img)));
        MultiScreenActivity list = Robolectric.buildActivity(MultiScreenActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        idleUntil(() -> rows.getAdapter().getItemCount() == 1 && rows.getChildCount() == 1);
        View row = rows.getChildAt(0);
        assertEquals("Lily", text(row, R.id.senderName));
        assertEquals("干杯", text(row, R.id.contentTxt));
        assertEquals("天河店大屏,南山店大屏", text(row, R.id.areaTxt));
        assertEquals("表白:60秒", text(row, R.id.multiScreenTitleAndTime));

        row.findViewById(R.id.headerImg).performClick();
        // The profile is passed as JSON in "user_info_data". Its username is the sender's login
        // phone.
        assertEquals("13800000001", new Gson().fromJson(next(list).getStringExtra("user_info_data"), Map.class).get("username"));
        row.findViewById(R.id.bpPhoto).performClick();
        Intent photo = next(list);
        assertEquals(ViewPhotosActivity.class.getName(), photo.getComponent().getClassName());
        // The photo viewer receives a list holding just the one image URL sent with the order.
        assertEquals(List.of(img), new Gson().fromJson(photo.getStringExtra("option_data"), Map.class).get("imgs"));
    }

    /**
     * Buying a takeover: coupon and points bring 20.00 down to 15.00, so 500 points are worth
     * 5.00. A photo picked from the album is uploaded with the order, then WeChat Pay's answer
     * finishes the screen.
     */
    @Test
    public void buyAScreenTakeoverWithPhotoCouponAndPointsPaidByWeChat() throws Exception {
        login(PHONE);
        MultiScreenActivity list = Robolectric.buildActivity(MultiScreenActivity.class).setup().get();
        click(list.findViewById(R.id.buyMultiScreen));
        BuyMultiScreenServiceActivity buy = open(next(list));
        View screen = buy.getWindow().getDecorView();
        idleUntil(() -> "霸屏体验券".equals(text(screen, R.id.discountNameTxt)) && "500".equals(text(screen, R.id.pointsTxt)));
        // Some answers arrive after the coupon and points are shown. settle lets them land before
        // the amount is read, so the assertion does not race them.
        settle();
        assertEquals("确认支付￥20.00", text(screen, R.id.submitPay));
        click(buy.findViewById(R.id.checkBoxFrame));
        assertEquals("确认支付￥15.00", text(screen, R.id.submitPay));
        ((EditText) buy.findViewById(R.id.multiScreenContent)).setText("生日快乐");
        // The second theme in the list is index 1, and the order below stores it as theme_id 2.
        click(((RecyclerView) buy.findViewById(R.id.multiScreenThemeList)).getChildAt(1));

        click(buy.findViewById(R.id.selectPhotoBtn));
        // The photo source is chosen in a popup window. Its album button starts an ACTION_PICK
        // intent.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.photoAlbumBtn).performClick();
        Intent album = next(buy);
        assertEquals(Intent.ACTION_PICK, album.getAction());
        // The album result is a file URI of the generated PNG. The delete button appears once the
        // screen has taken the picture.
        shadowOf(buy).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png())));
        idleUntil(() -> buy.findViewById(R.id.delImgBtn).getVisibility() == View.VISIBLE);

        click(buy.findViewById(R.id.submitPay));
        choosePay(R.id.wxPayBtn);
        // The order reaches the server before WeChat answers. Its image URL points into the
        // server's uploads, so the photo was uploaded first.
        idleUntil(() -> server.orders(PHONE).size() == 1);
        Map<String, Object> order = server.orders(PHONE).get(0);
        assertEquals("15.00", order.get("order_amount"));
        assertEquals("生日快乐 2", order.get("content") + " " + order.get("theme_id"));
        assertTrue(String.valueOf(order.get("img")), String.valueOf(order.get("img")).startsWith(server.baseUrl() + "/uploads/"));
        // Only once PayUtil is waiting for WeChat can the simulated answer be handled.
        idleUntil(() -> payWaiting());
        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        // A successful PayResp is handed to WXPayEntryActivity as WeChat would hand it. The buy
        // screen finishing shows the answer reached it.
        Robolectric.buildActivity(WXPayEntryActivity.class).create().get().onResp(paid);
        assertTrue(buy.isFinishing());
    }

    /**
     * The VIP request is filled in while logged out. Submitting asks for a login, and the login
     * event then sends the request with all the fields as entered.
     */
    @Test
    public void vipServiceRequestAfterSigningIn() {
        VipServiceActivity vip = Robolectric.buildActivity(VipServiceActivity.class).setup().get();
        TagFlowLayout tags = vip.findViewById(R.id.demandFlowlayout);
        idleUntil(() -> tags.getChildCount() == 4);
        tags.getChildAt(1).performClick();
        // Group 0, store 0 is the current-location city's first store. The request below stores it
        // as store id 3.
        chooseStore(vip, R.id.selectStoreBtn, 0, 0);
        assertEquals("Perrys 南山店", text(vip.getWindow().getDecorView(), R.id.storeInput));
        ((EditText) vip.findViewById(R.id.nickNameInput)).setText("王先生");
        ((EditText) vip.findViewById(R.id.phoneNumInput)).setText("13912345678");
        ((EditText) vip.findViewById(R.id.otherDetailDemand)).setText("需要鲜花");
        click(vip.findViewById(R.id.commitBtn));

        assertEquals(LoginActivity.class.getName(), next(vip).getComponent().getClassName());
        login(PHONE);
        EventBusLite.publishEvent("login_event", null);
        idleUntil(vip::isFinishing);
        assertEquals("提交成功，客服将尽快与您联系", ShadowToast.getTextOfLatestToast());
        // vipRequests is read by reflection from the server, which keeps each request as a map.
        List<Map<String, Object>> requests = ReflectionHelpers.getField(server, "vipRequests");
        Map<String, Object> request = requests.get(0);
        assertEquals("3 王先生 13912345678 求婚策划 需要鲜花", request.get("store_id") + " " + request.get("name") + " " + request.get("mobile")
                + " " + request.get("type") + " " + request.get("remarks"));
    }

    // ---------------------------------------------------------------- rules and error paths

    @Test
    public void takeoverPointsLoweredThenTickedLeaveTheLeastToPayNeverLess() throws Exception {
        login(PHONE);
        // The user map from the server is changed directly, so this balance is what the buy screen
        // loads.
        server.user(PHONE).put("points", 1000.0);
        for (Object c : (List<?>) server.user(PHONE).get("coupons"))
            if ("1".equals(((Map<String, Object>) c).get("is_bp_coupon"))) ((Map<String, Object>) c).put("money", "25");
        BuyMultiScreenServiceActivity buy = Robolectric.buildActivity(BuyMultiScreenServiceActivity.class).setup().get();
        View screen = buy.getWindow().getDecorView();
        idleUntil(() -> "确认支付￥5.00".equals(text(screen, R.id.submitPay)) && "1000".equals(text(screen, R.id.pointsTxt)));
        settle();
        click(buy.findViewById(R.id.reduceBtn));
        assertEquals("900", text(screen, R.id.pointsTxt));
        click(buy.findViewById(R.id.checkBoxFrame));
        assertEquals("确认支付￥0.01", text(screen, R.id.submitPay));
        assertEquals("499", text(screen, R.id.pointsTxt));
        assertEquals("抵扣4.99元", text(screen, R.id.pointsMoneyTxt));
        click(buy.findViewById(R.id.checkBoxFrame));
        assertEquals("确认支付￥5.00", text(screen, R.id.submitPay));
    }

    /**
     * With integral_rate set to "1", 400 points would cover more than the 368 to pay. Ticking them
     * still leaves 1.00, the least a booking charges, against 0.01 for a takeover.
     */
    @Test
    public void bookingPointsLoweredThenTickedLeaveTheLeastToPayNeverLess() {
        // Changed before the order check screen opens, so the screen loads the new rate.
        server.app().put("integral_rate", "1");
        // Reuses the table page intent for its extras but aims it at the order check screen,
        // adding the desk and package the earlier screens would have sent.
        Intent intent = tablePage(login(PHONE).token).setClass(RuntimeEnvironment.getApplication(), ReservationOrderCheckActivity.class);
        ReservationOrderCheckActivity check = open(intent.putExtra("data_table_id", "D1").putExtra("data_goods_id", "101"));
        View screen = check.getWindow().getDecorView();
        idleUntil(() -> "￥368.00".equals(text(screen, R.id.finalPayTxt)) && "500".equals(text(screen, R.id.pointsTxt)));
        click(check.findViewById(R.id.reduceBtn));
        click(check.findViewById(R.id.usePointBtn));
        assertEquals("￥1.00", text(screen, R.id.finalPayTxt));
    }

    /**
     * A balance under one step of 100: reduce goes straight to 0 and add goes back to the full 50,
     * on both the booking and the takeover screens. The takeover shows a deduction of 0.00 once
     * points are at 0.
     */
    @Test
    public void pointsUnderAHundredStepToNoneAndBackAndTheLabelsFollow() throws Exception {
        Intent intent = tablePage(login(PHONE).token).setClass(RuntimeEnvironment.getApplication(), ReservationOrderCheckActivity.class);
        // Changed before the screen opens, so 50 is the balance the check screen reads.
        server.user(PHONE).put("points", 50.0);
        ReservationOrderCheckActivity check = open(intent.putExtra("data_table_id", "D1").putExtra("data_goods_id", "101"));
        View screen = check.getWindow().getDecorView();
        idleUntil(() -> "￥368.00".equals(text(screen, R.id.finalPayTxt)) && "50".equals(text(screen, R.id.pointsTxt)));
        click(check.findViewById(R.id.reduceBtn));
        assertEquals("0", text(screen, R.id.pointsTxt));
        click(check.findViewById(R.id.addBtn));
        assertEquals("50", text(screen, R.id.pointsTxt));

        BuyMultiScreenServiceActivity buy = Robolectric.buildActivity(BuyMultiScreenServiceActivity.class).setup().get();
        View takeover = buy.getWindow().getDecorView();
        idleUntil(() -> "50".equals(text(takeover, R.id.pointsTxt)));
        settle();
        click(buy.findViewById(R.id.reduceBtn));
        assertEquals("0", text(takeover, R.id.pointsTxt));
        assertEquals("抵扣0.00元", text(takeover, R.id.pointsMoneyTxt));
    }

    /**
     * Dropping the coupon puts the price back to 388. Points step by 100: 500, 400, 300, then back
     * to 400, worth 4.00, to give 384. Without the Alipay test switch the order stays unpaid and
     * the screen hands over to the order list.
     */
    @Test
    public void bookingCouponCanBeDroppedPointsStepByHundredAndUnpaidGoesToTheOrderList() {
        String token = login(PHONE).token;
        Intent intent = tablePage(token).setClass(RuntimeEnvironment.getApplication(), ReservationOrderCheckActivity.class);
        intent.putExtra("data_table_id", "D1");
        intent.putExtra("data_goods_id", "101");
        ReservationOrderCheckActivity check = open(intent);
        View screen = check.getWindow().getDecorView();
        idleUntil(() -> "￥368.00".equals(text(screen, R.id.finalPayTxt)) && "500".equals(text(screen, R.id.pointsTxt)));
        click(check.findViewById(R.id.conponBtn));
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        AdapterView<?> coupons = popup.findViewById(R.id.discountList);
        // Two coupons: the first is usable, and the second has no use button but shows the header
        // starting the unusable group.
        assertEquals(2, coupons.getAdapter().getCount());
        assertEquals(View.VISIBLE, row(coupons, 0).findViewById(R.id.discountUseBtn).getVisibility());
        assertEquals(View.GONE, row(coupons, 1).findViewById(R.id.discountUseBtn).getVisibility());
        assertEquals(View.VISIBLE, row(coupons, 1).findViewById(R.id.discountHeader).getVisibility());
        popup.findViewById(R.id.notUseDiscountBtn).performClick();
        assertEquals("￥388.00", text(screen, R.id.finalPayTxt));

        click(check.findViewById(R.id.reduceBtn));
        click(check.findViewById(R.id.reduceBtn));
        assertEquals("300", text(screen, R.id.pointsTxt));
        click(check.findViewById(R.id.addBtn));
        click(check.findViewById(R.id.usePointBtn));
        assertEquals("￥384.00", text(screen, R.id.finalPayTxt));
        click(check.findViewById(R.id.remarkInputView));
        pick(0, 0);

        click(check.findViewById(R.id.commitBtn));
        // PayTask's test flag is off after the hook, so the Alipay step does not report payment
        // and the order is left at status 1.
        choosePay(R.id.aliPayBtn);
        idleUntil(check::isFinishing);
        Intent orders = next(check);
        assertEquals(MyOrderActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals("from_webpay_with_order_id", orders.getStringExtra("come_from"));
        Map<String, Object> order = server.orders(PHONE).get(0);
        assertEquals("384.00 1 19:00", order.get("order_amount") + " " + order.get("status") + " " + order.get("user_note"));
        // 500 points minus the 400 used leaves 100 on the account.
        assertEquals(100.0, (double) server.user(PHONE).get("points"), 0);
    }

    /**
     * With 2.5 bottles stored, adds stop at 2.0 and select-all takes 2.5. The whisky's half bottle
     * moves by its fraction. At another store the count resets, the half-bottle wine shows it
     * cannot be taken there, and select-all takes only 2.0.
     */
    @Test
    public void takeOutCountsFollowWholeBottlesAndAnotherStoreTakesWholeBottlesOnly() throws Exception {
        login(PHONE);
        deposit("3", "D1", "11", 2.5);
        deposit("3", "D1", "21", 0.5);
        TakeOutWineActivity takeOut = Robolectric.buildActivity(TakeOutWineActivity.class).setup().get();
        ListView records = takeOut.findViewById(R.id.listView);
        idleUntil(() -> records.getAdapter().getCount() == 2);
        ListView bordeaux = row(records, 0).findViewById(R.id.wineRecordOneStore), whisky = row(records, 1).findViewById(R.id.wineRecordOneStore);
        // Three taps but only two whole bottles fit under 2.5, so the third tap leaves 2.0.
        for (int i = 0; i < 3; i++) row(bordeaux, 0).findViewById(R.id.pointAddBtn).performClick();
        assertEquals("2.0瓶", text(row(bordeaux, 0), R.id.willTakeCountTxt));
        row(whisky, 0).findViewById(R.id.pointAddBtn).performClick();
        assertEquals("0.5瓶", text(row(whisky, 0), R.id.willTakeCountTxt));
        row(whisky, 0).findViewById(R.id.pointReduceBtn).performClick();
        assertEquals("0.0瓶", text(row(whisky, 0), R.id.willTakeCountTxt));
        click(takeOut.findViewById(R.id.allAllSelectBtnlayout));
        assertEquals("2.5瓶", text(row(bordeaux, 0), R.id.willTakeCountTxt));
        assertTrue(takeOut.findViewById(R.id.checkBoxBtn).isSelected());

        // City group 1, store 0 is another store. Changing store resets the chosen counts.
        chooseStore(takeOut, R.id.selectStoreBtn, 1, 0);
        assertEquals("Perrys 天河店", text(takeOut.getWindow().getDecorView(), R.id.storeNameTxt));
        assertEquals("0.0瓶", text(row(bordeaux, 0), R.id.willTakeCountTxt));
        assertEquals(View.VISIBLE, row(whisky, 0).findViewById(R.id.notSupportTip).getVisibility());
        click(takeOut.findViewById(R.id.allAllSelectBtnlayout));
        assertEquals("2.0瓶", text(row(bordeaux, 0), R.id.willTakeCountTxt));
        ((EditText) takeOut.findViewById(R.id.tableIdInput)).setText("A1");
        click(takeOut.findViewById(R.id.takeOutBtn));
        ShadowDialog.getLatestDialog().findViewById(R.id.okBtn).performClick();
        idleUntil(takeOut::isFinishing);
        // 2.5 − 2.0 leaves 0.5 of the first wine. The whisky was not taken, since it is not
        // allowed at that store.
        assertEquals("[{\"store_name\":\"Perrys 南山店\",\"wine_list\":[{\"goods_name\":\"波尔多干红\",\"goods_num\":\"0.5\"},"
                + "{\"goods_name\":\"单一麦芽威士忌 12年\",\"goods_num\":\"0.5\"}]}]", storedWine());
    }

    /**
     * Take-out checks come in order: first a missing table, then no wine chosen. Each shows a
     * toast and keeps the screen open.
     */
    @Test
    public void takeOutAsksForTheTableAndTheWine() throws Exception {
        login(PHONE);
        deposit("3", "D1", "11", 1);
        TakeOutWineActivity takeOut = Robolectric.buildActivity(TakeOutWineActivity.class).setup().get();
        ListView records = takeOut.findViewById(R.id.listView);
        idleUntil(() -> records.getAdapter().getCount() == 1);
        click(takeOut.findViewById(R.id.takeOutBtn));
        ShadowDialog.getLatestDialog().findViewById(R.id.okBtn).performClick();
        assertEquals("请输入桌号", ShadowToast.getTextOfLatestToast());
        ((EditText) takeOut.findViewById(R.id.tableIdInput)).setText("D1");
        click(takeOut.findViewById(R.id.takeOutBtn));
        ShadowDialog.getLatestDialog().findViewById(R.id.okBtn).performClick();
        assertEquals("请选择您需要取出的酒", ShadowToast.getTextOfLatestToast());
        assertTrue(!takeOut.isFinishing());
    }

    /**
     * Three wrong phone numbers: ten digits gets the length message, while a leading "12" or a
     * leading "2" gets the format message. None is sent, and the screen stays open.
     */
    @Test
    public void vipPhoneMustBeElevenDigitsOfAMobileNumber() {
        login(PHONE);
        VipServiceActivity vip = Robolectric.buildActivity(VipServiceActivity.class).setup().get();
        TagFlowLayout tags = vip.findViewById(R.id.demandFlowlayout);
        idleUntil(() -> tags.getChildCount() == 4);
        tags.getChildAt(0).performClick();
        ((EditText) vip.findViewById(R.id.nickNameInput)).setText("李女士");
        String[][] cases = {{"1391234567", "请输入11位手机号"}, {"12912345678", "请输入正确的手机号"}, {"23912345678", "请输入正确的手机号"}};
        for (String[] c : cases) {
            ((EditText) vip.findViewById(R.id.phoneNumInput)).setText(c[0]);
            click(vip.findViewById(R.id.commitBtn));
            // The phone number is the failure message, so a failing case names itself.
            assertEquals(c[0], c[1], ShadowToast.getTextOfLatestToast());
        }
        assertEquals(0, ((List<?>) ReflectionHelpers.getField(server, "vipRequests")).size());
        assertTrue(!vip.isFinishing());
    }

    /**
     * A substitute deposit for a phone with no account shows the server's message as a toast and
     * opens nothing.
     */
    @Test
    public void depositForAnUnregisteredPhoneShowsTheServerAnswer() {
        login("13800000004");
        WineRegisterActivity register = Robolectric.buildActivity(WineRegisterActivity.class).setup().get();
        idleUntil(() -> "Perrys 南山店".equals(text(register.getWindow().getDecorView(), R.id.storeName)));
        ((EditText) register.findViewById(R.id.tableNoInput)).setText("D1");
        register.findViewById(R.id.insteadRegisterWineBtn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.phoneNumInput)).setText("13999999999");
        dialog.findViewById(R.id.sureBtn).performClick();
        idleUntil(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(register).getNextStartedActivity());
    }

    /**
     * Twelve other accounts join one topic. The list shows ten at first, load-more brings the
     * other two, and after that load-more is refused.
     */
    @Test
    public void wineFriendListLoadsTheNextPageOnLoadMore() throws Exception {
        login(PHONE);
        // The topic is created by PHONE. Its id comes from the "data" of the answer.
        String talk = ((Map<?, ?>) new Gson().fromJson(postApi("Talk/addTalk", "type=2&content=拼桌&store_id=3"), Map.class).get("data")).get("id").toString();
        for (int i = 0; i < 12; i++) {
            // Each loop turn logs in a distinct number, from 13700000000 up to 13700000011, so
            // each sign-up comes from its own account through postApi.
            login("1370000" + String.format("%04d", i));
            postApi("Talk/signUp", "talk_id=" + talk);
        }
        login(PHONE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectWineFriendActivity.class);
        // The detail answer's "data" is passed to the screen as JSON, as an earlier screen would
        // pass it.
        intent.putExtra(SelectWineFriendActivity.TOPIC_DETAIL_DATA, new Gson().toJson(new Gson().fromJson(postApi("Talk/talkDetail", "talk_id=" + talk), Map.class).get("data")));
        SelectWineFriendActivity friends = open(intent);
        RecyclerView list = friends.findViewById(R.id.recyclerView);
        SmartRefreshLayout refresh = friends.findViewById(R.id.refreshLayout);
        idleUntil(() -> list.getAdapter().getItemCount() == 10 && !refresh.isRefreshing());
        assertTrue(refresh.autoLoadMore());
        idleUntil(() -> list.getAdapter().getItemCount() == 12 && !refresh.isLoading());
        assertTrue("last page reached", !refresh.autoLoadMore());
    }

    /**
     * Twelve deposits fill a first page of ten. A load-more against a broken host shows the
     * network error and leaves the state at None, and a retry then gets the last two. With the
     * server stopped, opening the wine screen shows the same error.
     */
    @Test
    public void wineRecordsLoadTheNextPageAndAFailedServerShowsANetworkError() throws Exception {
        login(PHONE);
        for (int i = 0; i < 12; i++) deposit("3", "D1", "11", 1);
        WineAccessRecordActivity records = Robolectric.buildActivity(WineAccessRecordActivity.class).setup().get();
        RecyclerView list = records.findViewById(R.id.recyclerView);
        SmartRefreshLayout refresh = records.findViewById(R.id.refreshLayout);
        idleUntil(() -> list.getAdapter().getItemCount() == 10 && !refresh.isRefreshing());
        // A load-more that fails asks for the same page again the next time.
        String host = System.getProperty("perrys.api.host");
        // The host property is read for each request, so pointing it at a path with "/down"
        // appended makes the next request fail without stopping the server.
        System.setProperty("perrys.api.host", host + "/down");
        assertTrue(refresh.autoLoadMore());
        idleUntil(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast()) && refresh.getState() == RefreshState.None);
        System.setProperty("perrys.api.host", host);
        // Clears the error toast so the next wait cannot pass on the old one.
        ShadowToast.reset();
        assertTrue(refresh.autoLoadMore());
        idleUntil(() -> list.getAdapter().getItemCount() == 12 && !refresh.isLoading());

        // Stops the server for good. This is the last step of the test, so nothing after it needs
        // the server.
        server.stop();
        Robolectric.buildActivity(WineAccessActivity.class).setup();
        idleUntil(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * The customer service button opens the chat with the nearest store's service account, whose
     * id ends in that store's id, 3.
     */
    @Test
    public void customerServiceFromTheBookingListOpensTheChatOfTheNearestStore() {
        login(PHONE);
        WineAndLockedActivity stores = Robolectric.buildActivity(WineAndLockedActivity.class).setup().get();
        click(stores.findViewById(R.id.customServiceBtn));
        idleUntil(() -> shadowOf(stores).peekNextStartedActivity() != null);
        Intent chat = next(stores);
        assertEquals(PerrysChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("kf_store3", chat.getStringExtra("userId"));
    }

    // ---------------------------------------------------------------- helpers

    /** Taps the store button of this screen and chooses a store of the city group at this row, as SelectStoreActivity offers it. */
    static void chooseStore(Activity asking, int buttonId, int cityRow, int store) {
        // Uses click, so the button must have a listener, and the frame after the tap has run
        // before the started intent is read.
        click(asking.findViewById(buttonId));
        Intent ask = next(asking);
        SelectStoreActivity select = open(ask);
        ListView cities = select.findViewById(R.id.listView);
        // Waits until the list has the requested row, because the city groups come from the
        // server.
        idleUntil(() -> cities.getAdapter().getCount() > cityRow);
        AdapterView<?> grid = row(cities, cityRow).findViewById(R.id.gridview);
        grid.performItemClick(null, store, store);
        // The picker's result goes back by hand, as Robolectric does not pass results between
        // separately built activities.
        shadowOf(asking).receiveResult(ask, Activity.RESULT_OK, shadowOf(select).getResultIntent());
    }

    /**
     * Reads data.order_sn from a submit answer. It throws if either field is missing.
     */
    static String orderSn(String submitAnswer) {
        return ((Map<?, ?>) new Gson().fromJson(submitAnswer, Map.class).get("data")).get("order_sn").toString();
    }

    /** A WeChat Pay order waits for WeChat's answer. */
    static boolean payWaiting() {
        // PayUtil keeps the pending WeChat order in a static field. While that field is non-null,
        // an answer from WeChat is expected.
        return ReflectionHelpers.getStaticField(PayUtil.class, "waitingWxPay") != null;
    }

    /** A small picture in the album: one solid colour. */
    static File png() throws Exception {
        // An 8×8 ARGB image is enough for the screen to accept and upload.
        Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFF3366CC);
        // A new temp file each call, so calls never clash over a name.
        File f = File.createTempFile("album", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** Runs the main looper until nothing more has come to it for 300 ms (the answers still on their way have arrived). */
    static void settle() {
        // Idles the main looper whenever it has work, and restarts the 300 ms quiet window each
        // time. Work posted from other threads is waited for as long as it keeps coming.
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < 300) {
            if (!main.isIdle()) {
                main.idle();
                quietSince = System.currentTimeMillis();
            }
            try {
                // Sleeps 10 ms between checks so other threads can post their answers. An
                // interrupt ends the test as a failure.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A tap on a ButterKnife-bound view, then the frame after it (ButterKnife takes one click a frame). */
    static void click(View v) {
        // performClick returns false when no click listener handled the tap, so a view that is not
        // wired up fails here.
        assertTrue(v.performClick());
        // Runs what the tap posted to the main looper once, for the next tap and the reads after
        // it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The store's table page as WineAndLockedActivity opens it for Perrys 南山店. */
    Intent tablePage(String token) {
        // Same extras as the table page opened from the booking list for store 3. The order check
        // tests reuse it by changing its class.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebviewActivity.class);
        intent.putExtra("web_url", server.baseUrl() + "/h5/table?store_id=3&token=" + token);
        intent.putExtra("title", "Perrys 南山店");
        intent.putExtra("data_store_id", "3");
        return intent;
    }

    static WebviewBridge bridge(Activity page) {
        // Gets the object the page registered under "ddzJSBridge", so tests can call its methods
        // as the page's script would.
        return (WebviewBridge) shadowOf((WebView) page.findViewById(R.id.webview)).getJavascriptInterface("ddzJSBridge");
    }

    /** Turns the wheels of the picker dialog showing now to these rows and confirms. */
    static void pick(int... rows) {
        // Reads the latest dialog. The picker must already be showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<View> views = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), views);
        int w = 0;
        // NumberPickers are set in the order collect found them. Passing fewer rows than pickers
        // throws ArrayIndexOutOfBoundsException.
        for (View v : views) if (v instanceof NumberPicker) ((NumberPicker) v).setValue(rows[w++]);
        // Clicks every TextView whose text is "确定" in the dialog, so the confirm button is found
        // by its label, not by its id.
        for (View v : views) if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) v.performClick();
    }

    /**
     * Depth-first, parent before children. This gives pick the wheels in layout order.
     */
    static void collect(View v, List<View> into) {
        into.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), into);
    }

    /** Chooses the way to pay in the pay-type popup once it shows. */
    static void choosePay(int buttonId) {
        // Waits until the popup is showing and the chosen button has a tag. The click below needs
        // the button's tag to be set first.
        idleUntil(() -> {
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup != null && popup.isShowing() && popup.getContentView().findViewById(buttonId).getTag() != null;
        });
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(buttonId).performClick();
    }

    /** The store's page the wine QR code opens: with goods it deposits them, as the store's staff would. */
    String deposit(String storeId, String table, String goodsId, double num) throws Exception {
        // Asks Wine/wineCode as the current login for the store and table's page. The data.url it
        // returns is the page the QR code would open.
        Map<?, ?> reg = (Map<?, ?>) new Gson().fromJson(postApi("Wine/wineCode", "store_id=" + storeId + "&table=" + table), Map.class).get("data");
        // The count is a double, so 2 is sent as "2.0" and 0.5 as "0.5". The body is returned as
        // text.
        return get(reg.get("url") + "&goods_id=" + goodsId + "&goods_num=" + num);
    }

    /** What Wine/index now holds, reduced to store, wine and count. */
    String storedWine() throws Exception {
        // Rebuilds only store names and goods as compact JSON, so a single string comparison
        // checks the whole stock.
        StringBuilder b = new StringBuilder("[");
        for (Object o : (List<?>) new Gson().fromJson(postApi("Wine/index", ""), Map.class).get("data")) {
            Map<?, ?> store = (Map<?, ?>) o;
            // The builder starts as "[", so length 1 means no store is written yet and no comma is
            // needed. Names are copied as they are, without escaping.
            b.append(b.length() > 1 ? "," : "").append("{\"store_name\":\"").append(store.get("store_name")).append("\",\"wine_list\":[");
            String sep = "";
            for (Object w : (List<?>) store.get("wine_list")) {
                b.append(sep).append("{\"goods_name\":\"").append(((Map<?, ?>) w).get("goods_name")).append("\",\"goods_num\":\"")
                        .append(((Map<?, ?>) w).get("goods_num")).append("\"}");
                // The separator is empty before the first wine and a comma after it. This keeps
                // the list with no trailing comma.
                sep = ",";
            }
            b.append("]}");
        }
        return b.append("]").toString();
    }

    String postApi(String path, String form) {
        // Uses the token of the latest login, so the account acting is whichever logged in last.
        return post(com.belveren.perrys.model.UserInfo.getInstance().getLoginData().token, path, form);
    }

    static String get(String url) throws Exception {
        // A plain GET straight to the URL, read whole as UTF-8. The stream is closed by
        // try-with-resources.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static View row(AdapterView<?> list, int i) {
        // The list's adapter must be a ListAdapter. A fresh view is built from the adapter with no
        // convert view, so a row beyond the screen can be read and clicked too.
        ListAdapter a = (ListAdapter) list.getAdapter();
        return a.getView(i, null, list);
    }
}
