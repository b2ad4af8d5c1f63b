/*
 * Complaint-and-suggestion form. It collects a type tab, a name, an optional phone number, an
 * optional store and free text, then posts them as a form. Picking a store opens
 * SelectStoreActivity for a result. The result comes back as JSON, is parsed into selectStoreData
 * and is shown on screen. submitContent checks the inputs in order and stops at the first problem
 * with a toast. It then sends the request with the login token in a header, shows one shared
 * loading dialog while waiting, and closes the screen only when the server reports success.
 */
package com.belveren.perrys.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlib.http.LCE;
import com.commonlib.util.CommonUtil;
import com.commonlib.view.TabViewGroup;
import com.belveren.perrys.BaseNormalTitleActivity;
import com.belveren.perrys.R;
import com.belveren.perrys.adapter.BaseRecyclerViewAdapter;
import com.belveren.perrys.http.ApiUrl;
import com.belveren.perrys.model.UserInfo;
import com.belveren.perrys.model.response.BaseReponse;
import com.belveren.perrys.model.response.SelectStoreDataListResponse;
import com.belveren.perrys.view.LoadingDialog;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * 投诉与建议
 */
public class ComplaintsAndAdviceActivity extends BaseNormalTitleActivity {

    @BindView(R.id.contentInputEdit)
    EditText contentInputEdit;

    @BindView(R.id.typeSelector)
    TabViewGroup typeSelector;
    @BindView(R.id.nikeNameTxtInput)
    EditText nikeNameTxtInput;
    @BindView(R.id.phoneNumInput)
    EditText phoneNumInput;

    /**
     * Created lazily by createLoadingDialog and reused for each later show and dismiss.
     */
    LoadingDialog dialog;
    /**
     * A holder over the whole window. onActivityResult uses it to write the chosen store name into
     * storeNameTxt, which has no bound field.
     */
    BaseRecyclerViewAdapter.BaseViewHolder hd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaints_and_advice);
        setCustomTitle("投诉与建议");

        initViews();

        // Created after setContentView so the decor view already holds the layout views.
        hd = new BaseRecyclerViewAdapter.BaseViewHolder(getWindow().getDecorView());
    }

    void initViews() {
        // The length limits are 200 characters of content, 8 for the name and 11 for the phone.
        // They cap typing, so the length check in submitContent only has to catch numbers that are
        // too short.
        contentInputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        contentInputEdit.setHint(Html.fromHtml("<font color=\"#777777\"><small>请详细描述您的定制需求，我们将有专人跟您联系！</small></font>"));
        nikeNameTxtInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
        phoneNumInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
    }

    @OnClick({
            R.id.submitBtn,
            R.id.storeNameTxtLayout,})
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.storeNameTxtLayout:
                // Results for this request code are handled in onActivityResult below.
                startActivityForResult(new Intent(this, SelectStoreActivity.class), SELECT_STORE_REQUEST_CODE);
                break;
            case R.id.submitBtn:
                submitContent();
                break;
        }
    }

    /**
     * Request code tying the store-picker result back to this screen.
     */
    final int SELECT_STORE_REQUEST_CODE = 10086;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or any result other than OK, leaves the previous store choice as it
        // was.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == SELECT_STORE_REQUEST_CODE) {
            try {
                // The picker sends the store as JSON under "select_store_data". A null intent,
                // missing extra or bad JSON ends in the catch, and the old selection is kept.
                String txt = data.getStringExtra("select_store_data");
                selectStoreData = new Gson()
                        .fromJson(txt, SelectStoreDataListResponse.SelectStoreData.class);
                hd.setText(R.id.storeNameTxt, selectStoreData.store_name);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Stays null until a store is picked. While null, submitContent sends no store_id.
     */
    SelectStoreDataListResponse.SelectStoreData selectStoreData ;

    /**
     * Builds the dialog on first use with the given context and returns that same instance after
     * that.
     */
    LoadingDialog createLoadingDialog(Context context) {
        if (dialog == null) {
            dialog = new LoadingDialog(context);
        }
        return dialog;
    }

    private void submitContent() {
        // Checks run in a fixed order: name, then content, then phone only if one was entered. The
        // first failure shows a toast and nothing is sent.
        String nikeName = nikeNameTxtInput.getText().toString();
        if(TextUtils.isEmpty(nikeName)){
            Toast.makeText(this,"请输入您的尊称",Toast.LENGTH_SHORT).show();
            return;
        }

        String phoneSum = phoneNumInput.getText().toString();
        String content = contentInputEdit.getText().toString();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!TextUtils.isEmpty(phoneSum)) {
            if (phoneSum.length() != 11) {
                Toast.makeText(this, "请输入11位手机号", Toast.LENGTH_SHORT).show();
                return;
            }

            // A valid number starts with 1 and its second digit is not 0, 1 or 2. For example,
            // 13812345678 passes, while 12812345678 and 23812345678 are rejected.
            if (!phoneSum.startsWith("1") || "012".indexOf(phoneSum.charAt(1)) >= 0) {
                Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        Map<String, String> header = new HashMap<>();
        // getLoginData() is dereferenced directly, so this screen expects a logged-in user.
        header.put("access-token", UserInfo.getInstance().getLoginData().token);

        Map<String, String> param = new HashMap<>();
        // Tab 0 sends the complaint type. Any other tab sends the suggestion type.
        if (typeSelector.getCurrentSelected() == 0) {
            param.put("msg_type", "问题投诉");
        } else {
            param.put("msg_type", "意见建议");
        }
        param.put("msg_content", content);
        param.put("user_name",nikeName);
        // mobile and store_id are added only when present, so empty values are never posted.
        if (!TextUtils.isEmpty(phoneSum)) {
            param.put("mobile", phoneSum);
        }
        if(selectStoreData!=null){
            param.put("store_id", selectStoreData.id);
        }
        // The LCE callbacks drive the request UI. showLoading and hideLoading share the one
        // dialog, a network failure shows a generic toast, and showContent handles the server
        // reply.
        CommonUtil.netPostFormReqeust(this, new LCE() {
                    @Override
                    public void showLoading() {
                        createLoadingDialog(ComplaintsAndAdviceActivity.this).show();
                    }

                    @Override
                    public void hideLoading() {
                        createLoadingDialog(ComplaintsAndAdviceActivity.this).dismiss();
                    }

                    @Override
                    public void showError(Throwable throwable) {
                        Toast.makeText(ComplaintsAndAdviceActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void showContent(String json) {
                        BaseReponse.BaseHttpResponse response = new Gson().fromJson(json, BaseReponse.BaseHttpResponse.class);
                        // The server's message is shown for success and failure alike. Only a
                        // successful response closes the screen.
                        Toast.makeText(ComplaintsAndAdviceActivity.this, response.getErrorMsg(), Toast.LENGTH_SHORT).show();
                        if (!response.isSuccess()) {
                            return;
                        }
                        finish();
                    }
                }, ApiUrl.API_SEND_ADVICE.getApiUrl(),
                null, param, header);
    }
}
