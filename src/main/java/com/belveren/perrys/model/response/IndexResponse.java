/*
 * Models the home-screen payload: a paged block of activities plus friend, slider and store lists.
 * It also offers a reflection-based reader for arrays of flat objects. parseJsonArray walks a
 * JSONArray and passes each element to json2Object, which creates the given class and fills each
 * of its public fields with the string stored under that field's name. The reader only suits
 * classes whose public fields are all String, such as SliderData, FriendData, StoreData and
 * ActiveDataData.
 */
package com.belveren.perrys.model.response;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IndexResponse extends BaseReponse.BaseHttpResponse {
    public IndexData data;

    public static class IndexData extends BaseReponse {
        public ActiveData active;
        public List<FriendData> friend;
        public List<SliderData> slider;
        public List<StoreData> store;
    }

    /**
     * Appends to dataCollection rather than replacing it, so existing items stay. Each element is
     * read as a string and parsed again as an object. For example, a two-element array adds two
     * instances in array order.
     */
    public static void parseJsonArray(JSONArray array, Class clazz, List dataCollection) throws JSONException, IllegalAccessException, InstantiationException {
        int cnt = array.length();
        for (int i = 0; i < cnt; i++) {
            String ojstr = array.getString(i);
            dataCollection.add(json2Object(ojstr, clazz));
        }
    }

    /**
     * Needs a class with an accessible no-argument constructor, which newInstance uses. The result
     * is cast without a check, so the caller's T must match clazz.
     */
    static <T> T json2Object(String json, Class clazz)
            throws InstantiationException,
            IllegalAccessException, JSONException {
        // getFields returns only public fields, including inherited public ones, so private or
        // package fields are never filled.
        Field[] fields = clazz.getFields();
        T object = (T) clazz.newInstance();
        JSONObject jsonObject = new JSONObject(json);
        for (Field field : fields) {
            field.setAccessible(true);
            // optString gives an empty string for a missing key, so absent values become "" rather
            // than null. A List field such as ActiveData.data would make set throw
            // IllegalArgumentException.
            field.set(object, jsonObject.optString(field.getName()));
        }
        return object;
    }

    public static class SliderData extends BaseReponse {
        public String ad_code;
        public String ad_id;
        public String ad_link;
        public String ad_name;
        public String bgcolor;
        public String goods_id;
        public String media_type;
        public String pid;
        public String link_type;
        public String link_content;
    }

    /**
     * Unlike ActiveListResponse.ActiveData, this is the paged wrapper, and its entries are
     * ActiveDataData, which has no content field.
     */
    public static class ActiveData extends BaseReponse {
        public String current_page;
        public List<ActiveDataData> data;
        public String last_page;
        public String per_page;
        public String total;
    }

    public static class ActiveDataData extends BaseReponse {
        public String active_id;
        public String active_img;
        public String active_name;
        public String end_time;
        public String start_time;
    }

    public static class FriendData extends BaseReponse {
        public String head_pic;
        public String lat;
        public String lon;
        public String nickname;
        public String sex;
        public String store_id;
        public String store_name;
        public String user_id;
        public String username;
    }

    public static class StoreData extends BaseReponse {
        public String bd_lat;
        public String bd_lon;
        public String city;
        public String end_day;
        public String end_time;
        public String gd_lat;
        public String gd_lon;
        public String id;
        public String k_id;
        public String k_token;
        public String last_login;
        public String lat;
        public String lon;
        public String mobile;
        public String password;
        public String qq;
        public String start_time;
        public String store_address;
        public String store_img;
        public String store_name;
        public String store_pic;
        public String store_time;
        public String table_h5;
        public String tel;
        public String user_id;
        public String username;
    }
}
