package com.commonlib.http;

/**
 * Callbacks of one request, all on the main thread: showLoading when it starts, hideLoading when
 * it ends, then showContent with the response body or showError with the cause.
 */
public interface LCE {
    void showLoading();

    void hideLoading();

    void showError(Throwable e);

    void showContent(String content);
}
