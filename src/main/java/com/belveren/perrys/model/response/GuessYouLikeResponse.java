/*
 * Response whose data is a list of strings. SearchKeyList exists to give that list a concrete
 * class with the element type fixed to String.
 */
package com.belveren.perrys.model.response;

import java.util.ArrayList;

public class GuessYouLikeResponse extends BaseReponse.BaseHttpResponse {

    public SearchKeyList data;

    public static class SearchKeyList extends ArrayList<String> {

    }
}
