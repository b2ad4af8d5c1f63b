/*
 * Response whose data is a bare list of payment options, each with a code, names, a logo and an
 * is_default string.
 */
package com.belveren.perrys.model.response;

import java.util.List;

public class PayTypeHttpResponse extends BaseReponse.BaseHttpResponse {

    public List<PayTypeData> data;

    public static class PayTypeData extends BaseReponse {
        public String front_name;
        public String is_default;
        public String logo;
        public String pay_code;
        public String pay_name;
    }
}
