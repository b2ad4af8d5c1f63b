/*
 * Models a paged list of coupons. The inherited code and msg sit beside data, which holds the page
 * counters and total as strings plus coupon entries.
 */
package com.belveren.perrys.model.response;

import java.util.List;

public class CouponsListDataHttpResponse extends BaseReponse.BaseHttpResponse {

    public CouponsListData data;

    public static class CouponsListData extends BaseReponse {
        public String current_page;
        public List<CouponsData> data;
        public String last_page;
        public String per_page;
        public String total;
    }

    /**
     * money, condition and use_end_time are unparsed strings. MultiTakeUpScreenDiscountData has
     * the same fields and adds numeric getters.
     */
    public static class CouponsData extends BaseReponse {
        public String cate_id;
        public String condition;
        public String id;
        public String is_bp_coupon;
        public String money;
        public String name;
        public String status;
        public String use_end_time;
    }
}
