// Stand-in for the Hyphenate IM SDK (com.hyphenate): told on the main thread when the client signs in (connected) or out.
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int errorCode);
}
