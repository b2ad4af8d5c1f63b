// Stand-in for the Hyphenate IM SDK (com.hyphenate.chat): the chat client of this device, talking to the in-process
// ChatServer instead of the vendor's service (the served SDK needs Android-only native libraries). One user is signed
// in at a time. Operations answer on the calling thread; listeners are told on the main thread.
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMContactListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class EMClient {
    static final int USER_ALREADY_LOGIN = 200;

    private static final EMClient instance = new EMClient();

    private volatile String currentUser;
    final List<EMMessageListener> messageListeners = new CopyOnWriteArrayList<>();
    final List<EMContactListener> contactListeners = new CopyOnWriteArrayList<>();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMContactManager contactManager = new EMContactManager(this);
    private final EMGroupManager groupManager = new EMGroupManager();

    public static EMClient getInstance() {
        return instance;
    }

    public void createAccount(String username, String password) throws HyphenateException {
        ChatServer.createAccount(username, password);
    }

    /**
     * Answers on the calling thread before it returns, unlike the Hyphenate SDK, whose login runs
     * in the background and calls back on another thread.
     */
    public void login(String username, String password, EMCallBack callback) {
        if (username == null || username.isEmpty()) {
            callback.onError(ChatServer.INVALID_USER_NAME, "invalid user name");
            return;
        }
        synchronized (this) {
            if (currentUser != null && !currentUser.equals(username)) {
                callback.onError(USER_ALREADY_LOGIN, "User is already login");
                return;
            }
            if (!ChatServer.signIn(username, password)) {
                callback.onError(ChatServer.USER_AUTHENTICATION_FAILED, "invalid password");
                return;
            }
            currentUser = username;
        }
        onMain(() -> {
            for (EMConnectionListener l : connectionListeners) l.onConnected();
        });
        callback.onSuccess();
        deliverInvitations();
    }

    /** Signs out; callback may be null. */
    public void logout(boolean unbindToken, EMCallBack callback) {
        // unbindToken is ignored and the callback runs before this returns; the Hyphenate SDK uses
        // unbindToken to unbind the device's push token and signs out in the background.
        boolean wasIn;
        synchronized (this) {
            wasIn = currentUser != null;
            currentUser = null;
        }
        if (wasIn) {
            onMain(() -> {
                for (EMConnectionListener l : connectionListeners) l.onDisconnected(ChatServer.USER_NOT_LOGIN);
            });
        }
        if (callback != null) callback.onSuccess();
    }

    /** The signed-in user, or null. */
    public String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMContactManager contactManager() {
        return contactManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        connectionListeners.add(listener);
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    String requireUser() throws HyphenateException {
        String user = currentUser;
        if (user == null) throw new HyphenateException(ChatServer.USER_NOT_LOGIN, "User is not logged in");
        return user;
    }

    /** Tells the signed-in user's client of the invitations it has not heard of. */
    void deliverInvitations() {
        String user = currentUser;
        if (user == null) return;
        Map<String, String> pending = ChatServer.takeUndelivered(user);
        for (Map.Entry<String, String> e : pending.entrySet()) {
            notifyContact(user, l -> l.onContactInvited(e.getKey(), e.getValue()));
        }
    }

    void notifyContact(String user, Consumer<EMContactListener> event) {
        if (!user.equals(currentUser)) return;
        onMain(() -> {
            for (EMContactListener l : contactListeners) event.accept(l);
        });
    }

    void notifyMessage(String user, EMMessage message) {
        if (!user.equals(currentUser)) return;
        List<EMMessage> messages = Collections.singletonList(message);
        onMain(() -> {
            for (EMMessageListener l : messageListeners) l.onMessageReceived(messages);
        });
    }

    /**
     * Listeners run on the main thread in this stub, right away when already on it; the Hyphenate
     * SDK calls its listeners on worker threads instead.
     */
    private static void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
