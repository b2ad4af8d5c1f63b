/*
 * Models the price check for a reservation: the coupon and point discounts, the price, the goods,
 * and the store, table and time. getTotalAmount is the one numeric accessor.
 */
package com.belveren.perrys.model.response;

public class ReservationOrderCheckResponse extends BaseReponse.BaseHttpResponse {

    public ReservationOrderCheckData data;

    public static class ReservationOrderCheckData extends BaseReponse {
        public String coupon_money;
        public String total_amount;

        public GoodsData goods_info;

        public String integral;
        public String integral_money;
        public String price;
        public String store_name;
        public String table_name;
        public String time;

        /**
         * Unlike the other numeric getters here, this one does not catch errors. A null
         * total_amount throws NullPointerException, and non-numeric text throws
         * NumberFormatException.
         */
        public double getTotalAmount() {
            return Double.parseDouble(total_amount);
        }
    }

    public static class GoodsData extends BaseReponse {
        public String exchange_integral;
        public String goods_id;
        public String goods_name;
        public String goods_num;
        public String original_img;
        public String shop_price;
    }
}
