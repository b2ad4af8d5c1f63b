/*
 * Turns calls from page JavaScript into messages for a single Handler. Each method exposed to the
 * page packs its arguments into a Message with a fixed what code and sends it, so the handler
 * decides what to do and does it on its own thread rather than the WebView's bridge thread. Codes
 * and obj types must match what the receiving handler expects.
 */
package com.belveren.perrys.webview;

import android.os.Handler;
import android.os.Message;
import android.webkit.JavascriptInterface;

import com.belveren.perrys.model.response.IndexResponse;

/**
 * 给js调用的桥类
 */

public class WebviewBridge {

    public static final int CODE_CREATE_EDIT_FINISH_BTN = 204;          //创建编辑、完成按钮
    public static final int CODE_PAY_WITH_ORDERID = 201;                //支付
    public static final int CODE_SELECT_STORE = 202;                    //选择门店
    public static final int CODE_LOCATION = 203;                        //获取位置
    public static final int CODE_FINISH_CURRENT_WEB = 205;   //关闭webview
    public static final int CODE_SHOW_OR_HIDDEN_TITLE = 206;       //显示或者隐藏title
    public static final int CODE_SHOW_OR_HIDDEN_NAV_RIGHT_TOP_MENU = 207;//显示或隐藏右上角菜单
    public static final int CODE_SHOW_NAVIGATIO_MENU = 208;//显示导航菜单
    public static final int CODE_CUSTOMER_SERVICE = 209;//咨询在线客服
    /**
     * Receiver of every message sent here; set only by the constructor.
     */
    Handler    handler;

    public WebviewBridge(Handler handler) {
        this.handler = handler;
    }

    @JavascriptInterface
    public void testPay(String text) {
        // Code 200 has no named constant, so the handler must match the literal; obj is the raw
        // text.
        Message.obtain(handler, 200, text).sendToTarget();
    }

    @JavascriptInterface
    public void payWithOrderId(String order_id, String total) {
        // Order matters: index 0 holds the order id and index 1 the total.
        String[] data = new String[]{order_id, total};
        Message.obtain(handler, CODE_PAY_WITH_ORDERID, data).sendToTarget();
    }

    /**
     * 选择门店
     */
    @JavascriptInterface
    public void selectStore(String selected) {
        Message.obtain(handler, CODE_SELECT_STORE, selected).sendToTarget();
    }

    /**
     * 获取位置
     */
    @JavascriptInterface
    public void getLocation(String city) {
        Message.obtain(handler, CODE_LOCATION, city).sendToTarget();
    }

    @JavascriptInterface
    public void createEditFinishBtns() {
        // No obj is attached, so the handler acts on the what code alone.
        Message.obtain(handler, CODE_CREATE_EDIT_FINISH_BTN).sendToTarget();
    }

    /**
     * 关闭当前webview
     */
    @JavascriptInterface
    public void finishCurrentWeb() {
        Message.obtain(handler, CODE_FINISH_CURRENT_WEB).sendToTarget();
    }

    /**
     * 显示或者隐藏webview的title
     *
     * @param status 状态
     */
    @JavascriptInterface
    public void showOrHiddenTitle(String status) {
        // The status string is passed on unparsed, so its meaning is left to the handler.
        Message.obtain(handler, CODE_SHOW_OR_HIDDEN_TITLE, status).sendToTarget();
    }

    /**
     * 显示或者隐藏webview的右上角菜单
     */
    @JavascriptInterface
    public void showOrHiddenNavRightTopMenu(String switcher) {
        Message.obtain(handler, CODE_SHOW_OR_HIDDEN_NAV_RIGHT_TOP_MENU, switcher).sendToTarget();
    }

    //显示导航菜单
    @JavascriptInterface
    public void showNavigationMenu(String bd_latitude,String bd_longitude, String gd_latitude,String gd_longitude,String store_name) {
        // The coordinates stay as strings in two pairs, bd and gd, and reach the handler as one
        // StoreData together with the store name.
        IndexResponse.StoreData storeData = new IndexResponse.StoreData();
        storeData.bd_lat = bd_latitude;
        storeData.bd_lon = bd_longitude;
        storeData.gd_lat = gd_latitude;
        storeData.gd_lon = gd_longitude;
        storeData.store_name = store_name;
        Message.obtain(handler, CODE_SHOW_NAVIGATIO_MENU, storeData).sendToTarget();
    }

    //咨询在线客服
    @JavascriptInterface
    public void customerServiceOnLine() {
        Message.obtain(handler, CODE_CUSTOMER_SERVICE).sendToTarget();
    }
}
