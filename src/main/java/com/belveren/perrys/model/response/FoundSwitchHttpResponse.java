/*
 * Response whose data holds four string values, head_pic, nearby, rader and shake, each left
 * unparsed.
 */
package com.belveren.perrys.model.response;

public class FoundSwitchHttpResponse extends BaseReponse.BaseHttpResponse {

    public FoundSwitchData data;

    public static class FoundSwitchData extends BaseReponse {
        public String head_pic;
        public String nearby;
        public String rader;
        public String shake;
    }
}
