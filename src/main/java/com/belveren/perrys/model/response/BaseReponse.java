/*
 * Serializable root of all models, with a nested BaseHttpResponse that every response extends.
 * BaseHttpResponse carries the code and msg of the shared envelope and answers success and
 * error-text questions about them. Subclasses add their own data field; some, like BPDataResponse
 * and CallWxPayHttpResponse, fill code and msg in their own constructors.
 */
package com.belveren.perrys.model.response;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseReponse implements Serializable {
    public static class BaseHttpResponse extends BaseReponse {
        public String code;
        public String msg;

        public BaseHttpResponse() {

        }

        /**
         * getString throws when code or msg is missing or the text is not JSON. That is caught,
         * which leaves the fields not yet set as null instead of failing the caller.
         */
        public BaseHttpResponse(String jsonString) {
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                this.code = jsonObject.getString("code");
                this.msg = jsonObject.getString("msg");

            } catch (JSONException o) {
                o.printStackTrace();
            }
        }

        /**
         * Success means a code of exactly "1". A null code, as left by a failed parse, counts as
         * failure.
         */
        public boolean isSuccess() {
            return "1".equalsIgnoreCase(code);
        }

        /**
         * Returns msg when it has text. When msg is null or empty it returns a fixed fallback
         * message, so callers always get something to show.
         */
        public String getErrorMsg() {
            return TextUtils.isEmpty(msg) ? "网络异常" : msg;
        }
    }
}
