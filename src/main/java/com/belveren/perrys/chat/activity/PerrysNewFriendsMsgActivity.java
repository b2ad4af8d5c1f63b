/*
 * Extends the chat library's new-friends message screen. It swaps the inherited title for the
 * app's navigation bar, opens the sender's profile when a row is tapped, and sends the add-friend
 * menu to PerrysAddContactActivity. initDatas sends the usernames of all invitation senders in one
 * form POST. It copies the returned head_pic values, keyed by username, into the inherited
 * headerImgList map and refreshes the adapter. agreeAddFriendInActivity posts one username to the
 * agree-friend endpoint. Both requests share one lazily created LoadingDialog, and initViews
 * depends on super.onCreate having built the inherited views.
 */
package com.belveren.perrys.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.commonlib.http.LCE;
import com.commonlib.util.CommonUtil;
import com.belveren.perrys.R;
import com.belveren.perrys.activity.ViewInfoActivity;
import com.belveren.perrys.http.ApiUrl;
import com.belveren.perrys.model.UserInfo;
import com.belveren.perrys.model.response.EaseUserInfoHttpResponse;
import com.belveren.perrys.view.LoadingDialog;
import com.google.gson.Gson;
import com.hyphenate.chatuidemo.adapter.NewFriendsMsgAdapter;
import com.hyphenate.chatuidemo.domain.InviteMessage;
import com.hyphenate.chatuidemo.ui.NewFriendsMsgActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PerrysNewFriendsMsgActivity extends NewFriendsMsgActivity implements View.OnClickListener {
    LoadingDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViews();
        initListeners();
    }

    private void initListeners() {
        // findViewById returns null if no view with this id is in the window yet, and the call
        // would then throw; views added by initViews are already present.
        findViewById(R.id.navAddNewFriendMenu).setOnClickListener(this);
        ((ListView) findViewById(R.id.list)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast assumes the list's adapter holds InviteMessage items; getFrom() is the
                // sender's username, used as the profile key.
                InviteMessage msg= (InviteMessage) parent.getItemAtPosition(position);
                ViewInfoActivity.viewPersonInfo(parent.getContext(),msg.getFrom(),null);
            }
        });
    }

    private void initViews() {
        View title = findViewById(R.id.title);
        // The title is hidden, not removed, so it stays in the tree and its parent can still be
        // found.
        title.setVisibility(View.GONE);
        // Assumes the title's parent is a LinearLayout; any other parent type throws
        // ClassCastException here.
        LinearLayout contentView = (LinearLayout) title.getParent();

        // Inflated without a root only so titleNavView can be taken from it; tempView itself is
        // never shown.
        ViewGroup tempView = (ViewGroup) getLayoutInflater().inflate(R.layout.activity_new_friend_list, null);
        View navTitleView = tempView.findViewById(R.id.titleNavView);
        View backView = navTitleView.findViewById(R.id.backBtn);
        backView.setOnClickListener(this);
        // addView throws IllegalStateException for a view that still has a parent; clearing
        // tempView's children frees its direct children, such as the nav bar.
        tempView.removeAllViews();
        // Index 0 puts the nav bar first in the LinearLayout, above the hidden title.
        contentView.addView(navTitleView, 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:
                onBackPressed();
                break;
            case R.id.navAddNewFriendMenu:
                startActivity(new Intent(this, PerrysAddContactActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Same lazy single-dialog pattern as the search screen: showLoading and hideLoading act on one
     * instance.
     */
    LoadingDialog createLoadingDialog(Context context) {
        if (dialog == null) {
            dialog = new LoadingDialog(context);
        }
        return dialog;
    }

    @Override
    public void initDatas(final NewFriendsMsgAdapter adapter, List<InviteMessage> msgs) {
        Map<String, String> header = new HashMap<>();
        header.put("access-token", UserInfo.getInstance().getLoginData().token);
        Map<String, String> params = new HashMap<>();
        // Each sender gets an indexed key. Messages from "a" and "b" give username[0]=a and
        // username[1]=b. A repeated sender takes a second index, and an empty list still sends a
        // request with no usernames.
        final int length=msgs.size();
        for(int i=0;i<length;i++){
            params.put(String.format("username[%d]",i), msgs.get(i).getFrom());
        }
        CommonUtil.netPostFormReqeust(this, new LCE() {
            @Override
            public void showLoading() {
                createLoadingDialog(PerrysNewFriendsMsgActivity.this).show();
            }

            @Override
            public void hideLoading() {
                createLoadingDialog(PerrysNewFriendsMsgActivity.this).dismiss();
            }

            @Override
            public void showError(Throwable throwable) {
                Toast.makeText(PerrysNewFriendsMsgActivity.this, "环信用户信息更新失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void showContent(String data) {
                // A body that Gson cannot parse throws from this callback, because no catch
                // surrounds it.
                EaseUserInfoHttpResponse response = new Gson().fromJson(data, EaseUserInfoHttpResponse.class);
                if (!response.isSuccess()) {
                    // Reuses the network-failure toast; passing null is harmless because showError
                    // ignores its argument.
                    showError(null);
                } else {
                    // Changes the inherited map in place and only then notifies the adapter, so
                    // the rows rebind with the new entries.
                    transData(response.data,headerImgList);
                    adapter.notifyDataSetChanged();
                }
            }
            private void transData(List<EaseUserInfoHttpResponse.EaseUserInfo> list, Map<String, String> headerImgs) {
                // A null or empty list leaves the map unchanged; for a repeated username the later
                // head_pic overwrites the earlier one.
                if(list==null || list.isEmpty())return;
                for(EaseUserInfoHttpResponse.EaseUserInfo userInfo:list){
                    headerImgs.put(userInfo.username,userInfo.head_pic);
                }
            }
        }, ApiUrl.API_IM_USER_NFO.getApiUrl(), null, params, header);
    }

    @Override
    public void agreeAddFriendInActivity(String username) {
        Map<String, String> header = new HashMap<>();
        header.put("access-token", UserInfo.getInstance().getLoginData().token);
        Map<String, String> params = new HashMap<>();
        params.put("username",username);
        CommonUtil.netPostFormReqeust(this, new LCE() {
            @Override
            public void showLoading() {
                createLoadingDialog(PerrysNewFriendsMsgActivity.this).show();
            }

            @Override
            public void hideLoading() {
                createLoadingDialog(PerrysNewFriendsMsgActivity.this).dismiss();
            }

            @Override
            public void showError(Throwable throwable) {
                Toast.makeText(PerrysNewFriendsMsgActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void showContent(String data) {

            }
        }, ApiUrl.API_AGREE_FRIEND_ADD.getApiUrl(), null, params, header);
    }
}
