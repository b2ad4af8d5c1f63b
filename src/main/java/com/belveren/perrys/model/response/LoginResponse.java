/*
 * Models the login result: the profile, account values, token and linked ids of the user, each
 * kept as a string. getBirthday is the only method that converts a value, turning the stored
 * birthday into display text.
 */
package com.belveren.perrys.model.response;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LoginResponse extends BaseReponse.BaseHttpResponse {

    public LoginData data;

    public static class LoginData extends BaseReponse {
        public String birthday;
        public String easemob;
        public String first_leader;
        public String frozen_money;
        public String head_pic;
        public String invite_code;
        public String is_auth;
        public String is_bind;
        public String level;
        public String level_amount;
        public String level_name;
        public String mobile;
        public String nickname;
        public String oauth;
        public String openid;
        public String push_id;
        public String seller;
        public String sex;
        public String token;
        public String unionid;
        public String user_id;
        public String user_money;

        /**
         * birthday is treated as seconds since the epoch and multiplied by 1000 for Date. A null
         * or empty format falls back to yyyy-MM-dd. For example, "86400" gives 1970-01-02 when the
         * device zone is UTC. A null or non-numeric birthday throws NumberFormatException, and a
         * bad pattern throws IllegalArgumentException.
         */
        public String getBirthday(String format) {
            SimpleDateFormat sdf = new SimpleDateFormat(TextUtils.isEmpty(format) ? "yyyy-MM-dd" : format);
            return sdf.format(new Date(Long.parseLong(birthday) * 1000L));
        }
    }
}
