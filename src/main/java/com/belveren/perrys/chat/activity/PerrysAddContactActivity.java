/*
 * Replaces the inherited contact search with a form POST to the app's friend-search API. The
 * request carries the typed phone number or ID and the logged-in user's token, and a hit opens
 * ViewInfoActivity for the returned username. onCreate relabels the inherited search field, caps
 * it at 11 characters and binds the avatar view through ButterKnife. One LoadingDialog is created
 * lazily and reused to show and hide progress for each search. showFriendInfo fills the inherited
 * result layout with a user's avatar and nickname and makes the avatar open that profile.
 */
package com.belveren.perrys.chat.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.commonlib.http.LCE;
import com.commonlib.util.CommonUtil;
import com.belveren.perrys.R;
import com.belveren.perrys.activity.ViewInfoActivity;
import com.belveren.perrys.http.ApiUrl;
import com.belveren.perrys.model.UserInfo;
import com.belveren.perrys.model.response.BaseReponse;
import com.belveren.perrys.model.response.SearchFriendHttpResponse;
import com.belveren.perrys.view.LoadingDialog;
import com.google.gson.Gson;
import com.hyphenate.chatuidemo.ui.AddContactActivity;
import com.hyphenate.easeui.utils.EaseUserUtils;

import java.util.HashMap;
import java.util.Map;

public class PerrysAddContactActivity extends AddContactActivity {
    @BindView(R.id.avatar)
    ImageView avatar;
    LoadingDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the inherited layout, and with it editText, already exists.
        editText.setHint("手机号或ID");
        // Binds against the whole window's decor view; if R.id.avatar is absent, binding fails
        // here rather than leaving avatar null.
        ButterKnife.bind(this, getWindow().getDecorView());
        // setFilters replaces any filters already on the field; LengthFilter truncates longer
        // input, so a pasted 13-character string keeps only its first 11.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
    }

    /**
     * The dialog is built once and the same instance is returned afterwards, so hideLoading
     * dismisses the dialog that showLoading showed; the context only matters on the first call.
     */
    LoadingDialog createLoadingDialog(Context context) {
        if (dialog == null) {
            dialog = new LoadingDialog(context);
        }
        return dialog;
    }

    @Override
    public void searchContact(final View v) {
        // The text is not trimmed, so input of only spaces passes the empty check below and is
        // sent as the keyword.
        final String name = editText.getText().toString();

        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, "请输入手机号或者id", Toast.LENGTH_SHORT).show();
            return;
        }

        Map<String, String> header = new HashMap<>();
        // Requires a logged-in user; if getLoginData() returns null, this line throws
        // NullPointerException.
        header.put("access-token", UserInfo.getInstance().getLoginData().token);
        Map<String, String> params = new HashMap<>();
        params.put("keyword", name);
        CommonUtil.netPostFormReqeust(this, new LCE() {
            @Override
            public void showLoading() {
                createLoadingDialog(PerrysAddContactActivity.this).show();
            }

            @Override
            public void hideLoading() {
                createLoadingDialog(PerrysAddContactActivity.this).dismiss();
            }

            @Override
            public void showError(Throwable throwable) {
                Toast.makeText(PerrysAddContactActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void showContent(String data) {
                try {
                    // Gson returns null for an empty body and throws on malformed JSON; both then
                    // fail inside this try and are handled by the catch below.
                    SearchFriendHttpResponse response = new Gson().fromJson(data, SearchFriendHttpResponse.class);
                    if (!response.isSuccess()) {
                        Toast.makeText(PerrysAddContactActivity.this, response.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    } else if (response.data == null || TextUtils.isEmpty(response.data.username)) {
                        Toast.makeText(PerrysAddContactActivity.this, response.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    } else {
                        ViewInfoActivity.viewPersonInfo(v.getContext(), response.data.username, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Re-reads a body that did not fit SearchFriendHttpResponse as a plain
                    // BaseHttpResponse, so only a failure reply shows a toast; a successful but
                    // unreadable body shows nothing.
                    BaseReponse.BaseHttpResponse response = new BaseReponse.BaseHttpResponse(data);
                    if (!response.isSuccess()) {
                        Toast.makeText(PerrysAddContactActivity.this, response.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }, ApiUrl.API_IM_SEARCH_FRIEND.getApiUrl(), null, params, header);
    }


    private void showFriendInfo(final String username) {
        searchedUserLayout.setVisibility(View.VISIBLE);

        EaseUserUtils.setUserAvatar(this, username, avatar);
        EaseUserUtils.setUserNick(username, nameText);

        avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewInfoActivity.viewPersonInfo(view.getContext(), username, null);
            }
        });
    }
}
