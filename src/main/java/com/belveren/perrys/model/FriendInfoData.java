/*
 * Serializable holder for a single group name, set by the one-argument constructor or left null.
 */
package com.belveren.perrys.model;

import java.io.Serializable;

public class FriendInfoData  implements Serializable {
    public String groupName;

    public FriendInfoData(String groupName ) {
        this.groupName = groupName;
    }

    public FriendInfoData() {
    }
}
