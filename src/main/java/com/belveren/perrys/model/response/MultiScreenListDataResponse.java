/*
 * Models a paged list of screen posts. The inherited code and msg sit beside data, which holds the
 * page counters and total as strings plus post entries.
 */
package com.belveren.perrys.model.response;

import java.util.List;

public class MultiScreenListDataResponse extends BaseReponse.BaseHttpResponse {
    public MultiScreenListData data;

    public static class MultiScreenListData extends BaseReponse {
        public String current_page;
        public List<MultiScreenData> data;
        public String last_page;
        public String per_page;
        public String total;
    }

    /**
     * Each entry carries the poster's profile with its text and images. The area, theme and time
     * are given as ready-made strings (area_str, theme_str, time_str), not as ids.
     */
    public static class MultiScreenData extends BaseReponse {
        public String area_str;
        public String content;
        public String create_time;
        public String head_pic;
        public String img;
        public String nickname;
        public String theme_icon;
        public String theme_img;
        public String theme_str;
        public String time_str;
        public String user_id;
        public String user_sex;
        public String username;
    }
}
