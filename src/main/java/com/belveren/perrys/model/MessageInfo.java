/*
 * Serializable holder for one conversation entry: the friend, an untyped message list stored as
 * passed, a message type code, an unread count and a time string.
 */
package com.belveren.perrys.model;

import java.io.Serializable;
import java.util.List;

public class MessageInfo implements Serializable {
    public WineFriendInfo friendInfo;
    public List msgList;
    public int msgType;
    public int unReadCount;
    public String msgTime;

    public MessageInfo(WineFriendInfo friendInfo, List msgList, int msgType, int unReadCount, String msgTime) {
        this.friendInfo = friendInfo;
        this.msgList = msgList;
        this.msgType = msgType;
        this.unReadCount = unReadCount;
        this.msgTime = msgTime;
    }

    public MessageInfo() {
    }
}
