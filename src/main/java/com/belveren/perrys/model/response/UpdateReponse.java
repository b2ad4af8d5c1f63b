/*
 * Maps the version update reply, made up of three string fields.
 */
package com.belveren.perrys.model.response;

public class UpdateReponse extends BaseReponse.BaseHttpResponse {
	public UpdateData data;
	
	
	// 版本更新
	public static class UpdateData extends BaseReponse{
		/**
		 * None of the three fields is parsed here, so callers compare them as text.
		 */
		public String open;
		public String update;
		public String update_url;
	}
}
