package com.belveren.perrys.chat.help;

import android.os.Bundle;

import androidx.fragment.app.FragmentPagerAdapter;

import com.belveren.perrys.MainActivity;
import com.belveren.perrys.fragment.FriendFragment2;
import com.hyphenate.EMContactListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;

/**
 * The main screen's chat duties: while it is shown, new messages and contact events (invitations among them) refresh
 * its unread badge and the friends tab's 通讯录 count; the unread total comes from the chat client.
 */
public class MainActivityHelper {

    MainActivity activity;

    EMMessageListener messageListener = messages -> activity.refreshUnreadMsgCount();

    EMContactListener contactListener = new EMContactListener() {
        @Override
        public void onContactAdded(String username) {
            refreshContactCounts();
        }

        @Override
        public void onContactDeleted(String username) {
            refreshContactCounts();
        }

        @Override
        public void onContactInvited(String username, String reason) {
            refreshContactCounts();
        }

        @Override
        public void onFriendRequestAccepted(String username) {
            refreshContactCounts();
        }
    };

    /** The main badge and the friends tab's 通讯录 count of invitations not yet agreed. */
    void refreshContactCounts() {
        activity.refreshUnreadMsgCount();
        refreshFriendsTabCount();
    }

    /** The friends tab's 通讯录 count alone (MainActivity.onResume refreshes the main badge itself). */
    void refreshFriendsTabCount() {
        ((FriendFragment2) ((FragmentPagerAdapter) activity.navPager.getAdapter()).getItem(3)).refreshNotifyEvent();
    }

    public void onCreate(MainActivity activity, Bundle savedInstanceState) {
        this.activity = activity;
        // Registered after DemoHelper's listener (App start), so an invitation is stored before the badge counts it.
        EMClient.getInstance().contactManager().setContactListener(contactListener);
    }

    public void onSaveInstanceState(Bundle outState) {
        // Nothing to keep: the chat state lives in the chat client.
    }

    public void onResume() {
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        refreshFriendsTabCount();
    }

    public void onPause() {
        // MainActivity.onResume refreshes the badge when the screen comes back.
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
    }

    public void onDestory() {
        EMClient.getInstance().contactManager().removeContactListener(contactListener);
    }

    /** Unread messages over all of the signed-in user's conversations; 0 when no one is signed in. */
    public int getUnreadMsgCountTotal() {
        return EMClient.getInstance().chatManager().getUnreadMessageCount();
    }
}
