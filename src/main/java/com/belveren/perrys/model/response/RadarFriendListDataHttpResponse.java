/*
 * Response whose data is a bare list of user profiles (picture, nickname, sex, username), without
 * paging.
 */
package com.belveren.perrys.model.response;

import java.util.List;

public class RadarFriendListDataHttpResponse extends BaseReponse.BaseHttpResponse {

    public List<RadarFriendData> data;

    public static class RadarFriendData extends BaseReponse{
        public String head_pic;
        public String nickname;
        public String sex;
        public String username;
    }
}
