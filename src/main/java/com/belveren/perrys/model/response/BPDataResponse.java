/*
 * Parses a booking-options payload by hand rather than mapping fields one by one. The constructor
 * reads code and msg, turns the area, theme and time arrays inside data into typed lists, and
 * keeps the raw price object for later lookups. getTimeDataList reads from that kept object, so it
 * only works on an instance built by the constructor from a payload that has a price object.
 * TimeData turns its price text into a double and falls back to 0.
 */
package com.belveren.perrys.model.response;

import com.belveren.perrys.model.CheckAble;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BPDataResponse extends BaseReponse.BaseHttpResponse {
    public BPData data;

    /**
     * Raw price object from data, kept so that getTimeDataList can look up a time list by key
     * later. optJSONObject leaves it null when data has no price object.
     */
    JSONObject priceJson;

    /**
     * A missing data key makes optString return an empty string, and parsing that empty string
     * throws a JSONException out of the constructor. Missing code or msg only leaves empty
     * strings.
     */
    public BPDataResponse(String input) throws JSONException {
        JSONObject jsonObject = new JSONObject(input);
        this.code = jsonObject.optString("code");
        this.msg = jsonObject.optString("msg");
        String dataStr = jsonObject.optString("data");
        JSONObject dataJson = new JSONObject(dataStr);
        priceJson = dataJson.optJSONObject("price");

        data = new BPData();
        // Each list goes through Gson from its JSON text. A missing key yields an empty string,
        // for which Gson returns null, so area, theme or time can be null rather than empty.
        data.theme = new Gson().fromJson(dataJson.optString("theme"), new TypeToken<List<ThemeData>>() {
        }.getType());
        data.time = new Gson().fromJson(dataJson.optString("time"), new TypeToken<List<TimeData>>() {
        }.getType());
        data.area = new Gson().fromJson(dataJson.optString("area"), new TypeToken<List<AreaData>>() {
        }.getType());
    }

    /**
     * Looks up the array stored under the given price key in the kept price object and converts it
     * to TimeData. For example, price "99" returns the list under key "99". An unknown key gives
     * an empty string and so a null list.
     */
    public List<TimeData> getTimeDataList(String price) {
        return new Gson().fromJson(priceJson.optString(price), new TypeToken<List<TimeData>>() {
        }.getType());
    }

    public static class BPData extends BaseReponse {
        public List<AreaData> area;
        public List<ThemeData> theme;
        public List<TimeData> time;
    }

    public static class AreaData extends CheckAble {
        public String area_name;
        public String id;
    }

    public static class ThemeData extends CheckAble {
        public String id;
        public String img;
        public String theme_name;
    }

    public static class TimeData extends CheckAble {
        public String bp_time;
        public String exchange_integral;
        public String goods_id;
        public String id;
        public String price;

        /**
         * Parses the price text. A null or non-numeric value is caught and gives 0, so "12.5"
         * returns 12.5 and "abc" returns 0.
         */
        public double getPrice() {
            try {
                return Double.parseDouble(price);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }
    }
}
