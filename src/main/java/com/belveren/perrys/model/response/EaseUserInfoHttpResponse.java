/*
 * Response whose data is a bare list of user profiles (picture, nickname, sex, username), without
 * the paging wrapper the list responses use.
 */
package com.belveren.perrys.model.response;

import java.util.List;

public class EaseUserInfoHttpResponse extends BaseReponse.BaseHttpResponse {
    public List<EaseUserInfo> data;

    public static class EaseUserInfo extends BaseReponse{
        public String head_pic;
        public String nickname;
        public String sex;
        public String username;
    }
}
