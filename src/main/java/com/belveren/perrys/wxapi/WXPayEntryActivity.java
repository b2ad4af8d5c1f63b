package com.belveren.perrys.wxapi;

import com.belveren.perrys.util.PayUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * WeChat starts this class (its name is WeChat's rule for the package) with the answer to a
 * WeChat Pay request; the answer goes to PayUtil's waiting WXPayCallback. Shows nothing; it takes
 * WeChat's intent as WXEntryActivity does.
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            PayUtil.onWxPayResp(resp);
        }
        finish();
    }
}
