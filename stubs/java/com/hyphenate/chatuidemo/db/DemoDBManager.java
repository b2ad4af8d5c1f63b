// Stand-in for the chat-demo database manager (com.hyphenate.chatuidemo.db): one SQLite file per chat user
// ("<user>_demo.db") holding that user's friend invitations. With no user signed in there is no database: reads
// answer empty and writes are dropped.
package com.hyphenate.chatuidemo.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chatuidemo.domain.InviteMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Only the invitation table exists in each user's file here, while the chat demo's database
 * manager also keeps the contacts and other tables in the same file.
 */
public class DemoDBManager {
    static final String TABLE = "new_friends_msgs";

    private static final DemoDBManager instance = new DemoDBManager();

    private Context context;
    private Helper helper;

    public static DemoDBManager getInstance() {
        return instance;
    }

    /** The application's context, set when the app starts (DemoHelper.init). */
    public synchronized void setContext(Context context) {
        if (this.context != context) {
            closeDB();
            this.context = context;
        }
    }

    /** For a DAO made before the app's start set the context. */
    synchronized void setContextIfNone(Context context) {
        if (this.context == null) this.context = context;
    }

    /** The signed-in user's database, opened on first use; null when no one is signed in. */
    private SQLiteDatabase db() {
        String user = EMClient.getInstance().getCurrentUser();
        if (user == null || context == null) return null;
        if (helper == null || !helper.user.equals(user)) {
            closeDB();
            helper = new Helper(context, user);
        }
        return helper.getWritableDatabase();
    }

    public synchronized void closeDB() {
        if (helper != null) {
            helper.close();
            helper = null;
        }
    }

    /** Deletes the signed-in user's stored invitations. */
    public synchronized void clearMessageDataFromDB() {
        SQLiteDatabase db = db();
        if (db != null) db.delete(TABLE, null, null);
    }

    synchronized long saveMessage(InviteMessage message) {
        SQLiteDatabase db = db();
        if (db == null) return -1;
        ContentValues values = new ContentValues();
        values.put("username", message.getFrom());
        values.put("reason", message.getReason());
        values.put("time", message.getTime());
        values.put("status", message.getStatus().ordinal());
        long id = db.insert(TABLE, null, values);
        message.setId(id);
        return id;
    }

    synchronized void updateMessage(long id, InviteMessage.InviteMessageStatus status) {
        SQLiteDatabase db = db();
        if (db == null) return;
        ContentValues values = new ContentValues();
        values.put("status", status.ordinal());
        db.update(TABLE, values, "id = ?", new String[]{String.valueOf(id)});
    }

    synchronized void deleteMessage(String from) {
        SQLiteDatabase db = db();
        if (db != null) db.delete(TABLE, "username = ?", new String[]{from});
    }

    /** Newest first. */
    synchronized List<InviteMessage> getMessagesList() {
        List<InviteMessage> list = new ArrayList<>();
        SQLiteDatabase db = db();
        if (db == null) return list;
        try (Cursor c = db.query(TABLE, new String[]{"id", "username", "reason", "time", "status"},
                null, null, null, null, "id DESC")) {
            while (c.moveToNext()) {
                InviteMessage m = new InviteMessage();
                m.setId(c.getLong(0));
                m.setFrom(c.getString(1));
                m.setReason(c.getString(2));
                m.setTime(c.getLong(3));
                m.setStatus(InviteMessage.InviteMessageStatus.values()[c.getInt(4)]);
                list.add(m);
            }
        }
        return list;
    }

    private static class Helper extends SQLiteOpenHelper {
        final String user;

        Helper(Context context, String user) {
            super(context, user + "_demo.db", null, 1);
            this.user = user;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, username TEXT, reason TEXT, "
                    + "time INTEGER, status INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
