/*
 * Callback whose success and failure hooks do nothing by default, so callers override only what
 * they need.
 */
package com.belveren.perrys.callback;

public abstract class OnEventCallback {
    public void onSuccess(){}
    public void onFailed(String error){}
}
