/*
 * Serializable holder for a friend's name, int gender code, int photo value and address; the
 * constructor takes photo first, before name.
 */
package com.belveren.perrys.model;

import java.io.Serializable;

public class WineFriendInfo implements Serializable {
    public String name;
    public int gender;
    public int photo;
    public String address;

    public WineFriendInfo(int photo,String name, int gender, String address) {
        this.name = name;
        this.gender = gender;
        this.address = address;
        this.photo=photo;

    }

    public WineFriendInfo() {
    }
}
