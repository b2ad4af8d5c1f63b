/*
 * Shows the signed-in user's contacts on the inherited contact list screen, hiding its unused
 * header rows and wiring the new-friends row, a customer-service row and taps on list items.
 * refreshContactList, run from setUpView, works in two steps: it gets contact names from the chat
 * server, then loads their profiles from the app's backend. It then replaces DemoHelper's contact
 * map and calls refresh. One LoadingDialog is created lazily and shared by every network callback
 * here for show and dismiss. delConnect posts a friend removal to the backend with the login
 * token, and setUpView reads the view that onViewCreated stores.
 */
package com.belveren.perrys.chat.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.commonlib.http.LCE;
import com.commonlib.util.CommonUtil;
import com.belveren.perrys.BaseActivity;
import com.belveren.perrys.R;
import com.belveren.perrys.activity.ViewInfoActivity;
import com.belveren.perrys.chat.CustomerServiceHelper;
import com.belveren.perrys.chat.UserInfoHelper;
import com.belveren.perrys.chat.activity.PerrysNewFriendsMsgActivity;
import com.belveren.perrys.http.ApiUrl;
import com.belveren.perrys.model.UserInfo;
import com.belveren.perrys.model.response.EaseUserInfoHttpResponse;
import com.belveren.perrys.view.LoadingDialog;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chatuidemo.DemoHelper;
import com.hyphenate.chatuidemo.ui.ContactListFragment;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PerrysConnactListFragment extends ContactListFragment implements View.OnClickListener{

    /**
     * Root view saved in onViewCreated; every findViewById in this class goes through it.
     */
    View contentView;
    /**
     * Shared by every request in this fragment; stays null until createLoadingDialog first runs.
     */
    LoadingDialog dialog;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        contentView = view;
    }

    /**
     * Builds the dialog with the given context only on the first call; later calls return the same
     * dialog and ignore their argument.
     */
    LoadingDialog createLoadingDialog(Context context) {
        if(dialog == null) {
            dialog = new LoadingDialog(context);
        }
        return dialog;
    }

    @Override
    protected void setUpView() {
        super.setUpView();

        initViews();
        initListeners();

        // Gives the new-friends row a fixed dark background in place of the inherited one.
        contentView.findViewById(R.id.application_item).setBackgroundDrawable(new ColorDrawable(Color.parseColor("#1e1e1e")));

        // Contacts are fetched again each time the view is set up.
        refreshContactList();
    }

    public void refreshContactList() {
        // With no view there is nothing to refresh, so no request is sent and no dialog is shown.
        if(getView() == null) {
            return;
        }
        // Shown before the async call; both onSuccess and onError dismiss it.
        createLoadingDialog(getContext()).show();
        EMClient.getInstance().contactManager().aysncGetAllContactsFromServer(new EMValueCallBack<List<String>>() {
            @Override
            public void onSuccess(final List<String> strings) {
                createLoadingDialog(getActivity()).dismiss();
                // An empty contact list empties the list shown.
                if(strings == null || strings.isEmpty()) {
                    DemoHelper.getInstance().setContactList(new HashMap<>());
                    refresh();
                }else {
                    // Step two: the backend is asked for profiles of these names, and its LCE
                    // callbacks show and hide the same shared dialog.
                    UserInfoHelper.loadFromServer(strings, new LCE() {
                        @Override
                        public void showLoading() {
                            createLoadingDialog(getActivity()).show();
                        }

                        @Override
                        public void hideLoading() {
                            createLoadingDialog(getActivity()).dismiss();
                        }

                        @Override
                        public void showError(Throwable e) {
                            Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();

                        }

                        @Override
                        public void showContent(String content) {
                            List<EaseUserInfoHttpResponse.EaseUserInfo> userInfos = UserInfoHelper.parseUserInfoList(content);
                            // If the backend returns no profiles, the previous contact map and the
                            // list on screen are left unchanged.
                            if(userInfos.isEmpty()) {
                                return;
                            }
                            contactList.clear();

                            // Keyed by username, so a repeated name collapses into one entry. For
                            // example, profiles alice, bob, alice give a map of two. Only the
                            // username is copied into each EaseUser.
                            Map<String, EaseUser> arrays = new HashMap<>();
                            for(EaseUserInfoHttpResponse.EaseUserInfo userInfo : userInfos) {
                                arrays.put(userInfo.username, new EaseUser(userInfo.username));
                            }
                            // The rebuilt map replaces DemoHelper's contacts before the inherited
                            // list is redrawn.
                            DemoHelper.getInstance().setContactList(arrays);

                            refresh();
                        }
                    });
                }

            }

            @Override
            public void onError(int error, String errorMsg) {
                // A server error only closes the dialog and logs the message, so the list keeps
                // its previous content.
                createLoadingDialog(getActivity()).dismiss();
            Log.e("refreshfriendinfo",errorMsg);
            }
        });
    }

    private void initListeners() {
        contentView.findViewById(R.id.application_item).setOnClickListener(this);
        contentView.findViewById(R.id.customService).setOnClickListener(this);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // List items are EaseUser objects; tapping one opens that user's profile by
                // username, and a null item is ignored.
                EaseUser easeC = (EaseUser) listView.getItemAtPosition(i);
                if(easeC != null) {
                    String username = easeC.getUsername();
                    ViewInfoActivity.viewPersonInfo(adapterView.getContext(), username, null);
                }
            }
        });
    }

    /**
     * Hides the inherited title, search bar and the group, chat room, robot and conference rows,
     * so the new-friends and customer-service rows stay above the list.
     */
    private void initViews() {
        contentView.findViewById(R.id.title_bar).setVisibility(View.GONE);
        contentView.findViewById(R.id.search_bar_view).setVisibility(View.GONE);
        contentView.findViewById(R.id.group_item).setVisibility(View.GONE);
        contentView.findViewById(R.id.chat_room_item).setVisibility(View.GONE);
        contentView.findViewById(R.id.robot_item).setVisibility(View.GONE);
        contentView.findViewById(R.id.conference_item).setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.application_item:
                startActivity(new Intent(getActivity(), PerrysNewFriendsMsgActivity.class));
                break;
            case R.id.customService:
                // The cast requires the host activity to be a BaseActivity. The helper reports
                // progress and errors through these callbacks, and showContent has nothing to do
                // here.
                CustomerServiceHelper.customerServiceChat(((BaseActivity)getActivity()), new LCE() {
                    @Override
                    public void showLoading() {
                        createLoadingDialog(getActivity()).show();
                    }

                    @Override
                    public void hideLoading() {
                        createLoadingDialog(getActivity()).dismiss();
                    }

                    @Override
                    public void showError(Throwable e) {
                        Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void showContent(String content) {

                    }
                });
                break;
        }
    }

    /**
     * Handles the inherited delete-contact hook by posting the username as a form field, with the
     * login token as the access-token header. The callbacks only manage the dialog and a failure
     * toast, so this method does not change the local list.
     */
    @Override
    public void delConnect(String username) {
        Map<String, String> headers = new HashMap<>();
        // Needs a logged-in user, since the token is read from the current login data.
        headers.put("access-token", UserInfo.getInstance().getLoginData().token);
        Map<String, String> datas = new HashMap<>();
        datas.put("username", username);
        CommonUtil.netPostFormReqeust(getActivity(), new LCE() {
            @Override
            public void showLoading() {
                createLoadingDialog(getActivity()).show();
            }

            @Override
            public void hideLoading() {
                createLoadingDialog(getActivity()).dismiss();
            }

            @Override
            public void showError(Throwable e) {
                Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void showContent(String content) {
            }
        }, ApiUrl.API_DEL_FRIEND.getApiUrl(), null, datas, headers);
    }
}
