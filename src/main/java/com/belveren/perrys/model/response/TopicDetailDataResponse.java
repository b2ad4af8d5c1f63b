/*
 * Maps one topic in full: the same fields as TopicListHttpResponse.TopicData plus booking and
 * sign-up flags, is_check and its comments. The two classes share no type other than BaseReponse,
 * so a field added to one must be added to the other by hand.
 */
package com.belveren.perrys.model.response;

import java.util.List;

public class TopicDetailDataResponse extends BaseReponse.BaseHttpResponse {
	public TopicDetailData data;
	
	
	public static class TopicDetailData extends BaseReponse{
		public String id;
		public String label;
		/**
		 * Image entries are plain strings.
		 */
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
		
		/**
		 * These three flags and is_check appear only in the detail record, not in the list record.
		 */
		public String is_booking;
		public String is_sign_up;
		public String is_confirm_sign_up;
		
		/**
		 * Each comment holds its author's data together with the text and time.
		 */
		public List<CommentData> comment_list;
		public String is_check;
		
		public String overdua;
	}
	
	
	
	public static class CommentData extends BaseReponse{
		public String user_id;
		public String username;
		public String nickname;
		public String head_pic;
		public String sex;
		public String create_time;
		public String content;
		
		
	}
}
