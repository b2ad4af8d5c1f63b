/*
 * Lets the user pick a gender on a two-tab selector, then either saves it to the server or passes
 * it on to phone binding. The option_type extra chooses the mode. In selector mode (1, also the
 * default), the confirm button posts sex to the user-info endpoint; on success it updates the
 * cached login data and finishes with RESULT_OK. Any other mode merges sex into the user_info_json
 * extra and starts BindPhoneActivity. Gender is encoded as the tab index plus one, so "1" maps to
 * tab 0 and "2" to tab 1. Pressing back logs out and opens the login screen.
 */
package com.belveren.perrys.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlib.http.LCE;
import com.commonlib.util.CommonUtil;
import com.commonlib.view.TabViewGroup;
import com.belveren.perrys.BaseNormalTitleActivity;
import com.belveren.perrys.R;
import com.belveren.perrys.http.ApiUrl;
import com.belveren.perrys.model.UserInfo;
import com.belveren.perrys.model.response.BaseReponse;
import com.belveren.perrys.view.LoadingDialog;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectGenderActivity extends BaseNormalTitleActivity {

    public static final String OPTION_TYPE = "option_type";
    public static final String OPTION_DATA = "option_data";
    public static final String USER_INFO_JSON = "user_info_json";
    public static final int OPTION_TYPE_SELECTOR = 1;

    /**
     * Read once in initData, and viewClick branches on it.
     */
    int optionType = OPTION_TYPE_SELECTOR;

    @BindView(R.id.genderSelector)
    TabViewGroup genderSelector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_gender);
        initData();
    }

    private void initData(){
        // A missing extra falls back to selector mode.
        optionType = getIntent().getIntExtra(OPTION_TYPE,OPTION_TYPE_SELECTOR);
        if(optionType == OPTION_TYPE_SELECTOR){
            String sex = this.getIntent().getStringExtra(OPTION_DATA);
            // Any other value, including null, leaves the selector on its default tab.
            if("1".equals(sex)){
                genderSelector.setSelectedStatus(0);
            }else if("2".equals(sex)){
                genderSelector.setSelectedStatus(1);
            }
        }
    }

    @OnClick(R.id.okBtn)
    public void viewClick(View v){
        if(v.getId() == R.id.okBtn){
            if(OPTION_TYPE_SELECTOR == optionType){
                // Tab 0 becomes sex 1 and tab 1 becomes sex 2, the inverse of initData's mapping.
                setUserSex(genderSelector.getCurrentSelected() + 1);
            }else {
                int sex = genderSelector.getCurrentSelected() + 1;
                JSONObject json = new JSONObject();
                // If the extra is not valid JSON, the catch leaves json as the empty object
                // created above, so BindPhoneActivity receives no sex field.
                try {
                    json = new JSONObject(getIntent().getStringExtra(USER_INFO_JSON));
                    json.put("sex", "" + sex);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                Intent it = new Intent(this,BindPhoneActivity.class);
                it.putExtra(USER_INFO_JSON,json.toString());
                startActivity(it);
                // Finishing removes this screen, so going back from phone binding does not return
                // here.
                finish();
            }
        }
    }

    LoadingDialog dialog;

    /**
     * Lazily creates one dialog and reuses it in every request callback, so show and dismiss
     * always act on the same instance.
     */
    LoadingDialog createLoadingDialog(Context context){
        if(dialog == null){
            dialog = new LoadingDialog(context);
        }
        return dialog;
    }

    private void setUserSex(int sex){
        Map<String,String> headers = new HashMap<>();
        // The session token is sent as the access-token header.
        headers.put("access-token", UserInfo.getInstance().getLoginData().token);
        Map<String,String> params = new HashMap<>();
        params.put("sex",""+sex);
        // Copied into a final local so the callback can write the saved value into the cached
        // profile.
        final int result = sex;
        CommonUtil.netPostFormReqeust(this, new LCE() {
            @Override
            public void showLoading() {
                createLoadingDialog(SelectGenderActivity.this).show();
            }

            @Override
            public void hideLoading() {
                createLoadingDialog(SelectGenderActivity.this).dismiss();
            }

            @Override
            public void showError(Throwable e) {
                Toast.makeText(SelectGenderActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void showContent(String content) {
                BaseReponse.BaseHttpResponse commentSendReponse = new Gson().fromJson(content, BaseReponse.BaseHttpResponse.class);
                // A failure response shows the server's message and keeps the screen open so the
                // user can retry.
                if (!commentSendReponse.isSuccess()) {
                    Toast.makeText(SelectGenderActivity.this, commentSendReponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                UserInfo.getInstance().getLoginData().sex = "" + result;
                // The modified login object is handed back to setLoginData rather than only being
                // changed in place.
                UserInfo.getInstance().setLoginData(UserInfo.getInstance().getLoginData());
                Intent it = new Intent();
                // RESULT_OK tells the caller the change was saved, and the result intent carries
                // no extras.
                setResult(RESULT_OK,it);
                finish();
            }
        }, ApiUrl.API_SAVE_USER_INFO.getApiUrl(),null,params,headers);
    }

    @Override
    public void onBackPressed() {
        // The screen starts finishing before the logout request is sent, and the callbacks below
        // still run against this activity.
        super.onBackPressed();
        SettingActivity.logoutAction();
        SettingActivity.appLogout(this, new LCE() {
            @Override
            public void showLoading() {
                createLoadingDialog(SelectGenderActivity.this).show();
            }

            @Override
            public void hideLoading() {
                createLoadingDialog(SelectGenderActivity.this).dismiss();
                // The login screen is started here rather than in showContent, whose failure
                // branch only shows a toast.
                startActivity(new Intent(SelectGenderActivity.this, LoginActivity.class));
            }

            @Override
            public void showError(Throwable e) {
                Toast.makeText(SelectGenderActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void showContent(String content) {
                BaseReponse.BaseHttpResponse commentSendReponse = new Gson().fromJson(content, BaseReponse.BaseHttpResponse.class);
                if (!commentSendReponse.isSuccess()) {
                    Toast.makeText(SelectGenderActivity.this, commentSendReponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
