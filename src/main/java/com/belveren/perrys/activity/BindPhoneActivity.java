/*
 * Binds a phone number to a third-party account profile handed over as JSON in the launching
 * intent, then logs the user in. Requesting a code runs a fixed chain: puzzle dialog, then a
 * 60-second countdown on the button, then a token fetch, then the send-code request, which reads
 * the token stored in mToken. Binding validates phone and 4-digit code and posts them with the
 * profile fields to the bind URL. It stores the login data, then either opens gender selection or
 * publishes "login_event" and finishes. The network calls share one lazily created loading dialog,
 * and back press logs out.
 */
package com.belveren.perrys.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlib.http.LCE;
import com.commonlib.util.CommonUtil;
import com.belveren.perrys.BaseNormalTitleActivity;
import com.belveren.perrys.R;
import com.belveren.perrys.callback.OnEventCallback;
import com.belveren.perrys.http.ApiUrl;
import com.belveren.perrys.model.UserInfo;
import com.belveren.perrys.model.response.BaseReponse;
import com.belveren.perrys.model.response.LoginResponse;
import com.belveren.perrys.model.response.TokenResponse;
import com.belveren.perrys.util.EventBusLite;
import com.belveren.perrys.view.LoadingDialog;
import com.belveren.perrys.view.PuzzleDialog;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BindPhoneActivity extends BaseNormalTitleActivity {

    /**
     * Intent extra key for the profile JSON; openid, unionid, nickname and sex are read with
     * getString, so a missing key raises JSONException and the bind is skipped with only a stack
     * trace.
     */
    public static final String USER_INFO_JSON = "user_info_json";
    /**
     * Optional intent extra; when non-empty it replaces the default bind endpoint in
     * loginHttpReqeust.
     */
    public static final String BIND_URL = "bind_url";
    @BindView(R.id.phoneNumInput)
    EditText phoneNumInput;
    @BindView(R.id.checkCodeInput)
    EditText checkCodeInput;
    @BindView(R.id.getCheckCodeBtn)
    TextView getCheckCodeBtn;

    /**
     * Request code for SelectGenderActivity; onActivityResult matches only this code and ignores
     * the result code.
     */
    final int CODE_SELECT_GENDER = 10086;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        initViews();
    }

    void initViews() {
        // The hint is rendered grey and small through HTML markup rather than through view
        // attributes.
        phoneNumInput.setHint(Html.fromHtml("<font color=\"#888888\"><small>请输入手机号码</small></font>"));
        // Caps typing at 11 characters, the same length that phoneNumCheckPass requires.
        phoneNumInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});

        checkCodeInput.setHint(Html.fromHtml("<font color=\"#888888\"><small>请输入手机验证码</small></font>"));
        // Caps typing at 4 characters, the same count that inputCheckPass's regex requires.
        checkCodeInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
    }

    /**
     * Both buttons reach this method through the listeners set in BindPhoneActivity_ViewBinding.
     */
    @OnClick({R.id.getCheckCodeBtn, R.id.bindBtn})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.getCheckCodeBtn:
                // Only a phone that passes validation starts the puzzle, countdown and
                // code-request chain.
                if (phoneNumCheckPass()) {
                    getCheckCodeBtnClick();
                }
                break;
            case R.id.bindBtn:
                if (inputCheckPass()) {
                    String phoneNum = phoneNumInput.getText().toString();
                    if (TextUtils.isEmpty(phoneNum)) {
                        Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    String checkCode = checkCodeInput.getText().toString();
                    if (TextUtils.isEmpty(checkCode)) {
                        Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    try {
                        JSONObject jsonObject = new JSONObject(getIntent().getStringExtra(USER_INFO_JSON));
                        Map<String, String> param = new HashMap<>();
                        param.put("username", phoneNum);
                        param.put("verify_code", checkCode);
                        param.put("login_platform", "app");
                        // The head image comes from "headimgurl" if present, else from "header",
                        // and is left out when neither exists; the other four profile keys are
                        // mandatory.
                        param.put("openid", jsonObject.getString("openid"));
                        param.put("unionid", jsonObject.getString("unionid"));
                        if (jsonObject.has("headimgurl")) {
                            param.put("header", jsonObject.getString("headimgurl"));
                        } else if (jsonObject.has("header")) {
                            param.put("header", jsonObject.getString("header"));
                        }
                        param.put("nickname", jsonObject.getString("nickname"));
                        param.put("sex", jsonObject.getString("sex"));

                        // The request is sent only after every profile field has been read without
                        // a JSONException.
                        loginHttpReqeust(param);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks emptiness, then length, then prefix, and shows a toast for the first rule that fails.
     * For example "15012345678" passes, while "12012345678" fails on its second digit.
     */
    private boolean phoneNumCheckPass() {
        String phoneNum = phoneNumInput.getText().toString();

        if (TextUtils.isEmpty(phoneNum)) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (phoneNum.length() != 11) {
            Toast.makeText(this, "请输入11位手机号", Toast.LENGTH_SHORT).show();
            return false;
        }

        // The length check above guarantees that charAt(1) exists. A second digit of 0, 1 or 2 is
        // found in "012" and rejected.
        if (!phoneNum.startsWith("1") || "012".indexOf(phoneNum.charAt(1)) >= 0) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;

    }

    private boolean inputCheckPass() {
        // Phone rules run first, so a bad phone number shows its toast before the code is looked
        // at.
        if (!phoneNumCheckPass()) return false;

        String checkCode = checkCodeInput.getText().toString();
        if (TextUtils.isEmpty(checkCode)) {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
            return false;
        }

        // Requires exactly four digits from start to end: "1234" passes, while "12a4" or "123"
        // show the toast.
        if (!checkCode.matches("^\\d{4}$")) {
            Toast.makeText(this, "请输入4位数字验证码", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * Picks the endpoint, then posts the bind form. The loading dialog is shown and hidden through
     * the shared createLoading instance.
     */
    private void loginHttpReqeust(Map<String, String> param) {
        String requestUrl = ApiUrl.API_BIND_WX.getApiUrl();
        // When the extra is absent or empty, requestUrl keeps the default bind URL.
        try {
            String bindUrl = getIntent().getStringExtra(BIND_URL);
            if (!TextUtils.isEmpty(bindUrl)) {
                requestUrl = bindUrl;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        CommonUtil.netPostFormReqeust(this, new LCE() {
            @Override
            public void showLoading() {
                createLoading(BindPhoneActivity.this).show();
            }

            @Override
            public void hideLoading() {
                createLoading(BindPhoneActivity.this).dismiss();
            }

            @Override
            public void showError(Throwable e) {
                Toast.makeText(BindPhoneActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void showContent(String content) {
                try {
                    Gson gson = new Gson();
                    LoginResponse response = gson.fromJson(content, LoginResponse.class);
                    // A failed response, or one without data, shows the server's message and
                    // leaves the user on this screen to retry.
                    if (!response.isSuccess() || response.data == null) {
                        Toast.makeText(BindPhoneActivity.this, response.getErrorMsg(), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Login data must be stored before the gender check below, because that check
                    // reads sex back from the UserInfo singleton.
                    UserInfo.getInstance().setLoginData(response.data);
                    LoginActivity.chatLogin(response.data.easemob, "123456");

                    //账号登录成功
                    if ("0".equals(UserInfo.getInstance().getLoginData().sex)) {//性别未获取到，需要选择一次
                        Intent intent = new Intent(BindPhoneActivity.this, SelectGenderActivity.class);
                        intent.putExtra("option_type", 1);
                        startActivityForResult(intent, CODE_SELECT_GENDER);
                    } else {
                        EventBusLite.publishEvent("login_event", null);
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, requestUrl, null, param, null);
    }

    /**
     * Leaving by back logs out and drops the "login_event" handler, so an unfinished bind does not
     * leave a logged-in state behind.
     */
    @Override
    public void onBackPressed() {
        UserInfo.getInstance().logout();
        EventBusLite.unRegisterEventHandler("login_event");
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any outcome of gender selection, including cancel, completes the login and closes this
        // screen.
        if (requestCode == CODE_SELECT_GENDER) {
            EventBusLite.publishEvent("login_event", null);
            finish();
        }
    }

    /**
     * One dialog instance is shared by all requests, so show and dismiss always act on the same
     * window. It is bound to the context passed on first creation.
     */
    LoadingDialog dialog = null;

    LoadingDialog createLoading(Context context) {
        if (dialog == null) {
            dialog = new LoadingDialog(context);
        }
        return dialog;
    }

    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Countdown state lives in this single Runnable, so time persists between runs. From 60 the
     * first tick shows "59S", and each later tick one second on decrements further down to "0S".
     * The run after that restores the button label, resets time to 60 and stops posting.
     */
    Runnable sendVerifyCodeRunnable = new Runnable() {
        int time = 60;

        @Override
        public void run() {
            if (time == 0) {
                getCheckCodeBtn.setText("获取验证码");
                time = 60;
                return;
            }

            getCheckCodeBtn.setText((--time) + "S");
            handler.postDelayed(this, 1000);
        }
    };

    private void getCheckCodeBtnClick() {
        String phoneNum = phoneNumInput.getText().toString();
        if (TextUtils.isEmpty(phoneNum)) {
            Toast.makeText(BindPhoneActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }

        // The countdown and the code request start only from the puzzle dialog's onSuccess
        // callback.
        showPuzzleDialog(new OnEventCallback() {
            @Override
            public void onSuccess() {
                // Removing pending ticks before posting keeps a second puzzle success from running
                // two tick chains at once. time is not reset here, so the count continues from its
                // current value.
                handler.removeCallbacks(sendVerifyCodeRunnable);
                // The countdown starts as soon as the puzzle passes, before the token or code
                // request has succeeded.
                handler.post(sendVerifyCodeRunnable);
                // This only makes sure the dialog exists, bound to this activity; it is not shown
                // here.
                createLoading(BindPhoneActivity.this);
                // The code request waits for the token, so requestVerification can attach mToken.
                getToken(new OnEventCallback() {
                    @Override
                    public void onSuccess() {
                        requestVerification(phoneNum);
                    }
                });
            }
        });
    }

    private String mToken;

    /**
     * Fetches a token with no loading UI and stores it in mToken. It calls the callback's
     * onSuccess on success, or onFailed with an empty string on a network error or a rejected
     * response.
     */
    private void getToken(OnEventCallback callback) {
        CommonUtil.netPostFormReqeust(BindPhoneActivity.this, new LCE() {
            @Override
            public void showLoading() {
            }

            @Override
            public void hideLoading() {
            }

            @Override
            public void showError(Throwable e) {
                Toast.makeText(BindPhoneActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                if (callback != null) {
                    callback.onFailed("");
                }
            }

            @Override
            public void showContent(String content) {
                Gson gson = new Gson();
                TokenResponse response = gson.fromJson(content, TokenResponse.class);
                if (!response.isSuccess() || response.data == null) {
                    Toast.makeText(BindPhoneActivity.this, response.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    if (callback != null) {
                        callback.onFailed("");
                    }
                    return;
                }
                // requestVerification reads this field; if no token was ever stored, the request
                // goes out without a "token" parameter.
                mToken = response.data;
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        }, ApiUrl.API_GET_TOKEN.getApiUrl(), null, null, null);
    }

    private void showPuzzleDialog(OnEventCallback callback) {
        new PuzzleDialog(this, callback).show();
    }

    /**
     * Posts the phone number to the send-code endpoint and reports the outcome in a toast. The
     * countdown already started and is not stopped on failure.
     */
    private void requestVerification(String phoneNum) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phoneNum);
        params.put("scene", "8");
        if (mToken != null) {
            params.put("token", mToken);
        }

        CommonUtil.netPostFormReqeust(BindPhoneActivity.this, new LCE() {
            @Override
            public void showLoading() {
                createLoading(BindPhoneActivity.this).show();
            }

            @Override
            public void hideLoading() {
                createLoading(BindPhoneActivity.this).dismiss();
            }

            @Override
            public void showError(Throwable e) {
                Toast.makeText(BindPhoneActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void showContent(String content) {
                Gson gson = new Gson();
                BaseReponse.BaseHttpResponse response = gson.fromJson(content, BaseReponse.BaseHttpResponse.class);
                if (!response.isSuccess()) {
                    Toast.makeText(BindPhoneActivity.this, response.getErrorMsg(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(BindPhoneActivity.this, "已发送", Toast.LENGTH_SHORT).show();
                }
            }
        }, ApiUrl.API_SEND_VERIFY_CODE.getApiUrl(), null, params, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending countdown ticks are removed so the runnable cannot update getCheckCodeBtn after
        // the activity is destroyed.
        handler.removeCallbacks(sendVerifyCodeRunnable);
    }
}
