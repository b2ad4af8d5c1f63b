/*
 * Models a paged history of point changes. The inherited code and msg sit beside data, which holds
 * the page counters and total as strings plus entries with a time, a description, the user, the
 * points involved and an id for the admin.
 */
package com.belveren.perrys.model.response;

import java.util.List;

public class IntgegralDetailResponse extends BaseReponse.BaseHttpResponse {

    public IntegralDetailData data;

    public static class IntegralDetailData extends BaseReponse {
        public String current_page;
        public List<IntegralData> data;
        public String last_page;
        public String per_page;
        public String total;
    }

    public static class IntegralData extends BaseReponse {
        public String add_time;
        public String admin_id;
        public String current_data;
        public String desc;
        public String id;
        public String mobile;
        public String nickname;
        public String pay_points;
        public String user_id;
    }
}
