// Stand-in for the chat-demo friend invitation (com.hyphenate.chatuidemo.domain), a row of InviteMessgeDao.
package com.hyphenate.chatuidemo.domain;

public class InviteMessage {
    /** BEINVITEED: waiting for this user's answer; BEAGREED: agreed (the app counts every other status as unread). */
    public enum InviteMessageStatus { BEINVITEED, BEAGREED }

    private long id;
    private String from;
    private String reason;
    private long time;
    private InviteMessageStatus status;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /** The inviter's username. */
    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public InviteMessageStatus getStatus() {
        return status;
    }

    public void setStatus(InviteMessageStatus status) {
        this.status = status;
    }
}
