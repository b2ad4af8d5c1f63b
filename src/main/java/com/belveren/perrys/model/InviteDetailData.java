/*
 * Holds a parsed list of invited users, each with an id, a mobile number and a registration time
 * as strings; only mobile and reg_time have getters.
 */
package com.belveren.perrys.model;

import java.util.List;

/**
 * The data of User/inviteDetails: one page of the users this user invited.
 */
public class InviteDetailData {
    /**
     * Has no setter, so getList returns null until the field is filled.
     */
    List<InviteDetailBean> list;

    public List<InviteDetailBean> getList() {
        return list;
    }

    public static class InviteDetailBean {
        String id;
        String mobile;
        String reg_time;

        public InviteDetailBean() {
        }

        public InviteDetailBean(String id, String mobile, String reg_time) {
            this.id = id;
            this.mobile = mobile;
            this.reg_time = reg_time;
        }

        public String getMobile() {
            return mobile;
        }

        public String getReg_time() {
            return reg_time;
        }
    }
}
