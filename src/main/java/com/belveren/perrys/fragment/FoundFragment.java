/*
 * Builds a discovery screen whose entries (shake, nearby people, radar and a topic picture card)
 * are shown or hidden according to a switch response fetched from the server. onCreateView
 * inflates the layout and has the hosting activity bind the annotated views. onSwitchShow posts
 * the login token, parses the JSON reply with Gson and sets each entry's visibility from it. A
 * lazily created loading dialog is shared by the request callbacks. viewClick sends every tap
 * through the activity's loginToDo and opens the matching activity from its onLogin callback.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlib.http.LCE;
import com.commonlib.util.CommonUtil;
import com.belveren.perrys.BaseActivity;
import com.belveren.perrys.BaseFragment;
import com.belveren.perrys.R;
import com.belveren.perrys.activity.NearPersonActivity;
import com.belveren.perrys.activity.Radar4addFriendActivity;
import com.belveren.perrys.activity.ShakeActivity;
import com.belveren.perrys.activity.TopicListActivity;
import com.belveren.perrys.http.ApiUrl;
import com.belveren.perrys.model.UserInfo;
import com.belveren.perrys.model.response.FoundSwitchHttpResponse;
import com.belveren.perrys.util.PicassoSafeLoadUtil;
import com.belveren.perrys.view.LoadingDialog;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * 发现主界面
 */
public class FoundFragment extends BaseFragment {

    /**
     * Bound views that onSwitchShow shows or hides and that viewClick receives taps from.
     */
    @BindView(R.id.shakeBtn)
    View shakeBtn;
    @BindView(R.id.nearPersonMenu)
    View nearPersonMenu;
    @BindView(R.id.radar4AddFriend)
    View radar4AddFriend;
    /**
     * The card's first child is cast to ImageView when a head picture arrives, so the layout must
     * keep an ImageView at index 0.
     */
    @BindView(R.id.topicPersonPicCard)
    ViewGroup topicPersonPicCard;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null root means the root's own layout attributes are not resolved
        // against the container; the views are then bound to this fragment's fields.
        View rootView = inflater.inflate(R.layout.fragment_found, null);
        ((BaseActivity)getActivity()).newButterKnifeBinder(this,rootView);
        return rootView;
    }

    /**
     * One dialog shared by showLoading and hideLoading, so dismiss acts on the same instance that
     * was shown; it keeps the context of its first creation.
     */
    LoadingDialog dialog;
    LoadingDialog createLoadingDialog(Context context){
        if(dialog == null){
            dialog = new LoadingDialog(context);
        }
        return dialog;
    }

    /**
     * Returns early when no view exists, because the success callback writes straight into the
     * bound views.
     */
    public void onSwitchShow(){
        if(getView() == null){
            return;
        }
        Map<String,String> params = new HashMap<>();
        // The token goes out as a form field, not as a header.
        params.put("access-token",UserInfo.getInstance().getLoginData().token);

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
                // A reply whose isSuccess is false only shows its error message and leaves every
                // entry's visibility as it was.
                FoundSwitchHttpResponse httpResponse = new Gson().fromJson(content, FoundSwitchHttpResponse.class);
                if (!httpResponse.isSuccess()) {
                    Toast.makeText(getActivity(), httpResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only the exact string "1" shows an entry; "0", any other text or a missing field
                // hides it with GONE, so no space is kept.
                shakeBtn.setVisibility("1".equals(httpResponse.data.shake)?View.VISIBLE:View.GONE);
                nearPersonMenu.setVisibility("1".equals(httpResponse.data.nearby)?View.VISIBLE:View.GONE);
                radar4AddFriend.setVisibility("1".equals(httpResponse.data.rader)?View.VISIBLE:View.GONE);

                // A null or empty head_pic hides the whole card; otherwise the card is shown and
                // the picture is loaded into its first child.
                if(TextUtils.isEmpty(httpResponse.data.head_pic)){
                    topicPersonPicCard.setVisibility(View.GONE);
                }else{
                    topicPersonPicCard.setVisibility(View.VISIBLE);
                    PicassoSafeLoadUtil.safeLoad(httpResponse.data.head_pic,(ImageView)topicPersonPicCard.getChildAt(0));
                }

            }
        }, ApiUrl.API_SWITCH_IN_FOUND.getApiUrl(),null,null,params);
    }

    /**
     * One handler serves four ids; topicLayoutBtn is bound only for clicks and has no field.
     */
    @OnClick({R.id.shakeBtn,R.id.radar4AddFriend,R.id.nearPersonMenu,R.id.topicLayoutBtn})
    public void viewClick(View v){
        switch (v.getId()){
            // Every case opens its activity only from the onLogin callback given to loginToDo,
            // never directly.
            case R.id.topicLayoutBtn:{
                ((BaseActivity)getActivity()).loginToDo(new BaseActivity.LoginCallback() {
                    @Override
                    public void onLogin() {
                        startActivity(new Intent(getActivity(), TopicListActivity.class));
                    }
                });
                break;
            }
            case R.id.shakeBtn:{
                ((BaseActivity)getActivity()).loginToDo(new BaseActivity.LoginCallback() {
                    @Override
                    public void onLogin() {
                        startActivity(new Intent(getActivity(), ShakeActivity.class));
                    }
                });

                break;
            }
            case R.id.nearPersonMenu:{
                ((BaseActivity)getActivity()).loginToDo(new BaseActivity.LoginCallback() {
                    @Override
                    public void onLogin() {
                        startActivity(new Intent(getActivity(), NearPersonActivity.class));
                    }
                });
                break;
            }
            case R.id.radar4AddFriend:{
                ((BaseActivity)getActivity()).loginToDo(new BaseActivity.LoginCallback() {
                    @Override
                    public void onLogin() {
                        startActivity(new Intent(getActivity(), Radar4addFriendActivity.class));
                    }
                });
                break;
            }

        }
    }



}
