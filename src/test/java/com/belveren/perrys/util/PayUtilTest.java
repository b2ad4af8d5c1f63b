package com.belveren.perrys.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.PopupWindow;

import com.alipay.sdk.app.PayTask;
import com.belveren.perrys.R;
import com.belveren.perrys.model.UserInfo;
import com.belveren.perrys.model.response.LoginResponse;
import com.belveren.perrys.wxapi.WXPayEntryActivity;
import com.commonlib.http.LCE;
import com.sun.net.httpserver.HttpServer;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * PayUtil's contract: a payment not made reaches the failure callback only; a payment made reaches
 * success with the order number first and the order id second.
 */
@RunWith(RobolectricTestRunner.class)
public class PayUtilTest {

    HttpServer server;
    Activity activity;
    final List<String> calls = new ArrayList<>();

    /** The two pay answers of the app's server for order 12 (S100): pay types, then pay info by pay_code. */
    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/index.php/api/Pay/", exchange -> {
            String body = read(exchange.getRequestBody());
            String answer;
            if (exchange.getRequestURI().getPath().endsWith("payList")) {
                answer = "{\"code\":\"1\",\"msg\":\"\",\"data\":[{\"pay_code\":\"alipay\",\"pay_name\":\"alipay\",\"front_name\":\"支付宝\"},"
                        + "{\"pay_code\":\"weixin\",\"pay_name\":\"wxPay\",\"front_name\":\"微信\"}]}";
            } else if (body.contains("order_id=12") && body.contains("pay_code=alipay")) {
                answer = "{\"code\":\"1\",\"msg\":\"\",\"data\":\"out_trade_no=S100&total_amount=9.90\"}";
            } else if (body.contains("order_id=12") && body.contains("pay_code=weixin")) {
                answer = "{\"code\":\"1\",\"msg\":\"\",\"data\":{\"appid\":\"wx1\",\"partnerid\":\"p1\",\"prepayid\":\"wxS100\","
                        + "\"package\":\"Sign=WXPay\",\"noncestr\":\"n1\",\"timestamp\":\"1\",\"sign\":\"S\"}}";
            } else {
                answer = "{\"code\":\"0\",\"msg\":\"no such order\"}";
            }
            byte[] bytes = answer.getBytes("UTF-8");
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        System.setProperty("perrys.api.host", "http://127.0.0.1:" + server.getAddress().getPort());

        LoginResponse.LoginData login = new LoginResponse.LoginData();
        login.token = "token-1";
        UserInfo.getInstance().setLoginData(login);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        PayTask.setPaidForTest(false);
        System.clearProperty("perrys.api.host");
        server.stop(0);
    }

    @Test
    public void alipayNotPaid_callsFailureOnly() throws Exception {
        pay();
        choose(R.id.aliPayBtn);
        await(() -> !calls.isEmpty());
        assertEquals("[ali failure 6001]", calls.toString());
    }

    @Test
    public void wxPayPaid_callsSuccessWithOrderSnThenOrderId() throws Exception {
        pay();
        choose(R.id.wxPayBtn);
        await(() -> PayUtil.waitingWxPay != null);
        // WeChat's answer as WeChat hands it to WXPayEntryActivity.
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        Robolectric.buildActivity(WXPayEntryActivity.class).create().get().onResp(resp);
        assertEquals("[wx success S100 12]", calls.toString());
    }

    private void pay() {
        PayUtil.payUseOrderId(activity, new LCE() {
            public void showLoading() { }
            public void hideLoading() { }
            public void showError(Throwable e) { calls.add("error " + e); }
            public void showContent(String s) { }
        }, "12", "S100", new PayUtil.WXPayCallback() {
            public void success(BaseResp resp, String a, String b) { calls.add("wx success " + a + " " + b); }
            public void failed(BaseResp resp) { calls.add("wx failed " + resp.errCode); }
        }, new PayUtil.AliPayCallback() {
            public void success(PayUtil.PayResult r, String a, String b) { calls.add("ali success " + a + " " + b); }
            public void failure(PayUtil.PayResult r) { calls.add("ali failure " + r.resultStatus); }
        });
    }

    private void choose(int buttonId) throws Exception {
        await(() -> {
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup != null && popup.isShowing();
        });
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.getContentView().findViewById(buttonId).performClick());
        assertTrue("a choice closes the popup", !popup.isShowing());
    }

    private static void await(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toString("UTF-8");
    }
}
