/*
 * Maps the user's home data: account and order counters, money and points, leader data, period
 * figures and a set of string switches.
 */
package com.belveren.perrys.model.response;

public class UserIndexHttpresponse extends BaseReponse.BaseHttpResponse {

	public UserIndexData data;
	
	public static class UserIndexData extends BaseReponse{

		public String mobile;
		public String nickname;
		public String point; // 积分
		public String cashoutpwd;
		public String head_pic;
		/**
		 * Order counts are strings, like every other field here.
		 */
		public String order_unshipping;
		public String experience; // 经验值
		public String invite_code;
		public String order_unpay;
		public String order_unreceive;
		public String level_amount;
		public String order_id;
		public String level_name;
		public String sex;
		public String openid;
		
		/**
		 * Money fields, including the frozen and locking amounts below, arrive as strings and are
		 * not parsed here.
		 */
		public String user_money; // 可用余额
		public String wx_qrcode;
		/**
		 * The leader fields describe another user and sit in the same flat record.
		 */
		public String first_leader;
		public String leader_name;
		public String leader_head_pic;
		
		public String contribution_sw;
		public String birthday;
		
		public String user_notice_title;
		public String user_notice_content;
		
		/**
		 * The switches are strings, so code reading them compares text. The comments on
		 * welfare_switch, switch_wallet and is_popup give "1" for on and "0" for off.
		 */
		public String share_switch;
		public String switch_cashout_pwd;
		public String switch_cashout_paypwd;
		public String switch_cashout_sms;
		
		public String pay_points;
		
		public String frozen_money;//预计返还金额, 冻结金额
		
		public String is_live;

		public String is_frozen;
		
		public String locking_money;
		
		public String upgrade_needs; // 距离升级还需
		public String leader_head_title; // 上线级别

		public String level; // 级别
		
		/**
		 * Four period figures, all strings, with no code here relating them.
		 */
		public String yesterday;
		public String today;
		public String week;
		public String month;
		public String auth;
		public String is_auth;
		public String is_pay;
		public String is_star;
		
		public String have_paypass;
		
		public String welfare_switch; // 1 福利开关 0 福利不开启
		
		// 钱包显示开关 1 开启 0：关闭
		public String switch_wallet;
		
		// 弹窗开关 1：打开 0：关闭
		public String is_popup;
		
		// 公益入口
		public String show_sw;
	}
}
