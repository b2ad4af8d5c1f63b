/*
 * Maps a reply whose data is a single string.
 */
package com.belveren.perrys.model.response;

public class TokenResponse extends BaseReponse.BaseHttpResponse {
	public String data;
}
