package com.belveren.perrys.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.belveren.perrys.App;
import com.belveren.perrys.util.PayUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * WeChat starts this class (its name is WeChat's rule for the package) with the answer to a
 * WeChat Pay request; the answer goes to PayUtil's waiting WXPayCallback. Shows nothing.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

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
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            PayUtil.onWxPayResp(resp);
        }
        finish();
    }
}
