/*
 * Runs the purchase screen for a multi-store screen takeover: the user picks an area, a theme and
 * a duration, enters text, uploads an image, may apply a coupon and points, and pays. onCreate
 * builds the three horizontal lists in initViews, attaches selection listeners in initListeners,
 * then initDatas fetches the user's points and the area, theme and time options. The checked area
 * ids form a price key that chooses which time list is shown, and the current time, coupon and
 * points state all feed setPayBtnTxt, which recomputes the total on the pay button. Submitting
 * builds a form map from that same state and hands it to PayUtil, which reports back through
 * WeChat and Alipay callbacks.
 */
package com.belveren.perrys.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.commonlib.http.LCE;
import com.commonlib.util.CommonUtil;
import com.belveren.perrys.BaseNormalTitleActivity;
import com.belveren.perrys.R;
import com.belveren.perrys.adapter.BaseAppListAdapter;
import com.belveren.perrys.adapter.BaseRecyclerViewAdapter;
import com.belveren.perrys.http.ApiUrl;
import com.belveren.perrys.model.DiscountInfo;
import com.belveren.perrys.model.UserInfo;
import com.belveren.perrys.model.response.BPDataResponse;
import com.belveren.perrys.model.response.FileUploadHttpResponse;
import com.belveren.perrys.model.response.MultiTakeUpScreenDiscountHttpResponse;
import com.belveren.perrys.model.response.MultiTakeUpScreenPointHttpResponse;
import com.belveren.perrys.recyclerview.CheckAdapter;
import com.belveren.perrys.recyclerview.SpacesItemDecoration;
import com.belveren.perrys.test.PhotoPopupWindow;
import com.belveren.perrys.util.MoneyUtil;
import com.belveren.perrys.util.PayUtil;
import com.belveren.perrys.view.LoadingDialog;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * 霸屏购买
 */

public class BuyMultiScreenServiceActivity extends BaseNormalTitleActivity {

    /**
     * Area choices; the selection is kept in each AreaData.isCheck flag rather than in the
     * adapter, and getPriceKey reads those flags.
     */
    @BindView(R.id.multiScreenAreaList)
    RecyclerView multiScreenAreaList;
    /**
     * Theme choices; getPayInfos takes the theme at the CheckAdapter's current check index.
     */
    @BindView(R.id.multiScreenThemeList)
    RecyclerView multiScreenThemeList;
    /**
     * Duration choices for the current price key; the checked item is mirrored in currentTimeData.
     */
    @BindView(R.id.multiScreenTimeList)
    RecyclerView multiScreenTimeList;
    /**
     * Takeover text, capped at 30 characters by initViews and required before paying.
     */
    @BindView(R.id.multiScreenContent)
    EditText multiScreenContent;
    /**
     * Its selected state means points are applied to the total; configPointsData clears it and the
     * checkBoxFrame click toggles it.
     */
    @BindView(R.id.checkBoxBtn)
    View checkBoxBtn;
    /**
     * Shows currentUsePoints.
     */
    @BindView(R.id.pointsTxt)
    TextView pointsTxt;
    @BindView(R.id.pointDescTxt)
    TextView pointDescTxt;
    /**
     * Shows the money the points in use are worth.
     */
    @BindView(R.id.pointsMoneyTxt)
    TextView pointsMoneyTxt;
    /**
     * Shows the amount to pay and starts payment when tapped.
     */
    @BindView(R.id.submitPay)
    TextView submitPay;
    /**
     * Holds the applied coupon's name, or empty text when none; its hint tells whether coupons
     * exist.
     */
    @BindView(R.id.discountNameTxt)
    TextView discountNameTxt;
    @BindView(R.id.discountMenuLayout)
    View discountMenuLayout;
    /**
     * Serves both as the add-image button and as the preview; a tap opens the viewer when delBtn
     * is visible.
     */
    @BindView(R.id.selectPhotoBtn)
    ImageView selectPhotoBtn;
    /**
     * Its visibility is what viewClick checks to tell whether an image is already set.
     */
    @BindView(R.id.delImgBtn)
    Button delBtn;


    /**
     * Parsed option data from initDatas; null until that request succeeds, and used for time lists
     * by price key.
     */
    BPDataResponse bpDataResponse;

    /**
     * The chosen duration; its price is the base of every total, so setPayBtnTxt needs it set.
     */
    BPDataResponse.TimeData currentTimeData = null;

    /**
     * The applied coupon, or null for none; any area or duration change clears it.
     */
    MultiTakeUpScreenDiscountHttpResponse.MultiTakeUpScreenDiscountData currentDisountData;

    /**
     * Holds the URL string returned by the upload, not a local path; null means no image is ready.
     */
    String currentImgFile;
    /**
     * 当前积分信息
     */
    MultiTakeUpScreenPointHttpResponse.MultiTakeUpScreenPointData currentPointsData;
    /**
     * Points currently applied; configPointsData resets it to the full payable points and the add
     * and reduce buttons move it in steps of 100.
     */
    int currentUsePoints = 0;

    /**
     * One loading dialog reused by every request.
     */
    LoadingDialog dialog;

    /**
     * Order matters here: initViews installs the adapters that initListeners casts and attaches
     * to, and initDatas then fills them from the network.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_multi_screen_service);
        setCustomTitle("多店霸屏");

        initViews();

        initListeners();

        initDatas();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Relies on the adapters already set by initViews; both listeners end by resetting the coupon
     * and points and recomputing the total.
     */
    void initListeners() {
        BaseRecyclerViewAdapter multiScreenAreaAdapter = (BaseRecyclerViewAdapter) multiScreenAreaList.getAdapter();
        multiScreenAreaAdapter.setOnItemClick(new BaseRecyclerViewAdapter.OnItemClick() {

            // Remembers the selected area across clicks; on the first click it is found by
            // scanning isCheck, because configConditionData checks the first area directly without
            // going through this listener.
            BPDataResponse.AreaData currentSelectAreaData = null;

            @Override
            public void itemClick(ViewGroup parent, int position) {
                BPDataResponse.AreaData tmpSelectAreaData = (BPDataResponse.AreaData) multiScreenAreaAdapter.getData().get(position);
                if (currentSelectAreaData == null) {
                    for (int i = 0, size = multiScreenAreaAdapter.getData().size(); i < size; i++) {
                        BPDataResponse.AreaData td = (BPDataResponse.AreaData) multiScreenAreaAdapter.getData().get(i);
                        if (td.isCheck) {
                            currentSelectAreaData = td;
                            break;
                        }
                    }
                }
                // Tapping the area that is already selected changes nothing.
                if (currentSelectAreaData != null && currentSelectAreaData == tmpSelectAreaData) {
                    return;
                } else {
                    // Unchecks the old area before checking the new one, so at most one area flag
                    // is set after any click.
                    if (currentSelectAreaData != null) {
                        currentSelectAreaData.isCheck = false;
                    }
                    tmpSelectAreaData.isCheck = true;
                    currentSelectAreaData = tmpSelectAreaData;
                    multiScreenAreaAdapter.notifyDataSetChanged();

                    //刷新时间及对应定价
                    refreshTimeAndPriceListData();

                    // The coupon is dropped because the new area may bring different prices.
                    currentDisountData = null;
                    discountNameTxt.setText("");

                    // Resets points to the full payable amount and unticks the points box, so
                    // setPayBtnTxt then takes its no-points branch.
                    configPointsData();

                    setPayBtnTxt();
                }
            }
        });

        CheckAdapter adapter = (CheckAdapter) multiScreenTimeList.getAdapter();
        adapter.setOnItemClick(new BaseRecyclerViewAdapter.OnItemClick() {
            @Override
            public void itemClick(ViewGroup parent, int position) {
                BPDataResponse.TimeData tmpTimeData = (BPDataResponse.TimeData) adapter.getData().get(position);

                // Hands the selection to CheckAdapter so its current index follows the tap.
                adapter.checkAction(position);

                currentTimeData = tmpTimeData;

                // Warns only when the kept coupon's minimum exceeds the new price, but the coupon
                // is cleared in every case.
                if (currentDisountData != null && currentTimeData.getPrice() < currentDisountData.getCondition()) {
                    Toast.makeText(BuyMultiScreenServiceActivity.this, "优惠卷不可用", Toast.LENGTH_SHORT).show();
                }
                currentDisountData = null;
                discountNameTxt.setText("");

                // Copies this duration's exchange_integral onto the shared points data before
                // configPointsData reads the points back.
                getCurrentPointsData().exchange_integral = tmpTimeData.exchange_integral;
                //刷新积分信息
                configPointsData();

                setPayBtnTxt();
            }
        });
    }

    /**
     * Swaps in the time list for the current price key, falling back to the full time list when no
     * area is checked; a null list leaves everything unchanged. The first entry becomes current,
     * so the list must not be empty.
     */
    private void refreshTimeAndPriceListData() {
        String price_key = getPriceKey();

        List<BPDataResponse.TimeData> tmpList = bpDataResponse.data.time;
        if (!TextUtils.isEmpty(price_key)) {
            tmpList = bpDataResponse.getTimeDataList(price_key);
        }
        if (tmpList == null) {
            return;
        }
        CheckAdapter adapter = (CheckAdapter) multiScreenTimeList.getAdapter();
        // Moves the adapter's check to index 0 while the old items still exist, so its current
        // index lines up with the first new item marked checked below.
        if (!adapter.getData().isEmpty()) {
            adapter.checkAction(0);
        }
        adapter.getData().clear();
        adapter.getData().addAll(tmpList);
        // The first duration of the new list becomes the current one.
        currentTimeData = (BPDataResponse.TimeData) adapter.getData().get(0);

        // Keeps the points data in step with the new duration before the points display is
        // rebuilt.
        getCurrentPointsData().exchange_integral = currentTimeData.exchange_integral;
        currentTimeData.isCheck = true;
        adapter.notifyDataSetChanged();

        //刷新积分信息
        configPointsData();
    }

    /**
     * Joins the ids of all checked areas with underscores, e.g. ids 3 and 7 give "3_7"; returns
     * null for an empty list or when nothing is checked. The key picks a time list and, with
     * commas in place of underscores, becomes area_id.
     */
    private String getPriceKey() {
        String price_key = null;
        StringBuilder sb = new StringBuilder();
        BaseRecyclerViewAdapter adapter = (BaseRecyclerViewAdapter) multiScreenAreaList.getAdapter();
        if (adapter.getData().size() == 0) {
            return price_key;
        }
        for (BPDataResponse.AreaData ad : (List<BPDataResponse.AreaData>) adapter.getData()) {
            if (ad.isCheck) {
                sb.append(ad.id).append("_");
            }
        }
        if (sb.length() == 0) {
            return price_key;
        }
        // Drops the trailing underscore left by the loop.
        sb.deleteCharAt(sb.length() - 1);
        price_key = sb.toString();
        return price_key;
    }

    /**
     * Recomputes and shows the total. With the points box ticked the add and reduce buttons are
     * locked and points are subtracted; unticked, the buttons unlock and only the coupon is
     * subtracted. Needs currentTimeData to be set.
     */
    void setPayBtnTxt() {
        if (checkBoxBtn.isSelected()) {
            findViewById(R.id.addBtn).setEnabled(false);
            findViewById(R.id.reduceBtn).setEnabled(false);

            // Total is price minus coupon minus points times rate; e.g. price 30, coupon 5, 200
            // points at rate 0.01 gives 23.
            double priceMoney = currentTimeData.getPrice()
                    - (currentDisountData == null ? 0 : currentDisountData.getDiscountMoney())
                    - (currentUsePoints * currentPointsData.getRate());
            //防止积分使用过多问题
            if (priceMoney < 0.01) {
                // When points push the total under 0.01, this works out how many points the
                // shortfall up to 0.01 is worth, rounded up, and takes that many off the points in
                // use. For example, with price 10.5, no coupon, rate 0.1 and 120 points in use, the
                // total is -1.5, dec is ceil(1.51 / 0.1) = 16, and 104 points are used (0.10 to pay).
                int dec = (int) Math.ceil((0.01 - priceMoney) / currentPointsData.getRate());
                currentUsePoints = currentUsePoints - dec;
                priceMoney = currentTimeData.getPrice()
                        - (currentDisountData == null ? 0 : currentDisountData.getDiscountMoney())
                        - (currentUsePoints * currentPointsData.getRate());
            }

            // Updates the points figures too, since the trim above may have lowered
            // currentUsePoints.
            pointsMoneyTxt.setText("抵扣" + MoneyUtil.formatDot200(currentUsePoints * currentPointsData.getRate()) + "元");
            pointsTxt.setText(currentUsePoints + "");
            submitPay.setText("确认支付￥" + MoneyUtil.formatDot200(priceMoney));
        } else {
            findViewById(R.id.addBtn).setEnabled(true);
            findViewById(R.id.reduceBtn).setEnabled(true);

            // Resets points to the full payable amount while unticked, so ticking later starts
            // from that figure.
            configPointsData();
            submitPay.setText("确认支付￥" + MoneyUtil.formatDot200(
                    currentTimeData.getPrice()
                            - (currentDisountData == null ? 0 : currentDisountData.getDiscountMoney())));
        }
    }

    /**
     * Creates the dialog on first use and returns the same one afterwards; when two requests
     * overlap, as in initDatas, the first hideLoading dismisses it for both.
     */
    LoadingDialog createLoadingDialog(Context context) {
        if (dialog == null) {
            dialog = new LoadingDialog(context);
        }
        return dialog;
    }

    /**
     * Asks for the user's points with the login token; a successful reply updates pay_points and
     * integral_rate on the shared points data, keeping exchange_integral, and rebuilds the points
     * display. Runs at start and whenever a coupon is applied.
     */
    void refreshPoints() {
        Map<String, String> tmpParams = new HashMap<>();
        tmpParams.put("access-token", UserInfo.getInstance().getLoginData().token);
        CommonUtil.netPostFormReqeust(this, new LCE() {
            @Override
            public void showLoading() {
                //show loading
                createLoadingDialog(BuyMultiScreenServiceActivity.this).show();
            }

            @Override
            public void hideLoading() {
                //hide loading
                createLoadingDialog(BuyMultiScreenServiceActivity.this).dismiss();
            }

            @Override
            public void showError(Throwable e) {
                //show error
                Toast.makeText(BuyMultiScreenServiceActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void showContent(String data) {
                //show content
                MultiTakeUpScreenPointHttpResponse tmpResponse = new Gson().fromJson(data, MultiTakeUpScreenPointHttpResponse.class);
                // An error reply shows its message and leaves the points data as it was.
                if (!tmpResponse.isSuccess()) {
                    Toast.makeText(BuyMultiScreenServiceActivity.this, tmpResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                getCurrentPointsData().pay_points = tmpResponse.data.pay_points;
                getCurrentPointsData().integral_rate = tmpResponse.data.integral_rate;

                // Rebuilding here also unticks the points box, so a later points refresh drops any
                // points in use.
                configPointsData();

            }
        }, ApiUrl.API_GET_POINTS.getApiUrl(), null, null, tmpParams);
    }

    /**
     * Sends the points request and the option-data request back to back; their replies may come in
     * either order.
     */
    private void initDatas() {
        //积分数据
        refreshPoints();

        CommonUtil.netPostFormReqeust(this, new LCE() {
            @Override
            public void showLoading() {
                //show loading
                createLoadingDialog(BuyMultiScreenServiceActivity.this).show();
            }

            @Override
            public void hideLoading() {
                //hide loading
                createLoadingDialog(BuyMultiScreenServiceActivity.this).dismiss();
            }

            @Override
            public void showError(Throwable e) {
                //show error
                Toast.makeText(BuyMultiScreenServiceActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void showContent(String data) {
                //show content
                try {
                    // The constructor parses the JSON itself and throws JSONException on bad data,
                    // handled below.
                    bpDataResponse = new BPDataResponse(data);
                    if (!bpDataResponse.isSuccess()) {
                        Toast.makeText(BuyMultiScreenServiceActivity.this, bpDataResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    configConditionData(bpDataResponse.data);
                } catch (JSONException e) {
                    e.printStackTrace();
                    //解析错误
                    Toast.makeText(BuyMultiScreenServiceActivity.this, "数据解析失败", Toast.LENGTH_SHORT).show();
                }
            }
        }, ApiUrl.API_BP_DATA.getApiUrl(), null, null, null);

    }


    /**
     * Creates the points data on first use so fields can be written, for example exchange_integral
     * from a duration, before the points request answers.
     */
    MultiTakeUpScreenPointHttpResponse.MultiTakeUpScreenPointData getCurrentPointsData() {
        if (currentPointsData == null) {
            currentPointsData = new MultiTakeUpScreenPointHttpResponse.MultiTakeUpScreenPointData();
        }
        return currentPointsData;
    }

    /**
     * 配置积分数据
     */
    private void configPointsData() {
        // Every call applies all payable points by default.
        currentUsePoints = getCurrentPointsData().getPayPoints();
        pointsTxt.setText(getCurrentPointsData().pay_points);
        pointsTxt.setText(currentUsePoints + "");
        // Shows total and payable points, both read from the shared points data.
        pointDescTxt.setText(String.format("当前积分%d,可用%d积分,", getCurrentPointsData().getAllPoints(), getCurrentPointsData().getPayPoints()));
        pointsMoneyTxt.setText(String.format("抵扣%s元", MoneyUtil.formatDot200(currentUsePoints * getCurrentPointsData().getRate())));
        // Unticking means the next setPayBtnTxt leaves points out until the user ticks again.
        checkBoxBtn.setSelected(false);
    }

    /**
     * Fills themes, then durations, then areas. The durations from the full time list are shown
     * first and the coupon fetch starts with their first entry; once areas load, the first area is
     * checked and refreshTimeAndPriceListData replaces the durations with that area's list.
     */
    private void configConditionData(BPDataResponse.BPData data) {
        if (data == null) {
            return;
        }
        if (data.theme != null) {
            CheckAdapter adapter = (CheckAdapter) multiScreenThemeList.getAdapter();
            adapter.getData().clear();
            adapter.getData().addAll(data.theme);
            // Preselects the first theme.
            adapter.checkAction(0);
        }
        if (data.time != null) {
            CheckAdapter adapter = (CheckAdapter) multiScreenTimeList.getAdapter();
            adapter.getData().clear();
            adapter.getData().addAll(data.time);
            adapter.checkAction(0);
            // Must be set before setPayBtnTxt, which reads its price.
            currentTimeData = (BPDataResponse.TimeData) adapter.getData().get(0);

            setPayBtnTxt();
            // Automatic mode fetches coupons and applies the first usable one; its reply arrives
            // later, possibly after the area refresh below.
            loadDiscountData(false);
        }
        if (data.area != null) {
            BaseRecyclerViewAdapter adapter = (BaseRecyclerViewAdapter) multiScreenAreaList.getAdapter();
            adapter.getData().clear();
            adapter.getData().addAll(data.area);
            ((BPDataResponse.AreaData) adapter.getData().get(0)).isCheck = true;
            adapter.notifyDataSetChanged();

            //刷新时间及对应定价
            refreshTimeAndPriceListData();
        }

        // Recomputes once more after the area refresh may have changed the current duration.
        setPayBtnTxt();
    }

    /**
     * Routes every bound click: payment, points toggle, points steps, coupon menu, photo choose or
     * view, and photo delete.
     */
    @OnClick({R.id.submitPay, R.id.checkBoxFrame, R.id.reduceBtn, R.id.addBtn, R.id.discountMenuLayout, R.id.selectPhotoBtn, R.id.delImgBtn})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.submitPay:
                //提交支付
                if (TextUtils.isEmpty(getPriceKey())) {
                    Toast.makeText(this, "请选择霸屏区域", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(multiScreenContent.getText().toString())) {
                    Toast.makeText(this, "请输入霸屏内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(currentImgFile)) {
                    Toast.makeText(this, "请选择霸屏图片", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Passes the uploaded image URL, which goes into the order as img.
                payAction(currentImgFile);

                break;
            case R.id.checkBoxFrame:
                //积分使用选择框
                if (currentPointsData.getPayPoints() == 0) {
                    return;
                }
                // Toggles first, then setPayBtnTxt picks the branch for the new state.
                checkBoxBtn.setSelected(!checkBoxBtn.isSelected());

                setPayBtnTxt();
                break;
            case R.id.addBtn:
                // Adds 100 points, bounded by the payable points and the price.
                pointsAdd();
                break;
            case R.id.reduceBtn:
                // Takes off 100 points, not below zero.
                pointsReduce();
                break;
            case R.id.discountMenuLayout:
                // Manual mode fetches the coupon list again each time and shows it in the popup.
                loadDiscountData(true);
                break;
            case R.id.selectPhotoBtn:
                // 已有图片时查看图片，否则选择图片
                if (delBtn.getVisibility() == View.VISIBLE) {
                    viewPhoto();
                    break;
                }
                toSelectPhoto(view);
                break;
            case R.id.delImgBtn:
                delSelectedImg();
                break;
        }
    }

    /**
     * 把图片上传
     */
    private void uploadImg(File file, final LCE lce) {
        // A missing or deleted file stops here with the same toast as submitting without an image.
        if (file == null || !file.exists()) {
            Toast.makeText(this, "请选择霸屏图片", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> tmpParams = new HashMap<>();
        tmpParams.put("access-token", UserInfo.getInstance().getLoginData().token);
        Map<String, File> fileParams = new HashMap<>();
        fileParams.put("file", file);
        CommonUtil.netPostFormReqeust(this, new LCE() {
            @Override
            public void showLoading() {
                //show loading
                if (lce != null) {
                    lce.showLoading();
                }

            }

            @Override
            public void hideLoading() {
                //hide loading
                if (lce != null) {
                    lce.hideLoading();
                }

            }

            @Override
            public void showError(Throwable e) {
                //show error
                if (lce != null) {
                    lce.showError(e);
                }
            }

            @Override
            public void showContent(String data) {
                //show content
                FileUploadHttpResponse tmpResponse = new Gson().fromJson(data, FileUploadHttpResponse.class);
                if (!tmpResponse.isSuccess()) {
                    Toast.makeText(BuyMultiScreenServiceActivity.this, tmpResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (lce != null) {
                    // The URL reaches the caller through showContent's string argument.
                    lce.showContent(tmpResponse.data.url);
                }
            }
        }, ApiUrl.API_UPLOAD_FILE.getApiUrl(), fileParams, null, tmpParams);
    }

    /**
     * 支付
     */
    private void payAction(String imgUrl) {
        Map<String, String> payInfos = getPayInfos(imgUrl);
        PayUtil.payUseParams(this, new LCE() {
            @Override
            public void showLoading() {
                //show loading
                createLoadingDialog(BuyMultiScreenServiceActivity.this).show();
            }

            @Override
            public void hideLoading() {
                //hide loading
                createLoadingDialog(BuyMultiScreenServiceActivity.this).dismiss();
            }

            @Override
            public void showError(Throwable e) {
                //show error
                Toast.makeText(BuyMultiScreenServiceActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
            }

            // Left empty; the payment outcome is reported through the pay callbacks below.
            @Override
            public void showContent(String data) {
            }
        }, payInfos, new PayUtil.WXPayCallback() {
            @Override
            public void success(BaseResp info, String payType, String code) {
                finish();
            }

            @Override
            public void failed(BaseResp info) {
                startActivity(new Intent(BuyMultiScreenServiceActivity.this, MyOrderActivity.class));
            }
        }, new PayUtil.AliPayCallback() {
            @Override
            public void success(PayUtil.PayResult result, String payType, String code) {
                finish();
            }

            @Override
            public void failure(PayUtil.PayResult result) {
                startActivity(new Intent(BuyMultiScreenServiceActivity.this, MyOrderActivity.class));
            }
        });
    }

    /**
     * Keeps the last form built by getPayInfos.
     */
    Map<String, String> currentParams;

    /**
     * Collects the order fields from the current selections. For area key "3_7" area_id becomes
     * "3,7"; price repeats the setPayBtnTxt formula, e.g. 30 minus coupon 5 minus 200 points at
     * 0.01 is sent as the formatDot200 text of 23.
     */
    private Map<String, String> getPayInfos(String imgUrl) {
        Map<String, String> params = new HashMap<>();
        params.put("img", imgUrl);
        params.put("is_baping", "1");
        params.put("act", "submit_order");

        params.put("goods_num", "1");

        params.put("nickname", UserInfo.getInstance().getLoginData().nickname);
        params.put("content", multiScreenContent.getText().toString());

        String price_key = getPriceKey();

        // goods_id comes from the duration matching the current id inside the time list for this
        // price key.
        BPDataResponse.TimeData timeData = getTimeData(price_key, currentTimeData.id);
        params.put("goods_id", timeData.goods_id);
        params.put("time", currentTimeData.id);
        params.put("area_id", price_key.replace("_", ","));

        CheckAdapter adapter = (CheckAdapter) multiScreenThemeList.getAdapter();
        BPDataResponse.ThemeData themeData = (BPDataResponse.ThemeData) adapter.getData().get(adapter.getCurrentCheckIndex());
        params.put("theme_id", themeData.id);

        //非必传
        if (currentDisountData != null && !TextUtils.isEmpty(currentDisountData.id)) {
            params.put("coupon_id", currentDisountData.id);
        }
        //非必传
        if (checkBoxBtn.isSelected()) {
            params.put("pay_points", currentUsePoints + "");

            params.put("price", MoneyUtil.formatDot200(
                    currentTimeData.getPrice()
                            - (currentDisountData == null ? 0 : currentDisountData.getDiscountMoney())
                            - (currentUsePoints * currentPointsData.getRate())));
        } else {
            params.put("price", MoneyUtil.formatDot200(
                    currentTimeData.getPrice()
                            - (currentDisountData == null ? 0 : currentDisountData.getDiscountMoney())));
        }

        currentParams = params;
        return params;
    }

    /**
     * Finds the duration by id, ignoring case, within the list for the given key; returns null
     * when none matches.
     */
    private BPDataResponse.TimeData getTimeData(String key, String id) {
        List<BPDataResponse.TimeData> tmpList = bpDataResponse.getTimeDataList(key);
        for (BPDataResponse.TimeData timeData : tmpList) {
            if (timeData.id.equalsIgnoreCase(id)) {
                return timeData;
            }
        }
        return null;
    }

    /**
     * Subtracts 100 and floors at zero, e.g. 150 gives 50 and then 0. The total on the pay button
     * is not recomputed here. Any exception is printed and values set before it stay.
     */
    private void pointsReduce() {
        try {
            currentUsePoints -= 100;
            if (currentUsePoints < 0) {
                currentUsePoints = 0;
            }
            pointsTxt.setText(currentUsePoints + "");
            pointsMoneyTxt.setText(String.format("抵扣%s元", MoneyUtil.formatDot200(currentUsePoints * currentPointsData.getRate())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds 100 points, capped at payable points, and undoes the step if the rest to pay would fall
     * to 0.01 or less. E.g. 250 payable, 200 in use: 300 is capped to 250 with backPoints 50; at
     * price 10 and rate 0.01 the balance is 7.5, so 250 stays.
     */
    private void pointsAdd() {
        try {
            if (currentPointsData.getPayPoints() == 0) {
                return;
            }
            currentUsePoints += 100;

            int backPoints = 100;
            if (currentUsePoints > currentPointsData.getPayPoints()) {
                // backPoints is the amount actually added after capping, so the undo below returns
                // to the previous value.
                backPoints = currentPointsData.getPayPoints() - (currentUsePoints - 100);
                currentUsePoints = currentPointsData.getPayPoints();
            }

            double priceMoney = currentUsePoints * currentPointsData.getRate();
            String balanceTxt = MoneyUtil.formatDot200(
                    currentTimeData.getPrice()
                            - (currentDisountData == null ? 0 : currentDisountData.getDiscountMoney())
                            - (priceMoney));

            // Compares the formatted text, so the check uses the rounded balance.
            if (Double.parseDouble(balanceTxt) <= 0.01) {
                currentUsePoints -= backPoints;
                return;
            }
            pointsTxt.setText(currentUsePoints + "");
            pointsMoneyTxt.setText(String.format("抵扣%s元", MoneyUtil.formatDot200(currentUsePoints * currentPointsData.getRate())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the user's coupons. In automatic mode it sets the hint and applies the first usable
     * coupon after filtering by price; in manual mode it opens the coupon popup.
     */
    private void loadDiscountData(final boolean openManual) {
        Map<String, String> tmpParams = new HashMap<>();
        tmpParams.put("access-token", UserInfo.getInstance().getLoginData().token);
        CommonUtil.netPostFormReqeust(this, new LCE() {
            @Override
            public void showLoading() {
                //show loading
                createLoadingDialog(BuyMultiScreenServiceActivity.this).show();
            }

            @Override
            public void hideLoading() {
                //hide loading
                createLoadingDialog(BuyMultiScreenServiceActivity.this).dismiss();
            }

            @Override
            public void showError(Throwable e) {
                //show error
                Toast.makeText(BuyMultiScreenServiceActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void showContent(String data) {
                //show content
                MultiTakeUpScreenDiscountHttpResponse tmpResponse = new Gson().fromJson(data, MultiTakeUpScreenDiscountHttpResponse.class);
                if (!tmpResponse.isSuccess()) {
                    Toast.makeText(BuyMultiScreenServiceActivity.this, tmpResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!openManual) {
                    //自动模式
                    if (tmpResponse.data == null || tmpResponse.data.isEmpty()) {
                        discountNameTxt.setHint("暂无优惠卷");
                    } else {
                        discountNameTxt.setHint("选择优惠卷");

                        // Moves coupons whose minimum exceeds the current duration's price to the
                        // unusable list before one is picked.
                        filterListData(tmpResponse.data);

                        //默认选取第一张优惠卷
                        if (!tmpResponse.data.usable.isEmpty()) {
                            // useDiscount also refreshes points, which resets the points in use.
                            useDiscount(tmpResponse.data.usable.get(0));
                        }
                    }
                } else {
                    //手动选择模式
                    if (tmpResponse.data == null || tmpResponse.data.isEmpty()) {
                        Toast.makeText(BuyMultiScreenServiceActivity.this, "无可用优惠券", Toast.LENGTH_SHORT).show();
                    } else {
                        popuDiscountMenu(discountMenuLayout, tmpResponse.data);
                    }
                }
            }
        }, ApiUrl.API_CPON_4_TAKE_UP_SCREEN.getApiUrl(), null, null, tmpParams);
    }

    /**
     * Opens the viewer with the uploaded URL as its one image, passed as JSON in the option_data
     * extra.
     */
    private void viewPhoto() {
        ViewPhotosActivity.OptionData option = new ViewPhotosActivity.OptionData();
        option.imgs = CommonUtil.quickCreateList(currentImgFile);
        Intent goIntent = new Intent(this, ViewPhotosActivity.class);
        goIntent.putExtra("option_data", new Gson().toJson(option));
        startActivity(goIntent);
    }

    /**
     * Restores the add icon, hides the delete button and clears the URL, so submitting asks for an
     * image again.
     */
    private void delSelectedImg() {
        delBtn.setVisibility(View.GONE);
        selectPhotoBtn.setImageResource(R.mipmap.multi_screen_add_btn);
        currentImgFile = null;
    }

    /**
     * Shows a bottom popup with a choose option and a camera option; both clear the URL first and
     * hand the shared listener on. The listener uploads the file, and only a successful upload
     * stores the URL and shows the preview.
     */
    private void toSelectPhoto(View view) {
        final GetPhotoActivity.GetPhotoListener listener
                = new GetPhotoActivity.GetPhotoListener() {
            @Override
            public void onGetPhoto(final File imgFile) {
                // 上传图片并获取url
                // 正常情况下showLoading和hideLoading成对调用
                uploadImg(imgFile, new LCE() {
                    @Override
                    public void showLoading() {
                        // loading

                        createLoadingDialog(BuyMultiScreenServiceActivity.this).show();
                    }

                    @Override
                    public void hideLoading() {
                        // hide Loading

                        createLoadingDialog(BuyMultiScreenServiceActivity.this).dismiss();
                    }

                    @Override
                    public void showError(Throwable e) {
                        // error

                        Toast.makeText(BuyMultiScreenServiceActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void showContent(String url) {
                        // The image counts as chosen only from here, once the server returned a
                        // URL.
                        currentImgFile = url;
                        // 显示选择的图片
                        selectPhotoBtn.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        // The preview is decoded from the local file, not loaded from the URL.
                        selectPhotoBtn.setImageBitmap(
                                BitmapFactory.decodeFile(imgFile.getAbsolutePath()));

                        // 显示删除btn
                        delBtn.setVisibility(View.VISIBLE);
                    }
                });
            }
        };
        // The first listener chooses an existing image; the second takes a photo.
        PhotoPopupWindow takePhotoPopupWindow =
                new PhotoPopupWindow(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        currentImgFile = null;
                        // 选择图片
                        selectPhoto(listener);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 拍照并选择图片
                        currentImgFile = null;
                        takePhoto(listener);
                    }
                });
        takePhotoPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Built on first use in popuDiscountMenu and reused afterwards, together with discountAdapter.
     */
    PopupWindow discountPopu;
    BaseAppListAdapter discountAdapter = null;


    /**
     * Lists usable coupons first, then unusable ones, in a bottom popup 65% of screen height, e.g.
     * 1300 pixels on a 2000-pixel screen. The popup and its adapter are built once; each call
     * refilters the data against the current price and refills the list.
     */
    private void popuDiscountMenu(View anchor, MultiTakeUpScreenDiscountHttpResponse.MultiTakeUpScreenDscountListData data) {
        if (discountPopu == null) {
            int h = (int) (anchor.getResources().getDisplayMetrics().heightPixels * 0.65f);

            View v = LayoutInflater.from(anchor.getContext()).inflate(R.layout.popu_multi_screen_discount, null);
            discountPopu = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, h);
            // A background drawable together with focusable lets the popup take focus and close on
            // back or outside touch.
            discountPopu.setBackgroundDrawable(new ColorDrawable(0));
            discountPopu.setFocusable(true);
            discountPopu.setAnimationStyle(R.style.MultiScreenDiscountPopu);

            GridView gv = v.findViewById(R.id.discountList);
            // Reuses row views through a ViewHolder; each row's use button gets its listener once,
            // and the coupon it applies is read from the button tag set on every bind.
            gv.setAdapter(discountAdapter = new BaseAppListAdapter() {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    if (convertView == null) {
                        convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_multi_screen_discount_item, null);
                        ViewHolder vh = new ViewHolder();
                        vh.header = convertView.findViewById(R.id.discountHeader);
                        vh.discountPrice = convertView.findViewById(R.id.discountPrice);
                        vh.discountType = convertView.findViewById(R.id.discountType);
                        vh.discountName = convertView.findViewById(R.id.discountName);
                        vh.effectiveTime = convertView.findViewById(R.id.effectiveTime);
                        vh.effectiveTimeIcon = convertView.findViewById(R.id.effectiveTimeIcon);
                        vh.discountUseBtn = convertView.findViewById(R.id.discountUseBtn);

                        convertView.setTag(vh);

                        vh.discountUseBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                discountPopu.dismiss();
                                MultiTakeUpScreenDiscountHttpResponse.MultiTakeUpScreenDiscountData discountData = (MultiTakeUpScreenDiscountHttpResponse.MultiTakeUpScreenDiscountData) v.getTag();
                                useDiscount(discountData);
                            }
                        });
                    }

                    // The list data is read from the GridView tag, set before the popup is shown.
                    MultiTakeUpScreenDiscountHttpResponse.MultiTakeUpScreenDscountListData ld = (MultiTakeUpScreenDiscountHttpResponse.MultiTakeUpScreenDscountListData) parent.getTag();

                    MultiTakeUpScreenDiscountHttpResponse.MultiTakeUpScreenDiscountData discountData = (MultiTakeUpScreenDiscountHttpResponse.MultiTakeUpScreenDiscountData) getData().get(position);
                    ViewHolder vh = (ViewHolder) convertView.getTag();
                    vh.discountUseBtn.setTag(discountData);

                    vh.discountPrice.setText("￥" + discountData.money);
                    vh.discountType.setText(String.format("满%s元可用", discountData.condition));

                    // A minimum of 0 means no threshold, so the "spend at least" label is hidden.
                    double lean = Double.parseDouble(discountData.condition);
                    vh.discountType.setVisibility(lean == 0 ? View.GONE : View.VISIBLE);

                    vh.discountName.setText(discountData.name);

                    //获取当前所选时长的价格
                    CheckAdapter adapter = (CheckAdapter) multiScreenTimeList.getAdapter();
                    // Price of the duration currently checked in the time list.
                    Double timePrice = Double.parseDouble(((BPDataResponse.TimeData) adapter.getData().get(adapter.getCurrentCheckIndex())).price);

                    //在可用列表中为可用优惠卷，否则为不可用优惠卷
                    boolean isUse = ld.usable.contains(discountData);

                    //优惠卷可用,并且订单价格达到条件值
                    if (isUse && timePrice >= lean) {
                        vh.discountUseBtn.setVisibility(View.VISIBLE);
                    } else {
                        vh.discountUseBtn.setVisibility(View.GONE);
                    }

                    vh.discountPrice.setEnabled(isUse);
                    vh.discountType.setEnabled(isUse);
                    vh.discountName.setEnabled(isUse);
                    vh.effectiveTime.setEnabled(isUse);


                    // Status "1" shows as used and "2" as expired; otherwise the end date is
                    // shown, with use_end_time in seconds turned into milliseconds.
                    if ("1".equals(discountData.status)) {
                        vh.effectiveTime.setText("已使用");
                    } else if ("2".equals(discountData.status)) {
                        vh.effectiveTime.setText("已过期");
                    } else {
                        long endTime = Long.parseLong(discountData.use_end_time) * 1000;
                        vh.effectiveTime.setText(new SimpleDateFormat("yyyy/MM/dd").format(new Date(endTime)) + "过期");
                    }

                    //在第一张不可用优惠卷前显示分隔头部
                    if (position == 0) {
                        vh.header.setVisibility(isUse ? View.GONE : View.VISIBLE);
                    } else {
                        MultiTakeUpScreenDiscountHttpResponse.MultiTakeUpScreenDiscountData preDiscountData = (MultiTakeUpScreenDiscountHttpResponse.MultiTakeUpScreenDiscountData) getData().get(position - 1);
                        if (ld.usable.contains(preDiscountData) && !isUse) {
                            vh.header.setVisibility(View.VISIBLE);
                        } else {
                            vh.header.setVisibility(View.GONE);
                        }
                    }

                    return convertView;
                }

                // Row view references cached in each convertView's tag.
                class ViewHolder {
                    public View header;
                    public TextView discountPrice;
                    public TextView discountType;
                    public TextView discountName;
                    public TextView effectiveTime;
                    public ImageView effectiveTimeIcon;
                    public TextView discountUseBtn;
                }
            });

            v.findViewById(R.id.closeBtnLayout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    discountPopu.dismiss();
                }
            });

            // Closes the popup and removes any applied coupon.
            v.findViewById(R.id.notUseDiscountBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    discountPopu.dismiss();
                    //不使用优惠券
                    useDiscount(null);
                }
            });
        }

        // Filters again because the price may have changed since the list was fetched.
        filterListData(data);

        discountAdapter.getData().clear();
        discountAdapter.getData().addAll(data.usable);
        discountAdapter.getData().addAll(data.disable);
        discountAdapter.notifyDataSetChanged();

        // Both lists empty shows a toast instead of the popup.
        if (discountAdapter.getData().isEmpty()) {
            Toast.makeText(this, "无可用优惠券", Toast.LENGTH_SHORT).show();

        } else {
            // Set before showing so getView can read the usable list.
            discountPopu.getContentView().findViewById(R.id.discountList).setTag(data);
            discountPopu.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * 过滤优惠卷列表
     */
    private void filterListData(MultiTakeUpScreenDiscountHttpResponse.MultiTakeUpScreenDscountListData ld) {
        //把不满足条件的优惠卷移到不可用列表
        CheckAdapter adapter = (CheckAdapter) multiScreenTimeList.getAdapter();
        // Reads the checked duration's price; e.g. with price 30, coupons with minimums 20 and 50
        // leave the first usable and move the second to the unusable list.
        Double timePrice = Double.parseDouble(((BPDataResponse.TimeData) adapter.getData().get(adapter.getCurrentCheckIndex())).price);

        // Removing through the iterator instead of the list keeps the loop valid while entries are
        // moved.
        Iterator<MultiTakeUpScreenDiscountHttpResponse.MultiTakeUpScreenDiscountData> it = ld.usable.iterator();
        while (it.hasNext()) {
            MultiTakeUpScreenDiscountHttpResponse.MultiTakeUpScreenDiscountData d = it.next();

            Double lean = Double.parseDouble(d.condition);
            if (timePrice < lean) {
                it.remove();
                ld.disable.add(d);
            }
        }
    }

    /**
     * Null clears the coupon and recomputes. Otherwise the coupon is stored, its name shown and
     * the total recomputed, then points are refreshed; that reply reruns configPointsData, which
     * unticks the points box.
     */
    private void useDiscount(MultiTakeUpScreenDiscountHttpResponse.MultiTakeUpScreenDiscountData discountData) {
        if (discountData == null) {
            currentDisountData = null;
            discountNameTxt.setText("");
            setPayBtnTxt();
            return;
        }

        this.currentDisountData = discountData;

        try {
            discountNameTxt.setText(discountData.name);
            setPayBtnTxt();

            refreshPoints();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a new list sorted by effectiveTime ascending with the zero entries moved to the end;
     * e.g. times 5, 0, 3 give 3, 5, 0. Null or empty input returns an empty list.
     */
    private List<DiscountInfo> filterDiscountInfos(List<DiscountInfo> list) {
        List<DiscountInfo> resultList = new ArrayList<>();
        if (list == null || list.isEmpty()) {
            return resultList;
        }

        List<DiscountInfo> noLimitList = new ArrayList<>();
        DiscountInfo[] items = list.toArray(new DiscountInfo[list.size()]);
        Arrays.sort(items, new Comparator<DiscountInfo>() {
            @Override
            public int compare(DiscountInfo o1, DiscountInfo o2) {
                if (o1.effectiveTime == o2.effectiveTime) {
                    return 0;
                }
                return o1.effectiveTime < o2.effectiveTime ? -1 : 1;
            }
        });

        for (DiscountInfo item : items) {
            if (item.effectiveTime == 0) {
                noLimitList.add(item);
            } else {
                resultList.add(item);
            }
        }

        if (!noLimitList.isEmpty()) {
            resultList.addAll(noLimitList);
            noLimitList.clear();
        }

        return resultList;
    }

    /**
     * Sets up the text field and the three horizontal lists with their adapters; initListeners
     * depends on these adapters existing.
     */
    void initViews() {
        // The hint is built from HTML to get grey, smaller text.
        multiScreenContent.setHint(Html.fromHtml("<font color=\"#999999\"><small>请勿上传违法违禁内容，感谢您的理解与配合</small></font>"));
        //限制输入30个字数 1个汉字为一个字数
        multiScreenContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});

        LinearLayoutManager mlm = new LinearLayoutManager(this);
        mlm.setOrientation(LinearLayoutManager.HORIZONTAL);
        multiScreenAreaList.setLayoutManager(mlm);
        // Adds 5dp of spacing between area items.
        multiScreenAreaList.addItemDecoration(new SpacesItemDecoration((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics())));
        multiScreenAreaList.setAdapter(new BaseRecyclerViewAdapter(R.layout.list_multi_screen_area) {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                BaseRecyclerViewAdapter.BaseViewHolder vh = (BaseRecyclerViewAdapter.BaseViewHolder) super.onCreateViewHolder(parent, viewType);
                // Replaces the item's layout params so each item sizes to its content in the
                // horizontal list.
                vh.itemContentView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                return vh;
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                BaseRecyclerViewAdapter.BaseViewHolder vh = (BaseRecyclerViewAdapter.BaseViewHolder) holder;
                BPDataResponse.AreaData td = (BPDataResponse.AreaData) getData().get(position);
                TextView txtView = (TextView) vh.getView(R.id.storeName);
                txtView.setText(td.area_name);
                // The selected state follows isCheck, so the item's look shows which area is
                // chosen.
                txtView.setSelected(td.isCheck);
            }
        });

        mlm = new LinearLayoutManager(this);
        mlm.setOrientation(LinearLayoutManager.HORIZONTAL);
        multiScreenTimeList.setLayoutManager(mlm);
        multiScreenTimeList.addItemDecoration(new SpacesItemDecoration((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics())));
        multiScreenTimeList.setAdapter(new CheckAdapter(R.layout.list_multi_screen_time_item) {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                BaseRecyclerViewAdapter.BaseViewHolder vh = (BaseRecyclerViewAdapter.BaseViewHolder) super.onCreateViewHolder(parent, viewType);
                vh.itemContentView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                return vh;
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                BaseRecyclerViewAdapter.BaseViewHolder vh = (BaseRecyclerViewAdapter.BaseViewHolder) holder;
                BPDataResponse.TimeData td = (BPDataResponse.TimeData) getData().get(position);
                TextView txtView = (TextView) vh.getView(R.id.timeTxt);
                // Shows duration seconds and price, e.g. bp_time 15 and price 9.9 give "15秒|￥9.9".
                txtView.setText(String.format("%s秒|￥%s", td.bp_time, td.price));
                txtView.setSelected(td.isCheck);

            }
        });

        mlm = new LinearLayoutManager(this);
        mlm.setOrientation(LinearLayoutManager.HORIZONTAL);
        multiScreenThemeList.setLayoutManager(mlm);
        multiScreenThemeList.addItemDecoration(new SpacesItemDecoration((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9, getResources().getDisplayMetrics())));
        multiScreenThemeList.setAdapter(new CheckAdapter(R.layout.list_multi_screen_theme_item) {

            // Sizes shared by all theme items, computed once from the first view holder.
            int itemWidth;
            int titleHeight;
            int imgWidth;

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                BaseRecyclerViewAdapter.BaseViewHolder vh = (BaseRecyclerViewAdapter.BaseViewHolder) super.onCreateViewHolder(parent, viewType);

                if (itemWidth == 0) {
                    DisplayMetrics dm = vh.itemView.getResources().getDisplayMetrics();
                    //屏幕宽度 - 12*2 - 10*2
                    //item宽度包含10的packing
                    itemWidth = (int) ((dm.widthPixels
                            - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, dm)) / 3f);
                    //圆角卡 + 4边白边
                    imgWidth = (int) (itemWidth - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, dm));
                    // Title height scales with item width; 316 gives 86.
                    titleHeight = (int) (itemWidth * 0.27272728f);
                }

                // The image card is square at imgWidth.
                CardView imgCard = (CardView) vh.getView(R.id.imgCard);
                LinearLayout.LayoutParams imgCardLayoutParams = (LinearLayout.LayoutParams) imgCard.getLayoutParams();
                imgCardLayoutParams.width = imgWidth;
                imgCardLayoutParams.height = imgWidth;
                imgCard.setLayoutParams(imgCardLayoutParams);


                TextView titleView = (TextView) vh.getView(R.id.themeTitle);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleView.getLayoutParams();
                layoutParams.width = itemWidth;
                layoutParams.height = titleHeight;
                titleView.setLayoutParams(layoutParams);

                // Fixed width so each item takes a third of the usable width.
                vh.itemContentView.setLayoutParams(new RecyclerView.LayoutParams(itemWidth, RecyclerView.LayoutParams.WRAP_CONTENT));

                return vh;
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                BPDataResponse.ThemeData td = (BPDataResponse.ThemeData) getData().get(position);

                BaseRecyclerViewAdapter.BaseViewHolder bvh = (BaseRecyclerViewAdapter.BaseViewHolder) holder;
                View infoLayout = bvh.getView(R.id.themeInfoLayout);
                // The info layout and title both show the checked state.
                infoLayout.setSelected(td.isCheck);

                View txtView = bvh.getView(R.id.themeTitle);
                txtView.setSelected(td.isCheck);
                ((TextView) bvh.getView(R.id.themeTitle)).setText(td.theme_name);

                // Glide shows the default image until the theme image loads.
                Glide.with(bvh.itemContentView.getContext())
                        .load(td.img)
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.default_img))
                        .into((ImageView) bvh.getView(R.id.themeImg));
            }
        });
    }
}
