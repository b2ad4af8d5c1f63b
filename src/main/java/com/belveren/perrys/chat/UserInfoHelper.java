/*
 * Provides EaseUI with avatars, nicknames and gender icons for chat usernames. init installs a
 * provider that looks each username up in an in-memory LruCache of JSON user records. On a miss it
 * posts a single-username lookup to the IM user-info endpoint, caches the first record returned
 * and fills the waiting view. viewUsers records which username each view currently expects, so a
 * late reply cannot overwrite a view that has since been reused. Static helpers fetch several
 * usernames at once and parse such replies into a list without touching the cache.
 */
package com.belveren.perrys.chat;

import android.text.TextUtils;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.commonlib.http.LCE;
import com.commonlib.util.CommonUtil;
import com.belveren.perrys.R;
import com.belveren.perrys.http.ApiUrl;
import com.belveren.perrys.model.UserInfo;
import com.belveren.perrys.model.response.EaseUserInfoHttpResponse;
import com.belveren.perrys.util.PicassoSafeLoadUtil;
import com.google.gson.Gson;
import com.hyphenate.easeui.utils.EaseUserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class UserInfoHelper {

    final int totalSize = (int) Runtime.getRuntime().totalMemory();
    /**
     * LruCache without a sizeOf override counts entries, so capacity is a fifth of totalMemory()
     * in entries, e.g. 50,000,000 bytes allow 10,000,000 records.
     */
    LruCache<String,String> lruCache = new LruCache(totalSize / 5);
    /**
     * The user each view was last asked to show, so a late reply skips a view reused since.
     */
    private final Map<View,String> viewUsers = new WeakHashMap<>();

    /**
     * EaseUserUtils gets user info from this helper only after init runs; each call replaces any
     * earlier provider.
     */
    public void init(){
        EaseUserUtils.userInfoProvider = new EaseUserUtils.UserInfoProvider() {
            @Override
            public void setUserAvatar(String s, ImageView imageView) {
                // Recorded before any early return, so a fixed-name or cached answer also cancels
                // a pending server reply for this view.
                viewUsers.put(imageView, s);
                // That fixed name gets a bundled default image without cache or network.
                if ("系统消息".equals(s)){
                    imageView.setImageResource(R.mipmap.im_default_img);
                    return;
                }
                String value = lruCache.get(s);
                // isEmpty covers both a cache miss (null) and an empty stored value.
                if (TextUtils.isEmpty(value)) {
                    //load from server
                    loadFromServer(s, imageView,null,null);
                }  else{
                    Gson gson = new Gson();
                    // Cache values are the JSON written after a server reply, parsed again on
                    // every hit.
                    EaseUserInfoHttpResponse.EaseUserInfo userInfo = gson.fromJson(value, EaseUserInfoHttpResponse.EaseUserInfo.class);
                    //load from cache
                    PicassoSafeLoadUtil.safeLoad(userInfo.head_pic,imageView);
                }
            }

            @Override
            public void setUserNick(String s, TextView textView) {
                viewUsers.put(textView, s);
                if ("系统消息".equals(s)){
                    textView.setText(s);
                    return;
                }
                String value = lruCache.get(s);
                if (TextUtils.isEmpty(value)) {
                    //load from server
                    loadFromServer(s,null,textView,null);
                } else {
                    //load from cache
                    Gson gson = new Gson();
                    EaseUserInfoHttpResponse.EaseUserInfo userInfo = gson.fromJson(value, EaseUserInfoHttpResponse.EaseUserInfo.class);
                    textView.setText(userInfo.nickname);
                }
            }

            @Override
            public void setUserGender(String username, ImageView genderImg) {
                // Unlike avatar and nickname, the gender lookup has no fixed-name shortcut.
                viewUsers.put(genderImg, username);
                String value = lruCache.get(username);
                if (TextUtils.isEmpty(value)) {
                    //load from server
                    loadFromServer(username, null,null,genderImg);
                } else {
                    Gson gson = new Gson();
                    EaseUserInfoHttpResponse.EaseUserInfo userInfo = gson.fromJson(value, EaseUserInfoHttpResponse.EaseUserInfo.class);
                    genderImg.setVisibility(View.VISIBLE);
                    // "1" shows the man icon and "2" the women icon; any other value, null
                    // included, hides the view.
                    if ("1".equals(userInfo.sex)){
                        genderImg.setImageResource(R.mipmap.gender_icon_man);
                    } else if ("2".equals(userInfo.sex)){
                        genderImg.setImageResource(R.mipmap.gender_icon_women);
                    } else {
                        genderImg.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void removeUserInfoFromCache(String userName) {
                lruCache.remove(userName);
            }
        };
    }

    /**
     * Each provider call passes exactly one non-null view, and the reply updates only that one;
     * the single username goes out as element 0 of a username array.
     */
    private void loadFromServer(String username, ImageView imageView,TextView textView,ImageView genderImg) {
        Map<String,String> heads = new HashMap<>();
        heads.put("access-token", UserInfo.getInstance().getLoginData().token);
        Map<String,String> params = new HashMap<>();
        params.put("username[0]",username);
        // Loading and errors are ignored, so a failed lookup caches nothing and leaves the view as
        // it is; the next request for that username tries again.
        CommonUtil.netPostFormReqeust(null, new LCE() {
            @Override
            public void showLoading() {
            }

            @Override
            public void hideLoading() {
            }

            @Override
            public void showError(Throwable error) {
            }

            @Override
            public void showContent(String jsonData) {
                EaseUserInfoHttpResponse response = new Gson().fromJson(jsonData, EaseUserInfoHttpResponse.class);
                if (!response.isSuccess()){
                    return;
                }
                if (response.data == null || response.data.isEmpty()){
                    return;
                }
                // Only the first record is used, matching the single username sent.
                EaseUserInfoHttpResponse.EaseUserInfo easeUserInfo = response.data.get(0);
                if (easeUserInfo == null){
                    return;
                }
                lruCache.put(easeUserInfo.username,new Gson().toJson(easeUserInfo));
                // Writes only if the view still expects this username: a view asked for A and then
                // reused for B holds B in viewUsers, so A's reply skips it.
                if (imageView != null && username.equals(viewUsers.get(imageView))){
                    PicassoSafeLoadUtil.safeLoad(easeUserInfo.head_pic,imageView);
                }
                if (textView != null && username.equals(viewUsers.get(textView))){
                    textView.setText(easeUserInfo.nickname);
                }
                if (genderImg != null && username.equals(viewUsers.get(genderImg))){
                    genderImg.setVisibility(View.VISIBLE);
                    if ("1".equals(easeUserInfo.sex)){
                        genderImg.setImageResource(R.mipmap.gender_icon_man);
                    } else if ("2".equals(easeUserInfo.sex)){
                        genderImg.setImageResource(R.mipmap.gender_icon_women);
                    } else {
                        genderImg.setVisibility(View.GONE);
                    }
                }
            }
        }, ApiUrl.API_IM_USER_NFO.getApiUrl(), null,params, heads);
    }

    /**
     * Sends usernames as username[0] to username[n-1], e.g. ["a","b"] gives username[0]=a and
     * username[1]=b; the raw reply goes to lce, which may be null, and nothing is cached.
     */
    public static void loadFromServer(List<String> usernames, LCE lce){
        Map<String,String> heads = new HashMap<>();
        heads.put("access-token", UserInfo.getInstance().getLoginData().token);
        Map<String,String> params = new HashMap<>();
        int len = usernames.size();
        for (int i = 0; i < len; i++) {
            params.put(String.format("username[%d]",i),usernames.get(i));
        }
        CommonUtil.netPostFormReqeust(null, new LCE() {
            @Override
            public void showLoading() {
                if (lce != null){
                    lce.showLoading();
                }
            }

            @Override
            public void hideLoading() {
                if (lce != null){
                    lce.hideLoading();
                }
            }

            @Override
            public void showError(Throwable error) {
                if (lce != null){
                    lce.showError(error);
                }
            }

            @Override
            public void showContent(String jsonData) {
                if (lce != null){
                    lce.showContent(jsonData);
                }
            }
        }, ApiUrl.API_IM_USER_NFO.getApiUrl(), null,params, heads);
    }

    /**
     * Yields response.data only for a successful, non-empty reply. Unsuccessful, empty or
     * unparseable input, including a null parse result that fails at isSuccess, yields a new empty
     * list, never null.
     */
    public static List<EaseUserInfoHttpResponse.EaseUserInfo> parseUserInfoList(String jsonData){
        try {
            EaseUserInfoHttpResponse response = new Gson().fromJson(jsonData, EaseUserInfoHttpResponse.class);
            if (response.isSuccess() && response.data != null && !response.data.isEmpty()){
                return response.data;
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        return new ArrayList<>();
    }
}
