/*
 * Shows the profile of a user who is not yet a contact and offers adding them, viewing their photo
 * and opening their topics. onCreateView parses the "user_info_data" argument into userData, and
 * configData fills the views in the same way as the friend page. Null data is guarded in
 * configData and in the add and photo handlers. Adding refuses the user's own account, passes the
 * profile JSON to AddFriendActivity and closes this page.
 */
package com.belveren.perrys.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlib.util.CommonUtil;
import com.belveren.perrys.BaseActivity;
import com.belveren.perrys.BaseFragment;
import com.belveren.perrys.R;
import com.belveren.perrys.activity.AddFriendActivity;
import com.belveren.perrys.activity.TopicListActivity;
import com.belveren.perrys.activity.ViewPhotosActivity;
import com.belveren.perrys.model.UserInfo;
import com.belveren.perrys.model.response.UserInAppInfoDataHttpResponse;
import com.belveren.perrys.util.PicassoSafeLoadUtil;
import com.google.gson.Gson;

public class ViewStrangerFragment extends BaseFragment {
    @BindView(R.id.headerImg)
    ImageView headerImg;
    @BindView(R.id.nikeNameTxt)
    TextView nikeNameTxt;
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
    @BindView(R.id.addFriendBtn)
    TextView addFriendBtn;
    @BindView(R.id.searchPathTxt)
    TextView searchPathTxt;
    @BindView(R.id.topicBtn)
    View topicBtn;
    /**
     * Stays null if the arguments are missing or the JSON is null; the add and photo handlers then
     * do nothing.
     */
    UserInAppInfoDataHttpResponse.UserInAppInfoData userData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_view_stranger_info, null);
        ((BaseActivity) getActivity()).newButterKnifeBinder(this, rootView);
        // Any parsing or binding-time error is printed, and the root view is still returned.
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
        // Null data leaves the layout as inflated.
        if (data == null)
            return;
        PicassoSafeLoadUtil.safeLoad(data.head_pic, headerImg);
        nikeNameTxt.setText(data.nickname);
        genderImg.setVisibility(View.VISIBLE);
        // "1" picks the man icon and "2" the women icon; any other sex value hides the image.
        if ("1".equals(data.sex)) {
            genderImg.setImageResource(R.mipmap.gender_icon_man);
        } else if ("2".equals(data.sex)) {
            genderImg.setImageResource(R.mipmap.gender_icon_women);
        } else
            genderImg.setVisibility(View.GONE);

        // A null field prints as "null" through %s.
        distanceTxt.setText(String.format("距离：%s", data.distance));
        areaTxt.setText(String.format("地区：%s", data.area));
        activeTxt.setText(String.format("活跃：%s", data.active));
        // The topic entry and its preview appear only when there is at least one image.
        if (data.img_list != null && !data.img_list.isEmpty()) {
            topicBtn.setVisibility(View.VISIBLE);
            PicassoSafeLoadUtil.safeLoad(data.img_list.get(0), discusImg);
        } else
            topicBtn.setVisibility(View.GONE);
        // Shows where this user was found (the "come_from" argument), as the friend page does.
        searchPathTxt.setText(getArguments().getString("come_from"));
    }

    @OnClick({R.id.addFriendBtn, R.id.photoImg, R.id.topicBtn})
    public void viewClick(View v) {
        switch (v.getId()) {

            case R.id.addFriendBtn:
                if (userData == null)
                    return;
                // Compares the logged-in account's easemob id with the profile's username; if they
                // match, a toast explains that you cannot add yourself, and the page stays open.
                if (UserInfo.getInstance().getLoginData().easemob.equals(userData.username)) {
                    Toast.makeText(v.getContext(), "无法添加自己为好友", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(getActivity(), AddFriendActivity.class);
                intent.putExtra("user_info_data", new Gson().toJson(userData));
                startActivity(intent);
                // Finishing means going back from AddFriendActivity does not return to this page.
                getActivity().finish();
                break;
            case R.id.photoImg:
                if (userData != null)
                    viewUserPhoto();
                break;
            case R.id.topicBtn:
                Intent intent1 = new Intent(getActivity(), TopicListActivity.class);
                // The topic list gets the "user_id" argument, not the username.
                intent1.putExtra("option_data", getArguments().getString("user_id"));
                startActivity(intent1);
                break;


        }
    }

    private void viewUserPhoto() {
        ViewPhotosActivity.OptionData optionData = new ViewPhotosActivity.OptionData();
        // Passes a one-item list holding the head picture to the photo viewer as OptionData JSON.
        optionData.imgs = CommonUtil.quickCreateList(userData.head_pic);
        Intent intent = new Intent(getActivity(), ViewPhotosActivity.class);
        intent.putExtra("option_data", new Gson().toJson(optionData));
        startActivity(intent);
    }
}
