/*
 * Maps the reply of a friend search, which carries only a username.
 */
package com.belveren.perrys.model.response;

public class SearchFriendHttpResponse extends BaseReponse.BaseHttpResponse {
	public SearchFriendData data;
	
	
	public static class SearchFriendData extends BaseReponse{
		public String username;
	}
}
