/*
 * Response whose data names one store by id and store name.
 */
package com.belveren.perrys.model.response;

public class DefaultStoreInfoHttpresponse extends BaseReponse.BaseHttpResponse {

    public DefaultStoreData data;

    public static class DefaultStoreData extends BaseReponse{
        public String store_id;
        public String store_name;
    }
}
