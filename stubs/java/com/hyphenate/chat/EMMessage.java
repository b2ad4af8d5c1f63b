// Stand-in for the Hyphenate IM SDK (com.hyphenate.chat): a text message between two users of the in-process chat service.
// Each side keeps its own copy: the sender's is read, the receiver's unread until its conversation is marked read.
package com.hyphenate.chat;

import java.util.concurrent.atomic.AtomicLong;

public class EMMessage {
    public enum Direct { SEND, RECEIVE }

    /** The last message's time: each message gets a later one, so the order sent shows in the times. */
    private static final AtomicLong LAST_TIME = new AtomicLong();

    private final String from;
    private final String to;
    private final EMTextMessageBody body;
    private final long msgTime;
    private final Direct direct;
    boolean unread;

    EMMessage(String from, String to, EMTextMessageBody body, long msgTime, Direct direct) {
        this.from = from;
        this.to = to;
        this.body = body;
        this.msgTime = msgTime;
        this.direct = direct;
        this.unread = direct == Direct.RECEIVE;
    }

    /** A text message from the signed-in user to username; send it with chatManager().sendMessage. */
    public static EMMessage createTxtSendMessage(String content, String username) {
        return text(EMClient.getInstance().getCurrentUser(), username, content);
    }

    static EMMessage text(String from, String to, String content) {
        return new EMMessage(from, to, new EMTextMessageBody(content),
                LAST_TIME.updateAndGet(last -> Math.max(last + 1, System.currentTimeMillis())), Direct.SEND);
    }

    /** The receiver's copy of a sent message. */
    EMMessage received() {
        return new EMMessage(from, to, body, msgTime, Direct.RECEIVE);
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public EMTextMessageBody getBody() {
        return body;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public Direct direct() {
        return direct;
    }
}
