// Billing stand-in for com.alipay.sdk.app.PayTask (Alipay SDK; payment is a service that cannot be had here).
// payV2 answers as a payment the user did not make: resultStatus "6001" (cancelled), memo and result as Alipay
// words them for that case. Only a test's own call setPaidForTest(true) makes it answer paid (resultStatus
// "9000"); nothing in the app calls it.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static volatile boolean paidForTest;

    public PayTask(Activity activity) {
    }

    /** Test only: true makes the next payments answer paid, false (the default) unpaid. */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    /** The answer for orderInfo (the order string from the server): keys resultStatus, memo, result. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (paidForTest) {
            result.put("resultStatus", "9000");
            result.put("memo", "");
            result.put("result", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\",\"msg\":\"Success\"}}");
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "用户取消");
            result.put("result", "");
        }
        return result;
    }
}
