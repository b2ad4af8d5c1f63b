/*
 * Screen where the user writes a reason and sends a friend request. The target user arrives as
 * JSON in the USER_INFO_DATA intent extra. On send, the reason is checked for emptiness, the JSON
 * is parsed, and a contact request goes to the chat service with the target's username and the
 * reason. The screen closes only when sending succeeds. Any failure shows a toast and keeps the
 * screen open.
 */
package com.belveren.perrys.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belveren.perrys.BaseNormalTitleActivity;
import com.belveren.perrys.R;
import com.belveren.perrys.model.response.UserInAppInfoDataHttpResponse;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;

public class AddFriendActivity extends BaseNormalTitleActivity {

    /**
     * Intent extra key holding the target user's info as JSON. Only its username field is used.
     */
    public static final String USER_INFO_DATA = "user_info_data";

    @BindView(R.id.reasonEdit)
    EditText reasonEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_friend);
        setCustomTitle("申请添加朋友");
    }

    @OnClick({R.id.sendAddFriendReasonBtn})
    public void viewClick(View v){
        if(v.getId() == R.id.sendAddFriendReasonBtn){
            addFriendAction();
        }
    }

    private void addFriendAction() {
        final String reasonStr = reasonEdit.getText().toString();
        // An empty reason blocks the request, so the chat service never receives a blank message.
        if(TextUtils.isEmpty(reasonStr)){
            Toast.makeText(AddFriendActivity.this, "请输入添加理由", Toast.LENGTH_SHORT).show();
            return;
        }
        // One catch handles three cases: a parse error, a missing extra (Gson returns null for
        // null input, so reading username throws), and a failed contact request.
        try{
            final String userInfoData = getIntent().getStringExtra(USER_INFO_DATA);
            Gson gson = new Gson();
            UserInAppInfoDataHttpResponse.UserInAppInfoData data = gson.fromJson(userInfoData,UserInAppInfoDataHttpResponse.UserInAppInfoData.class);
            EMClient.getInstance().contactManager().addContact(data.username, reasonStr);
            Toast.makeText(AddFriendActivity.this, "已发送好友请求", Toast.LENGTH_SHORT).show();
            finish();
        }catch (Exception e){
            e.printStackTrace();
            Toast.makeText(AddFriendActivity.this, "发送好友请求失败", Toast.LENGTH_SHORT).show();
        }
    }
}
