/*
 * Models the coupons offered for a screen booking, split into usable and disabled lists. The
 * wrapper reports whether both lists are empty. Each coupon exposes its amount and its minimum
 * condition as doubles, and compares to other coupons by id alone.
 */
package com.belveren.perrys.model.response;

import java.util.List;
import java.util.Objects;

public class MultiTakeUpScreenDiscountHttpResponse extends BaseReponse.BaseHttpResponse {
    public MultiTakeUpScreenDscountListData data;

    public static class MultiTakeUpScreenDscountListData extends BaseReponse {
        public List<MultiTakeUpScreenDiscountData> disable;
        public List<MultiTakeUpScreenDiscountData> usable;

        /**
         * Treats a null list as size zero. For example, usable of size 2 with disable null gives a
         * count of 2, so the result is false; both null gives true.
         */
        public boolean isEmpty() {
            int cnt = 0;
            if (usable != null) cnt += usable.size();
            if (disable != null) cnt += disable.size();
            return cnt == 0;
        }
    }

    public static class MultiTakeUpScreenDiscountData extends BaseReponse {
        public String cate_id;
        public String condition;
        public String id;
        public String is_bp_coupon;
        public String money;
        public String name;
        public String status;
        public String use_end_time;

        /**
         * Parses money as a double; null or unparseable text is caught and returns 0.
         */
        public double getDiscountMoney() {
            try {
                return Double.parseDouble(money);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }

        /**
         * Parses condition the same way, so a coupon with no usable condition reads as 0.
         */
        public double getCondition() {
            try {
                return Double.parseDouble(condition);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }

        /**
         * Equality and hashCode both depend only on id, so two coupons with the same id count as
         * one in sets, maps and contains checks, even if their other fields differ.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            MultiTakeUpScreenDiscountData that = (MultiTakeUpScreenDiscountData) o;
            return id.equals(that.id);
        }

        @Override
        public int hashCode() {
            return Objects.hash(id);
        }
    }
}
