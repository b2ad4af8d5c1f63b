/*
 * Lets the user edit the note kept for a contact and save it to the server. onCreate makes the
 * status bar translucent with dark icons and pads the top with a spacer of status-bar height. It
 * then installs a length limit on the text field, reads the contact from a JSON intent extra and
 * prefills the field. Save posts the contact's username and the field text. On a success response
 * it shows the server's message, removes that user from the chat UI's user-info cache and closes.
 * userData is shared between loading and saving.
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
import com.belveren.perrys.model.response.UserInAppInfoDataHttpResponse;
import com.belveren.perrys.view.LoadingDialog;
import com.google.gson.Gson;
import com.hyphenate.easeui.utils.EaseUserUtils;

import java.util.HashMap;
import java.util.Map;

public class ModifyNoteActivity extends BaseActivity {
    /**
     * Intent extra key; its value must be a JSON string of UserInAppInfoData.
     */
    public static final String USER_INFO_DATA = "user_info_data";

    @BindView(R.id.emptyView)
    View emptyView;
    @BindView(R.id.navTitle)
    TextView navTitle;
    @BindView(R.id.noteEdit)
    EditText noteEdit;

    /**
     * Stays null if the extra cannot be parsed, since initDatas swallows the failure.
     */
    UserInAppInfoDataHttpResponse.UserInAppInfoData userData;
    /**
     * Created on first use by createLoadingDialog and reused for every later show and dismiss.
     */
    LoadingDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.setStatusBarDarkTheme(this, true);
        StatusBarUtil.setTranslucentStatus(this);
        setContentView(R.layout.activity_modify_note);

        initViews();
        initListeners();
        // Runs after initListeners, so the prefilled text already goes through the length limit.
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
                // The limit is 16 weighted units, so eight Chinese characters or sixteen others. A
                // ninth Chinese character gives 18, so the last character is dropped. setText
                // re-enters this watcher synchronously, so longer text is cut one character per
                // pass until it fits.
                if (checkInputLen(inputStr) > 16) {
                    noteEdit.setText(inputStr.substring(0, inputStr.length() - 1));
                    // setText puts the cursor at the start, and this moves it back to the end.
                    noteEdit.setSelection(noteEdit.getText().toString().length());
                }
            }
        });
    }

    /**
     * 计算输入长度（汉字长度为2）
     */
    private int checkInputLen(String input) {
        // Null and empty input both count as zero.
        if (TextUtils.isEmpty(input)) return 0;

        int result = 0;
        for (char c : input.toCharArray()) {
            // Characters in U+4E00–U+9FA5 count 2 and everything else counts 1; for example "ab中"
            // gives 1 + 1 + 2 = 4.
            if (("" + c).matches("[\\u4e00-\\u9fa5]"))
                result += 2;
            else
                ++result;
        }
        return result;
    }

    private void initDatas() {
        try {
            String userDataJson = getIntent().getStringExtra(USER_INFO_DATA);
            // Gson returns null for a null string, so a missing extra fails on the nickname access
            // below and lands in the catch, leaving the field empty.
            userData = new Gson().fromJson(userDataJson, UserInAppInfoDataHttpResponse.UserInAppInfoData.class);

            // The field is prefilled with the contact's nickname.
            noteEdit.setText(userData.nickname);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        navTitle.setText("修改备注");
        // The cast assumes the spacer's parent is a LinearLayout. Its height becomes the status
        // bar height so the title is not drawn under the translucent bar.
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
     * Only the first call's context is used; later calls return the same instance.
     */
    LoadingDialog createLoadingDialog(Context context) {
        if (dialog == null)
            dialog = new LoadingDialog(context);
        return dialog;
    }

    private void saveAction() {
        final String contentStr = noteEdit.getText().toString();

        Map<String, String> headers = new HashMap<>();
        // The login token authenticates the request, and getLoginData must be non-null here or
        // this line throws.
        headers.put("access-token", UserInfo.getInstance().getLoginData().token);

        Map<String, String> formParameters = new HashMap<>();
        // username identifies whose note changes; content may be empty, since nothing checks it
        // before sending.
        formParameters.put("username", userData.username);
        formParameters.put("content", contentStr);

        CommonUtil.netPostFormReqeust(this, new LCE() {
            @Override
            public void showLoading() {
                createLoadingDialog(ModifyNoteActivity.this).show();
            }

            @Override
            public void hideLoading() {
                createLoadingDialog(ModifyNoteActivity.this).dismiss();
            }

            @Override
            public void showError(Throwable e) {
                Toast.makeText(ModifyNoteActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void showContent(String s) {
                BaseReponse.BaseHttpResponse response = new Gson().fromJson(s, BaseReponse.BaseHttpResponse.class);
                // Only a successful response gives feedback; otherwise the screen stays open with
                // no message.
                if (response.isSuccess()) {
                    Toast.makeText(ModifyNoteActivity.this, response.getErrorMsg(), Toast.LENGTH_SHORT).show();

                    // Drops the cached info for this username so the old entry is not served from
                    // the cache afterwards.
                    EaseUserUtils.userInfoProvider.removeUserInfoFromCache(userData.username);
                    finish();
                }
            }
        }, ApiUrl.API_EDIT_FRIEND_NOTE.getApiUrl(), null, formParameters, headers);
    }
}
