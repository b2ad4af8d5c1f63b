/*
 * Drives the My tab's screens in Robolectric against the `server` from AppTest: orders, users and
 * favourites are made by HTTP posts or by editing the server's maps, then the screens are clicked
 * and their text, started intents and server state are checked. The maps returned by `order` are
 * the server's own entries, so a test reads `status`, `deleted` or `reminds` from them straight
 * after an action in the UI. Interaction goes through `click` and `tap`, which idle the main
 * looper after each click. Waiting goes through `await`, which moves the looper clock on in 50 ms
 * steps until its condition holds. The log is cleared before each test and the Alipay paid flag is
 * reset after it.
 */
package com.belveren.perrys.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alipay.sdk.app.PayTask;
import com.belveren.perrys.AppTest;
import com.belveren.perrys.MainActivity;
import com.belveren.perrys.R;
import com.belveren.perrys.activity.BuyMultiScreenServiceActivity;
import com.belveren.perrys.activity.CouponsActivity;
import com.belveren.perrys.activity.IntegralDetailActivity;
import com.belveren.perrys.activity.LoginActivity;
import com.belveren.perrys.activity.InviteDetailActivity;
import com.belveren.perrys.activity.MyCollectionActivity;
import com.belveren.perrys.activity.MyOrderActivity;
import com.belveren.perrys.activity.NormalWebviewActivity;
import com.belveren.perrys.activity.PayNormalSuccessActivity;
import com.belveren.perrys.activity.PersonalDataActivity;
import com.belveren.perrys.activity.SettingActivity;
import com.belveren.perrys.activity.ShowNormalQRCodeActivity;
import com.belveren.perrys.chat.activity.PerrysChatActivity;
import com.belveren.perrys.fragment.integral.IntgralUseDetailFragment;
import com.belveren.perrys.fragment.order.AllFragment;
import com.belveren.perrys.fragment.order.DeliveryFragment;
import com.belveren.perrys.fragment.order.OrderFinishFragment;
import com.belveren.perrys.fragment.order.TakeDeliveryFragment;
import com.belveren.perrys.fragment.order.WaitPayFragment;
import com.belveren.perrys.model.UserInfo;
import com.belveren.perrys.wxapi.WXPayEntryActivity;
import com.commonlib.view.TabViewGroup;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.tencent.tauth.Tencent;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Jobs of the My tab: profile, orders and payment, coupons, points, invitations, favourites. */
public class MyJobsTest extends AppTest {
    /**
     * Phone number of the user most tests sign in as; the numbers passed to `register` are other
     * users, such as invitees.
     */
    static final String ME = "13900000011";

    /**
     * Runs before each test: `awaitWechatAsked` searches ShadowLog for a `sendReq` line, and the
     * log is static, so a line left by an earlier test would satisfy it at once.
     */
    @Before
    public void clearLog() {
        ShadowLog.clear();
    }

    /**
     * Runs after each test: `allTabAlipayUnpaidThenPaid` switches the paid flag on, and without
     * this reset later Alipay payments would succeed.
     */
    @After
    public void unpaid() {
        PayTask.setPaidForTest(false);
        // ButterKnife's clicks wait for the main looper between two clicks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ------------------------------------------------------------------ one test a job

    @Test
    public void myTabShowsProfileAndBadgesAndOpensEachEntry() {
        // Signs in before MainActivity is built, so its first profile request already carries the
        // user.
        login(ME);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView points = main.findViewById(R.id.integralTxt);
        // The points line is filled from the first profile answer; the wait makes sure that answer
        // is in before the tab click asks again.
        await(() -> points.getText().toString().equals("积分:500"));
        // The tab asks for the profile again; its answer is waited for, so that it cannot land after the later one.
        click(((TabViewGroup) main.findViewById(R.id.bottomNav)).getChildAt(4));
        // The latest dialog after the tab click is taken to be the loading dialog of the second
        // profile request.
        Dialog loading = ShadowDialog.getLatestDialog();
        await(() -> !loading.isShowing());
        // The default nickname ends with the last four digits of ME, "13900000011", which gives
        // "用户0011".
        assertEquals("用户0011", text(main, R.id.nikeNameTxt));
        assertEquals("普通会员", text(main, R.id.userTitleText));
        ViewGroup menus = main.findViewById(R.id.orderMenus);
        TextView toPayBadge = menus.getChildAt(0).findViewById(R.id.menuTipTxt);
        // With no unpaid order yet, the first order menu's badge is hidden.
        assertEquals(View.GONE, toPayBadge.getVisibility());

        // An unpaid order and a server-side rename are set up first; leaving the tab and coming
        // back then has to show both changes.
        order("goods_id=11");
        server.user(ME).put("nickname", "小满");
        click(((TabViewGroup) main.findViewById(R.id.bottomNav)).getChildAt(0));
        click(((TabViewGroup) main.findViewById(R.id.bottomNav)).getChildAt(4));
        // The badge appears only after the reload, and then shows the single unpaid order as "1".
        await(() -> toPayBadge.getVisibility() == View.VISIBLE);
        assertEquals("1", toPayBadge.getText().toString());
        assertEquals("小满", text(main, R.id.nikeNameTxt));

        // Each pair is a view on the My tab and the activity its click must start.
        Object[][] entries = {{R.id.photoCard, PersonalDataActivity.class}, {R.id.settingBtn, SettingActivity.class},
                {R.id.myCollectionBtn, MyCollectionActivity.class}, {R.id.shareBtn, InviteDetailActivity.class},
                {R.id.integralTxt, IntegralDetailActivity.class}, {R.id.couponsBtn, CouponsActivity.class},
                {R.id.allOrdersBtn, MyOrderActivity.class}};
        for (Object[] e : entries) {
            click(main.findViewById((int) e[0]));
            // `getNextStartedActivity` takes the intent off the queue, so the next loop pass
            // checks only the intent started by its own click.
            assertEquals(((Class<?>) e[1]).getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void ordersListByTabAndRowOpensDetail() {
        login(ME);
        // Goods 11 is the order titled 波尔多干红 and goods 12 is 勃艮第黑皮诺, as the favourites tests show;
        // only the second order is marked paid.
        Map<String, Object> unpaid = order("goods_id=11");
        Map<String, Object> paid = order("goods_id=12");
        server.paid((String) paid.get("order_sn"));
        MainActivity main = myTab();
        ViewGroup menus = main.findViewById(R.id.orderMenus);
        ((android.widget.AdapterView<?>) menus).performItemClick(menus.getChildAt(1), 1, 1);
        MyOrderActivity orders = start(MyOrderActivity.class, shadowOf(main).getNextStartedActivity());
        assertEquals(2, ((ViewPager) orders.findViewById(R.id.orderPager)).getCurrentItem());
        View toShip = page(orders, DeliveryFragment.class);
        // The paid order is on the to-ship page, and the unpaid one must not be.
        await(() -> find(toShip, "勃艮第黑皮诺") != null);
        assertNull(find(toShip, "波尔多干红"));

        // Tab 0 of the order screen is the all-orders page, which lists both orders.
        click(((TabViewGroup) orders.findViewById(R.id.tabMenu)).getChildAt(0));
        View all = page(orders, AllFragment.class);
        await(() -> find(all, "波尔多干红") != null && find(all, "勃艮第黑皮诺") != null);
        // The row with the status "待付款" is the unpaid order. The "&" after the id keeps, for
        // example, id 1 from matching a URL for id 12.
        click(rowOf(find(all, "待付款")));
        assertTrue(webUrl(orders).contains("order_detail.html?order_id=" + unpaid.get("order_id") + "&"));
    }

    /**
     * A tall screen, so that the RecyclerView lays out all three rows at once; `find` sees only
     * views that have been laid out.
     */
    @Test
    @Config(qualifiers = "h1400dp")
    public void orderActionsChangeTheOrderOnTheServer() {
        login(ME);
        // Order a stays unpaid, b is paid, and c is paid and shipped, so each one shows a
        // different set of buttons.
        Map<String, Object> a = order("goods_id=11");
        Map<String, Object> b = order("goods_id=12");
        Map<String, Object> c = order("goods_id=21");
        server.paid((String) b.get("order_sn"));
        server.paid((String) c.get("order_sn"));
        server.ship((String) c.get("order_sn"));
        MyOrderActivity orders = orders(MyOrderActivity.ORDER_TAB_TYPE.TYPE_ALL);
        View all = page(orders, AllFragment.class);
        // The button on c's row appears only once the list has loaded.
        await(() -> find(all, "确认收货") != null);

        // Cancelling asks for confirmation. Afterwards the server status of a reads "5" and its
        // row shows 已取消.
        tap(all, "取消订单");
        confirm();
        await(() -> find(all, "已取消") != null);
        assertEquals("5", a.get("status"));
        // Only a cancelled order offers delete. Once its row has gone, the server entry carries
        // deleted = TRUE.
        tap(all, "删除订单");
        await(() -> find(all, "已取消") == null);
        assertEquals(Boolean.TRUE, a.get("deleted"));

        // Reminding the seller to ship increases b's `reminds` counter on the server by one, to 1.
        tap(all, "提醒发货");
        await(() -> "已提醒商家尽快发货".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, b.get("reminds"));
        // A refund also goes through the confirm dialog. The row then reads "申请退款-已退款" and the
        // status becomes "6".
        tap(all, "申请退款");
        confirm();
        await(() -> find(all, "申请退款-已退款") != null);
        assertEquals("6", b.get("status"));

        // Confirming receipt of the shipped order c moves it to "4", shown as 已完成.
        tap(all, "确认收货");
        await(() -> find(all, "已完成") != null);
        assertEquals("4", c.get("status"));
    }

    @Test
    public void consumptionCodeShowsQrCodeAndStore() {
        login(ME);
        // self_raising_order=1 with store_id=2 makes this a pickup order, and a paid pickup order
        // shows a 消费码 button.
        Map<String, Object> o = order("goods_id=11&self_raising_order=1&store_id=2");
        server.paid((String) o.get("order_sn"));
        MyOrderActivity orders = orders(MyOrderActivity.ORDER_TAB_TYPE.TYPE_WAIT_DELIVERY);
        View toShip = page(orders, DeliveryFragment.class);
        await(() -> find(toShip, "消费码") != null);
        tap(toShip, "消费码");
        // The QR page starts asynchronously. `peekNextStartedActivity` waits for it without taking
        // it off the queue, and `start` takes it.
        await(() -> shadowOf(orders).peekNextStartedActivity() != null);
        ShowNormalQRCodeActivity code = start(ShowNormalQRCodeActivity.class, shadowOf(orders).getNextStartedActivity());
        // The store name comes from store_id 2 of the order.
        assertEquals("门店：Perrys 珠江新城店", text(code, R.id.storeNameTxt));
        assertNotNull(((ImageView) code.findViewById(R.id.qrCodeImg)).getDrawable());
        assertNotNull(find(code.getWindow().getDecorView(), "消费码"));
    }

    @Test
    public void payOnToPayTabWithWechatOpensSuccessPage() {
        login(ME);
        Map<String, Object> o = order("goods_id=11");
        MyOrderActivity orders = orders(MyOrderActivity.ORDER_TAB_TYPE.TYPE_WAIT_PAY);
        View toPay = page(orders, WaitPayFragment.class);
        await(() -> find(toPay, "去付款") != null);
        tap(toPay, "去付款");
        choosePay(R.id.wxPayBtn);
        // Waits until the pay request has been sent. No WeChat app answers, so the test answers in
        // its place below.
        awaitWechatAsked();

        // The order is marked paid on the server first; then a PayResp with errCode 0, meaning
        // success, is handed to WXPayEntryActivity.
        server.paid((String) o.get("order_sn"));
        PayResp resp = new PayResp();
        resp.errCode = 0;
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(resp);
        // The success page is started by the orders activity, not by the WeChat entry activity.
        PayNormalSuccessActivity success = start(PayNormalSuccessActivity.class, shadowOf(orders).getNextStartedActivity());
        assertEquals("订单编号：" + o.get("order_sn"), text(success, R.id.orderIdDescTxt));
        assertEquals("支付方式：微信支付", text(success, R.id.payTypeTxt));

        // Each button on the success page starts one activity, which `webUrl` and
        // `getNextStartedActivity` take off the queue in turn.
        click(success.findViewById(R.id.toOrderDetailBtn));
        assertTrue(webUrl(success).contains("order_detail.html?order_id=" + o.get("order_id") + "&"));
        click(success.findViewById(R.id.backToIndexBtn));
        Intent back = shadowOf(success).getNextStartedActivity();
        // Back to home uses FLAG_ACTIVITY_CLEAR_TOP, and the MainActivity built from that intent
        // opens on page 0.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        MainActivity main = start(MainActivity.class, back);
        assertEquals(0, ((ViewPager) main.findViewById(R.id.navPager)).getCurrentItem());
    }

    @Test
    public void couponsByTabAndUseOpensTakeoverOrStore() {
        login(ME);
        // The coupons activity is opened directly, without going through the My tab.
        CouponsActivity coupons = start(CouponsActivity.class, new Intent(RuntimeEnvironment.getApplication(), CouponsActivity.class));
        View root = coupons.getWindow().getDecorView();
        // The wait ends only when all three coupons from the server are shown.
        await(() -> find(root, "新人订座券") != null && find(root, "霸屏体验券") != null && find(root, "开业纪念券") != null);

        // The 新人订座券 coupon shows its spending condition. The 霸屏体验券 coupon hides that view as
        // INVISIBLE, so the view keeps its space.
        TextView condition = rowOf(find(root, "新人订座券")).findViewById(R.id.discountType);
        assertEquals("满100元可用", condition.getText().toString());
        assertEquals(View.INVISIBLE, rowOf(find(root, "霸屏体验券")).findViewById(R.id.discountType).getVisibility());
        // The 霸屏体验券 coupon opens the multi-screen purchase, and the seat coupon opens MainActivity
        // on tab 2.
        click(useButtonOf(find(root, "霸屏体验券")));
        assertEquals(BuyMultiScreenServiceActivity.class.getName(), shadowOf(coupons).getNextStartedActivity().getComponent().getClassName());
        click(useButtonOf(find(root, "新人订座券")));
        Intent store = shadowOf(coupons).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), store.getComponent().getClassName());
        // The default of -1 makes the check fail when the extra is missing.
        assertEquals(2, store.getIntExtra("init_show_index", -1));
    }

    @Test
    public void pointsLogShowsEarnedAndSpent() {
        login(ME);
        // pay_points=100 spends 100 points on the order, which gives the "-100" line on the spent
        // page.
        order("goods_id=11&pay_points=100");
        IntegralDetailActivity points = start(IntegralDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), IntegralDetailActivity.class));
        // The first fragment the manager holds is the earned-points page.
        View earned = points.getSupportFragmentManager().getFragments().get(0).getView();
        await(() -> find(earned, "注册赠送积分") != null);
        assertNotNull(find(earned, "500"));
        // The registration gift has no order behind it, so its order number text is empty.
        assertEquals("", ((TextView) ((View) find(earned, "注册赠送积分").getParent()).findViewById(R.id.orderNumTxt)).getText().toString());
        // Tab 1 switches to the spent-points page, which must not list the gift.
        click(((TabViewGroup) points.findViewById(R.id.tab)).getChildAt(1));
        View spent = page(points, IntgralUseDetailFragment.class);
        await(() -> find(spent, "订单抵扣") != null);
        assertNotNull(find(spent, "-100"));
        assertNull(find(spent, "注册赠送积分"));
    }

    @Test
    public void invitationsListInvitedUsersAndSharePoster() {
        // 0022 registers with ME's invite code and 0033 with none, so only 0022 is listed, with
        // its middle four digits masked, and the count is "1".
        register("13900000022", login(ME).invite_code);
        register("13900000033", "");
        MainActivity main = myTab();
        click(main.findViewById(R.id.shareBtn));
        InviteDetailActivity invite = start(InviteDetailActivity.class, shadowOf(main).getNextStartedActivity());
        View root = invite.getWindow().getDecorView();
        await(() -> find(root, "139****0022") != null);
        assertEquals("1", text(invite, R.id.countPeople));
        assertNull(find(root, "139****0033"));

        // WeChat chat: the merged poster reaches the real SDK, which refuses it (no WeChat on this device).
        share(invite, 0);
        awaitWechatAsked();
        assertNull(ShadowToast.getTextOfLatestToast());

        // QQ: its stand-in starts QQ, and the test answers as QQ would.
        PackageInfo qq = new PackageInfo();
        qq.packageName = Tencent.QQ_PACKAGE;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        // Target 2 shares to QQ. The test then waits for the started intent whose action is the QQ
        // share action.
        share(invite, 2);
        // A one-element array lets the lambda keep the intent it took. Intents started before the
        // share are taken off the queue and skipped.
        Intent[] started = {null};
        await(() -> (started[0] = shadowOf(invite).getNextStartedActivity()) != null && Tencent.ACTION_SHARE.equals(started[0].getAction()));
        Intent toQQ = started[0];
        // The poster handed to QQ is a local file that must already hold data.
        assertTrue(new File(toQQ.getStringExtra("imageLocalUrl")).length() > 0);
        // Answers the share request as QQ would: RESULT_OK with a response whose ret is 0, which
        // the screen reports as 分享成功.
        shadowOf(invite).receiveResult(toQQ, Activity.RESULT_OK, new Intent().putExtra(Tencent.KEY_RESPONSE, "{\"ret\":0}"));
        await(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));

        // Target 3 saves the poster to the gallery. Afterwards the public Pictures directory must
        // hold exactly one non-empty file.
        share(invite, 3);
        await(() -> "已经保存图片到相册".equals(ShadowToast.getTextOfLatestToast()));
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
    }

    @Test
    public void favouritesListOpenSelectAllAndDelete() {
        login(ME);
        // The user's favourites are the server's own list, so adding maps to it creates favourites
        // without the UI, and the test can later check that it was emptied.
        List<Object> collects = (List<Object>) server.user(ME).get("collects");
        collects.add(Map.of("collect_id", "c1", "goods_id", "11"));
        collects.add(Map.of("collect_id", "c2", "goods_id", "12"));
        MyCollectionActivity favs = start(MyCollectionActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyCollectionActivity.class));
        View root = favs.getWindow().getDecorView();
        await(() -> find(root, "勃艮第黑皮诺") != null && find(root, "波尔多干红") != null);
        // Tapping the content of the 波尔多干红 row opens the goods page of goods 11.
        click(rowOf(find(root, "波尔多干红")).findViewById(R.id.itemContentView));
        assertTrue(webUrl(favs).contains("goods.html?id=11&"));

        // The right menu enters edit mode. Select all and delete then remove both favourites from
        // the screen and from the server list.
        click(favs.findViewById(R.id.navRightMenuTxt));
        click(favs.findViewById(R.id.allSelectOptionBtn));
        click(favs.findViewById(R.id.delBtn));
        await(() -> find(root, "波尔多干红") == null && find(root, "勃艮第黑皮诺") == null);
        assertTrue(collects.isEmpty());
    }

    @Test
    public void deliveryAddressesOpenTheAddressPage() {
        // `login` returns the sign-in data, whose token the address page URL must end with.
        String token = login(ME).token;
        MainActivity main = myTab();
        click(main.findViewById(R.id.acceptAddressBtn));
        assertTrue(webUrl(main).endsWith("/goods/address1.html?token=" + token));
    }

    @Test
    public void customerServiceFromMyTabAndOrderRowOpensTheNearestAgent() {
        login(ME);
        // Puts the device at a fixed GPS position before the My tab loads. The agent chosen from
        // it is "kf_store2".
        at(23.1190, 113.3246);
        MainActivity main = myTab();
        click(main.findViewById(R.id.customServiceBtn));
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(PerrysChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("kf_store2", chat.getStringExtra("userId"));

        Map<String, Object> o = order("goods_id=11");
        server.paid((String) o.get("order_sn"));
        // A paid order with a refund requested shows an online-service button on its row.
        post("Order/refundOrder", "order_id=" + o.get("order_id"));
        MyOrderActivity orders = orders(MyOrderActivity.ORDER_TAB_TYPE.TYPE_ALL);
        View all = page(orders, AllFragment.class);
        await(() -> find(all, "在线客服") != null);
        tap(all, "在线客服");
        await(() -> shadowOf(orders).peekNextStartedActivity() != null);
        // The order row leads to the same agent as the My tab's button.
        assertEquals("kf_store2", shadowOf(orders).getNextStartedActivity().getStringExtra("userId"));
    }

    // ------------------------------------------------------------------ rules and error paths

    @Test
    public void myTabAsksForSignInFirst() {
        // No user is signed in, so the tab click starts LoginActivity and the pager stays on home.
        MainActivity main = myTab();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, ((ViewPager) main.findViewById(R.id.navPager)).getCurrentItem());
    }

    @Test
    public void allTabAlipayUnpaidThenPaid() {
        login(ME);
        // Goods 31 is used only here and in `allTabReloadsFromTheFirstPageAfterAnAction`.
        Map<String, Object> o = order("goods_id=31");
        MyOrderActivity orders = orders(MyOrderActivity.ORDER_TAB_TYPE.TYPE_ALL);
        View all = page(orders, AllFragment.class);
        await(() -> find(all, "去付款") != null);
        tap(all, "去付款");
        choosePay(R.id.aliPayBtn);
        // While the paid flag is off, Alipay fails. The screen shows this toast, starts no
        // activity, and the order stays at status "1".
        await(() -> "支付异常,支付结果请静待商家处理".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(orders).getNextStartedActivity());
        assertEquals("1", o.get("status"));

        // With the flag on, a second attempt at the same order ends on the success page.
        PayTask.setPaidForTest(true);
        tap(all, "去付款");
        choosePay(R.id.aliPayBtn);
        await(() -> shadowOf(orders).peekNextStartedActivity() != null);
        PayNormalSuccessActivity success = start(PayNormalSuccessActivity.class, shadowOf(orders).getNextStartedActivity());
        assertEquals("订单编号：" + o.get("order_sn"), text(success, R.id.orderIdDescTxt));
        assertEquals("支付方式：支付宝支付", text(success, R.id.payTypeTxt));
        click(success.findViewById(R.id.toOrderDetailBtn));
        // Only the order_id part is matched here; the "&" after it still keeps a longer id from
        // matching.
        assertTrue(webUrl(success).contains("order_id=" + o.get("order_id") + "&"));
    }

    @Test
    public void wechatCancelledOrOrderNoLongerPayable() {
        login(ME);
        Map<String, Object> a = order("goods_id=11");
        MyOrderActivity orders = orders(MyOrderActivity.ORDER_TAB_TYPE.TYPE_WAIT_PAY);
        View toPay = page(orders, WaitPayFragment.class);
        await(() -> find(toPay, "去付款") != null);
        tap(toPay, "去付款");
        choosePay(R.id.wxPayBtn);
        awaitWechatAsked();
        PayResp cancelled = new PayResp();
        // A user-cancelled answer must leave the order unpaid, at "1", with no page started.
        cancelled.errCode = PayResp.ErrCode.ERR_USER_CANCEL;
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(cancelled);
        // Idles so that any reaction to the cancel has run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(orders).getNextStartedActivity());
        assertEquals("1", a.get("status"));

        // Once the server marks the order paid, the next pay attempt is refused with "订单已支付或已关闭".
        server.paid((String) a.get("order_sn"));
        tap(toPay, "去付款");
        choosePay(R.id.wxPayBtn);
        await(() -> "订单已支付或已关闭".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(orders).getNextStartedActivity());
    }

    @Test
    public void orderListPagesAndAnExpiredOrderCanOnlyBeDeleted() {
        login(ME);
        // Eleven unpaid orders: the first page holds 10 rows, and one load-more brings the 11th.
        for (int i = 0; i < 11; i++) order("goods_id=11");
        Map<String, Object> expired = server.orders(ME).get(0);
        // end_time is in seconds, so this puts the deadline of the server's first order 60 s in
        // the past.
        expired.put("end_time", System.currentTimeMillis() / 1000 - 60);
        MyOrderActivity orders = orders(MyOrderActivity.ORDER_TAB_TYPE.TYPE_WAIT_PAY);
        View toPay = page(orders, WaitPayFragment.class);
        RecyclerView list = toPay.findViewById(R.id.recyclerView);
        // The to-pay page's first page holds ten rows, and `autoLoadMore` brings the count to
        // eleven.
        await(() -> list.getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) toPay.findViewById(R.id.refreshLayout)).autoLoadMore();
        await(() -> list.getAdapter().getItemCount() == 11);

        click(((TabViewGroup) orders.findViewById(R.id.tabMenu)).getChildAt(0));
        View all = page(orders, AllFragment.class);
        RecyclerView allList = all.findViewById(R.id.recyclerView);
        // The all-orders page loads its own first page of 10.
        await(() -> allList.getAdapter().getItemCount() == 10);
        await(() -> find(all, "已关闭") != null);
        // The closed row offers no pay button. Its delete button sets the server's `deleted` flag.
        View closed = rowOf(find(all, "已关闭"));
        assertNull(find(closed, "去付款"));
        click(closed.findViewById(R.id.delOrderBtn));
        await(() -> expired.get("deleted") != null);
    }

    /**
     * A tall screen, so that all three rows are laid out and each of them can be found.
     */
    @Test
    @Config(qualifiers = "h1400dp")
    public void toReceiveRowsReboundToAnotherOrderShowThatOrdersButtons() {
        login(ME);
        // A normal order, a pickup order at store 2 and a booking order at store 1. Each is paid
        // and shipped, so all three are on the to-receive page.
        for (String form : new String[]{"goods_id=11", "goods_id=12&self_raising_order=1&store_id=2", "goods_id=101&is_booking=1&store_id=1"}) {
            Map<String, Object> o = order(form);
            server.paid((String) o.get("order_sn"));
            server.ship((String) o.get("order_sn"));
        }
        MyOrderActivity orders = orders(MyOrderActivity.ORDER_TAB_TYPE.TYPE_WAIT_TAKE_DELIVERY);
        View toReceive = page(orders, TakeDeliveryFragment.class);
        RecyclerView list = toReceive.findViewById(R.id.recyclerView);
        // Each order type is known by a button only its row shows: 消费码 on pickup, 确认收货 on normal,
        // 在线客服 on booking.
        await(() -> find(toReceive, "消费码") != null && find(toReceive, "确认收货") != null && find(toReceive, "在线客服") != null);
        // One row bound in turn to the pickup, normal and booking orders, as scrolling recycles it.
        RecyclerView.ViewHolder holder = list.getChildViewHolder(rowOf(find(toReceive, "消费码")));
        int normal = list.getChildAdapterPosition(rowOf(find(toReceive, "确认收货")));
        int booking = list.getChildAdapterPosition(rowOf(find(toReceive, "在线客服")));
        list.getAdapter().bindViewHolder(holder, normal);
        assertEquals("确认收货", ((TextView) holder.itemView.findViewById(R.id.confirmGoodsBtn)).getText().toString());
        list.getAdapter().bindViewHolder(holder, booking);
        // A booking order shows no logistics view, even on a holder that showed one before.
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.viewLogisticsInfo).getVisibility());
    }

    @Test
    public void refundOnTheToShipTabTakesTheOrderOffIt() {
        login(ME);
        // Goods 12, paid but not shipped, sits on the to-ship page with a refund button.
        Map<String, Object> o = order("goods_id=12");
        server.paid((String) o.get("order_sn"));
        MyOrderActivity orders = orders(MyOrderActivity.ORDER_TAB_TYPE.TYPE_WAIT_DELIVERY);
        View toShip = page(orders, DeliveryFragment.class);
        await(() -> find(toShip, "申请退款") != null);
        tap(toShip, "申请退款");
        confirm();
        // After the confirmed refund the order leaves the to-ship list and its status is "6".
        await(() -> find(toShip, "勃艮第黑皮诺") == null);
        assertEquals("6", o.get("status"));
    }

    @Test
    public void allTabReloadsFromTheFirstPageAfterAnAction() {
        login(ME);
        // One shipped order, one cancelled order and 9 unpaid orders make 11, one more than the
        // first page holds.
        Map<String, Object> shipped = order("goods_id=21");
        server.paid((String) shipped.get("order_sn"));
        server.ship((String) shipped.get("order_sn"));
        Map<String, Object> cancelled = order("goods_id=31");
        post("Order/cancelOrder", "order_id=" + cancelled.get("order_id"));
        for (int i = 0; i < 9; i++) order("goods_id=11");
        MyOrderActivity orders = orders(MyOrderActivity.ORDER_TAB_TYPE.TYPE_ALL);
        View all = page(orders, AllFragment.class);
        RecyclerView list = all.findViewById(R.id.recyclerView);
        SmartRefreshLayout refresh = all.findViewById(R.id.refreshLayout);
        // Waits both for 10 rows and for the refresh layout to be idle, so that the load-more
        // below starts from an idle layout.
        await(() -> list.getAdapter().getItemCount() == 10 && refresh.getState() == RefreshState.None);
        refresh.autoLoadMore();
        await(() -> list.getAdapter().getItemCount() == 11);
        // Scrolls to the eleventh row so that it is laid out and `find` can reach its buttons.
        list.scrollToPosition(10);
        await(() -> find(all, "确认收货") != null);
        tap(all, "确认收货");
        // After confirming receipt, the page is loaded again from page one: 10 rows and an idle
        // layout, although 11 rows were shown before.
        await(() -> "4".equals(shipped.get("status")) && list.getAdapter().getItemCount() == 10 && refresh.getState() == RefreshState.None);
        refresh.autoLoadMore();
        await(() -> list.getAdapter().getItemCount() == 11);
        // Scrolls to position 9 to lay out the cancelled order's row before looking for it.
        list.scrollToPosition(9);
        await(() -> find(all, "已取消") != null);
        click(rowOf(find(all, "已取消")).findViewById(R.id.delOrderBtn));
        // Deleting reloads the first page. With 10 orders left, the list ends at 10 rows.
        await(() -> cancelled.get("deleted") != null && find(all, "已取消") == null);
        assertEquals(10, list.getAdapter().getItemCount());
    }

    @Test
    public void finishedOrdersBuyAgainTheirOwnGoods() {
        login(ME);
        // Both orders are driven to finished through the server and the confirm endpoint, without
        // the UI.
        for (String goods : new String[]{"11", "12"}) {
            Map<String, Object> o = order("goods_id=" + goods);
            server.paid((String) o.get("order_sn"));
            server.ship((String) o.get("order_sn"));
            post("Order/confirmOrder", "order_id=" + o.get("order_id"));
        }
        MyOrderActivity orders = orders(MyOrderActivity.ORDER_TAB_TYPE.TYPE_ALL);
        View all = page(orders, AllFragment.class);
        await(() -> find(all, "勃艮第黑皮诺") != null && find(all, "波尔多干红") != null);
        // Also waits for the finished page to list an order. `page` is called again on each poll,
        // so that page's view can appear later.
        await(() -> find(page(orders, OrderFinishFragment.class), "已完成") != null);
        for (String[] g : new String[][]{{"勃艮第黑皮诺", "12"}, {"波尔多干红", "11"}}) {
            // The buy-again button (payBtn) on each finished row opens the goods page of that
            // row's own goods.
            click(rowOf(find(all, g[0])).findViewById(R.id.payBtn));
            assertTrue(webUrl(orders).contains("goods.html?id=" + g[1] + "&"));
        }
    }

    @Test
    public void favouritesDeleteNeedsASelection() {
        login(ME);
        List<Object> collects = (List<Object>) server.user(ME).get("collects");
        collects.add(Map.of("collect_id", "c1", "goods_id", "11"));
        MyCollectionActivity favs = start(MyCollectionActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyCollectionActivity.class));
        await(() -> find(favs.getWindow().getDecorView(), "波尔多干红") != null);
        click(favs.findViewById(R.id.navRightMenuTxt));
        // In edit mode the right menu text reads "完成".
        assertEquals("完成", text(favs, R.id.navRightMenuTxt));
        // Delete with nothing selected only shows a toast, and the server list keeps its one
        // entry.
        click(favs.findViewById(R.id.delBtn));
        assertEquals("请选择您要删除的收藏记录", ShadowToast.getTextOfLatestToast());
        assertEquals(1, collects.size());
    }

    @Test
    public void invitationsPageAndRefreshStartsAgainAtTheFirstPage() {
        String code = login(ME).invite_code;
        // i runs from 10 to 20, which gives 11 numbers, "13700000010" to "13700000020", all
        // invited with ME's code.
        for (int i = 10; i < 21; i++) register("137000000" + i, code);
        InviteDetailActivity invite = start(InviteDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), InviteDetailActivity.class));
        RecyclerView people = invite.findViewById(R.id.peopleList);
        SmartRefreshLayout refresh = invite.findViewById(R.id.refreshLayout);
        // The list first shows 11 items and, after load-more, 12.
        await(() -> people.getAdapter().getItemCount() == 11 && refresh.getState() == RefreshState.None);
        refresh.autoLoadMore();
        await(() -> people.getAdapter().getItemCount() == 12 && refresh.getState() == RefreshState.None);
        // A refresh starts again at the first page, so the count goes back to 11, while the header
        // count stays "11".
        refresh.autoRefresh();
        await(() -> people.getAdapter().getItemCount() == 11);
        assertEquals("11", text(invite, R.id.countPeople));
    }

    @Test
    public void sharingToQQWithoutQQ() {
        login(ME);
        InviteDetailActivity invite = start(InviteDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), InviteDetailActivity.class));
        // No QQ package is installed here, so picking QQ only shows a toast and starts nothing for
        // a result.
        share(invite, 2);
        await(() -> "没有安装QQ".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(invite).getNextStartedActivityForResult());
    }

    @Test
    public void unreachableServerShowsNetworkError() {
        login(ME);
        MainActivity main = myTab();
        // The server is stopped after the My tab has loaded, so the customer-service request
        // fails.
        server.stop();
        click(main.findViewById(R.id.customServiceBtn));
        await(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));
        // A failed request must start no chat.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    // ------------------------------------------------------------------ helpers

    private MainActivity myTab() {
        // Clicks tab 4. When no one is signed in, this click starts LoginActivity instead of
        // showing the tab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(((TabViewGroup) main.findViewById(R.id.bottomNav)).getChildAt(4));
        return main;
    }

    private MyOrderActivity orders(MyOrderActivity.ORDER_TAB_TYPE type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class);
        // The page to open is passed as the enum constant's name, a String, under ORDER_TYPE_KEY.
        intent.putExtra(MyOrderActivity.ORDER_TYPE_KEY, type.name());
        return start(MyOrderActivity.class, intent);
    }

    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // Builds and sets up the activity for the given intent; unlike the caller's class, the
        // intent's target is not checked.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Matches the exact fragment class, not subclasses. It fails when no such fragment has been
     * added, and returns null when the fragment has no view yet.
     */
    private static View page(FragmentActivity activity, Class<? extends Fragment> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f.getClass() == cls) return f.getView();
        throw new AssertionError("no page " + cls.getSimpleName());
    }

    /** Idles the main looper, letting its clock run (refresh animations, layout), until the condition holds. */
    private static void await(BooleanSupplier condition) {
        // Each poll first moves the looper clock on by 50 ms, so that delayed posts such as
        // refresh animations run before the condition is checked.
        idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    /** The shown TextView under root whose text is this text, or null. */
    static TextView find(View root, String text) {
        // A subtree that is not VISIBLE is skipped, so hidden buttons never match. The search is
        // depth-first and returns the first exact text match in child order.
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = find(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        return null;
    }

    /** Clicks the shown view with this text under root, then lets the main looper run. */
    private static void tap(View root, String text) {
        // On a miss, the message lists every visible text under root.
        TextView t = find(root, text);
        if (t == null) throw new AssertionError("no '" + text + "' in " + texts(root, new ArrayList<>()));
        click(t);
    }

    private static void click(View v) {
        // performClick returns true only when a click listener ran, so the check fails on a view
        // with no listener.
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> texts(View root, List<String> into) {
        // Collects visible texts depth-first, in the same order `find` visits them.
        if (root.getVisibility() != View.VISIBLE) return into;
        if (root instanceof TextView) into.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) texts(((ViewGroup) root).getChildAt(i), into);
        return into;
    }

    /** The row of a list (RecyclerView child) that holds this view. */
    private static View rowOf(View v) {
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        // Climbs parents until the parent is a RecyclerView, so `v` must be inside a RecyclerView
        // row.
        return v;
    }

    private static View useButtonOf(View couponName) {
        // The coupon's use button, found in the row that holds the coupon's name.
        return rowOf(couponName).findViewById(R.id.discountUseBtn);
    }

    private static String text(Activity a, int id) {
        // The view with this id must be a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String webUrl(Activity from) {
        // Takes the next started intent off the queue, checks that it opens NormalWebviewActivity,
        // and returns its web_url extra.
        Intent web = shadowOf(from).getNextStartedActivity();
        assertEquals(NormalWebviewActivity.class.getName(), web.getComponent().getClassName());
        return web.getStringExtra("web_url");
    }

    private static PopupWindow popup() {
        // Waits until the app's latest popup both exists and is showing; a popup that was
        // dismissed earlier does not count.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Chooses a pay type in the pay-type popup once the server's pay types have arrived. */
    private static void choosePay(int button) {
        // The button is looked up once, and its tag is polled until it is set.
        View b = popup().getContentView().findViewById(button);
        await(() -> b.getTag() != null);
        click(b);
    }

    /** Opens the invitation share popup (API_SHARE_INFO) and picks a target: 0 chat, 1 Moments, 2 QQ, 3 gallery. */
    private static void share(InviteDetailActivity invite, int target) {
        // The invite button opens the share popup. Each target is a child index of its tab group.
        click(invite.findViewById(R.id.inviteBtn));
        PopupWindow share = popup();
        click(((TabViewGroup) share.getContentView().findViewById(R.id.shareBtnTab)).getChildAt(target));
    }

    /** Waits until the pay request has gone to WeChat through the real SDK (which refuses it: no WeChat here). */
    private static void awaitWechatAsked() {
        // Matches a sendReq line under the WeChat SDK's log tag. Clearing the log afterwards means
        // a second wait in the same test needs a new request.
        await(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(l -> l.msg.startsWith("sendReq")));
        ShadowLog.clear();
    }

    private static void confirm() {
        // Takes the most recent dialog, so it must be called right after the action that opened
        // the confirm dialog.
        Dialog d = ShadowDialog.getLatestDialog();
        click(d.findViewById(R.id.okBtn));
    }

    private static void at(double lat, double lon) {
        // Enables the GPS provider and feeds it a fix stamped with the current time, at the given
        // latitude and longitude.
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).simulateLocation(l);
    }

    /** An order of the signed-in user, submitted as the web shop's checkout does; its live state on the server. */
    private Map<String, Object> order(String form) {
        // The order is submitted with the current user's token, and its id is read from
        // data.order_id in the JSON answer.
        String body = post("Cart/submitOrder", form);
        Object id = ((Map<?, ?>) new Gson().fromJson(body, Map.class).get("data")).get("order_id");
        // Searches ME's orders on the server. When the submit failed or the ids don't match, the
        // AssertionError carries the answer body.
        for (Map<String, Object> o : server.orders(ME)) if (o.get("order_id").equals(id)) return o;
        throw new AssertionError(body);
    }

    /** Another user signs up, with an invitation code or none. */
    private void register(String phone, String inviteCode) {
        // The sign-up steps in order: request a token, send the SMS code for scene 1 with that
        // token, then log in with the code and the invite code.
        String token = post("Index/requestToken", "");
        token = (String) new Gson().fromJson(token, Map.class).get("data");
        post("Index/sendMsg", "mobile=" + phone + "&scene=1&token=" + token);
        // An empty invite code registers without an inviter.
        post("Index/login", "username=" + phone + "&verify_code=" + server.verifyCode(phone) + "&invite_code=" + inviteCode);
    }

    private String post(String path, String form) {
        // Sends the signed-in user's token, or null when no one is signed in.
        return post(UserInfo.getInstance().isLogin() ? UserInfo.getInstance().getLoginData().token : null, path, form);
    }
}
