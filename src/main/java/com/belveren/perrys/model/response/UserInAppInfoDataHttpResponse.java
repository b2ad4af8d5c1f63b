/*
 * Maps a user's profile as seen by another user: the profile fields, an image list and the friend
 * and distance data.
 */
package com.belveren.perrys.model.response;

import java.util.List;

public class UserInAppInfoDataHttpResponse extends BaseReponse.BaseHttpResponse {
	public UserInAppInfoData data;
	
	
	public static class UserInAppInfoData extends BaseReponse{
		public String user_id;
		public String real_nickname;
		public String sex;
		public String username;
		public String head_pic;
		public String content;
		/**
		 * Image entries are plain strings.
		 */
		public List<String> img_list;
		public String source;
		public String active;
		
		/**
		 * nickname is a separate field from real_nickname, and both are kept.
		 */
		public String nickname;
		public String is_friend;
		public String area;
		public String store_name;
		
		public String distance;
		
	}
}
