/*
 * Models a paged list of activities. The inherited code and msg sit beside data, which holds the
 * page counters and total as strings plus ActiveData entries that carry a name, an image, start
 * and end times and content text.
 */
package com.belveren.perrys.model.response;

import java.util.List;

public class ActiveListResponse extends BaseReponse.BaseHttpResponse {
    public ActiveListData data;

    public static class ActiveListData extends BaseReponse {
        public String current_page;
        public List<ActiveData> data;
        public String last_page;
        public String per_page;
        public String total;
    }

    public static class ActiveData extends BaseReponse{
        public String active_id;
        public String active_img;
        public String active_name;
        public String end_time;
        public String start_time;
        public String content;
    }
}
