/*
 * Response whose data holds a single username string.
 */
package com.belveren.perrys.model.response;

public class CustomerServiceHttpResponse extends BaseReponse.BaseHttpResponse {

    public CustomerServiceData data;

    public static class CustomerServiceData extends BaseReponse{
        public String username;
    }
}
