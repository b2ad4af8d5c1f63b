/*
 * Shows the profile of an existing contact and handles the actions on it: chat, delete, view
 * photo, topics and editing the note. onCreateView parses the JSON in the "user_info_data"
 * argument into userData, and configData writes it into the bound views. Deleting runs in stages.
 * The user confirms in a dialog. A background task removes the contact through the chat SDK.
 * delFriend then posts the username to the server. On success it clears the cached user info and
 * closes the page. Every stage shows and dismisses the same loading dialog, which
 * createLoadingDialog creates once and keeps.
 */
package com.belveren.perrys.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlib.http.LCE;
import com.commonlib.thread.CustomAsyncTask;
import com.commonlib.util.CommonUtil;
import com.belveren.perrys.BaseActivity;
import com.belveren.perrys.BaseFragment;
import com.belveren.perrys.MainActivity;
import com.belveren.perrys.R;
import com.belveren.perrys.activity.ModifyNoteActivity;
import com.belveren.perrys.activity.TopicListActivity;
import com.belveren.perrys.activity.ViewPhotosActivity;
import com.belveren.perrys.adapter.BaseRecyclerViewAdapter;
import com.belveren.perrys.chat.activity.PerrysChatActivity;
import com.belveren.perrys.http.ApiUrl;
import com.belveren.perrys.model.UserInfo;
import com.belveren.perrys.model.response.BaseReponse;
import com.belveren.perrys.model.response.UserInAppInfoDataHttpResponse;
import com.belveren.perrys.popu.DialogHelper;
import com.belveren.perrys.util.PicassoSafeLoadUtil;
import com.belveren.perrys.view.LoadingDialog;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.Map;

public class ViewFriendFragment extends BaseFragment {
    /**
     * Boolean extra read from the host activity's intent in delFriend; when it is true, a
     * successful delete also reopens MainActivity instead of only closing the page.
     */
    public static final String FROM_CHAT_CONVERSATION = "from_chat_conversation";
    @BindView(R.id.headerImg)
    ImageView headerImg;
    @BindView(R.id.nikeNameTxt)
    TextView nikeNameTxt;
    @BindView(R.id.realNikeNameTxt)
    TextView realNikeNameTxt;
    @BindView(R.id.genderImg)
    ImageView genderImg;
    @BindView(R.id.distanceTxt)
    TextView distanceTxt;
    @BindView(R.id.areaTxt)
    TextView areaTxt;
    @BindView(R.id.activeTxt)
    TextView activeTxt;
    @BindView(R.id.discusImg)
    ImageView discusImg;
    @BindView(R.id.topicBtn)
    View topicBtn;
    @BindView(R.id.searchPathTxt)
    TextView searchPathTxt;
    /**
     * Wraps the root view so configData can find views by id, including delFriendBtn and
     * modifyNoteBtn, which have no bound fields.
     */
    BaseRecyclerViewAdapter.BaseViewHolder viewHolder;
    /**
     * Holds one shared instance so that show and dismiss calls from different callbacks act on the
     * same dialog.
     */
    LoadingDialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_view_friend, null);
        viewHolder = new BaseRecyclerViewAdapter.BaseViewHolder(rootView);
        ((BaseActivity) getActivity()).newButterKnifeBinder(this, rootView);
        // A missing arguments bundle, malformed JSON or a null result reaching configData ends
        // here: the error is printed and the root view is returned unfilled.
        try {
            String json = getArguments().getString("user_info_data");
            userData = new Gson().fromJson(json, UserInAppInfoDataHttpResponse.UserInAppInfoData.class);
            configData(userData);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return rootView;
    }

    private void configData(UserInAppInfoDataHttpResponse.UserInAppInfoData data) {
        PicassoSafeLoadUtil.safeLoad(data.head_pic, headerImg);
        nikeNameTxt.setText(data.nickname);
        // For example, real_nickname "Amy" shows "昵称:Amy"; a null or empty value hides the row.
        if (!TextUtils.isEmpty(data.real_nickname)) {
            realNikeNameTxt.setVisibility(View.VISIBLE);
            realNikeNameTxt.setText(String.format("昵称:%s", data.real_nickname));
        } else {
            realNikeNameTxt.setVisibility(View.GONE);
        }
        genderImg.setVisibility(View.VISIBLE);
        // sex is compared as a string. "1" picks the man icon and "2" the women icon; any other
        // value, null included, hides the gender image.
        if ("1".equals(data.sex)) {
            genderImg.setImageResource(R.mipmap.gender_icon_man);
        } else if ("2".equals(data.sex)) {
            genderImg.setImageResource(R.mipmap.gender_icon_women);
        } else
            genderImg.setVisibility(View.GONE);

        // %s prints "null" for a missing field, so a null distance shows "距离：null".
        distanceTxt.setText(String.format("距离：%s", data.distance));
        areaTxt.setText(String.format("地区：%s", data.area));
        activeTxt.setText(String.format("活跃：%s", data.active));
        // The topic entry appears only when img_list holds at least one image, and that first
        // image becomes the preview.
        if (data.img_list != null && !data.img_list.isEmpty()) {
            topicBtn.setVisibility(View.VISIBLE);
            PicassoSafeLoadUtil.safeLoad(data.img_list.get(0), discusImg);
        } else
            topicBtn.setVisibility(View.GONE);
        // A store account shows its store name and hides the friend-only actions
        if (!TextUtils.isEmpty(data.store_name)) {
            // INVISIBLE hides these rows but keeps their space. distanceTxt is reused to show the
            // store name, replacing the distance text set above.
            viewHolder.getView(R.id.areaTxt).setVisibility(View.INVISIBLE);
            viewHolder.getView(R.id.activeTxt).setVisibility(View.INVISIBLE);
            ((TextView) viewHolder.getView(R.id.distanceTxt)).setText(data.store_name);
            viewHolder.getView(R.id.delFriendBtn).setVisibility(View.INVISIBLE);
            viewHolder.getView(R.id.topicBtn).setVisibility(View.GONE);
            viewHolder.getView(R.id.modifyNoteBtn).setVisibility(View.GONE);
        } else {
            // Restores what the store branch hides, since refreshData can run configData again on
            // the same views; topicBtn is left to the img_list check.
            areaTxt.setVisibility(View.VISIBLE);
            activeTxt.setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.delFriendBtn).setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.modifyNoteBtn).setVisibility(View.VISIBLE);
        }
        searchPathTxt.setText(getArguments().getString("come_from"));
    }

    /**
     * Set only in onCreateView and read by the click handlers; refreshData redraws the views
     * without changing it.
     */
    UserInAppInfoDataHttpResponse.UserInAppInfoData userData;

    @OnClick({R.id.talkToBtn, R.id.delFriendBtn, R.id.photoImg, R.id.topicBtn, R.id.modifyNoteBtn})
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.talkToBtn:
                Intent intent = new Intent(getActivity(), PerrysChatActivity.class);
                // The chat screen is opened for the profile's username.
                intent.putExtra("userId", userData.username);
                startActivity(intent);
                break;
            case R.id.delFriendBtn:
                // The deletion starts only from the listener passed to this dialog; otherwise
                // nothing happens.
                DialogHelper.createOkCancelDialog(v.getContext(), "提示", "你确定要删除这位朋友吗？", "确定", "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new CustomAsyncTask<Void, Void, String>() {

                            @Override
                            protected void onPreExecute() {
                                createLoadingDialog(getActivity()).show();
                            }

                            @Override
                            protected String doInBackground(Void... params) {
                                try {
                                    // A HyphenateException is only printed. The username is still
                                    // returned, so the server request in delFriend runs either
                                    // way.
                                    EMClient.getInstance().contactManager().deleteContact(userData.username);
                                } catch (HyphenateException e) {
                                    e.printStackTrace();
                                }
                                return userData.username;
                            }

                            @Override
                            protected void onPostExecute(String s) {
                                // Dismisses the dialog shown in onPreExecute, since
                                // createLoadingDialog returns the same object; delFriend's
                                // callbacks then show it again for the network call.
                                createLoadingDialog(getActivity()).dismiss();
                                delFriend(s);
                            }
                        }.execute();
                    }
                }).show();

                break;
            case R.id.photoImg:
                viewUserPhoto();
                break;
            case R.id.topicBtn:
                Intent intent1 = new Intent(getActivity(), TopicListActivity.class);
                // The topic list gets the "user_id" argument, not the username.
                intent1.putExtra("option_data", getArguments().getString("user_id"));
                startActivity(intent1);
                break;
            case R.id.modifyNoteBtn:
                Intent intent2 = new Intent(getActivity(), ModifyNoteActivity.class);
                // Sends userData back out as JSON under the same key this fragment reads, so the
                // note editor gets the same data shape.
                intent2.putExtra("user_info_data", new Gson().toJson(userData));
                startActivity(intent2);
                break;

        }
    }

    /**
     * Posts the username as a form field, with the login token in an "access-token" header, to the
     * delete-friend API; the LCE callbacks drive the dialog and the outcome.
     */
    private void delFriend(final String str) {
        Map<String, String> header = new HashMap<>();
        header.put("access-token", UserInfo.getInstance().getLoginData().token);
        Map<String, String> body = new HashMap<>();
        body.put("username", str);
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
            public void showError(Throwable throwable) {
                Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void showContent(String content) {
                BaseReponse.BaseHttpResponse bean = new Gson().fromJson(content, BaseReponse.BaseHttpResponse.class);
                // A failure reported by the server shows its message and returns, leaving the page
                // open and the cache untouched.
                if (!bean.isSuccess()) {
                    Toast.makeText(getActivity(), bean.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Removes the deleted user's entry from the EaseUI user-info cache.
                EaseUserUtils.userInfoProvider.removeUserInfoFromCache(str);
                // For example, a host opened with FROM_CHAT_CONVERSATION true starts MainActivity
                // with init_show_index 3 and CLEAR_TOP before finishing; any other host only
                // finishes.
                if (getActivity().getIntent().getBooleanExtra(FROM_CHAT_CONVERSATION, false)) {
                    Intent intent = new Intent(getActivity(), MainActivity.class);
                    intent.putExtra("init_show_index", 3);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
                getActivity().finish();
            }
        }, ApiUrl.API_DEL_FRIEND.getApiUrl(), null, body, header);

    }

    /**
     * Builds the dialog on the first call from the given context; later calls return that same
     * dialog and ignore their argument.
     */
    LoadingDialog createLoadingDialog(Context context) {
        if (dialog == null)
            dialog = new LoadingDialog(context);
        return dialog;
    }

    private void viewUserPhoto() {
        ViewPhotosActivity.OptionData optionData = new ViewPhotosActivity.OptionData();
        // The photo viewer gets a one-item list holding the head picture, passed as OptionData
        // JSON.
        optionData.imgs = CommonUtil.quickCreateList(userData.head_pic);
        Intent intent = new Intent(getActivity(), ViewPhotosActivity.class);
        intent.putExtra("option_data", new Gson().toJson(optionData));
        startActivity(intent);
    }

    /**
     * Lets the host redraw the page with newer data; it needs the views bound in onCreateView
     * first.
     */
    public void refreshData(UserInAppInfoDataHttpResponse.UserInAppInfoData data) {
        configData(data);
    }
}
