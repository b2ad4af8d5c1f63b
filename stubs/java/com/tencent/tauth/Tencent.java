// Stand-in for com.tencent.tauth.Tencent (QQ open SDK, not served here; QQ cannot be had on this device).
// It answers as a phone would: isQQInstalled asks the PackageManager for QQ's package (not there: false);
// without QQ, login and shareToQQ answer onCancel. With QQ installed (a test can install the package through
// Robolectric), login and shareToQQ start QQ for a result (action ACTION_LOGIN / ACTION_SHARE, package
// QQ_PACKAGE; the share Bundle as extras) and QQ's answer comes back through onActivityResultData: RESULT_OK with
// the JSON answer in the extra KEY_RESPONSE ("ret" 0: onComplete(JSONObject), else onError), anything else
// onCancel. A test plays QQ by answering that activity result.
package com.tencent.tauth;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {

    public static final String QQ_PACKAGE = "com.tencent.mobileqq";
    public static final String ACTION_LOGIN = "com.tencent.tauth.action.LOGIN";
    public static final String ACTION_SHARE = "com.tencent.tauth.action.SHARE_TO_QQ";
    public static final String KEY_RESPONSE = "key_response";
    public static final int REQUEST_LOGIN = 11101;
    public static final int REQUEST_QQ_SHARE = 10103;

    private static Tencent instance;
    private static IUiListener pending;

    private final QQToken token;

    private Tencent(String appId) {
        token = new QQToken(appId);
    }

    public static synchronized Tencent createInstance(String appId, Context context) {
        if (instance == null || !appId.equals(instance.token.getAppId())) {
            instance = new Tencent(appId);
        }
        return instance;
    }

    public boolean isQQInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean isSessionValid() {
        return token.isSessionValid();
    }

    public void logout(Context context) {
        token.setOpenId(null);
        token.setAccessToken(null, "0");
    }

    public void login(Activity activity, String scope, IUiListener listener) {
        Intent intent = new Intent(ACTION_LOGIN).setPackage(QQ_PACKAGE)
                .putExtra("app_id", token.getAppId()).putExtra("scope", scope);
        startQQ(activity, intent, REQUEST_LOGIN, listener);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        Intent intent = new Intent(ACTION_SHARE).setPackage(QQ_PACKAGE)
                .putExtra("app_id", token.getAppId()).putExtras(params);
        startQQ(activity, intent, REQUEST_QQ_SHARE, listener);
    }

    private void startQQ(Activity activity, Intent intent, int requestCode, IUiListener listener) {
        if (!isQQInstalled(activity)) {
            listener.onCancel();
            return;
        }
        pending = listener;
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            pending = null;
            listener.onCancel();
        }
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    public QQToken getQQToken() {
        return token;
    }

    /** Hands QQ's answer to a login or share to listener (or, if null, to the request's own listener). */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_LOGIN && requestCode != REQUEST_QQ_SHARE) {
            return false;
        }
        IUiListener l = listener != null ? listener : pending;
        pending = null;
        if (l == null) {
            return true;
        }
        String answer = data == null ? null : data.getStringExtra(KEY_RESPONSE);
        if (resultCode != Activity.RESULT_OK || answer == null) {
            l.onCancel();
            return true;
        }
        try {
            JSONObject json = new JSONObject(answer);
            int ret = json.optInt("ret", 0);
            if (ret == 0) {
                l.onComplete(json);
            } else {
                l.onError(new UiError(ret, json.optString("msg"), answer));
            }
        } catch (JSONException e) {
            l.onError(new UiError(-4, "QQ的返回不是JSON", answer));
        }
        return true;
    }
}
