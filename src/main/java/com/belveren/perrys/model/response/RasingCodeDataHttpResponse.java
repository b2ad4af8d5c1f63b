/*
 * Response whose data holds a url and a store name as strings.
 */
package com.belveren.perrys.model.response;

public class RasingCodeDataHttpResponse extends BaseReponse.BaseHttpResponse {
 public RasingCodeData data;


    public static class RasingCodeData extends BaseReponse {
        public String  url;
        public String store_name;
    }


}
