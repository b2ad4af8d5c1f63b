/*
 * Form screen for requesting a VIP service. On creation it sizes a status bar spacer, sets input
 * limits and hints, and loads the demand tags from the server into a single-choice tag layout. The
 * user picks a tag, enters a name and phone number, can add remarks, and can pick a store through
 * SelectStoreActivity, whose result is kept in selectStoreData. Submitting validates the form,
 * runs loginToDo, and only then posts the data with the login token; a successful response closes
 * the screen. One lazily created loading dialog is shared by every request.
 */
package com.belveren.perrys.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.TypedValue;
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
import com.belveren.perrys.adapter.TagFlowAdatpter;
import com.belveren.perrys.chat.CustomerServiceHelper;
import com.belveren.perrys.http.ApiUrl;
import com.belveren.perrys.model.UserInfo;
import com.belveren.perrys.model.response.BaseReponse;
import com.belveren.perrys.model.response.SelectStoreDataListResponse;
import com.belveren.perrys.model.response.VipServiceTagListDataResponse;
import com.belveren.perrys.view.LoadingDialog;
import com.google.gson.Gson;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VipServiceActivity extends BaseActivity {
    /**
     * Spacer that initViews sizes to the status bar height, because the status bar is made
     * translucent in onCreate.
     */
    @BindView(R.id.emptyView)
    View emptyView;
    @BindView(R.id.nickNameInput)
    EditText nickNameInput;
    @BindView(R.id.phoneNumInput)
    EditText phoneNumInput;
    @BindView(R.id.demandFlowlayout)
    TagFlowLayout demandFlowlayout;
    @BindView(R.id.otherDetailDemand)
    EditText otherDetailDemand;
    @BindView(R.id.storeInput)
    TextView storeInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        StatusBarUtil.setTranslucentStatus(this);
        setContentView(R.layout.activity_vip_service);
        initViews();
        initDatas();
    }

    LoadingDialog dialog;

    /**
     * Creates the dialog lazily and returns the same instance on later calls; the context is only
     * used the first time.
     */
    LoadingDialog createLoading(Context context) {
        if (dialog == null) {
            dialog = new LoadingDialog(context);

        }
        return dialog;
    }

    /**
     * 初始化数据
     */
    private void initDatas() {
        // The tag list request sends no parameters or headers, so it does not depend on login.
        CommonUtil.netPostFormReqeust(this, new LCE() {
            @Override
            public void showLoading() {
                createLoading(VipServiceActivity.this).show();
            }

            @Override
            public void hideLoading() {
                createLoading(VipServiceActivity.this).dismiss();
            }

            @Override
            public void showError(Throwable e) {
                Toast.makeText(VipServiceActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void showContent(String s) {
                VipServiceTagListDataResponse resp = new Gson().fromJson(s, VipServiceTagListDataResponse.class);
                if (!resp.isSuccess()) {
                    // An unsuccessful response reuses showError, so the user sees the same network
                    // toast as for a failed request.
                    showError(null);
                    return;
                }
                configFlowData(resp.data);
            }
        }, ApiUrl.API_VIP_SERVICE_TAGS.getApiUrl(), null, null, null);
    }

    /**
     * Depends on initViews having installed a TagFlowAdatpter. The adapter's list is replaced in
     * place; null data leaves the current tags as they are.
     */
    private void configFlowData(List<String> data) {
        if (data == null) {
            return;
        }
        TagFlowAdatpter adapter = (TagFlowAdatpter) demandFlowlayout.getAdapter();
        adapter.getDatas().clear();
        adapter.getDatas().addAll(data);
        adapter.notifyDataChanged();
    }

    private void initViews() {
        // Only one tag can be selected, so the commit reads a single selected index.
        demandFlowlayout.setMaxSelectCount(1);
        // Caps input at 200 characters for remarks, 8 for the name and 11 for the phone number; 11
        // matches the length check at submit.
        otherDetailDemand.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        nickNameInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
        phoneNumInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        // The hints are HTML so they render grey and in small text.
        phoneNumInput.setHint(Html.fromHtml("<font color=\"#777777\"><small>手机号码</small></font>"));
        nickNameInput.setHint(Html.fromHtml("<font color=\"#777777\"><small>先生/女士</small></font>"));
        otherDetailDemand.setHint(Html.fromHtml("<font color=\"#777777\"><small>可以详细描述您的需求，我们将有专人跟您联系！(选填）</small></font>"));

        demandFlowlayout.setAdapter(new TagFlowAdatpter(new ArrayList<String>()) {
            // Cached pixel size of 8dp; 0 means not yet computed, e.g. at a density of 2.0 it
            // becomes 16 and is reused for every tag.
            private int padding;

            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                TextView textView = new TextView(parent.getContext());

                textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.demand_tag_flow_bg));

                // Order matters, because the first matching state set wins: checked tags get the
                // darker color, and the empty set catches every other state.
                ColorStateList colorStateList = new ColorStateList(
                        new int[][]{
                                new int[]{android.R.attr.state_checked},
                                new int[]{}
                        },
                        new int[]{
                                getResources().getColor(R.color.color222222),
                                getResources().getColor(R.color.colorCCCCCC)
                        }
                );
                textView.setTextColor(colorStateList);
                if (padding == 0) {
                    padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, parent.getResources().getDisplayMetrics());

                }
                textView.setPadding(padding, padding, padding, padding);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

                textView.setText((String) getItem(position));
                return textView;
            }
        });

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) emptyView.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this);
        emptyView.setLayoutParams(layoutParams);
        emptyView.setBackgroundColor(getResources().getColor(R.color.color242424));

    }

    @OnClick({R.id.backBtn, R.id.commitBtn, R.id.customServiceBtn, R.id.selectStoreBtn})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.backBtn: {
                onBackPressed();
                break;
            }
            case R.id.commitBtn: {
                // Validation runs in this order: tag, name, empty phone, length, prefix. The first
                // failure shows its toast and stops.
                if (demandFlowlayout.getSelectedList().isEmpty()) {
                    Toast.makeText(VipServiceActivity.this, "请选择定制需求", Toast.LENGTH_SHORT).show();
                    return;
                }
                String nickName = nickNameInput.getText().toString();
                if (TextUtils.isEmpty(nickName)) {
                    Toast.makeText(VipServiceActivity.this, "请输入您的称呼", Toast.LENGTH_SHORT).show();
                    return;
                }

                String phoneNum = phoneNumInput.getText().toString();
                if (TextUtils.isEmpty(phoneNum)) {
                    Toast.makeText(VipServiceActivity.this, "请输入您的手机", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (phoneNum.length() != 11) {
                    Toast.makeText(VipServiceActivity.this, "请输入11位手机号", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The number must start with 1, and its second digit must not be 0, 1 or 2; e.g. a
                // number starting 13 passes, and one starting 12 is rejected. charAt(1) cannot
                // overflow because the length is already known to be 11.
                if (!phoneNum.startsWith("1") || "012".indexOf(phoneNum.charAt(1)) >= 0) {
                    Toast.makeText(VipServiceActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    return;
                }


                // The post runs only when loginToDo reports a login, so the token read in
                // commitVipServiceData is present.
                loginToDo(new LoginCallback() {
                    @Override
                    public void onLogin() {

                        commitVipServiceData(nickName, phoneNum);
                    }
                });
                break;
            }
            case R.id.customServiceBtn: {
                // Only loading and errors are handled here; showContent is empty.
                CustomerServiceHelper.customerServiceChat(this, new LCE() {
                    @Override
                    public void showLoading() {
                        createLoading(VipServiceActivity.this).show();
                    }

                    @Override
                    public void hideLoading() {
                        createLoading(VipServiceActivity.this).dismiss();
                    }

                    @Override
                    public void showError(Throwable e) {
                        Toast.makeText(VipServiceActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void showContent(String s) {

                    }
                });
                break;
            }
            case R.id.selectStoreBtn: {
                toSelectStore();
                break;
            }
        }
    }

    /**
     * Request code that onActivityResult matches to recognize the store picker's reply.
     */
    final int SELECT_STORE_CODE = 10086;

    private void toSelectStore() {
        Intent intent = new Intent(this, SelectStoreActivity.class);
        startActivityForResult(intent, SELECT_STORE_CODE);
    }

    SelectStoreDataListResponse.SelectStoreData selectStoreData;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the store picker is read. The chosen store is shown by name, and
        // any exception while parsing it is caught.
        if (resultCode == RESULT_OK && requestCode == SELECT_STORE_CODE) {
            try {
                selectStoreData = new Gson().fromJson(data.getStringExtra("select_store_data"), SelectStoreDataListResponse.SelectStoreData.class);
                storeInput.setText(selectStoreData.store_name);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the store id only if a store was chosen. The type is the text of the selected tag, and
     * remarks may be empty.
     */
    private void commitVipServiceData(final String nickName, final String phoneNum) {
        Map<String, String> headerParams = new HashMap<>();
        headerParams.put("access-token", UserInfo.getInstance().getLoginData().token);

        Map<String, String> map = new HashMap<>();
        if (selectStoreData != null) {
            map.put("store_id", selectStoreData.id);
        }
        // The selected positions are copied into a list so the first can be indexed; with a single
        // allowed choice and the non-empty check at submit, there is exactly one.
        String type = (String) ((TagFlowAdatpter) demandFlowlayout.getAdapter()).getDatas().get(new ArrayList<>(demandFlowlayout.getSelectedList()).get(0));
        map.put("name", nickName);
        map.put("mobile", phoneNum);
        map.put("type", type);
        map.put("remarks", otherDetailDemand.getText().toString());
        CommonUtil.netPostFormReqeust(this, new LCE() {
            @Override
            public void showLoading() {
                createLoading(VipServiceActivity.this).show();
            }

            @Override
            public void hideLoading() {
                createLoading(VipServiceActivity.this).dismiss();
            }

            @Override
            public void showError(Throwable e) {
                Toast.makeText(VipServiceActivity.this, "网络异常", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void showContent(String s) {
                BaseReponse.BaseHttpResponse resp = new Gson().fromJson(s, BaseReponse.BaseHttpResponse.class);
                // The server's message is shown whether or not the request succeeded; the screen
                // closes only on success.
                Toast.makeText(VipServiceActivity.this, resp.getErrorMsg(), Toast.LENGTH_SHORT).show();
                if (!resp.isSuccess()) {
                    return;
                }
                finish();
            }
        }, ApiUrl.API_VIP_SERVICE_COMMIT.getApiUrl(), null, map, headerParams);
    }


}
