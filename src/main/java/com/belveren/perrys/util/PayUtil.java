package com.belveren.perrys.util;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.belveren.perrys.App;
import com.belveren.perrys.R;
import com.belveren.perrys.http.ApiUrl;
import com.belveren.perrys.model.UserInfo;
import com.belveren.perrys.model.response.BaseReponse;
import com.belveren.perrys.model.response.CallAliPayHttpresponse;
import com.belveren.perrys.model.response.CallWxPayHttpResponse;
import com.belveren.perrys.model.response.PayTypeHttpResponse;
import com.belveren.perrys.model.response.SubmitOrderHttpResponse;
import com.belveren.perrys.popu.PopuWindowHelper;
import com.commonlib.http.LCE;
import com.commonlib.util.CommonUtil;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.HashMap;
import java.util.Map;

/**
 * Pays an order with WeChat Pay or Alipay.
 *
 * <p>The steps: the pay-type popup ({@link PopuWindowHelper#createPayType}, API_PAY_TYPE) lets the
 * user choose WeChat or Alipay; API_PAY_INFO (form {@code order_id}, {@code pay_code} of the chosen
 * type; header {@code access-token}) answers the pay parameters of that order; WeChat Pay gets them
 * as a {@link PayReq} through {@code App.wxApi} and answers through {@code wxapi.WXPayEntryActivity};
 * Alipay gets the order string through {@link PayTask#payV2} on a background thread.
 *
 * <p>Contract of the callbacks, all called on the main thread:
 * <ul>
 * <li>{@code success(answer, orderSn, orderId)}: the payment was made. The first String is the
 * order number ({@code order_sn}), the second the order id ({@code order_id}) — the same two
 * values, in the order {@code PayNormalSuccessActivity.paySuccessJump(ctx, payType, orderSn,
 * orderId)} takes them.</li>
 * <li>{@code failed(answer)} / {@code failure(result)}: the payment was not made (refused,
 * cancelled or failed): WeChat answered an errCode other than 0, or Alipay a resultStatus other
 * than "9000".</li>
 * </ul>
 * A request that fails or that the server refuses goes to the LCE ({@code showError}) or shows the
 * server's message; it calls neither callback.
 */
public class PayUtil {

    public interface WXPayCallback {
        /**
         * @param orderSn the order number (order_sn)
         * @param orderId the order id (order_id)
         */
        void success(BaseResp resp, String orderSn, String orderId);

        void failed(BaseResp resp);
    }

    public interface AliPayCallback {
        /**
         * @param orderSn the order number (order_sn)
         * @param orderId the order id (order_id)
         */
        void success(PayResult result, String orderSn, String orderId);

        void failure(PayResult result);
    }

    /**
     * Alipay's answer: the map PayTask.payV2 returns. "9000" in resultStatus means paid.
     */
    public static class PayResult {
        public String resultStatus;
        public String result;
        public String memo;

        public PayResult(Map<String, String> answer) {
            if (answer != null) {
                resultStatus = answer.get("resultStatus");
                result = answer.get("result");
                memo = answer.get("memo");
            }
        }

        public boolean isPaid() {
            return "9000".equals(resultStatus);
        }
    }

    /**
     * Submits a new order from params, then pays it as {@link #payUseOrderId} does. A screen
     * takeover (params "is_baping" = "1") goes to API_SUBMIT_TAKE_UP_SCREEN, any other order to
     * API_SUBMIT_ORDER; both answer {@code data: {order_id, order_sn, add_time}}.
     */
    public static void payUseParams(final Activity activity, final LCE lce, Map<String, String> params,
                                    final WXPayCallback wxPayCallback, final AliPayCallback aliPayCallback) {
        ApiUrl url = "1".equals(params.get("is_baping")) ? ApiUrl.API_SUBMIT_TAKE_UP_SCREEN : ApiUrl.API_SUBMIT_ORDER;
        CommonUtil.netPostFormReqeust(activity, new ForwardLCE(lce) {
            @Override
            public void showContent(String content) {
                SubmitOrderHttpResponse.SubmitBpOrderHttpResponse response =
                        new Gson().fromJson(content, SubmitOrderHttpResponse.SubmitBpOrderHttpResponse.class);
                if (!response.isSuccess() || response.data == null) {
                    Toast.makeText(activity, response.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                payUseOrderId(activity, lce, response.data.order_id, response.data.order_sn, wxPayCallback, aliPayCallback);
            }
        }, url.getApiUrl(), null, params, tokenHeader());
    }

    /**
     * Pays an existing order.
     *
     * @param orderId the order id (order_id): the order API_PAY_INFO is asked about
     * @param orderSn the order number (order_sn): not sent, handed back as the first String of
     *                success
     */
    public static void payUseOrderId(Activity activity, LCE lce, String orderId, String orderSn,
                                     WXPayCallback wxPayCallback, AliPayCallback aliPayCallback) {
        payUseOrderId(activity, lce, orderId, orderSn, wxPayCallback, aliPayCallback, null);
    }

    /**
     * As above; onDismissListener is called when the user closes the pay-type popup without
     * choosing (not when a choice closes it).
     */
    public static void payUseOrderId(final Activity activity, final LCE lce, final String orderId, final String orderSn,
                                     final WXPayCallback wxPayCallback, final AliPayCallback aliPayCallback,
                                     final PopupWindow.OnDismissListener onDismissListener) {
        PopuWindowHelper.createPayType(activity, lce, new PopuWindowHelper.GetPayTypeListener() {
            @Override
            public void onGetFinish(final PopupWindow popupWindow) {
                popupWindow.setOnDismissListener(onDismissListener);
                View.OnClickListener choose = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tag is the server's pay type; a button the server did not offer has none.
                        PayTypeHttpResponse.PayTypeData payType = (PayTypeHttpResponse.PayTypeData) v.getTag();
                        if (payType == null) return;
                        popupWindow.setOnDismissListener(null);
                        popupWindow.dismiss();
                        requestPayInfo(activity, lce, orderId, orderSn, payType, v.getId() == R.id.wxPayBtn,
                                wxPayCallback, aliPayCallback);
                    }
                };
                popupWindow.getContentView().findViewById(R.id.wxPayBtn).setOnClickListener(choose);
                popupWindow.getContentView().findViewById(R.id.aliPayBtn).setOnClickListener(choose);
                popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            }
        });
    }

    private static void requestPayInfo(final Activity activity, LCE lce, String orderId, final String orderSn,
                                       PayTypeHttpResponse.PayTypeData payType, final boolean wxPay,
                                       final WXPayCallback wxPayCallback, final AliPayCallback aliPayCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("order_id", orderId);
        params.put("pay_code", payType.pay_code);
        CommonUtil.netPostFormReqeust(activity, new ForwardLCE(lce) {
            @Override
            public void showContent(String content) {
                BaseReponse.BaseHttpResponse response = new BaseReponse.BaseHttpResponse(content);
                if (!response.isSuccess()) {
                    Toast.makeText(activity, response.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (wxPay) {
                    payWithWx(activity, new CallWxPayHttpResponse(content).getCallWxPayData(), orderSn, orderId, wxPayCallback);
                } else {
                    payWithAli(activity, new Gson().fromJson(content, CallAliPayHttpresponse.class).data, orderSn, orderId, aliPayCallback);
                }
            }
        }, ApiUrl.API_PAY_INFO.getApiUrl(), null, params, tokenHeader());
    }

    /**
     * The WeChat Pay order waiting for WeChat's answer, which WXPayEntryActivity hands to
     * {@link #onWxPayResp}. A newer order replaces it.
     */
    static WxPayOrder waitingWxPay;

    static class WxPayOrder {
        final WXPayCallback callback;
        final String orderSn;
        final String orderId;

        WxPayOrder(WXPayCallback callback, String orderSn, String orderId) {
            this.callback = callback;
            this.orderSn = orderSn;
            this.orderId = orderId;
        }
    }

    private static void payWithWx(Activity activity, CallWxPayHttpResponse.CallWxPayData data, String orderSn,
                                  String orderId, WXPayCallback callback) {
        PayReq req = new PayReq();
        req.appId = data.appid;
        req.partnerId = data.partnerid;
        req.prepayId = data.prepayid;
        req.nonceStr = data.noncestr;
        req.timeStamp = data.timestamp;
        req.packageValue = data.packageName;
        req.sign = data.sign;
        waitingWxPay = new WxPayOrder(callback, orderSn, orderId);
        App app = (App) activity.getApplication();
        app.createWXApi();
        app.wxApi.sendReq(req);
    }

    /**
     * WeChat's answer to the waiting WeChat Pay order: errCode 0 is success, anything else failed.
     */
    public static void onWxPayResp(BaseResp resp) {
        WxPayOrder order = waitingWxPay;
        waitingWxPay = null;
        if (order == null) return;
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            order.callback.success(resp, order.orderSn, order.orderId);
        } else {
            order.callback.failed(resp);
        }
    }

    private static void payWithAli(final Activity activity, final String orderInfo, final String orderSn,
                                   final String orderId, final AliPayCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until Alipay answers.
                final PayResult result = new PayResult(new PayTask(activity).payV2(orderInfo, true));
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result.isPaid()) {
                            callback.success(result, orderSn, orderId);
                        } else {
                            callback.failure(result);
                        }
                    }
                });
            }
        }).start();
    }

    private static Map<String, String> tokenHeader() {
        Map<String, String> headers = new HashMap<>();
        headers.put("access-token", UserInfo.getInstance().getLoginData().token);
        return headers;
    }

    /**
     * Hands loading and errors on to the caller's LCE.
     */
    private abstract static class ForwardLCE implements LCE {
        final LCE lce;

        ForwardLCE(LCE lce) {
            this.lce = lce;
        }

        @Override
        public void showLoading() {
            lce.showLoading();
        }

        @Override
        public void hideLoading() {
            lce.hideLoading();
        }

        @Override
        public void showError(Throwable e) {
            lce.showError(e);
        }
    }
}
