/*
 * Drives PayUtil.payUseParams end to end against the server inherited from AppTest: log in, submit
 * a goods order, pick a channel in the popup that opens, then check which callbacks fired by
 * comparing the calls list as a string. The Alipay path answers unpaid because
 * PayTask.setPaidForTest is left false; the WeChat path is completed by handing an ERR_OK PayResp
 * to WXPayEntryActivity.
 */
package com.belveren.perrys.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.PopupWindow;

import com.alipay.sdk.app.PayTask;
import com.belveren.perrys.AppTest;
import com.belveren.perrys.R;
import com.belveren.perrys.wxapi.WXPayEntryActivity;
import com.commonlib.http.LCE;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * PayUtil's contract: a payment not made reaches the failure callback only; a payment made reaches
 * success with the order number (order_sn) first and the order id (order_id) second.
 */
public class PayUtilTest extends AppTest {

    /**
     * Phone used both to log in and to look the submitted order up on the server.
     */
    static final String PHONE = "13900000007";
    /**
     * Each callback appends one entry, and tests compare calls.toString(), so any extra or
     * reordered callback fails the test.
     */
    final List<String> calls = new ArrayList<>();

    @After
    public void unpaid() {
        // Puts payV2 back to its unpaid answer (status 6001) so a test that sets paid cannot carry
        // it into the next test.
        PayTask.setPaidForTest(false);
    }

    @Test
    public void alipayNotPaid_callsFailureOnly() {
        login(PHONE);
        payNewOrder();
        choose(R.id.aliPayBtn);
        idleUntil(() -> !calls.isEmpty());
        // Exactly one entry: the failure with Alipay's 6001 status, and no success or error call.
        assertEquals("[ali failure 6001]", calls.toString());
        // Nothing was paid, so the order stays at pay_status "0" on the server.
        assertEquals("0", server.orders(PHONE).get(0).get("pay_status"));
    }

    @Test
    public void wxPayPaid_callsSuccessWithOrderSnThenOrderId() {
        login(PHONE);
        payNewOrder();
        choose(R.id.wxPayBtn);
        // The WeChat response is only sent once PayUtil.waitingWxPay is non-null, i.e. once the
        // WeChat request has been started.
        idleUntil(() -> PayUtil.waitingWxPay != null);
        // WeChat's answer, as WeChat hands it to WXPayEntryActivity.
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        Robolectric.buildActivity(WXPayEntryActivity.class).create().get().onResp(resp);
        Map<String, Object> order = server.orders(PHONE).get(0);
        // The expected string is built from the stored order, so order_sn must be the first string
        // argument of success and order_id the second.
        assertEquals("[wx success " + order.get("order_sn") + " " + order.get("order_id") + "]", calls.toString());
    }

    /** A goods order submitted and paid through PayUtil.payUseParams. */
    private void payNewOrder() {
        // A bare activity is enough to host the payment popup.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Map<String, String> params = new HashMap<>();
        params.put("act", "submit_order");
        params.put("goods_id", "11");
        params.put("goods_num", "1");
        PayUtil.payUseParams(activity, new LCE() {
            public void showLoading() { }
            public void hideLoading() { }
            // Errors are recorded too, so a failed submit shows up as an unexpected entry in the
            // exact-match assertions.
            public void showError(Throwable e) { calls.add("error " + e); }
            public void showContent(String s) { }
        }, params, new PayUtil.WXPayCallback() {
            public void success(BaseResp resp, String a, String b) { calls.add("wx success " + a + " " + b); }
            public void failed(BaseResp resp) { calls.add("wx failed " + resp.errCode); }
        }, new PayUtil.AliPayCallback() {
            public void success(PayUtil.PayResult r, String a, String b) { calls.add("ali success " + a + " " + b); }
            public void failure(PayUtil.PayResult r) { calls.add("ali failure " + r.resultStatus); }
        });
    }

    private void choose(int buttonId) {
        idleUntil(() -> {
            // Waits until the most recent popup window of the application is showing before
            // clicking.
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup != null && popup.isShowing();
        });
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // performClick returns true only when a click listener is attached to the button.
        assertTrue(popup.getContentView().findViewById(buttonId).performClick());
        assertFalse("a choice closes the popup", popup.isShowing());
    }
}
