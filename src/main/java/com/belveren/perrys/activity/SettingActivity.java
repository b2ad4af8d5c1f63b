/*
 * Settings screen: shows the app version and the current cache size, and sends five buttons to
 * profile, account security, feedback, cache clearing and logout. Logout has two steps:
 * logoutAction signs out of the chat client in the background, then appLogout posts the server
 * logout and clears local login state. The LCE callbacks of that request drive one shared loading
 * dialog and, on success, open LoginActivity. Account deletion comes back through
 * onActivityResult, which chains AccountAndSecurityActivity, then LoginActivity, then
 * MainActivity.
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
import com.belveren.perrys.BaseActivity;
import com.belveren.perrys.BaseNormalTitleActivity;
import com.belveren.perrys.MainActivity;
import com.belveren.perrys.R;
import com.belveren.perrys.http.ApiUrl;
import com.belveren.perrys.model.UserInfo;
import com.belveren.perrys.model.response.BaseReponse;
import com.belveren.perrys.util.DataCleanManagerUtils;
import com.belveren.perrys.view.LoadingDialog;
import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chatuidemo.DemoHelper;

import java.util.HashMap;
import java.util.Map;

public class SettingActivity extends BaseNormalTitleActivity {

    /**
     * Boolean extra read from the result of the account security screen; only a true value starts
     * the re-login chain in onActivityResult.
     */
    public static final String IS_DEL_ACCOUNT_RETURN = "del_account_return";

    /**
     * Request codes that onActivityResult uses to tell the two returning screens apart; they must
     * stay distinct because the ACCOUNT_DEL_TO_LOGIN check runs first and would otherwise catch
     * the security screen's return.
     */
    final int ACCOUNT_SECURITY_REQUEST_CODE = 10086;

    final int ACCOUNT_DEL_TO_LOGIN = 10087;

    @BindView(R.id.versionNameTxt)
    TextView versionNameTxt;

    @BindView(R.id.cacheSizeTxt)
    TextView cacheSizeTxt;

    /**
     * One dialog reused by createLoading, so hideLoading dismisses the same instance that
     * showLoading showed.
     */
    LoadingDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setting);
        setCustomTitle("设置");

        versionNameTxt.setText(CommonUtil.getVersionName(this));

        // The size is computed here and again after cleanCache; it is not refreshed when the
        // screen resumes.
        String totalCacheSize = DataCleanManagerUtils.getTotalCacheSize(this);
        cacheSizeTxt.setText(totalCacheSize);
    }

    @OnClick({R.id.myDataBtn, R.id.accountAndSecurityBtn, R.id.complaintsAndAdviceBtn, R.id.logoutBtn, R.id.cleanCacheBtn})
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.myDataBtn://个人资料
                startActivity(new Intent(this, PersonalDataActivity.class));
                break;
            case R.id.accountAndSecurityBtn://账户与安全
                startActivityForResult(new Intent(this,
                        AccountAndSecurityActivity.class), ACCOUNT_SECURITY_REQUEST_CODE);
                break;
            case R.id.complaintsAndAdviceBtn://投诉与建议
                startActivity(new Intent(this, ComplaintsAndAdviceActivity.class));
                break;
            case R.id.logoutBtn://退出登录
                // Chat sign-out starts first and is not waited on; the server logout below runs
                // whatever its outcome.
                logoutAction();

                // If the user is not logged in, appLogout returns without sending a request, so
                // none of these callbacks fire and the screen stays as it is.
                appLogout(SettingActivity.this, new LCE() {
                    @Override
                    public void showLoading() {
                        createLoading(SettingActivity.this).show();
                    }

                    @Override
                    public void hideLoading() {
                        createLoading(SettingActivity.this).dismiss();
                    }

                    @Override
                    public void showError(Throwable e) {
                        Toast.makeText(SettingActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void showContent(String data) {
                        // By now appLogout has already cleared local login state, so a failed
                        // response only shows the server message and the user stays on this
                        // screen.
                        BaseReponse.BaseHttpResponse response = new Gson().fromJson(data, BaseReponse.BaseHttpResponse.class);
                        if (!response.isSuccess()) {
                            Toast.makeText(SettingActivity.this, response.getErrorMsg(), Toast.LENGTH_SHORT).show();
                            return;
                        }

                        startActivity(new Intent(SettingActivity.this, LoginActivity.class));
                        finish();
                    }
                });

                break;
            case R.id.cleanCacheBtn://清空缓存
                cleanCache();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Return from the LoginActivity opened after account deletion: whatever its result code,
        // open MainActivity at index 0 and close settings.
        if (requestCode == ACCOUNT_DEL_TO_LOGIN) {
            Intent loginIntent = new Intent(this, MainActivity.class);
            loginIntent.putExtra("init_show_index", 0);
            startActivity(loginIntent);
            finish();
            return;
        }

        if (requestCode != ACCOUNT_SECURITY_REQUEST_CODE) {
            return;
        }

        // A security screen that closes without setting a result gives null data, which is treated
        // as no deletion.
        if (data == null) {
            return;
        }

        boolean delAccountReturn = data.getBooleanExtra(IS_DEL_ACCOUNT_RETURN, false);
        if (!delAccountReturn) {
            return;
        }

        // Login is opened for a result so that its return reaches the ACCOUNT_DEL_TO_LOGIN branch
        // above.
        startActivityForResult(new Intent(this, LoginActivity.class), ACCOUNT_DEL_TO_LOGIN);
    }

    /**
     * 清除缓存
     */
    private void cleanCache() {
        // Clearing comes before measuring, so the label shows what remains afterwards and not the
        // old size.
        DataCleanManagerUtils.clearAllCache(this);
        String totalCacheSize = DataCleanManagerUtils.getTotalCacheSize(this);
        cacheSizeTxt.setText(totalCacheSize);

        Toast.makeText(this, "缓存清理完成", Toast.LENGTH_SHORT).show();
    }

    LoadingDialog createLoading(Context context) {
        if (dialog != null) {
            return dialog;
        }

        dialog = new LoadingDialog(context);
        return dialog;
    }

    /**
     * 退出登录动作
     */
    public static void logoutAction() {
        // The contact list in the shared helper is emptied before sign-out, so the previous user's
        // contacts do not stay in memory.
        DemoHelper.getInstance().setContactList(new HashMap<>());
        EMClient.getInstance().logout(true, new EMCallBack() {

            // The counter belongs to this callback object, which is passed back into every retry,
            // so all attempts share it: errors seen at 5, 4, 3, 2 and 1 retry, and the next error
            // sees 0 and stops, giving five retries after the first failure.
            int count = 5;//最多重试5次

            @Override
            public void onSuccess() {
            }

            @Override
            public void onProgress(int progress, String status) {
            }

            @Override
            public void onError(int code, String message) {
                if (count-- <= 0) {
                    return;
                }
                // Success and progress are ignored; only errors cause action.
                EMClient.getInstance().logout(true, this);
            }
        });
    }

    public static void appLogout(BaseActivity activity, LCE lce) {
        if (!UserInfo.getInstance().isLogin()) {
            return;
        }

        Map<String, String> headers = new HashMap<>();
        // The token is read before UserInfo.logout below clears login state; reversing the order
        // would lose it.
        headers.put("access-token", UserInfo.getInstance().getLoginData().token);
        // No form fields are sent; the token header is the only data the server receives.
        CommonUtil.netPostFormReqeust(activity, lce, ApiUrl.API_LOGOUT.getApiUrl(), null, null, headers);

        // Local logout runs as soon as the request is issued, without waiting for its response, so
        // the user is logged out locally even if the server call fails.
        UserInfo.getInstance().logout();
    }
}
