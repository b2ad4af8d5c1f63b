/*
 * Conversation list screen built on the inherited ConversationListFragment. It hides the inherited
 * search bar and title, inserts a title row borrowed from another layout, and opens the contact
 * list activity from the address book button. refreshNotifyEvent counts pending friend invitations
 * in the local invite store and writes that count to the title row's badge. refreshUserInfos sends
 * each contact name plus the current user's to the backend, copies the returned nicknames and
 * avatars into DemoHelper's contact map and the current profile, then redraws. loadUserHeaderImg
 * fetches one user's avatar into an ImageView.
 */
package com.belveren.perrys.chat.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.commonlib.http.LCE;
import com.commonlib.util.CommonUtil;
import com.belveren.perrys.R;
import com.belveren.perrys.chat.activity.PerrysConnactListActivity;
import com.belveren.perrys.http.ApiUrl;
import com.belveren.perrys.model.UserInfo;
import com.belveren.perrys.model.response.EaseUserInfoHttpResponse;
import com.belveren.perrys.util.PicassoSafeLoadUtil;
import com.google.gson.Gson;
import com.hyphenate.chatuidemo.DemoHelper;
import com.hyphenate.chatuidemo.db.InviteMessgeDao;
import com.hyphenate.chatuidemo.domain.InviteMessage;
import com.hyphenate.chatuidemo.ui.ConversationListFragment;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PerrysConversationFragment extends ConversationListFragment implements View.OnClickListener{

    /**
     * Root view stored in onViewCreated for the later lookups in setUpView and initListeners.
     */
    View contentView;

    /**
     * Container that receives the borrowed title row at index 0, above the inherited content.
     */
    LinearLayout contentLayout;
    /**
     * Badge for pending friend requests. It is null until setUpView runs, and refreshNotifyEvent
     * does nothing while it is null.
     */
    TextView notifyUndoCountTxt;

    /**
     * Created on the first refreshNotifyEvent call and reused after that.
     */
    InviteMessgeDao inviteMessgeDao;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        contentView = view;
        contentLayout = view.findViewById(R.id.contentLayout);
        contentLayout.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.color000000)));

    }

    @Override
    protected void setUpView() {
        super.setUpView();

        contentView.findViewById(R.id.easeSearchBar).setVisibility(View.GONE);
        contentView.findViewById(R.id.title_bar).setVisibility(View.GONE);

        // fragment_friend is inflated without a parent only to borrow its titleNavView.
        // removeAllViews clears the inflated root's children so the borrowed view has no parent,
        // because addView rejects a view that still has one.
        ViewGroup vg = (ViewGroup)(LayoutInflater.from(getActivity()).inflate(R.layout.fragment_friend, null));
        View titleNavView = vg.findViewById(R.id.titleNavView);
        vg.removeAllViews();
        contentLayout.addView(titleNavView, 0);

        // The row is inserted but kept hidden; the badge is still looked up inside it so
        // refreshNotifyEvent can update it.
        titleNavView.setVisibility(View.GONE);

        notifyUndoCountTxt = titleNavView.findViewById(R.id.notifyUndoCountTxt);

        initListeners();

    }

    private void initListeners() {
        contentView.findViewById(R.id.addressBookBtn).setOnClickListener(this);
    }

    @Override
    protected void onConnectionDisconnected() {
        super.onConnectionDisconnected();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addressBookBtn:
                startActivity(new Intent(getActivity(), PerrysConnactListActivity.class));
                break;
        }
    }

    /**
     * 重新刷新获取好友的昵称和头像
     */
    private void refreshUserInfos() {
        // m is DemoHelper's own map: it is filled in place and then set back. The current user's
        // name is appended to the request so their nickname and avatar come back in the same
        // response.
        final Map<String, EaseUser> m = DemoHelper.getInstance().getContactList();
        final String currentUsername = UserInfo.getInstance().getLoginData().easemob;
        List<String> list = new ArrayList<>(m.keySet());
        list.add(currentUsername);
        Map<String, String> headers = new HashMap<>();
        headers.put("access-token", UserInfo.getInstance().getLoginData().token);
        Map<String, String> params = new HashMap<>();
        // Names become indexed form fields. For contacts bob and carol and current user alice, the
        // body holds username[0]=bob, username[1]=carol and username[2]=alice, following the map's
        // key-set order and then the current user.
        for(int i = 0, length = list.size(); i < length; i++) {
            params.put(String.format("username[%d]", i), list.get(i));
        }

        CommonUtil.netPostFormReqeust(getActivity(), new LCE() {
            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void showError(Throwable e) {
                // A failure that arrives after logout shows no toast.
                if(!UserInfo.getInstance().isLogin()) {
                    return;
                }
                Toast.makeText(getActivity(), "环信用户信息更新失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void showContent(String content) {

                EaseUserInfoHttpResponse userInfoResponse = new Gson().fromJson(content, EaseUserInfoHttpResponse.class);
                // A response flagged unsuccessful goes to showError(null). Empty data leaves the
                // map untouched and skips the redraw.
                if(!userInfoResponse.isSuccess()) {
                    showError(null);
                    return ;
                }
                if(userInfoResponse.data == null || userInfoResponse.data.isEmpty()) {
                    return;
                }
                transData(userInfoResponse.data, m, currentUsername);
                DemoHelper.getInstance().setContactList(m);
                //需要更新界面
                PerrysConversationFragment.super.refresh();
            }

            // Null entries are skipped. An entry matching the current username updates the current
            // user's profile instead of the map. Names not already in the map are skipped, so the
            // response can only enrich existing contacts, never add new ones.
            private void transData(List<EaseUserInfoHttpResponse.EaseUserInfo> userInfos, Map<String, EaseUser> arrays, String currentUsername) {
                if(userInfos == null || userInfos.isEmpty()) {
                    return;
                }
                for(EaseUserInfoHttpResponse.EaseUserInfo userInfo : userInfos) {
                    if(userInfo == null) {
                        continue;
                    }
                    if(userInfo.username.equals(currentUsername)) {
                        DemoHelper.getInstance().getUserProfileManager().getCurrentUserInfo().setNickname(userInfo.nickname);
                        DemoHelper.getInstance().getUserProfileManager().getCurrentUserInfo().setAvatar(userInfo.head_pic);
                        continue;
                    }
                    EaseUser easeUser = arrays.get(userInfo.username);
                    if(easeUser == null) {
                        continue;
                    }
                    easeUser.setNickname(userInfo.nickname);
                    easeUser.setAvatar(userInfo.head_pic);
                }
            }
        }, ApiUrl.API_IM_USER_NFO.getApiUrl(), null, params, headers);
    }

    /**
     * 加载用户头像
     */
    private void loadUserHeaderImg(String userName, final ImageView headerImg) {
        Map<String, String> headers = new HashMap<>();
        headers.put("access-token", UserInfo.getInstance().getLoginData().token);
        Map<String, String> params = new HashMap<>();
        // Sends a one-element array; only the first entry returned is used.
        params.put("username[]", userName);
        CommonUtil.netPostFormReqeust(getActivity(), new LCE() {
            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void showError(Throwable e) {

            }

            @Override
            public void showContent(String content) {
                EaseUserInfoHttpResponse userInfo = new Gson().fromJson(content, EaseUserInfoHttpResponse.class);
                // A failure flag or empty data falls back to the default image. A network error
                // leaves the ImageView unchanged, because showError does nothing here.
                if(userInfo.isSuccess() && userInfo.data != null && !userInfo.data.isEmpty()) {
                    PicassoSafeLoadUtil.safeLoad(userInfo.data.get(0).head_pic, headerImg);
                }else {
                    headerImg.setImageResource(R.mipmap.default_img);
                }

            }
        }, ApiUrl.API_IM_USER_NFO.getApiUrl(), null, params, headers);
    }


    /**
     * 刷新好友请求提示事件
     */
    public void refreshNotifyEvent() {
        if(notifyUndoCountTxt == null) {
            return;
        }
        if(inviteMessgeDao == null) {
            inviteMessgeDao = new InviteMessgeDao(getActivity());
        }
        List<InviteMessage> messagesList = inviteMessgeDao.getMessagesList();
        int count = 0;
        // Every stored invite whose status is not BEAGREED counts. For example, five invites with
        // two agreed show 3.
        for (InviteMessage invite : messagesList) {
            final InviteMessage.InviteMessageStatus status = invite.getStatus();
            if(status == InviteMessage.InviteMessageStatus.BEAGREED) {
                continue;
            }
            count++;
        }
        if(count > 0) {
            // The count is turned into a String because TextView.setText(int) would treat the
            // number as a resource id.
            notifyUndoCountTxt.setText("" + count);
            notifyUndoCountTxt.setVisibility(View.VISIBLE);
        }else {
            // A count of zero hides the badge instead of showing 0.
            notifyUndoCountTxt.setVisibility(View.GONE);
        }


    }
}
