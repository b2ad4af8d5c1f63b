/*
 * Edits the logged-in user's nickname and saves it to the server. It reuses the note-editing
 * layout with a new title and field caption, and applies the same status-bar spacer and 16-unit
 * length limit. The field is prefilled with the nickname held in UserInfo's login data. Save
 * rejects empty input, posts the text as "nickname" and always shows the server's message. On
 * success it writes the new nickname into the stored login data and closes.
 */
package com.belveren.perrys.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlib.http.LCE;
import com.commonlib.statusbar.StatusBarUtil;
import com.commonlib.util.CommonUtil;
import com.belveren.perrys.BaseActivity;
import com.belveren.perrys.R;
import com.belveren.perrys.http.ApiUrl;
import com.belveren.perrys.model.UserInfo;
import com.belveren.perrys.model.response.BaseReponse;
import com.belveren.perrys.view.LoadingDialog;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class ModifyUserNikeNameActivity extends BaseActivity {

    @BindView(R.id.emptyView)
    View emptyView;
    @BindView(R.id.nikeNameTitle)
    TextView nikeNameTitle;
    @BindView(R.id.navTitle)
    TextView navTitle;
    @BindView(R.id.noteEdit)
    EditText noteEdit;

    LoadingDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.setStatusBarDarkTheme(this, true);
        StatusBarUtil.setTranslucentStatus(this);
        // Same layout as the note screen, so the bound ids are shared and only the texts set in
        // initViews differ.
        setContentView(R.layout.activity_modify_note);

        initViews();
        initListeners();
        // Runs after initListeners, so a stored nickname over the limit is trimmed as it is
        // prefilled.
        initDatas();
    }

    private void initListeners() {
        noteEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String inputStr = editable.toString();
                // Chinese characters weigh 2 and others 1, and any total over 16 drops the last
                // character. setText calls back into this watcher, so each pass removes one more
                // character. For example, sixteen Latin letters stay, while a seventeenth gives 17
                // and is cut off.
                if (checkInputLen(inputStr) > 16) {
                    noteEdit.setText(inputStr.substring(0, inputStr.length() - 1));
                    noteEdit.setSelection(noteEdit.getText().toString().length());
                }
            }
        });
    }

    /**
     * 计算输入长度（汉字长度为2）
     */
    private int checkInputLen(String input) {
        if (TextUtils.isEmpty(input)) return 0;

        int result = 0;
        for (char c : input.toCharArray()) {
            // Example: "中a" weighs 2 + 1 = 3.
            if (("" + c).matches("[\\u4e00-\\u9fa5]"))
                result += 2;
            else
                ++result;
        }
        return result;
    }

    private void initDatas() {
        // Requires a logged-in user; null login data would throw here.
        noteEdit.setText(UserInfo.getInstance().getLoginData().nickname);
    }

    private void initViews() {
        nikeNameTitle.setText("昵称");
        navTitle.setText("修改昵称");
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) emptyView.getLayoutParams();
        params.height = StatusBarUtil.getStatusBarHeight(this);
        emptyView.setLayoutParams(params);
    }

    @OnClick({R.id.backBtn, R.id.saveBtn})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                onBackPressed();
                break;
            case R.id.saveBtn:
                // 保存
                saveAction();
                break;
        }
    }

    /**
     * Lazily creates one dialog and reuses it for every show and dismiss.
     */
    LoadingDialog createLoadingDialog(Context context) {
        if (dialog == null)
            dialog = new LoadingDialog(context);
        return dialog;
    }

    private void saveAction() {
        final String contentStr = noteEdit.getText().toString();

        // Empty input stops here with a prompt, so no request is sent.
        if (TextUtils.isEmpty(contentStr)) {
            Toast.makeText(this, "请输入昵称", Toast.LENGTH_SHORT).show();
            return;
        }

        // Final so the callback can read back the value that was actually sent, not the field's
        // text at response time.
        final Map<String, String> formParameters = new HashMap<>();
        formParameters.put("nickname", contentStr);

        Map<String, String> headers = new HashMap<>();
        headers.put("access-token", UserInfo.getInstance().getLoginData().token);

        CommonUtil.netPostFormReqeust(this, new LCE() {
            @Override
            public void showLoading() {
                createLoadingDialog(ModifyUserNikeNameActivity.this).show();
            }

            @Override
            public void hideLoading() {
                createLoadingDialog(ModifyUserNikeNameActivity.this).dismiss();
            }

            @Override
            public void showError(Throwable e) {
                Toast.makeText(ModifyUserNikeNameActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void showContent(String s) {
                BaseReponse.BaseHttpResponse response = new Gson().fromJson(s, BaseReponse.BaseHttpResponse.class);
                // The message is shown on both success and failure, unlike the note screen, which
                // shows it only on success.
                Toast.makeText(ModifyUserNikeNameActivity.this, response.getErrorMsg(), Toast.LENGTH_SHORT).show();

                if (!response.isSuccess()) return;

                //已登录的情况下修改昵称请求成功，则缓存该昵称
                UserInfo.getInstance().getLoginData().nickname = formParameters.get("nickname");
                // Passes the same login data object back to setLoginData, so whatever that setter
                // does is applied with the updated nickname.
                UserInfo.getInstance().setLoginData(UserInfo.getInstance().getLoginData());
                finish();
            }
        }, ApiUrl.API_SAVE_USER_INFO.getApiUrl(), null, formParameters, headers);
    }
}
