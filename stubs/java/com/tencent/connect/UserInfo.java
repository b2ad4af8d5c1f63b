// Stand-in for com.tencent.connect.UserInfo (QQ open SDK, not served here): getUserInfo asks QQ's server for
// the signed-in user's profile. That server cannot be reached from here, so the listener gets onError, unless a
// test has set the server's answer with setServerAnswerForTest (then, for a signed-in token, onComplete with that
// JSONObject, whose "ret" is 0 or the server's error). Answers arrive on the main thread.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class UserInfo {

    private static JSONObject serverAnswer;

    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    /** Test only: what QQ's server answers to get_user_info (null: it cannot be reached). */
    public static void setServerAnswerForTest(JSONObject answer) {
        serverAnswer = answer;
    }

    public void getUserInfo(final IUiListener listener) {
        final JSONObject answer = serverAnswer;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (answer == null || token == null || !token.isSessionValid()) {
                    listener.onError(new UiError(-1, "网络异常", null));
                } else {
                    listener.onComplete(answer);
                }
            }
        });
    }
}
