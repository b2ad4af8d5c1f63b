/*
 * Maps one page of the topic list, with the server's paging fields and a list of topic records.
 */
package com.belveren.perrys.model.response;

import java.util.List;

public class TopicListHttpResponse extends BaseReponse.BaseHttpResponse {
	public TopicListData data;
	
	
	public static class TopicListData extends BaseReponse{
		/**
		 * Same string paging fields as the other paged responses in this package.
		 */
		public String total;
		public String current_page;
		public String last_page;
		public String per_page;
		
		public List<TopicData> data;
	}
	
	/**
	 * Matches the first part of TopicDetailDataResponse.TopicDetailData field for field, without
	 * the sign-up flags and comments.
	 */
	public static class TopicData extends BaseReponse{
		public String id;
		public String label;
		public List<String> img;
		public String store_id;
		public String store_name;
		public String user_id;
		public String nickname;
		public String username;
		public String gender;
		public String head_pic;
		public String user_sex;
		public String create_time;
		public String type;
		public String content;
		
		public String table_id;
		public String table_name;
		public String pay_type;
		public String customer_num;
		public String status;
		public String is_recommend;
		public String like_num;
		public String comment_num;
		public String is_like;
		public String start_time;
		public String now_num;
		
		public String overdua;
	}
}
