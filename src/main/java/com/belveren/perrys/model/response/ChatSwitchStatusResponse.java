/*
 * Response whose data is one string next to the inherited code and msg.
 */
package com.belveren.perrys.model.response;

public class ChatSwitchStatusResponse extends BaseReponse.BaseHttpResponse {
    public String data;
}
