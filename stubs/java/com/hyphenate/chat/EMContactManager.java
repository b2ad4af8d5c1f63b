// Stand-in for the Hyphenate IM SDK (com.hyphenate.chat): the signed-in user's contacts and friend invitations.
package com.hyphenate.chat;

import com.hyphenate.EMContactListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.exceptions.HyphenateException;

import java.util.List;

public class EMContactManager {
    private final EMClient client;

    EMContactManager(EMClient client) {
        this.client = client;
    }

    /** Invites username to be a contact; reason goes with the invitation. */
    public void addContact(String username, String reason) throws HyphenateException {
        ChatServer.invite(client.requireUser(), username, reason);
    }

    public void deleteContact(String username) throws HyphenateException {
        ChatServer.deleteContact(client.requireUser(), username);
    }

    /** Agrees to username's invitation. */
    public void acceptInvitation(String username) throws HyphenateException {
        ChatServer.acceptInvitation(client.requireUser(), username);
    }

    /**
     * Calls back on the calling thread before it returns, unlike the Hyphenate SDK, which fetches
     * the contacts in the background and calls back on another thread.
     */
    public void aysncGetAllContactsFromServer(EMValueCallBack<List<String>> callback) {
        String user = client.getCurrentUser();
        if (user == null) {
            callback.onError(ChatServer.USER_NOT_LOGIN, "User is not logged in");
            return;
        }
        callback.onSuccess(ChatServer.getContacts(user));
    }

    public void setContactListener(EMContactListener listener) {
        client.contactListeners.add(listener);
    }

    public void removeContactListener(EMContactListener listener) {
        client.contactListeners.remove(listener);
    }
}
