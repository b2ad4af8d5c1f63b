// Stand-in for the chat-demo invitation table (com.hyphenate.chatuidemo.db): the signed-in user's friend invitations,
// in that user's SQLite file (DemoDBManager).
package com.hyphenate.chatuidemo.db;

import android.content.Context;

import com.hyphenate.chatuidemo.domain.InviteMessage;

import java.util.List;

public class InviteMessgeDao {

    public InviteMessgeDao(Context context) {
        DemoDBManager.getInstance().setContextIfNone(context.getApplicationContext());
    }

    /** Stores a new invitation and sets its id. */
    public long saveMessage(InviteMessage message) {
        return DemoDBManager.getInstance().saveMessage(message);
    }

    public void updateMessage(long id, InviteMessage.InviteMessageStatus status) {
        DemoDBManager.getInstance().updateMessage(id, status);
    }

    /** Deletes the invitations from username. */
    public void deleteMessage(String username) {
        DemoDBManager.getInstance().deleteMessage(username);
    }

    /** Newest first; empty when no one is signed in. */
    public List<InviteMessage> getMessagesList() {
        return DemoDBManager.getInstance().getMessagesList();
    }
}
