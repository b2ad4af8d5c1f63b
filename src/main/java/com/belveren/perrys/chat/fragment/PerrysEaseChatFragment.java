/*
 * Chat screen on top of ChatFragment. It opens a profile when another user's avatar is tapped,
 * hides the right-hand title layout, and hides the input menu for the "系统消息" account.
 */
package com.belveren.perrys.chat.fragment;

import android.os.Bundle;
import android.view.View;

import com.belveren.perrys.R;
import com.belveren.perrys.activity.ViewInfoActivity;
import com.hyphenate.chatuidemo.DemoHelper;
import com.hyphenate.chatuidemo.ui.ChatFragment;

public class PerrysEaseChatFragment extends ChatFragment {


    /**
     * 点击头像调用,进入个人详情界面
     */
    @Override
    public void onAvatarClick(String username) {

        // Taps on the user's own avatar and on the "系统消息" account open nothing.
        if (username.equals(DemoHelper.getInstance().getUserProfileManager().getCurrentUserInfo().getUsername()))
            return;
        if ("系统消息".equals(username)) {

        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("from_chat_conversation", true);
            ViewInfoActivity.viewPersonInfo(getActivity(), username, null, bundle);
        }
    }


    /**
     * 刷新页面
     */
    public void refresh() {
        // Re-runs the full setUpView, including the parent's setup, rather than only redrawing
        // messages.
        setUpView();
    }

    @Override
    protected void setUpView() {
        super.setUpView();

        getView().findViewById(R.id.right_layout).setVisibility(View.GONE);
        if(toChatUsername.equals("系统消息")) {
            inputMenu.setVisibility(View.GONE);
        }
    }
}
