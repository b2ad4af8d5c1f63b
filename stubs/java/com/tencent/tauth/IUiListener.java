// Stand-in for com.tencent.tauth.IUiListener (QQ open SDK, not served here): the answer of a QQ sign-in, share
// or user-info request (onComplete gets an org.json.JSONObject).
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
