// Stand-in for the chat-demo helper (com.hyphenate.chatuidemo), the part the app calls: the signed-in user's contacts
// (kept in step with the chat client's contact events), the current user's profile, and the friend invitations the
// client is told of, kept in the invitation table (InviteMessgeDao). init(Context) is called once when the app starts.
package com.hyphenate.chatuidemo;

import android.content.Context;

import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMContactListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chatuidemo.db.DemoDBManager;
import com.hyphenate.chatuidemo.db.InviteMessgeDao;
import com.hyphenate.chatuidemo.domain.InviteMessage;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DemoHelper {
    private static final DemoHelper instance = new DemoHelper();

    private Context appContext;
    private boolean listening;
    /**
     * Contacts are kept only in memory and are lost with the process, while the chat demo also
     * stores them in its database (UserDao) and reloads them from there.
     */
    private Map<String, EaseUser> contactList = new HashMap<>();
    private String currentUserName;
    private final UserProfileManager userProfileManager = new UserProfileManager();

    public static DemoHelper getInstance() {
        return instance;
    }

    public synchronized void init(Context context) {
        appContext = context.getApplicationContext();
        DemoDBManager.getInstance().setContext(appContext);
        if (listening) return;
        listening = true;
        EMClient.getInstance().addConnectionListener(new EMConnectionListener() {
            @Override
            public void onConnected() {
                Map<String, EaseUser> contacts = new HashMap<>();
                EMClient.getInstance().contactManager().aysncGetAllContactsFromServer(
                        new EMValueCallBack<List<String>>() {
                            @Override
                            public void onSuccess(List<String> usernames) {
                                for (String username : usernames) contacts.put(username, new EaseUser(username));
                            }

                            @Override
                            public void onError(int error, String errorMsg) {
                            }
                        });
                setContactList(contacts);
            }

            @Override
            public void onDisconnected(int errorCode) {
                setContactList(new HashMap<>());
            }
        });
        EMClient.getInstance().contactManager().setContactListener(new EMContactListener() {
            @Override
            public void onContactAdded(String username) {
                getContactList().put(username, new EaseUser(username));
            }

            @Override
            public void onContactDeleted(String username) {
                getContactList().remove(username);
            }

            @Override
            public void onContactInvited(String username, String reason) {
                InviteMessgeDao dao = new InviteMessgeDao(appContext);
                // one row per inviter: a new invitation replaces the earlier one
                dao.deleteMessage(username);
                InviteMessage msg = new InviteMessage();
                msg.setFrom(username);
                msg.setReason(reason);
                msg.setTime(System.currentTimeMillis());
                msg.setStatus(InviteMessage.InviteMessageStatus.BEINVITEED);
                dao.saveMessage(msg);
            }

            @Override
            public void onFriendRequestAccepted(String username) {
            }
        });
    }

    /** The signed-in user's contacts by username; never null. */
    public synchronized Map<String, EaseUser> getContactList() {
        return contactList;
    }

    public synchronized void setContactList(Map<String, EaseUser> contactList) {
        this.contactList = contactList;
    }

    public void setCurrentUserName(String username) {
        currentUserName = username;
    }

    public UserProfileManager getUserProfileManager() {
        return userProfileManager;
    }

    public static class UserProfileManager {
        private EaseUser currentUser;

        /** The signed-in user (or the one named last by setCurrentUserName). */
        public synchronized EaseUser getCurrentUserInfo() {
            String username = EMClient.getInstance().getCurrentUser();
            if (username == null) username = instance.currentUserName;
            if (currentUser == null || !String.valueOf(currentUser.getUsername()).equals(String.valueOf(username))) {
                currentUser = new EaseUser(username);
            }
            return currentUser;
        }
    }
}
