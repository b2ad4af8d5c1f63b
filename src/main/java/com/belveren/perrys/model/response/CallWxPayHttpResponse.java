/*
 * Reads a payment-call response in two stages. The constructor keeps data as raw text, and
 * getCallWxPayData parses that text into the signing fields a payment request needs. Each call to
 * getCallWxPayData parses again and returns a new CallWxPayData.
 */
package com.belveren.perrys.model.response;

import org.json.JSONException;
import org.json.JSONObject;

public class CallWxPayHttpResponse extends BaseReponse.BaseHttpResponse {
    String data;

    /**
     * optString turns missing keys into empty strings. Only text that is not a JSON object at all
     * throws, and that is caught, so the fields stay null.
     */
    public CallWxPayHttpResponse(String jsonString) {
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            this.code = jsonObject.optString("code");
            this.msg = jsonObject.optString("msg");
            this.data = jsonObject.optString("data");
        } catch (JSONException o) {
            o.printStackTrace();
        }
    }

    /**
     * If data is not a JSON object, the exception is caught and an instance with all fields null
     * is returned. Missing keys give empty strings instead.
     */
    public CallWxPayData getCallWxPayData () {
        CallWxPayData callWxPayData = new CallWxPayData();
        try {
            JSONObject jsonObject = new JSONObject(this.data);
            callWxPayData.appid = jsonObject.optString("appid");
            callWxPayData.noncestr = jsonObject.optString("noncestr");
            // The payload key is "package", a reserved word in Java, so it is stored in
            // packageName.
            callWxPayData.packageName = jsonObject.optString("package");
            callWxPayData.partnerid = jsonObject.optString("partnerid");
            callWxPayData.prepayid = jsonObject.optString("prepayid");
            callWxPayData.timestamp = jsonObject.optString("timestamp");
            callWxPayData.sign = jsonObject.optString("sign");
        } catch (JSONException o) {
            o.printStackTrace();
        }
        return callWxPayData;
    }


    public static class CallWxPayData extends BaseReponse {
        public String appid;
        public String noncestr;
        public String packageName;
        public String partnerid;
        public String prepayid;
        public String timestamp;
        public String sign;
    }
}
