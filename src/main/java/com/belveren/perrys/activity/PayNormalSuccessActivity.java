/*
 * Shows a payment-success summary of order number, pay time and pay method, built from extras that
 * paySuccessJump puts on the intent. It offers two exits: back to MainActivity's first tab, or the
 * order-detail web page in NormalWebviewActivity with the page's own title. The order id extra is
 * kept in a field for building that page's URL.
 */
package com.belveren.perrys.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belveren.perrys.BaseNormalTitleActivity;
import com.belveren.perrys.MainActivity;
import com.belveren.perrys.R;
import com.belveren.perrys.model.UserInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PayNormalSuccessActivity extends BaseNormalTitleActivity {

    /**
     * paySuccessJump writes and initData reads these keys, so both must use the same constants.
     */
    static final String PAY_TYPE = "pay_type";
    static final String ORDER_SN = "order_sn";
    static final String ORDER_ID = "order_id";

    /**
     * Set in initData and read when building the order-detail URL; it is null if the extra was
     * missing.
     */
    String orderId;

    @BindView(R.id.orderIdDescTxt)
    TextView orderIdDescTxt;
    @BindView(R.id.payTimeTxt)
    TextView payTimeTxt;
    @BindView(R.id.payTypeTxt)
    TextView payTypeTxt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_normal_success);
        setCustomTitle("支付成功");
        initData();
    }

    private void initData() {
        orderId = getIntent().getStringExtra(ORDER_ID);
        // A missing extra appears as the text "null", since String.format renders null that way.
        orderIdDescTxt.setText(String.format("订单编号：%s",getIntent().getStringExtra(ORDER_SN)));
        // The time shown is the device clock when the screen opens, in 24-hour yyyy-MM-dd HH:mm:ss
        // form, not a time taken from the payment.
        payTimeTxt.setText(String.format("支付时间：%s", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()))));
        payTypeTxt.setText(String.format("支付方式：%s",getIntent().getStringExtra(PAY_TYPE)));
    }

    @Override
    public void onBackPressed() {
        // Returns to MainActivity on its home tab (0). CLEAR_TOP finishes anything above an
        // existing MainActivity, then super finishes this screen too.
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("init_show_index", 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        super.onBackPressed();
    }

    @OnClick({R.id.backToIndexBtn,R.id.toOrderDetailBtn})
    public void viewClick(View view){
        switch (view.getId()){
            case R.id.backToIndexBtn:
                // Reusing onBackPressed means the button and the system back key both land on
                // MainActivity's home tab.
                onBackPressed();
                break;
            case R.id.toOrderDetailBtn:
                Intent intent = new Intent(this, NormalWebviewActivity.class);
                // Both values are URL-encoded, so characters such as & or = in the token cannot
                // split the query string.
                intent.putExtra("web_url", String.format("https://app.shop.example/goods/order_detail.html?order_id=%s&token=%s", encodeQueryValue(orderId), encodeQueryValue(UserInfo.getInstance().getLoginData().token)));
                intent.putExtra(NormalWebviewActivity.GET_WEB_TITLE,true);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private static String encodeQueryValue(String value) {
        try {
            // String.valueOf turns null into "null" before encoding. Every Java platform supports
            // UTF-8, so the catch is not expected to run.
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Starts the success screen with the three extras. No FLAG_ACTIVITY_NEW_TASK is added, so
     * context should be an Activity.
     */
    public static void paySuccessJump(Context context, String payType, String orderSn, String orderId) {
        Intent intent = new Intent(context, PayNormalSuccessActivity.class);
        intent.putExtra(PAY_TYPE, payType);
        intent.putExtra(ORDER_ID, orderId);
        intent.putExtra(ORDER_SN, orderSn);
        context.startActivity(intent);
    }
}
