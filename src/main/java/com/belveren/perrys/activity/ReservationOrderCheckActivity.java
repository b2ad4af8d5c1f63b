/*
 * Shows the confirmation step of a table booking order and submits it for payment. When the screen
 * opens, two requests go out: one loads the user's spendable points and their money rate, and the
 * other loads the order's time, store, table, goods and total. Once the order arrives, the coupon
 * list is fetched, coupons whose threshold the total misses are moved aside, and the first
 * remaining usable coupon is applied. The fields currentReservationOrderData, currentDisountData,
 * currentPointData and currentUsePoint hold the shared state, and setPayInfos turns them into the
 * shown totals. The point buttons, the coupon popup and the arrival-time picker change that state,
 * and the commit button sends it through PayUtil, then opens a success page or the order list.
 */
package com.belveren.perrys.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.commonlib.http.LCE;
import com.commonlib.util.CommonUtil;
import com.belveren.perrys.BaseNormalTitleActivity;
import com.belveren.perrys.R;
import com.belveren.perrys.adapter.BaseAppListAdapter;
import com.belveren.perrys.http.ApiUrl;
import com.belveren.perrys.model.UserInfo;
import com.belveren.perrys.model.response.MultiTakeUpScreenDiscountHttpResponse;
import com.belveren.perrys.model.response.MultiTakeUpScreenPointHttpResponse;
import com.belveren.perrys.model.response.ReservationOrderCheckResponse;
import com.belveren.perrys.model.response.ReservationOrderConponListDataHttpResponse;
import com.belveren.perrys.model.response.TopicDetailDataResponse;
import com.belveren.perrys.util.MoneyUtil;
import com.belveren.perrys.util.PayUtil;
import com.belveren.perrys.view.LoadingDialog;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ReservationOrderCheckActivity extends BaseNormalTitleActivity {

    /**
     * Intent extra key for a JSON TopicDetailData; when it is present, payAction sends that
     * topic's id as talk_id.
     */
    public static final String OPTION_DATA = "option_data";

    @BindView(R.id.addBtn)
    View addBtn;
    @BindView(R.id.oldPriceTxt)
    TextView oldPriceTxt;

    @BindView(R.id.conponReduceTxt)
    TextView conponReduceTxt;

    @BindView(R.id.integralReduceTxt)
    TextView integralReduceTxt;


    @BindView(R.id.finalPriceTxt)
    TextView finalPriceTxt;

    @BindView(R.id.finalPayTxt)
    TextView finalPayTxt;

    /**
     * Holds the arrival time written by selectTime as "HH:MM"; payAction treats text shorter than
     * three characters as no time chosen.
     */
    @BindView(R.id.remarkInput)
    TextView remarkInput;
    /**
     * Its selected state, not a checked state, decides whether points are applied, both in
     * setPayInfos and in payAction.
     */
    @BindView(R.id.usePointCheckBox)
    View usePointCheckBox;

    @BindView(R.id.addressTxt)
    TextView addressTxt;

    @BindView(R.id.goodsImg)
    ImageView productImg;

    @BindView(R.id.productName)
    TextView productName;

    @BindView(R.id.productPrice)
    TextView productPrice;

    @BindView(R.id.productCountTxt)
    TextView productCountTxt;

    @BindView(R.id.reduceBtn)
    View reduceBtn;

    @BindView(R.id.discountNameTxt)
    TextView discountNameTxt;

    @BindView(R.id.pointsTxt)
    TextView pointsTxt;

    @BindView(R.id.pointUseTxt)
    TextView pointUseTxt;

    /**
     * Coupon in use, or null for none; it is set only through useDiscount.
     */
    MultiTakeUpScreenDiscountHttpResponse.MultiTakeUpScreenDiscountData currentDisountData;

    /**
     * Single loading dialog shared by every request here; createLoadingDialog creates it the first
     * time it is needed.
     */
    LoadingDialog dialog = null;

    /**
     * Filled from two responses: the rate and pay points come from the points request, and
     * exchange_integral comes from the order data.
     */
    MultiTakeUpScreenPointHttpResponse.MultiTakeUpScreenPointData currentPointData;

    /**
     * Popup and adapter are built on the first call to popuDiscountMenu and reused on later calls.
     */
    PopupWindow discountPopu;
    BaseAppListAdapter discountAdapter = null;

    /**
     * Null until the order request succeeds; setPayInfos and payAction return early while it is
     * null.
     */
    ReservationOrderCheckResponse.ReservationOrderCheckData currentReservationOrderData;

    /**
     * Points to spend. configPointsData starts it at getPayPoints, the step buttons move it by
     * 100, and setPayInfos may trim it so something is left to pay.
     */
    int currentUsePoint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reservation_check_order);
        setCustomTitle("确认订单");
        initData();
    }

    /**
     * Always returns the same dialog, so the show and dismiss calls of different requests act on
     * one dialog rather than stacking several.
     */
    LoadingDialog createLoadingDialog(Context context) {
        if (dialog == null) {
            dialog = new LoadingDialog(context);
        }
        return dialog;
    }

    /**
     * Starts both loads. Here the token header is added only for a logged-in user, while the other
     * requests always read the token.
     */
    private void initData() {

        refreshPoints();

        Map<String, String> header = new HashMap<>();
        if (UserInfo.getInstance().isLogin()) {
            header.put("access-token", UserInfo.getInstance().getLoginData().token);
        }

        Map<String, String> params = new HashMap<>();
        // These three extras identify the booking; payAction sends the same store and table extras
        // again with the order.
        params.put("store_id", getIntent().getStringExtra("data_store_id"));
        params.put("table_id", getIntent().getStringExtra("data_table_id"));
        params.put("goods_id", getIntent().getStringExtra("data_goods_id"));

        CommonUtil.netPostFormReqeust(this, new LCE() {
            @Override
            public void showLoading() {
                createLoadingDialog(ReservationOrderCheckActivity.this).show();
            }

            @Override
            public void hideLoading() {
                createLoadingDialog(ReservationOrderCheckActivity.this).dismiss();
            }

            @Override
            public void showError(Throwable e) {
                Toast.makeText(ReservationOrderCheckActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void showContent(String data) {
                ReservationOrderCheckResponse httpResult = new Gson()
                        .fromJson(data, ReservationOrderCheckResponse.class);

                if (!httpResult.isSuccess()) {
                    Toast.makeText(ReservationOrderCheckActivity.this, httpResult.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The order must be stored before coupons load, because filterListData and the
                // coupon rows parse currentReservationOrderData.total_amount.
                configData(httpResult.data);

                loadConponListData(false);
            }
        }, ApiUrl.API_CHECK_RESERVATION_ORDER.getApiUrl(), null, params, header);
    }

    /**
     * Loads the user's points and rate and then resets the point choice through configPointsData;
     * this happens whether it finishes before or after the order request.
     */
    void refreshPoints() {
        Map<String, String> header = new HashMap<>();
        header.put("access-token", UserInfo.getInstance().getLoginData().token);

        CommonUtil.netPostFormReqeust(this, new LCE() {
            @Override
            public void showLoading() {
                createLoadingDialog(ReservationOrderCheckActivity.this).show();
            }

            @Override
            public void hideLoading() {
                createLoadingDialog(ReservationOrderCheckActivity.this).dismiss();
            }

            @Override
            public void showError(Throwable e) {
                Toast.makeText(ReservationOrderCheckActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void showContent(String data) {
                MultiTakeUpScreenPointHttpResponse httpResult = new Gson()
                        .fromJson(data, MultiTakeUpScreenPointHttpResponse.class);

                if (!httpResult.isSuccess()) {
                    Toast.makeText(ReservationOrderCheckActivity.this, httpResult.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }

                if (httpResult.data == null) {
                    return;
                }
                // Only the rate and pay points are copied onto the shared object, so an
                // exchange_integral already set by configData is kept.
                getCurrentPointData().integral_rate = httpResult.data.integral_rate;
                getCurrentPointData().pay_points = httpResult.data.pay_points;
                configPointsData();
            }
        }, ApiUrl.API_GET_POINTS.getApiUrl(), null, null, header);
    }

    /**
     * Created lazily, so whichever of the two responses arrives first creates the object and the
     * second fills in the rest.
     */
    MultiTakeUpScreenPointHttpResponse.MultiTakeUpScreenPointData getCurrentPointData() {
        if (currentPointData == null) {
            currentPointData = new MultiTakeUpScreenPointHttpResponse.MultiTakeUpScreenPointData();
        }
        return currentPointData;
    }

    /**
     * Resets the point choice to spending the maximum with points not applied, and re-enables the
     * step buttons, which the use-point toggle disables while points are applied.
     */
    private void configPointsData() {
        currentUsePoint = currentPointData.getPayPoints();
        pointsTxt.setText("" + currentUsePoint);
        pointUseTxt.setText(String.format("当前积分%s,可用%s积分,抵扣%s元", currentPointData.getAllPoints() + "", currentPointData.getPayPoints() + "", MoneyUtil.formatDot200(currentUsePoint * currentPointData.getRate()) + ""));
        usePointCheckBox.setSelected(false);
        addBtn.setEnabled(true);
        reduceBtn.setEnabled(true);
        setPayInfos();
    }

    private void configData(ReservationOrderCheckResponse.ReservationOrderCheckData httpResult) {
        if (httpResult == null) {
            return;
        }
        currentReservationOrderData = httpResult;
        // The order's time, store name and table name are shown on one line, separated by spaces.
        addressTxt.setText(String.format("%s %s %s ", httpResult.time, httpResult.store_name, httpResult.table_name));

        Glide.with(this).load(httpResult.goods_info.original_img).into(productImg);
        productName.setText(httpResult.goods_info.goods_name);
        productPrice.setText("￥" + httpResult.goods_info.shop_price);
        productCountTxt.setText("x" + httpResult.goods_info.goods_num);
        // Stored with the point data because configPointsData rebuilds the point texts from this
        // shared object.
        getCurrentPointData().exchange_integral = httpResult.goods_info.exchange_integral;

        configPointsData();
    }

    /**
     * Recomputes every shown amount from the shared state: total, then the coupon off, then the
     * points off when points are applied. It may lower currentUsePoint and rewrite the point
     * texts.
     */
    void setPayInfos() {
        if (null == currentReservationOrderData) {
            return;
        }
        oldPriceTxt.setText("￥" + (currentReservationOrderData.total_amount));

        conponReduceTxt.setText("-￥0.00");
        if (currentDisountData != null) {
            conponReduceTxt.setText("-￥" + MoneyUtil.formatDot200(currentDisountData.getDiscountMoney()));
        }

        // Stays 0 if total_amount does not parse, so the page then shows 0.00 to pay.
        double finalPrice = 0.0f;
        try {
            finalPrice = Double.parseDouble(currentReservationOrderData.total_amount) -
                    (currentDisountData == null ? 0.0f : currentDisountData.getDiscountMoney());
        } catch (Exception e) {
            e.printStackTrace();
        }
        integralReduceTxt.setText("-￥0.00");
        if (usePointCheckBox.isSelected()) {
            // Example with rate 0.5, total 10.00, no coupon and 30 points: remaining = 10 - 15 =
            // -5, differentfrompoint = ceil(5.01 / 0.5) = 11, points become 19, and 10 - 9.5
            // leaves 0.50 to pay.
            double remaining = finalPrice - (currentUsePoint * currentPointData.getRate());
            if (remaining < 0.01) {
                // Take the shortfall, in points rounded up, off the points in use: at least 0.01 is left to pay
                int differentfrompoint = (int) Math.ceil((0.01 - remaining) / currentPointData.getRate());

                currentUsePoint = currentUsePoint - differentfrompoint;
                // The trimmed count stays in currentUsePoint after this, so payAction sends the
                // trimmed number even if the toggle is later switched off and on.
                finalPrice -= currentUsePoint * currentPointData.getRate();
                pointUseTxt.setText(String.format("当前积分%s,可用%s积分,抵扣%s元", currentPointData.getAllPoints() + "", currentPointData.getPayPoints() + "", MoneyUtil.formatDot200(currentUsePoint * currentPointData.getRate()) + ""));
                pointsTxt.setText("" + currentUsePoint);
            } else {
                finalPrice = remaining;
            }
            integralReduceTxt.setText("-￥" + MoneyUtil.formatDot200(currentUsePoint * currentPointData.getRate()));
        }
        // The same amount is shown in the price row and on the pay bar.
        finalPriceTxt.setText("￥" + MoneyUtil.formatDot200(finalPrice));
        finalPayTxt.setText("￥" + MoneyUtil.formatDot200(finalPrice));
    }

    /**
     * Routes the clicks on this page's buttons to the matching actions.
     */
    @OnClick({R.id.conponBtn, R.id.commitBtn, R.id.remarkInputView, R.id.reduceBtn, R.id.usePointBtn, R.id.addBtn})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.addBtn:
                pointAdd();
                break;
            case R.id.remarkInputView:
                selectTime();
                break;
            case R.id.conponBtn:
                loadConponListData(true);
                break;
            case R.id.reduceBtn:
                pointReduce();
                break;
            case R.id.usePointBtn:
                // The toggle does nothing when there are no spendable points.
                if (currentPointData.getPayPoints() == 0) {
                    return;
                }
                // The toggled view is the first child of the clicked group; setPayInfos and
                // payAction read usePointCheckBox, so that child has to be that view for the
                // toggle to change the price.
                View check = ((ViewGroup) view).getChildAt(0);
                check.setSelected(!check.isSelected());
                setPayInfos();
                // While points are applied the count cannot be stepped; pointAdd and pointReduce
                // update only the point texts, so the new count reaches the totals the next time
                // setPayInfos runs.
                addBtn.setEnabled(!check.isSelected());
                reduceBtn.setEnabled(!check.isSelected());
                break;
            case R.id.commitBtn:
                payAction();
                break;
        }
    }

    /**
     * Builds the order parameters from the current state and hands them to PayUtil. It does
     * nothing until the order data has loaded.
     */
    private void payAction() {
        if (currentReservationOrderData == null) {
            return;
        }
        Map params = new HashMap<>();
        params.put("is_booking", "1");
        params.put("act", "submit_order");
        params.put("goods_id", currentReservationOrderData.goods_info.goods_id);
        // goods_id and goods_num are taken from the loaded order, not from the intent.
        params.put("goods_num", currentReservationOrderData.goods_info.goods_num);

        if (currentDisountData != null) {
            params.put("coupon_id", currentDisountData.id);
        }
        // The points are sent only while they are applied; the coupon is sent whenever one is
        // selected.
        if (usePointCheckBox.isSelected()) {
            params.put("pay_points", "" + currentUsePoint);
        }

        String note = remarkInput.getText().toString();

        // A picked time such as "19:30" has five characters, so empty or shorter text opens the
        // picker and stops the submit.
        if (note.length() < 3) {
            Toast.makeText(this, "请选择到店时间", Toast.LENGTH_SHORT).show();
            selectTime();
            return;
        }

        // The picked arrival time goes to the server as user_note.
        if (!TextUtils.isEmpty(note)) {
            JSONObject object = new JSONObject();
            try {
                object.put("brand_id", note);
                params.put("user_note", note);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        params.put("store_id", getIntent().getStringExtra("data_store_id"));
        params.put("table_id", getIntent().getStringExtra("data_table_id"));
        // booking_time is the device clock at the moment of submitting, formatted in the default
        // time zone, and is not the picked arrival time.
        params.put("booking_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())));

        String optionTopicModel = getIntent().getStringExtra(OPTION_DATA);
        if (!TextUtils.isEmpty(optionTopicModel)) {
            // The extra is parsed only for its id, which is sent as talk_id.
            TopicDetailDataResponse.TopicDetailData data = new Gson().fromJson(optionTopicModel, TopicDetailDataResponse.TopicDetailData.class);
            params.put("talk_id", data.id);
        }


        // PayUtil sends the parameters and runs the payment; showContent stays empty because the
        // result arrives through the WeChat or Alipay callback below.
        PayUtil.payUseParams(this, new LCE() {
            @Override
            public void showLoading() {
                createLoadingDialog(ReservationOrderCheckActivity.this).show();
            }

            @Override
            public void hideLoading() {
                createLoadingDialog(ReservationOrderCheckActivity.this).dismiss();
            }

            @Override
            public void showError(Throwable e) {
                Toast.makeText(ReservationOrderCheckActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void showContent(String data) {
            }
        }, params, new PayUtil.WXPayCallback() {
            @Override
            public void success(BaseResp resp, String orderSn, String orderId) {
                // The label passed here names the payment method on the success page.
                PayNormalSuccessActivity.paySuccessJump(ReservationOrderCheckActivity.this, "微信支付", orderSn, orderId);
            }

            @Override
            public void failed(BaseResp resp) {
                // A failed WeChat payment goes to the order list, as a failed Alipay payment does
                // below.
                toMyOrders();
            }
        }, new PayUtil.AliPayCallback() {
            @Override
            public void success(PayUtil.PayResult restlt, String orderSn, String orderId) {
                PayNormalSuccessActivity.paySuccessJump(ReservationOrderCheckActivity.this, "支付宝支付", orderSn, orderId);
            }

            @Override
            public void failure(PayUtil.PayResult result) {
                toMyOrders();
            }
        });
    }

    /**
     * Opens the order list and closes this screen, so going back does not return to the
     * confirmation page.
     */
    private void toMyOrders() {
        Intent intent = new Intent(this, MyOrderActivity.class);
        intent.putExtra("come_from", "from_webpay_with_order_id");
        startActivity(intent);
        finish();
    }

    /**
     * Lowers the count by 100 and refreshes only the point texts; for example, 150 points go to
     * 50, then to 0, and stay at 0.
     */
    private void pointReduce() {
        try {
            currentUsePoint -= 100;
            // Clamps at 0.
            if (currentUsePoint < 0) {
                currentUsePoint = 0;
            }
            pointsTxt.setText("" + currentUsePoint);
            pointUseTxt.setText(String.format("当前积分%s,可用%s积分,抵扣%s元", currentPointData.getAllPoints() + "", currentPointData.getPayPoints() + "", MoneyUtil.formatDot200(currentUsePoint * currentPointData.getRate()) + ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Raises the count by 100, capped at the spendable points, and undoes the step if it would
     * leave less than 0.01 to pay after the coupon.
     */
    private void pointAdd() {
        try {

            // fix records how many points this step really added, so the undo below removes
            // exactly that amount.
            int fix = 100;
            currentUsePoint += 100;
            if (currentUsePoint > currentPointData.getPayPoints()) {
                // Overshoot example: pay points 250, used 200 becomes 300, the count is clamped to
                // 250 and fix = 250 - 200 = 50, so an undo lands back on 200.
                fix = currentPointData.getPayPoints() - (currentUsePoint - 100);
                currentUsePoint = currentPointData.getPayPoints();
            }

            double cost = currentUsePoint * currentPointData.getRate();

            // Amount left to pay after the coupon and the new point cost; for example, a total of
            // 5.00 at rate 0.01 with 500 points leaves 0, so the step is undone.
            double finalPrice = currentReservationOrderData.getTotalAmount()-(currentDisountData==null?0:currentDisountData.getDiscountMoney())-cost;

            // The amount is passed through MoneyUtil.formatDot200 and parsed back, so the check
            // uses the same formatting as the shown amounts.
            double finalPrice1 = Double.parseDouble(MoneyUtil.formatDot200(finalPrice));
            // Undo the step if less than 0.01 would remain to be paid
            if (finalPrice1 < 0.01 || currentUsePoint > currentPointData.getPayPoints()) {
                currentUsePoint -= fix;
                return;
            }

            pointsTxt.setText("" + currentUsePoint);
            pointUseTxt.setText(String.format("当前积分%s,可用%s积分,抵扣%s元", currentPointData.getAllPoints() + "", currentPointData.getPayPoints() + "", MoneyUtil.formatDot200(currentUsePoint * currentPointData.getRate()) + ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With navPop false this is the load after the order arrives, which only sets the hint and
     * auto-applies a coupon; with true it comes from the coupon button and opens the popup.
     */
    private void loadConponListData(boolean navPop) {
        Map<String, String> header = new HashMap<>();
        header.put("access-token", UserInfo.getInstance().getLoginData().token);
        CommonUtil.netPostFormReqeust(this, new LCE() {
            @Override
            public void showLoading() {
                createLoadingDialog(ReservationOrderCheckActivity.this).show();
            }

            @Override
            public void hideLoading() {
                createLoadingDialog(ReservationOrderCheckActivity.this).dismiss();
            }

            @Override
            public void showError(Throwable e) {
                Toast.makeText(ReservationOrderCheckActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void showContent(String data) {
                ReservationOrderConponListDataHttpResponse httpResult = new Gson()
                        .fromJson(data, ReservationOrderConponListDataHttpResponse.class);

                if (!httpResult.isSuccess()) {
                    Toast.makeText(ReservationOrderCheckActivity.this, httpResult.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }

                if (!navPop) {
                    if (httpResult.data == null || httpResult.data.isEmpty()) {
                        discountNameTxt.setHint("暂无优惠卷");
                        return;
                    }

                    discountNameTxt.setHint("选择优惠卷");
                    // tranListData splits the response into usable and disable lists, which
                    // filterListData then adjusts for the current total.
                    MultiTakeUpScreenDiscountHttpResponse.MultiTakeUpScreenDscountListData listData = httpResult.data.tranListData();

                    //需要根据是满足优惠卷使用条件.
                    filterListData(listData);

                    if (!listData.usable.isEmpty()) {
                        // The first coupon still usable after filtering is applied automatically;
                        // like any useDiscount call, this resets the point choice.
                        useDiscount(listData.usable.get(0));
                    }
                    return;
                }

                // Pressing the coupon button with no coupons gives only a toast.
                if (httpResult.data == null || httpResult.data.isEmpty()) {
                    Toast.makeText(ReservationOrderCheckActivity.this, "无可用优惠券", Toast.LENGTH_SHORT).show();
                    return;
                }
                MultiTakeUpScreenDiscountHttpResponse.MultiTakeUpScreenDscountListData listData = httpResult.data.tranListData();
                popuDiscountMenu(getWindow().getDecorView(), listData);
            }
        }, ApiUrl.API_CUSTOMER_TABLE_BOOKING_CONPON.getApiUrl(), null, null, header);
    }

    /**
     * Shows the coupon list in a bottom popup with usable coupons first and disabled ones after.
     * The popup and adapter are built once and refilled on each call.
     */
    private void popuDiscountMenu(View container, MultiTakeUpScreenDiscountHttpResponse.MultiTakeUpScreenDscountListData httpResult) {

        if (discountPopu == null) {
            // Full width (-1) and 65% of the screen height.
            int height = (int) (container.getResources().getDisplayMetrics().heightPixels * 0.65f);
            View popuDiscontLayout = LayoutInflater.from(container.getContext()).inflate(R.layout.popu_multi_screen_discount, null);
            discountPopu = new PopupWindow(popuDiscontLayout, -1, height);
            discountPopu.setBackgroundDrawable(new ColorDrawable(0x00000000));
            discountPopu.setFocusable(true); //设置点击popupwindow外屏幕其它地方消失
            discountPopu.setAnimationStyle(R.style.MultiScreenDiscountPopu);
            GridView discountList = popuDiscontLayout.findViewById(R.id.discountList);
            // Each row shows one coupon; its use button applies the coupon in that row and closes
            // the popup.
            discountAdapter = new BaseAppListAdapter() {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {

                    if (convertView == null) {
                        convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_multi_screen_discount_item, null);
                        ViewHolder holder = new ViewHolder();
                        holder.header = convertView.findViewById(R.id.discountHeader);
                        holder.discountPrice = convertView.findViewById(R.id.discountPrice);
                        holder.discountType = convertView.findViewById(R.id.discountType);
                        holder.discountName = convertView.findViewById(R.id.discountName);
                        holder.effectiveTime = convertView.findViewById(R.id.effectiveTime);
                        holder.effectiveTimeIcon = convertView.findViewById(R.id.effectiveTimeIcon);
                        holder.discountUseBtn = convertView.findViewById(R.id.discountUseBtn);
                        convertView.setTag(holder);
                        // The listener is attached once per new row view and reads the coupon from
                        // the button's tag, which every bind refreshes, so a recycled row applies
                        // its current coupon.
                        holder.discountUseBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                discountPopu.dismiss();
                                MultiTakeUpScreenDiscountHttpResponse.MultiTakeUpScreenDiscountData data =
                                        (MultiTakeUpScreenDiscountHttpResponse.MultiTakeUpScreenDiscountData) v.getTag();
                                //使用这个优惠卷
                                useDiscount(data);
                            }
                        });
                    }

                    // The usable and disable lists come from the tag that popuDiscountMenu sets on
                    // the list before showing it.
                    MultiTakeUpScreenDiscountHttpResponse.MultiTakeUpScreenDscountListData parentData =
                            (MultiTakeUpScreenDiscountHttpResponse.MultiTakeUpScreenDscountListData) parent.getTag();
                    MultiTakeUpScreenDiscountHttpResponse.MultiTakeUpScreenDiscountData data =
                            (MultiTakeUpScreenDiscountHttpResponse.MultiTakeUpScreenDiscountData) getData().get(position);
                    ViewHolder holder = (ViewHolder) convertView.getTag();
                    holder.discountUseBtn.setTag(data);
                    holder.discountPrice.setText("￥" + data.money);
                    holder.discountType.setText(String.format("满%s元可用", data.condition));
                    Double atLeast = Double.parseDouble(data.condition);
                    // A threshold of 0 means no minimum spend, so the threshold text is hidden.
                    holder.discountType.setVisibility(atLeast == 0.0d ? View.GONE : View.VISIBLE);
                    holder.discountName.setText(data.name);

                    Double money = Double.parseDouble(currentReservationOrderData.total_amount);

                    // The use button shows only when the coupon is in the usable list and the
                    // order total meets its threshold.
                    boolean use = parentData.usable.contains(data);
                    //如果可用只有到达金额才能显示使用
                    if (!use || money < atLeast) {
                        holder.discountUseBtn.setVisibility(View.GONE);
                    } else {
                        holder.discountUseBtn.setVisibility(View.VISIBLE);
                    }
                    holder.discountPrice.setEnabled(use);
                    holder.discountType.setEnabled(use);
                    holder.discountName.setEnabled(use);
                    holder.effectiveTime.setEnabled(use);

                    // Status "1" and "2" get fixed labels; any other status shows the end date,
                    // read as seconds and turned into milliseconds.
                    if ("1".equals(data.status)) {
                        holder.effectiveTime.setText("已使用");
                    } else if ("2".equals(data.status)) {
                        holder.effectiveTime.setText("已过期");
                    } else {
                        long time = Long.parseLong(data.use_end_time) * 1000;
                        holder.effectiveTime.setText(String.format("%s过期", new SimpleDateFormat("yyyy/MM/dd").format(new Date(time))));
                    }
                    // The header marks where disabled coupons begin. With usable [A, B] and
                    // disable [C, D] it shows only on C; with no usable coupons it shows on the
                    // first row.
                    if (position == 0) {
                        holder.header.setVisibility(use ? View.GONE : View.VISIBLE);
                    } else {
                        MultiTakeUpScreenDiscountHttpResponse.MultiTakeUpScreenDiscountData prev =
                                (MultiTakeUpScreenDiscountHttpResponse.MultiTakeUpScreenDiscountData) getData().get(position - 1);
                        if (parentData.usable.contains(prev) && !use) {
                            holder.header.setVisibility(View.VISIBLE);
                        } else {
                            holder.header.setVisibility(View.GONE);
                        }
                    }

                    return convertView;
                }

                class ViewHolder {
                    public TextView discountName;
                    public TextView discountPrice;
                    public TextView discountType;
                    public TextView discountUseBtn;
                    public TextView effectiveTime;
                    public View header;
                    public ImageView effectiveTimeIcon;
                }
            };
            // The adapter fills the GridView in the popup layout.
            discountList.setAdapter(discountAdapter);

            popuDiscontLayout.findViewById(R.id.closeBtnLayout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    discountPopu.dismiss();
                }
            });
            popuDiscontLayout.findViewById(R.id.notUseDiscountBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    discountPopu.dismiss();
                    // Choosing no coupon clears the selection and recomputes the totals.
                    useDiscount(null);
                }
            });
        }

        // Filtering runs on every show, so coupons whose threshold the total misses are moved into
        // disable before the rows are built.
        filterListData(httpResult);

        discountAdapter.getData().clear();
        // Usable coupons come first and disabled ones after; the header logic in getView depends
        // on this order.
        discountAdapter.getData().addAll(httpResult.usable);
        discountAdapter.getData().addAll(httpResult.disable);
        discountAdapter.notifyDataSetChanged();

        if (discountAdapter.getData().isEmpty()) {
            Toast.makeText(this, "无可用优惠券", Toast.LENGTH_SHORT).show();
            return;
        }

        // getView reads this tag to tell usable coupons from disabled ones, so it is set before
        // the popup is shown.
        discountPopu.getContentView().findViewById(R.id.discountList).setTag(httpResult);
        discountPopu.showAtLocation(container, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Moves each usable coupon whose condition is above the order total into disable. For example,
     * with a total of 80.00, a coupon with condition "100" moves and one with "0" stays. It needs
     * the order data and numeric conditions.
     */
    private void filterListData(MultiTakeUpScreenDiscountHttpResponse.MultiTakeUpScreenDscountListData httpResult) {
        Double money = Double.parseDouble(currentReservationOrderData.total_amount);
        Iterator<MultiTakeUpScreenDiscountHttpResponse.MultiTakeUpScreenDiscountData> iterator = httpResult.usable.iterator();
        while (iterator.hasNext()) {
            MultiTakeUpScreenDiscountHttpResponse.MultiTakeUpScreenDiscountData data = iterator.next();
            Double condition = Double.parseDouble(data.condition);
            if (money < condition) {
                iterator.remove();
                httpResult.disable.add(data);
            }
        }
    }

    /**
     * Sets the coupon, or clears it for null. Choosing a coupon also resets the point count to the
     * maximum and turns points off through configPointsData before the totals are recomputed.
     */
    private void useDiscount(MultiTakeUpScreenDiscountHttpResponse.MultiTakeUpScreenDiscountData data) {
        currentDisountData = data;
        if (null == data) {
            discountNameTxt.setText("");
            setPayInfos();
            return;
        }
        currentDisountData = data;
        try {
            discountNameTxt.setText(data.name);
            configPointsData();
            setPayInfos();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a two-level picker for the arrival hour and minute and writes the choice into
     * remarkInput, the field payAction checks.
     */
    private void selectTime() {
        //add linked data.
        List<String> date = new ArrayList<>();
        date.add("19");
        date.add("20");
        date.add("21");
        date.add("22");
        date.add("23");
        date.add("00");
        date.add("01");
        date.add("02");

        List<List<String>> minute = new ArrayList<>();
        List<String> minutes = new ArrayList<>();
        minutes.add("00");
        minutes.add("30");
        List<String> minutes1 = new ArrayList<>();
        minutes1.add("00");
        // Minute lists line up by index with the hours: the seven hours from 19 to 01 share the
        // 00/30 list, and 02 offers only 00, so 02:00 is the latest time.
        minute.add(minutes);
        minute.add(minutes);
        minute.add(minutes);
        minute.add(minutes);
        minute.add(minutes);
        minute.add(minutes);
        minute.add(minutes);
        minute.add(minutes1);

        OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // For example, picking index 7 and then 0 writes "02:00".
                remarkInput.setText(date.get(options1) + ":" + minute.get(options1).get(option2));
            }
        }).setTitleText("选择到店时间").setContentTextSize(18).build();

        // 二级选择器
        pvNoLinkOptions.setPicker(date, minute);

        pvNoLinkOptions.show();
    }

}
