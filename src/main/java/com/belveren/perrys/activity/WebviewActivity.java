/*
 * Shows a web page inside a WebView and links the page's script to native screens. onCreate sets
 * up the WebView and loads the URL from the launching intent. The page calls the object registered
 * under ddzJSBridge, and that bridge sends messages to webMsgHandler. The handler then opens the
 * store picker or payment, shows the chosen table, gets the location, or changes parts of the
 * screen. Answers go back to the page through callJsMethod, using a callback name the page
 * supplied earlier. jsCallback, selectInfo and the single lazily built loading dialog are state
 * shared across these steps.
 */
package com.belveren.perrys.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.commonlib.http.LCE;
import com.belveren.perrys.BaseNormalTitleActivity;
import com.belveren.perrys.R;
import com.belveren.perrys.chat.CustomerServiceHelper;
import com.belveren.perrys.location.LocationOpreator;
import com.belveren.perrys.model.UserInfo;
import com.belveren.perrys.model.response.IndexResponse;
import com.belveren.perrys.model.response.SelectStoreDataListResponse;
import com.belveren.perrys.popu.PopuWindowHelper;
import com.belveren.perrys.util.PayUtil;
import com.belveren.perrys.view.LoadingDialog;
import com.belveren.perrys.webview.WebviewBridge;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class WebviewActivity extends BaseNormalTitleActivity {

    public static final String WEB_TITLE = "title";
    /**
     * WEB_URL is read in onCreate and again in shouldOverrideUrlLoading; the cart page opened from
     * the handler is also passed under this key.
     */
    public static final String WEB_URL = "web_url";
    protected WebView webView;
    /**
     * Created once by createLoadingDialog and then shared by page loads, payment and
     * customer-service callbacks, so one dismiss hides whatever any of them showed.
     */
    LoadingDialog dialog;

    @BindView(R.id.selectedDeskInfo)
    TextView selectedDeskInfo;

    @BindView(R.id.selectedDeskInfoLayout)
    View selectedDeskInfoLayout;

    /**
     * Set when the page asks to pick a store and read in onActivityResult, so the picker result
     * can only reach the page if this message came first.
     */
    String jsCallback = null;

    /**
     * Holds the table number and the guest count from the last table message; while it is null,
     * the next-step button only shows a toast.
     */
    String[] selectInfo = null;

    /**
     * Bound to the main looper, so every case runs on the UI thread, where views may be changed
     * and activities started.
     */
    Handler webMsgHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WebviewBridge.CODE_SELECT_STORE:
                    // msg.obj is the page's callback name here; for payment it is a String[], and
                    // for the navigation menu it is a StoreData.
                    jsCallback = (String) msg.obj;
                    Intent intent = new Intent(WebviewActivity.this, SelectStoreActivity.class);
                    startActivityForResult(intent, SELECT_STORE_REQUEST_CODE);
                    break;

                case WebviewBridge.CODE_PAY_WITH_ORDERID:
                    payWithOrderID(msg);
                    break;

                case 200:
                    String data = (String) msg.obj;
                    // Expects at least two dash-separated parts, e.g. "12-4" gives selectInfo
                    // {"12","4"} and the label "12号桌(4人，空闲）".
                    selectInfo = data.split("-");
                    selectedDeskInfo.setText(String.format("%s号桌(%s人，空闲）", selectInfo[0], selectInfo[1]));
                    selectedDeskInfoLayout.setVisibility(View.VISIBLE);
                    break;

                case WebviewBridge.CODE_LOCATION:
                    String callback = (String) msg.obj;
                    getLocation(callback);
                    break;

                case WebviewBridge.CODE_CREATE_EDIT_FINISH_BTN:
                    Intent intent2 = new Intent(WebviewActivity.this, BuyCarWebviewActivity.class);
                    String token = UserInfo.getInstance().getLoginData().token;
                    // The login token goes into the cart URL's query string, and get_web_title is
                    // passed as a flag to the cart screen.
                    String jumpShopCarUrl = String.format("https://app.shop.example/goods/cart.html?token=%s", token);
                    intent2.putExtra(WEB_URL, jumpShopCarUrl);
                    intent2.putExtra("get_web_title", true);
                    startActivity(intent2);
                    break;

                case WebviewBridge.CODE_FINISH_CURRENT_WEB:
                    finish();
                    break;

                case WebviewBridge.CODE_SHOW_OR_HIDDEN_TITLE:
                    String showTitle = (String) msg.obj;
                    // Only the exact string "1" shows the bar and its spacer; any other value,
                    // including null, hides both together.
                    navLayout.setVisibility("1".equals(showTitle) ? View.VISIBLE : View.GONE);
                    emptyView.setVisibility("1".equals(showTitle) ? View.VISIBLE : View.GONE);
                    break;

                case WebviewBridge.CODE_SHOW_OR_HIDDEN_NAV_RIGHT_TOP_MENU:
                    String cartVisibility = (String) msg.obj;
                    // The right menu layout is looked up by id each time, because it has no bound
                    // field.
                    findViewById(R.id.rightMenuLayout).setVisibility("1".equals(cartVisibility) ? View.VISIBLE : View.GONE);
                    break;

                case WebviewBridge.CODE_SHOW_NAVIGATIO_MENU:
                    IndexResponse.StoreData storeData = (IndexResponse.StoreData) msg.obj;
                    // The popup is anchored to the WebView and titled with the store name.
                    PopuWindowHelper.showNavMapPopu(webView, storeData, storeData.store_name);
                    break;

                case WebviewBridge.CODE_CUSTOMER_SERVICE:
                    // Its loading callbacks use the shared dialog, and a failure shows a
                    // network-error toast; a successful result is ignored.
                    CustomerServiceHelper.customerServiceChat(WebviewActivity.this, new LCE() {

                        @Override
                        public void showLoading() {
                            createLoadingDialog(WebviewActivity.this).show();
                        }

                        @Override
                        public void hideLoading() {
                            createLoadingDialog(WebviewActivity.this).dismiss();
                        }

                        @Override
                        public void showContent(String data) {

                        }

                        @Override
                        public void showError(Throwable e) {
                            Toast.makeText(WebviewActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                        }
                    });
                    break;
            }
        }
    };

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        // This must run before loadUrl below, because it is what assigns webView.
        initWebview();

        String url = null;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            url = bundle.getString(WEB_URL);
            setCustomTitle(bundle.getString(WEB_TITLE));
        }
        webView.loadUrl(url);
    }

    private void initWebview() {
        webView = (WebView) findViewById(R.id.webview);
        CookieManager cookieManager = CookieManager.getInstance();
        // Accepts first-party cookies, and from Lollipop on also third-party cookies, so a session
        // set by an embedded site is kept.
        cookieManager.setAcceptCookie(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        CookieManager.setAcceptFileSchemeCookies(true);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setDrawingCacheEnabled(true);

        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setBuiltInZoomControls(false);
        webSetting.setDisplayZoomControls(false);
        webSetting.setSupportZoom(false);

        // File URLs may be opened, but from Jelly Bean on, scripts in a file page may not read
        // other files or other origins.
        webSetting.setAllowFileAccess(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            webSetting.setAllowFileAccessFromFileURLs(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            webSetting.setAllowUniversalAccessFromFileURLs(false);

        webSetting.setAllowContentAccess(true);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setDatabaseEnabled(true);

        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);

        // Older releases lack this setter as public API, so the else branch looks it up by name
        // and calls it by reflection. Any reflection error is only printed, and setup goes on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

            webView.getSettings().setAllowUniversalAccessFromFileURLs(false);

        } else {

            Class<?> clazz = webView.getSettings().getClass();

            Method method = null;
            try {

                method = clazz.getMethod("setAllowUniversalAccessFromFileURLs",

                        boolean.class);

                if (method != null) {

                    method.invoke(webView.getSettings(),

                            false);

                }

            } catch (NoSuchMethodException e) {

                e.printStackTrace();

            } catch (InvocationTargetException e) {

                e.printStackTrace();

            } catch (IllegalAccessException e) {

                e.printStackTrace();

            }

        }

        // On API 21 and up, compatibility mode lets an https page load some http sub-resources
        // instead of blocking all of them.
        if (Build.VERSION.SDK_INT >= 21)
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Page start shows the shared dialog and page finish dismisses that same instance,
                // so the two calls pair up even when loads overlap.
                createLoadingDialog(view.getContext()).show();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                createLoadingDialog(view.getContext()).dismiss();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only the app's own pages and the site this screen opened load here, beside the JS
                // bridge and the session; links to other sites open outside the app.
                String host = Uri.parse(url).getHost();
                // If the launching intent has no URL, String.valueOf yields "null", which has no
                // host; only the fixed app host then stays inside the WebView.
                String openedHost = Uri.parse(String.valueOf(getIntent().getStringExtra(WEB_URL))).getHost();
                // A URL with no host, such as "tel:123", or one on another site, is handed to the
                // system to open. A link on the app host or on the opened site's host loads here.
                if (host == null || !host.equalsIgnoreCase("app.shop.example") && !host.equalsIgnoreCase(openedHost)) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    // Returns true even when no app can open the link, so the WebView never tries
                    // to load it itself.
                    return true;
                }
                // Loads the link in the WebView and returns true, so the link is loaded once, by
                // this call.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Any certificate error aborts that load; the page is never shown over a failed
                // connection.
                sslErrorHandler.cancel();
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });

        // Page scripts reach the bridge through the global name ddzJSBridge, so changing this name
        // breaks every page that calls it.
        webView.addJavascriptInterface(new WebviewBridge(webMsgHandler), "ddzJSBridge");
    }

    /**
     * Builds the dialog with the first context it is given and returns that same dialog on every
     * later call, whatever context is passed then.
     */
    LoadingDialog createLoadingDialog(Context context) {
        if (dialog == null) {
            dialog = new LoadingDialog(context);
        }
        return dialog;
    }

    String byteToHex(byte[] bytes) {
        StringBuilder value = new StringBuilder();
        String hex_digest = "0123456789ABCDEF";
        for (byte digest : bytes) {
            value.append(hex_digest.charAt((digest >> 4) & 0x0f));
            value.append(hex_digest.charAt(digest & 0x0f));
        }
        return value.toString();
    }


    /**
     * Matches the store picker's result in onActivityResult.
     */
    final int SELECT_STORE_REQUEST_CODE = 10086;

    @OnClick(R.id.nextStep)
    public void viewClick(View view) {
        // Only the next-step button is handled; it needs a table chosen through a table message.
        if (view.getId() == R.id.nextStep) {
            if (selectInfo == null) {
                Toast.makeText(view.getContext(), "请选择座位", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(this, SelectReservationPackageActivity.class);
                intent.putExtra("data_table_id", selectInfo[0]);
                // The launching intent's extras are copied after data_table_id, so a key of that
                // name already in them would replace the table number.
                intent.putExtras(getIntent());
                startActivity(intent);
            }
        }
    }

    private void getLocation(final String callback) {
        // Success and timeout end in the same routine, so the page is answered once the location
        // arrives or the wait, given here as 5000, runs out.
        startLocation(new LocationOpreator.LocationListener() {

            @Override
            public void onSuccess(BDLocation location) {
                onGetLocation(location);
            }

            @Override
            public void timeout(BDLocation location) {
                onGetLocation(location);
            }

            private void onGetLocation(BDLocation location) {
                if (TextUtils.isEmpty(callback)) return;
                // These fixed coordinates are sent to the page when no location object is
                // returned.
                double lat = 23.084678; // 纬度
                double lon = 113.333461; // 经度
                if (location != null) {
                    lon = location.getLongitude();
                    lat = location.getLatitude();
                }

                // Latitude is passed first and longitude second, each as a decimal string, e.g.
                // the fallback gives '23.084678','113.333461'.
                callJsMethod(callback, lat + "", lon + "");
            }
        }, 5000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the store picker is handled. Any failure in reading or
        // parsing it is printed and dropped, and the page then gets no answer.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SELECT_STORE_REQUEST_CODE) {
                try {
                    String select_store_data = data.getStringExtra("select_store_data");
                    Gson gson = new Gson();
                    SelectStoreDataListResponse.SelectStoreData selectStoreData =
                            gson.fromJson(select_store_data, SelectStoreDataListResponse.SelectStoreData.class);
                    if (!TextUtils.isEmpty(jsCallback))
                        callJsMethod(jsCallback, selectStoreData.id, selectStoreData.store_name);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void payWithOrderID(Message msg) {
        // The page sends a String[]; only its first element is passed on to the payment call.
        String[] orderInfo = (String[]) msg.obj;
        PayUtil.payUseOrderId(this, new LCE() {

            @Override
            public void showLoading() {
                createLoadingDialog(WebviewActivity.this).show();
            }

            @Override
            public void hideLoading() {
                createLoadingDialog(WebviewActivity.this).dismiss();
            }

            @Override
            public void showContent(String data) {

            }

            @Override
            public void showError(Throwable e) {
                Toast.makeText(WebviewActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
            }
            // payUseOrderId takes the order number here; the page hands the order id and the total only.
        }, orderInfo[0], null, new PayUtil.WXPayCallback() {

            @Override
            public void success(BaseResp baseResp, String orderSn, String orderId) {
                // Either payment channel that succeeds opens the success screen with a channel
                // label and the order number and id returned by the payment callback.
                PayNormalSuccessActivity.paySuccessJump(WebviewActivity.this, "微信支付", orderSn, orderId);
            }

            @Override
            public void failed(BaseResp baseResp) {
                // A failed WeChat or Alipay payment, or a dismissed payment popup, each opens the
                // order list with the same come_from flag and closes this page.
                Intent intent = new Intent(WebviewActivity.this, MyOrderActivity.class);
                intent.putExtra("come_from", "from_webpay_with_order_id");
                startActivity(intent);
                finish();
            }
        }, new PayUtil.AliPayCallback() {

            @Override
            public void success(PayUtil.PayResult resp, String orderSn, String orderId) {
                PayNormalSuccessActivity.paySuccessJump(WebviewActivity.this, "支付宝支付", orderSn, orderId);
            }

            @Override
            public void failure(PayUtil.PayResult resp) {
                Intent intent = new Intent(WebviewActivity.this, MyOrderActivity.class);
                intent.putExtra("come_from", "from_webpay_with_order_id");
                startActivity(intent);
                finish();
            }
        }, new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Intent intent = new Intent(WebviewActivity.this, MyOrderActivity.class);
                intent.putExtra("come_from", "from_webpay_with_order_id");
                startActivity(intent);
                finish();
            }
        });
    }


    /**
     * Calls a page function by loading a javascript: URL; jsFuncName is inserted unchanged, so it
     * must be a callable expression on the page.
     */
    public void callJsMethod(String jsFuncName, String... values) {
        if (values == null || values.length == 0)
            webView.loadUrl("javascript:" + jsFuncName + "();");
        else {
            StringBuilder sb = new StringBuilder();
            // Backslashes are doubled before quotes are escaped; in the other order, the backslash
            // added before a quote would be doubled as well.
            for (String value : values) {
                // escape so the value stays inside its single-quoted JS string
                String escaped = String.valueOf(value).replace("\\", "\\\\").replace("'", "\\'")
                        .replace("\n", "\\n").replace("\r", "\\r");
                // Each value becomes a quoted argument, e.g. ("cb", "12", "a'b") yields
                // javascript:cb('12','a\'b'); while a null value arrives as the string 'null'.
                sb.append("'").append(escaped).append("'").append(",");
            }
            // Removes the comma after the last argument.
            if (sb.length() > 0)
                sb.deleteCharAt(sb.length() - 1);
            String valuesStr = sb.toString();
            webView.loadUrl("javascript:" + jsFuncName + "(" + valuesStr + ");");
        }
    }
}
