/*
 * Shows another user's profile. The static launcher records the target username, whether that user
 * is in the local contact list, and where the view was opened from. Each resume then shows the
 * shared loading dialog, waits for a location fix or a timeout, and posts the username and
 * coordinates with the login token. The returned profile goes into either the friend fragment or
 * the stranger fragment. The fragment array lives as long as the activity, so a repeat load can
 * reach a fragment that is already attached.
 */
package com.belveren.perrys.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.baidu.location.BDLocation;
import com.commonlib.http.LCE;
import com.commonlib.util.CommonUtil;
import com.belveren.perrys.BaseNormalTitleActivity;
import com.belveren.perrys.R;
import com.belveren.perrys.fragment.CustomerServiceViewCustomerFragment;
import com.belveren.perrys.fragment.ViewCustomerServiceFragment;
import com.belveren.perrys.fragment.ViewFriendFragment;
import com.belveren.perrys.fragment.ViewStrangerFragment;
import com.belveren.perrys.http.ApiUrl;
import com.belveren.perrys.location.LocationOpreator;
import com.belveren.perrys.model.UserInfo;
import com.belveren.perrys.model.response.NearPersonInfoHttpResponse;
import com.belveren.perrys.model.response.UserInAppInfoDataHttpResponse;
import com.belveren.perrys.view.LoadingDialog;
import com.google.gson.Gson;
import com.hyphenate.chatuidemo.DemoHelper;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.HashMap;
import java.util.Map;

public class ViewInfoActivity extends BaseNormalTitleActivity {
    public static final String USER_INFO_DATA = "user_info_data";
    public static final String USER_ID = "user_id";
    public static final String VIEW_TYPE = "view_type";
    public static final String COME_FROM = "come_from";

    /**
     * Fragments are chosen by index, 0 for the friend view and 1 for the stranger view; the same
     * instances are reused on every load.
     */
    Fragment[] fragments = {
            new ViewFriendFragment(),
            new ViewStrangerFragment(),
            new ViewCustomerServiceFragment(),
            new CustomerServiceViewCustomerFragment()
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_info);
        setCustomTitle("");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only at creation, so the profile and friend state are fetched
        // again whenever the screen returns to the foreground.
        initData();
    }

    UserInAppInfoDataHttpResponse.UserInAppInfoData currentUserInfo;
    LoadingDialog dialog;

    /**
     * Creates the dialog lazily and returns that same instance on later calls, so show and dismiss
     * act on one dialog; the context is only used on the first call.
     */
    LoadingDialog createLoadingDialog(final Context context) {
        if (dialog == null) {
            dialog = new LoadingDialog(context);

        }

        return dialog;
    }

    private void initData() {
        try {
            createLoadingDialog(this).show();
            // The intent carries the JSON written by viewPersonInfo, which holds only the
            // username; malformed JSON throws into the catch below.
            final NearPersonInfoHttpResponse.NearPersionInfoData data = new Gson().fromJson(getIntent().getStringExtra(USER_INFO_DATA), NearPersonInfoHttpResponse.NearPersionInfoData.class);
            // Both callbacks go on to the request, so a timeout still loads the profile with
            // whatever location it hands over, which may be null; 5000 is the timeout passed to
            // startLocation.
            startLocation(new LocationOpreator.LocationListener() {
                @Override
                public void onSuccess(BDLocation location) {
                    refreshLocationAndDataInfo(data, location);
                }

                @Override
                public void timeout(BDLocation loc) {
                    refreshLocationAndDataInfo(data, loc);
                }
            }, 5000);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void refreshLocationAndDataInfo(NearPersonInfoHttpResponse.NearPersionInfoData data, BDLocation location) {
        // Fallback coordinates used when no location arrived; a non-null location replaces both
        // values.
        double longitude = 113.333461;
        double latitude = 23.084678;
        if (location != null) {
            longitude = location.getLongitude();
            latitude = location.getLatitude();

        }

        Map<String, String> headerParams = new HashMap<>();
        // The request needs a logged-in user, because the token is read from the stored login
        // data.
        headerParams.put("access-token", UserInfo.getInstance().getLoginData().token);

        Map<String, String> map = new HashMap<>();
        map.put("mobile", data.username);
        // Coordinates are sent as decimal strings, e.g. a latitude of 23.084678 becomes
        // "23.084678".
        map.put("lat", "" + latitude);
        map.put("lon", "" + longitude);
        CommonUtil.netPostFormReqeust(ViewInfoActivity.this, new LCE() {
            // Left empty because initData already showed the dialog before the location request
            // began.
            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {
                // Dismisses the dialog that initData showed, through the same lazily created
                // instance.
                createLoadingDialog(ViewInfoActivity.this).dismiss();

            }

            @Override
            public void showError(Throwable e) {
                Toast.makeText(ViewInfoActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
            }


            @Override
            public void showContent(String s) {
                UserInAppInfoDataHttpResponse resp = new Gson().fromJson(s, UserInAppInfoDataHttpResponse.class);
                // An unsuccessful response shows the server's message and leaves the current
                // fragment untouched.
                if (!resp.isSuccess()) {
                    Toast.makeText(ViewInfoActivity.this, resp.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                configData(resp.data);

            }

        }, ApiUrl.API_IM_APP_USER_INFO.getApiUrl(), null, map, headerParams);
    }

    private void configData(UserInAppInfoDataHttpResponse.UserInAppInfoData data) {
        if (data == null) {
            return;
        }
        // Keeps the latest profile on the activity; each successful reload overwrites it.
        this.currentUserInfo = data;

        // Defaults to 1, the stranger view, when the intent has no view type.
        int viewType = getIntent().getIntExtra(VIEW_TYPE, 1);
        Fragment fragment = fragments[1];
        // The friend view wins if the launcher found the user in contacts (type 0) or the server
        // reports is_friend as "1". For example, type 1 with is_friend "1" still picks
        // fragments[0]; any other case falls to fragments[1].
        if (viewType == 0 || "1".equals(currentUserInfo.is_friend)) {
            fragment = fragments[0];
        } else if (1 == viewType) {
            fragment = fragments[1];
        }


        Bundle bundle = new Bundle();
        // The fragment receives the full profile as JSON, plus the user id and the launch source
        // passed through from the intent.
        bundle.putString(USER_INFO_DATA, new Gson().toJson(data));
        bundle.putString(USER_ID, data.user_id);
        bundle.putString(COME_FROM, getIntent().getStringExtra(COME_FROM));

        // The response can arrive after the activity starts finishing or after its state is
        // saved. Changing the fragment at that point is skipped; the next onResume reloads.
        if (isFinishing() || getSupportFragmentManager().isStateSaved()) {
            return;
        }

        fragment.setArguments(bundle);
        // An attached friend fragment is refreshed in place, so repeat resumes do not replace it;
        // every other case swaps the chosen fragment into the content container.
        if (fragment.isAdded() && fragment instanceof ViewFriendFragment) {
            ((ViewFriendFragment) fragment).refreshData(data);
        } else {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.content, fragment).commit();
        }

    }


    public static void viewPersonInfo(Context context, String username, String comeFrom) {
        viewPersonInfo(context, username, comeFrom, null);
    }

    public static void viewPersonInfo(Context context, String username, String comeFrom, Bundle bundle) {
        // An empty or null source falls back to a fixed label.
        if (TextUtils.isEmpty(comeFrom)) {
            comeFrom = "好友添加";
        }
        NearPersonInfoHttpResponse.NearPersionInfoData data = new NearPersonInfoHttpResponse.NearPersionInfoData();
        data.username = username;
        //判断是否是好友
        Map<String, EaseUser> contactList = DemoHelper.getInstance().getContactList();
        Intent intent = new Intent(context, ViewInfoActivity.class);
        int viewType = 0;

        // View type 0 means the username is a key in the local contact map, and 1 means it is not;
        // configData can still switch type 1 to the friend view.
        if (!contactList.containsKey(data.username)) {
            viewType = 1;
        }
        intent.putExtra(USER_INFO_DATA, new Gson().toJson(data));
        intent.putExtra(VIEW_TYPE, viewType);
        intent.putExtra(COME_FROM, comeFrom);
        // These extras are added after the standard ones, so a bundle key with the same name
        // replaces the value set above.
        if (bundle != null && !bundle.isEmpty()) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }


}
