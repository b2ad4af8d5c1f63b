/*
 * Maps one page of a friend list, with the server's paging fields and one record per friend.
 */
package com.belveren.perrys.model.response;

import java.util.List;

public class SelectWineFriendListDataResponse extends BaseReponse.BaseHttpResponse {
	public SelectWineFriendListData data;
	
	
	public static class SelectWineFriendListData extends BaseReponse{
		/**
		 * All paging values, like every field here, stay strings.
		 */
		public String total;
		public String current_page;
		public String last_page;
		public String per_page;
		public List<WineFriendData> data;
	}
	
	
	public static class WineFriendData extends BaseReponse{
		public String id;
		public String username;
		public String nickname;
		public String head_pic;
		public String status;
		public String sex;
		public String create_time;
	}
}
