/*
 * Models how many points can go toward a screen booking. It reports the points the user holds, the
 * exchange rate, and the points that can actually be spent, which is the smaller of what the
 * booking allows and what the user holds. Empty or unparseable values read as 0.
 */
package com.belveren.perrys.model.response;

import android.text.TextUtils;

public class MultiTakeUpScreenPointHttpResponse extends BaseReponse.BaseHttpResponse {

    public MultiTakeUpScreenPointData data;

    public static class MultiTakeUpScreenPointData extends BaseReponse {
        public String exchange_integral;
        public String pay_points;
        public String integral_rate;

        /**
         * Returns the smaller of exchange_integral and the user's points. For example, exchange
         * 500 and held 300 gives 300, and exchange 200 and held 300 gives 200. Empty
         * exchange_integral counts as 0, and a parse failure returns 0.
         */
        public int getPayPoints() {
            try {
                int exchangeCount = TextUtils.isEmpty(exchange_integral) ? 0 : Integer.parseInt(exchange_integral);
                int userCount = getAllPoints();
                return exchangeCount > userCount ? userCount : exchangeCount;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }

        public int getAllPoints() {
            try {
                return TextUtils.isEmpty(pay_points) ? 0 : Integer.parseInt(pay_points);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }

        /**
         * Empty or non-numeric integral_rate yields 0, so callers multiplying by the rate get 0.
         */
        public double getRate() {
            try {
                return TextUtils.isEmpty(integral_rate) ? 0 : Double.parseDouble(integral_rate);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }

    }


}
