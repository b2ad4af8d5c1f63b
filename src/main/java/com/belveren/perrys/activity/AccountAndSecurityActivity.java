/*
 * Shows the signed-in user's masked mobile number and lets them delete their account after a
 * confirmation dialog. The delete button opens an OK/Cancel dialog, and its OK action posts the
 * delete request with the session token in the header. On a successful reply the screen wipes
 * local chat data, logs out of the chat service and the app session, and then finishes. The
 * calling screen receives RESULT_OK with the extra del_account_return set to true. The loading
 * dialog is created once and reused, so the show and hide callbacks act on the same instance.
 */
package com.belveren.perrys.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlib.http.LCE;
import com.commonlib.util.CommonUtil;
import com.belveren.perrys.BaseNormalTitleActivity;
import com.belveren.perrys.R;
import com.belveren.perrys.http.ApiUrl;
import com.belveren.perrys.model.UserInfo;
import com.belveren.perrys.model.response.BaseReponse;
import com.belveren.perrys.popu.DialogHelper;
import com.belveren.perrys.view.LoadingDialog;
import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chatuidemo.DemoHelper;
import com.hyphenate.chatuidemo.db.DemoDBManager;

import java.util.HashMap;
import java.util.Map;

public class AccountAndSecurityActivity extends BaseNormalTitleActivity {

    @BindView(R.id.mobileNum)
    TextView mobileNumTxt;

    LoadingDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_and_security);
        setCustomTitle("账号与安全");
        initData();
    }

    private void initData() {
        // The number must be non-null and at least four characters long, or substring throws. For
        // example, "13812345678" gives "138" plus " **** " plus "5678", which reads "138 ****
        // 5678".
        String num = UserInfo.getInstance().getLoginData().mobile;
        final StringBuilder stringBuilder = new StringBuilder(num.substring(0, 3));
        stringBuilder.append(" **** ").append(num.substring(num.length() - 4, num.length()));
        mobileNumTxt.setText(stringBuilder.toString());
    }

    @OnClick({R.id.delAccountBtn})
    public void viewClick(View v){
        if(v.getId() == R.id.delAccountBtn){
            // Nothing is sent until the user confirms, and only the OK listener starts the
            // deletion.
            DialogHelper.createOkCancelDialog(v.getContext(), "提示", "是否确认删除账号？删除后账号信息无法恢复！", "确定", "取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) { delAccount(); }
            }).show();
        }
    }

    private void delAccount() {
        Map<String,String>header = new HashMap<>();
        // The server identifies the account to delete by this token, so the request must run while
        // the login data is still present.
        header.put("access-token", UserInfo.getInstance().getLoginData().token);
        CommonUtil.netPostFormReqeust(this, new LCE() {
            @Override
            public void showLoading() {
                createLoading(AccountAndSecurityActivity.this).show();
            }

            @Override
            public void hideLoading() {
                createLoading(AccountAndSecurityActivity.this).dismiss();
            }

            @Override
            public void showError(Throwable e) {
                Toast.makeText(AccountAndSecurityActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void showContent(String response) {
                Gson gson = new Gson();
                BaseReponse.BaseHttpResponse httpResponse = gson.fromJson(response,BaseReponse.BaseHttpResponse.class);
                // A failed reply shows the server's message and stops here, so no local data is
                // cleared and the user stays logged in.
                if(!httpResponse.isSuccess()){
                    Toast.makeText(AccountAndSecurityActivity.this, httpResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Clears stored messages, the in-memory contact list and every loaded
                // conversation, so nothing from the deleted account stays on the device.
                DemoDBManager.getInstance().clearMessageDataFromDB();
                DemoHelper.getInstance().setContactList(new HashMap<>());
                final Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
                for (EMConversation conversation : conversations.values()) {
                    conversation.clearAllMessages();
                }
                logoutAction();
                UserInfo.getInstance().logout();
                // The extra tells the caller that the account is gone, so it can react to the
                // deletion.
                final Intent result = new Intent();
                result.putExtra("del_account_return", true);
                setResult(RESULT_OK, result);
                finish();
            }
        }, ApiUrl.API_DEL_ACCOUNT.getApiUrl(),null,null,header);
    }

    /**
     * Returns the cached dialog when one exists. Without this reuse, hideLoading would dismiss a
     * new dialog that was never shown and leave the visible one on screen.
     */
    LoadingDialog createLoading(Context context){
        if(dialog != null)
            return dialog;
        dialog = new LoadingDialog(context);
        return dialog;
    }

    private void logoutAction(){
        // Passing true asks the chat SDK to unbind the device token as part of the logout.
        EMClient.getInstance().logout(true, new EMCallBack() {
            // remaining logout retries on failure
            int count = 5;
            @Override
            public void onSuccess() {

            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String message) {
                // The check uses post-decrement, so the counts 5, 4, 3, 2 and 1 each allow one
                // retry, and 0 stops. That gives five retries after the first attempt, six calls
                // in all.
                if(count-- <= 0)
                    return;
                // Reusing this callback keeps the same count across retries rather than starting
                // again at five.
                EMClient.getInstance().logout(true, this);
            }
        });
    }

}
