package com.belveren.perrys.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.belveren.perrys.App;
import com.belveren.perrys.util.EventBusLite;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * WeChat starts this class (its name is WeChat's rule for the package) with its answers to the
 * app's requests. A login answer goes to LoginActivity on the EventBusLite topic "login_wx_event":
 * a Map holding the answer's "code" when granted, "refused" when denied, "cancel" when the user
 * cancelled. Share answers need nothing. Shows nothing.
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
                    // LoginActivity adds its own fields to this map, so it must be mutable.
                    Map<String, String> params = new HashMap<>();
                    params.put("code", ((SendAuth.Resp) resp).code);
                    EventBusLite.publishEvent("login_wx_event", params);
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
}
