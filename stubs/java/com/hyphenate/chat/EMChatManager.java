// Stand-in for the Hyphenate IM SDK (com.hyphenate.chat): the signed-in user's conversations and messages.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.LinkedHashMap;
import java.util.Map;

public class EMChatManager {
    private final EMClient client;

    EMChatManager(EMClient client) {
        this.client = client;
    }

    /** By peer username; empty when no one is signed in. */
    public Map<String, EMConversation> getAllConversations() {
        String user = client.getCurrentUser();
        return user == null ? new LinkedHashMap<>() : ChatServer.getConversations(user);
    }

    /** The conversations are in memory already: nothing to load. */
    public void loadAllConversations() {
    }

    /** The signed-in user's conversation with username, or null when there is none. */
    public EMConversation getConversation(String username) {
        String user = client.getCurrentUser();
        return user == null ? null : ChatServer.existingConversation(user, username);
    }

    public int getUnreadMessageCount() {
        int count = 0;
        for (EMConversation conversation : getAllConversations().values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    /** Sends a message made by EMMessage.createTxtSendMessage while its sender is signed in. */
    public void sendMessage(EMMessage message) {
        ChatServer.send(message);
    }

    public boolean deleteConversation(String username, boolean deleteMessages) {
        String user = client.getCurrentUser();
        if (user == null || ChatServer.existingConversation(user, username) == null) return false;
        ChatServer.deleteConversation(user, username);
        return true;
    }

    public void addMessageListener(EMMessageListener listener) {
        client.messageListeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        client.messageListeners.remove(listener);
    }
}
