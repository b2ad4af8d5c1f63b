/*
 * Response whose data is a single string, held as is next to the inherited code and msg.
 */
package com.belveren.perrys.model.response;

public class CallAliPayHttpresponse extends BaseReponse.BaseHttpResponse {
    public String data;
}
