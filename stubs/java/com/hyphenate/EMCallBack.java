// Stand-in for the Hyphenate IM SDK (com.hyphenate): the callback of an operation of the in-process chat service.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
