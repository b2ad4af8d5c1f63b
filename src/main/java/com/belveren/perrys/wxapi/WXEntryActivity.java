package com.belveren.perrys.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.belveren.perrys.App;
import com.belveren.perrys.util.EventBusLite;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.commonlib.http.LCE;
import com.commonlib.util.CommonUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * WeChat starts this class (its name is WeChat's rule for the package) with its answers to the
 * app's requests. A login answer goes to LoginActivity on the EventBusLite topic "login_wx_event":
 * when granted, the answer's code is exchanged at WeChat's sns/oauth2/access_token and a Map holding
 * "access_token", "openid" and "unionid" is published (a refused exchange: a toast, nothing published);
 * "refused" when denied, "cancel" when the user cancelled. Share answers need nothing. Shows nothing.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        App app = (App) getApplication();
        app.createWXApi();
        // handleIntent calls onResp for a valid answer; anything else leaves nothing to do.
        if (!app.wxApi.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    exchangeCode(((SendAuth.Resp) resp).code);
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    EventBusLite.publishEvent("login_wx_event", "refused");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    EventBusLite.publishEvent("login_wx_event", "cancel");
                    break;
                default:
                    break;
            }
        }
        finish();
    }

    /** Turns WeChat's one-use code into the access token and openid, off the main thread. */
    private void exchangeCode(String code) {
        final Context context = getApplicationContext();
        String url = App.wxApiHost() + "/sns/oauth2/access_token?appid=" + App.WX_APP_ID + "&secret=" + App.WX_APP_SECRET
                + "&code=" + code + "&grant_type=authorization_code";
        CommonUtil.netGetReqeust(url, context, new LCE() {
            @Override
            public void showLoading() {
            }

            @Override
            public void hideLoading() {
            }

            @Override
            public void showError(Throwable error) {
                Toast.makeText(context, "微信授权失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void showContent(String content) {
                try {
                    JSONObject answer = new JSONObject(content);
                    // LoginActivity adds its own fields to this map, so it must be mutable.
                    Map<String, String> params = new HashMap<>();
                    params.put("access_token", answer.getString("access_token"));
                    params.put("openid", answer.getString("openid"));
                    params.put("unionid", answer.optString("unionid"));
                    EventBusLite.publishEvent("login_wx_event", params);
                } catch (JSONException e) {
                    showError(e);
                }
            }
        });
    }
}
