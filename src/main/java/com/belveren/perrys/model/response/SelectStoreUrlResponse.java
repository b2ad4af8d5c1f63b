/*
 * Maps a reply that carries one URL string in table_url.
 */
package com.belveren.perrys.model.response;

public class SelectStoreUrlResponse extends BaseReponse.BaseHttpResponse {
	public UrlData data;
	
	
	public static class UrlData extends BaseReponse{
		public String table_url;
	}
}
