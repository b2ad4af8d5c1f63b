/*
 * Groups two people-list responses. The outer class's data is a bare list of nearby people with a
 * distance. ShakeFriendHttpResponse wraps the same entry type in a paged list with the page
 * counters and total as strings.
 */
package com.belveren.perrys.model.response;

import java.util.List;

public class NearPersonInfoHttpResponse extends BaseReponse.BaseHttpResponse {
    public List<NearPersionInfoData> data;

    public static class NearPersionInfoData extends BaseReponse {
        public String distance;
        public String head_pic;
        public String nickname;
        public String sex;
        public String username;
    }

    /**
     * A separate response type nested here so that it can reuse NearPersionInfoData for its
     * entries.
     */
    public static class ShakeFriendHttpResponse extends BaseReponse.BaseHttpResponse {
        public ShakeFriendListData data;
    }

    public static class ShakeFriendListData extends BaseReponse {
        public String current_page;
        public List<NearPersionInfoData> data;
        public String last_page;
        public String per_page;
        public String total;
    }
}
