// Stand-in for the Hyphenate IM SDK (com.hyphenate): told on the main thread when messages reach the signed-in user.
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface EMMessageListener {
    void onMessageReceived(List<EMMessage> messages);
}
