// Stand-in for the Hyphenate IM service (not part of the SDK's API): the in-process service that the stand-in EMClient
// talks to. It holds, in memory for the run, the accounts, contacts, friend invitations and conversations of every user
// of this device. A test acts as another user (answers a message, invites, accepts) through its public methods; events
// for the user signed in on EMClient reach that client's listeners.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ChatServer {
    static final int INVALID_USER_NAME = 101;
    static final int USER_NOT_LOGIN = 201;
    static final int USER_AUTHENTICATION_FAILED = 202;
    static final int USER_ALREADY_EXIST = 203;
    static final int CONTACT_ADD_FAILED = 210;
    static final int CONTACT_DELETE_FAILED = 211;

    private static final Map<String, String> accounts = new HashMap<>();
    private static final Map<String, Set<String>> contacts = new HashMap<>();
    /** invitee -> (inviter -> reason): invitations waiting for an answer */
    private static final Map<String, Map<String, String>> invitations = new HashMap<>();
    /** invitee -> (inviter -> reason): invitations its client has not been told of yet */
    private static final Map<String, Map<String, String>> undelivered = new HashMap<>();
    /** owner -> (peer -> conversation) */
    private static final Map<String, Map<String, EMConversation>> conversations = new HashMap<>();

    private ChatServer() {
    }

    public static synchronized void createAccount(String username, String password) throws HyphenateException {
        if (username == null || username.isEmpty()) throw new HyphenateException(INVALID_USER_NAME, "invalid user name");
        if (accounts.containsKey(username)) throw new HyphenateException(USER_ALREADY_EXIST, "user already exist");
        accounts.put(username, password);
    }

    /**
     * True when the password fits. A name the service does not know yet is registered with it: the app's own server
     * registers its users' chat accounts, and that registration is not seen here.
     */
    static synchronized boolean signIn(String username, String password) {
        String known = accounts.get(username);
        if (known == null) {
            accounts.put(username, password);
            return true;
        }
        return known.equals(password);
    }

    public static synchronized List<String> getContacts(String username) {
        return new ArrayList<>(set(contacts, username));
    }

    /** from asks to to be friends; to's client is told (onContactInvited) when it is or next gets signed in. */
    public static void invite(String from, String to, String reason) throws HyphenateException {
        synchronized (ChatServer.class) {
            if (to == null || to.isEmpty() || to.equals(from)) throw new HyphenateException(CONTACT_ADD_FAILED, "invalid user name");
            if (set(contacts, from).contains(to)) throw new HyphenateException(CONTACT_ADD_FAILED, to + " is already a contact");
            map(invitations, to).put(from, reason);
            map(undelivered, to).put(from, reason);
        }
        EMClient.getInstance().deliverInvitations();
    }

    /** Invitations to username its client has not been told of yet; they count as told from now on. */
    static synchronized Map<String, String> takeUndelivered(String username) {
        Map<String, String> pending = undelivered.remove(username);
        return pending == null ? new LinkedHashMap<>() : pending;
    }

    /** username agrees to inviter's invitation: both become contacts and both clients are told. */
    public static void acceptInvitation(String username, String inviter) throws HyphenateException {
        synchronized (ChatServer.class) {
            if (map(invitations, username).remove(inviter) == null) {
                throw new HyphenateException(CONTACT_ADD_FAILED, "no invitation from " + inviter);
            }
            map(undelivered, username).remove(inviter);
            set(contacts, username).add(inviter);
            set(contacts, inviter).add(username);
        }
        EMClient client = EMClient.getInstance();
        client.notifyContact(username, l -> l.onContactAdded(inviter));
        client.notifyContact(inviter, l -> l.onFriendRequestAccepted(username));
        client.notifyContact(inviter, l -> l.onContactAdded(username));
    }

    public static void deleteContact(String username, String contact) throws HyphenateException {
        synchronized (ChatServer.class) {
            if (!set(contacts, username).remove(contact)) {
                throw new HyphenateException(CONTACT_DELETE_FAILED, contact + " is not a contact");
            }
            set(contacts, contact).remove(username);
        }
        EMClient client = EMClient.getInstance();
        client.notifyContact(username, l -> l.onContactDeleted(contact));
        client.notifyContact(contact, l -> l.onContactDeleted(username));
    }

    /** from sends a text to to (any name: customer-service accounts are not contacts). Returns the sender's copy. */
    public static EMMessage sendText(String from, String to, String text) {
        EMMessage message = EMMessage.text(from, to, text);
        send(message);
        return message;
    }

    static void send(EMMessage message) {
        EMMessage received = message.received();
        synchronized (ChatServer.class) {
            conversation(message.getFrom(), message.getTo()).add(message);
            conversation(message.getTo(), message.getFrom()).add(received);
        }
        EMClient.getInstance().notifyMessage(message.getTo(), received);
    }

    static synchronized EMConversation conversation(String owner, String peer) {
        Map<String, EMConversation> all = conversations.computeIfAbsent(owner, k -> new LinkedHashMap<>());
        return all.computeIfAbsent(peer, EMConversation::new);
    }

    static synchronized EMConversation existingConversation(String owner, String peer) {
        Map<String, EMConversation> all = conversations.get(owner);
        return all == null ? null : all.get(peer);
    }

    /** username's conversations, by peer. */
    public static synchronized Map<String, EMConversation> getConversations(String username) {
        Map<String, EMConversation> all = conversations.get(username);
        return all == null ? new LinkedHashMap<>() : new LinkedHashMap<>(all);
    }

    static synchronized void deleteConversation(String owner, String peer) {
        Map<String, EMConversation> all = conversations.get(owner);
        if (all != null) all.remove(peer);
    }

    /** Forgets every account, contact, invitation and message, and signs the client out. */
    public static void reset() {
        synchronized (ChatServer.class) {
            accounts.clear();
            contacts.clear();
            invitations.clear();
            undelivered.clear();
            conversations.clear();
        }
        EMClient.getInstance().logout(true, null);
    }

    private static Set<String> set(Map<String, Set<String>> m, String key) {
        return m.computeIfAbsent(key, k -> new LinkedHashSet<>());
    }

    private static Map<String, String> map(Map<String, Map<String, String>> m, String key) {
        return m.computeIfAbsent(key, k -> new LinkedHashMap<>());
    }
}
