// Stand-in for the Hyphenate IM SDK (com.hyphenate): told on the main thread of the signed-in user's contact events.
package com.hyphenate;

public interface EMContactListener {
    void onContactAdded(String username);

    void onContactDeleted(String username);

    void onContactInvited(String username, String reason);

    void onFriendRequestAccepted(String username);
}
