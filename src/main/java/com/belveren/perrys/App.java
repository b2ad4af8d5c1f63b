package com.belveren.perrys;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.belveren.perrys.model.UserInfo;
import com.belveren.perrys.util.CacheUtil;
import com.belveren.perrys.chat.UserInfoHelper;
import com.hyphenate.chatuidemo.DemoHelper;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

public class App extends Application {

    /**
     * The app's WeChat AppID (a placeholder: the tree names none).
     */
    public static final String WX_APP_ID = "wx0000000000000000";

    /**
     * The app's WeChat AppSecret, for turning a sign-in code into a token (a placeholder, as the AppID is).
     */
    public static final String WX_APP_SECRET = "00000000000000000000000000000000";

    /**
     * Scheme and host of WeChat's API: the Java system property perrys.wx.host, default https://api.weixin.qq.com.
     */
    public static String wxApiHost() {
        return System.getProperty("perrys.wx.host", "https://api.weixin.qq.com");
    }

    /**
     * The app's QQ AppID (a placeholder: the tree names none).
     */
    public static final String QQ_APP_ID = "100000000";

    public IWXAPI wxApi;

    public Tencent tencent;

    public final ActivityCounter activityLifecycleCallbacks = new ActivityCounter();

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
        CacheUtil.INSTANCE.init(this);
        SignManager.instace.initCache(this);
        UserInfo.getInstance().loadData();
        // the chat client: contacts and friend invitations of the signed-in chat user
        DemoHelper.getInstance().init(this);
        // chat rows get the users' avatars, nicks and genders from the app's server
        new UserInfoHelper().init();
    }

    /**
     * Makes wxApi on first use and registers the app with WeChat.
     */
    public void createWXApi() {
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
            wxApi.registerApp(WX_APP_ID);
        }
    }

    /**
     * Makes tencent (the QQ API) on first use.
     */
    public void createQQApi() {
        if (tencent == null) {
            tencent = Tencent.createInstance(QQ_APP_ID, this);
        }
    }

    /**
     * activityStartCount: the activities of this app now alive (created and not yet destroyed).
     */
    public static class ActivityCounter implements ActivityLifecycleCallbacks {
        public int activityStartCount = 0;

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            activityStartCount++;
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            activityStartCount--;
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
