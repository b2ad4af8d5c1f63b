/*
 * Maps the data used for a share or invitation, including the link, images, texts, invite code,
 * goods prices and app fields.
 */
package com.belveren.perrys.model.response;

public class ShareInvationInfoResponse extends BaseReponse.BaseHttpResponse {
	public ShareInvationData data;

	public static class ShareInvationData extends BaseReponse{
		public String url;
		public String img;
		public String title;
		public String qrcode_url; //二维码
		public String poster_img;
		public String share_text;//分享文案
		
		public String invite_code; //邀请码
		/**
		 * The goods and price fields sit in the same record as the share texts and are all
		 * strings.
		 */
		public String goods_id;
		public String shop_price;
		public String market_price;
		public String page;
		public String appsecret;
		public String appid;
		
		
	}
}
