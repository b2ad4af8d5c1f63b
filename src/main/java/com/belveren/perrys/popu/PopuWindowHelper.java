/*
 * Builds PopupWindows for a topic tag list, a share panel, a map navigation menu, a payment
 * chooser and a comment box. Most of them share one setup: focusable, a transparent background,
 * outside touches off and the same animation style. The create methods return their windows
 * unshown, while showNavMapPopu shows its menu at once at the bottom of the screen. createPayType
 * returns nothing: it fetches payment types over HTTP, fills the window, and hands it to a
 * GetPayTypeListener only after a successful reply that is not empty. Data meant for later clicks
 * is stored as view tags on the content view and its buttons.
 */
package com.belveren.perrys.popu;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.commonlib.http.LCE;
import com.commonlib.util.CommonUtil;
import com.belveren.perrys.R;
import com.belveren.perrys.adapter.TagFlowAdatpter;
import com.belveren.perrys.http.ApiUrl;
import com.belveren.perrys.model.UserInfo;
import com.belveren.perrys.model.response.IndexResponse;
import com.belveren.perrys.model.response.PayTypeHttpResponse;
import com.belveren.perrys.util.MapUtil;
import com.google.gson.Gson;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PopuWindowHelper {

    /**
     * Receives the filled payment window. It is called only after a successful reply with at least
     * one payment type, never on an error or an empty list.
     */
    public interface GetPayTypeListener{
        void onGetFinish(PopupWindow popupWindow);
    }

    /**
     * Returns an unshown window as wide as the screen. The tag layout is stored as the content
     * view's tag so a caller can reach it and supply real tags, because the adapter here starts
     * with an empty list.
     */
    public static PopupWindow createTopicTagListPopu(final Context context){
        View contentView = LayoutInflater.from(context).inflate(R.layout.popu_topic_tag_list,null);

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        PopupWindow popupWindow = new PopupWindow(contentView,width,ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // A fully transparent background keeps the inflated layout's own look.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(R.style.MultiScreenDiscountPopu);

        // tag
        TagFlowLayout tagFlowLayout = (TagFlowLayout) contentView.findViewById(R.id.topicTagFlowlayout);
        contentView.setTag(tagFlowLayout);
        tagFlowLayout.setAdapter(new TagFlowAdatpter(new ArrayList<String>()){
            @Override
            public View getView(FlowLayout parent, int position,Object maplabelbean) {
                TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.topic_tag_item_text,null);
                tv.setText(((String) getItem(position)));
                return tv;
            }
        });
        return popupWindow;
    }

    /**
     * Returns an unshown full-width share window whose cancel button only dismisses it. No other
     * buttons get listeners here.
     */
    public static PopupWindow createShareInvationPopu(Context context){
        View contentView = LayoutInflater.from(context).inflate(R.layout.popu_share_invation,null);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        final PopupWindow popupWindow = new PopupWindow(contentView,width,ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(R.style.MultiScreenDiscountPopu);


        // 取消
        contentView.findViewById(R.id.cancelBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });


        return popupWindow;
    }

    /**
     * Shows the menu at once at the bottom of the anchor view's window. The store's coordinate
     * strings are parsed only when a map button is tapped.
     */
    public static void showNavMapPopu(final View anchorView , final IndexResponse.StoreData itemData, final String dname){
        final Context context = anchorView.getContext();
        final View contentView = LayoutInflater.from(context).inflate(R.layout.popu_nav_map_menu,null);

        final PopupWindow popupWindow = new PopupWindow(contentView,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(R.style.MultiScreenDiscountPopu);

        DisplayMetrics dm = context.getResources().getDisplayMetrics();

        LinearLayout contentLayout = (LinearLayout) contentView.findViewById(R.id.contentLayout);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) contentLayout.getLayoutParams();
        // Takes the screen width minus 24dp. At 1080 pixels and density 3 this gives 1080 - 72 =
        // 1008 pixels.
        layoutParams.width = (int) (dm.widthPixels - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,24,dm));
        contentLayout.setLayoutParams(layoutParams);

        // 取消
        contentView.findViewById(R.id.cancelBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        // 百度
        contentView.findViewById(R.id.jumpBiduBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The menu closes before the install check, so it is gone whether navigation
                // starts or the missing-app toast appears.
                popupWindow.dismiss();
                if(!MapUtil.isBaiduMapInstalled()){
                    Toast.makeText(context,"您没有安装百度地图",Toast.LENGTH_SHORT).show();
                    return;
                }
                // The bd_lat and bd_lon strings are parsed with Double.parseDouble, which throws
                // if either is null or not numeric. The start point is passed as two zeros and
                // null, and dname is passed through unchanged.
                MapUtil.openBaiDuNavi(context, 0.0, 0.0, null, Double.parseDouble(itemData.bd_lat), Double.parseDouble(itemData.bd_lon), dname);
            }
        });

        // 高德
        contentView.findViewById(R.id.jumpGDBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                if(!MapUtil.isGdMapInstalled()){
                    Toast.makeText(context,"您没有安装高德地图",Toast.LENGTH_SHORT).show();
                    return;
                }
                // Follows the same flow as the previous button, but uses the gd_lat and gd_lon
                // pair and the other install check.
                MapUtil.openGaoDeNavi(context, 0.0, 0.0, null, Double.parseDouble(itemData.gd_lat), Double.parseDouble(itemData.gd_lon), dname);

            }
        });

        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM,0,0);
    }

    /**
     * Nothing is shown or returned here; the window reaches the caller only through the listener.
     * If lce is given, it mirrors the request's loading and error states.
     */
    public static void createPayType(final Activity context, final LCE lce, final GetPayTypeListener listener){
        final View contentView = LayoutInflater.from(context).inflate(R.layout.popu_pay_type,null);

        final PopupWindow popupWindow = new PopupWindow(contentView,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(R.style.MultiScreenDiscountPopu);

        View contentLayout = contentView.findViewById(R.id.contentLayout);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentLayout.getLayoutParams();
        // The content layout is stretched to the full screen width, even though the window itself
        // wraps its content.
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        contentLayout.setLayoutParams(layoutParams);

        Map<String,String> headers = new HashMap<>();
        // The request sends the current login token in an access-token header, with
        // pay_type=appPay as form data.
        headers.put("access-token", UserInfo.getInstance().getLoginData().token);

        Map<String,String> params = new HashMap<>();
        params.put("pay_type","appPay");

        // The wrapper forwards showLoading, hideLoading and showError to the caller's lce only
        // when it is not null, and handles the content itself.
        CommonUtil.netPostFormReqeust(context, new LCE() {
            @Override
            public void showLoading() {
                if(lce != null){
                    lce.showLoading();
                }
            }

            @Override
            public void hideLoading() {
                if(lce != null){
                    lce.hideLoading();
                }
            }

            @Override
            public void showError(Throwable e) {
                if(lce != null){
                    lce.showError(e);
                }
            }

            @Override
            public void showContent(String o) {
                // Gson parses the reply. A failed response shows its error message, and a
                // successful one with null or empty data shows a fixed toast. In both cases the
                // listener is not called.
                PayTypeHttpResponse response = new Gson().fromJson(o,PayTypeHttpResponse.class);
                if(response.isSuccess()){
                    if(response.data != null && !response.data.isEmpty()){
                        // The whole list is kept on the content view's tag, and each matched entry
                        // on its button's tag. This lets a click handler read the chosen type back
                        // from the view.
                        popupWindow.getContentView().setTag(response.data);
                        for (PayTypeHttpResponse.PayTypeData datum : response.data) {
                            // Names are matched ignoring case, and entries other than "alipay" and
                            // "wxPay" are skipped. A repeated name overwrites the earlier entry's
                            // tag and label.
                            if("alipay".equalsIgnoreCase(datum.pay_name)){
                                ImageView aliPayBtn = (ImageView) popupWindow.getContentView().findViewById(R.id.aliPayBtn);
                                aliPayBtn.setTag(datum);
                                TextView alNameTxt = (TextView) popupWindow.getContentView().findViewById(R.id.aliPayNameTxt);
                                alNameTxt.setText(datum.front_name);
                            }else if ("wxPay".equalsIgnoreCase(datum.pay_name)){
                                ImageView wxBtn = (ImageView) popupWindow.getContentView().findViewById(R.id.wxPayBtn);
                                wxBtn.setTag(datum);
                                TextView wxNameTxt = (TextView) popupWindow.getContentView().findViewById(R.id.wxPayNameTxt);
                                wxNameTxt.setText(datum.front_name);
                            }
                        }

                        if(listener != null){
                            listener.onGetFinish(popupWindow);
                        }
                    }else{
                        Toast.makeText(context,"获取支付方式异常",Toast.LENGTH_SHORT).show();
                    }

                }else{
                    Toast.makeText(context,response.getErrorMsg(),Toast.LENGTH_SHORT).show();
                }
            }
        }, ApiUrl.API_PAY_TYPE.getApiUrl()
                , null, params, headers);
    }

    /**
     * Returns an unshown full-width comment window, made focusable through the constructor's last
     * argument.
     */
    public static PopupWindow createCommentPoPu(final Context context){
        View contentView = LayoutInflater.from(context).inflate(R.layout.popu_comment,null);
        PopupWindow popuWindow = new PopupWindow(contentView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,true);
        popuWindow.setContentView(contentView);
        // Adjust-resize makes the window resize when the keyboard opens, instead of being covered
        // by it.
        popuWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles the soft keyboard while the window is being built, before it is shown.
        imm.toggleSoftInput(1000,InputMethodManager.HIDE_NOT_ALWAYS);

        return popuWindow;
    }

}
