/*
 * Maps an order summary as a tree: the totals hold one BrandData, which holds carts, each with its
 * own goods lines. A second response type for another order submission is nested at the end.
 */
package com.belveren.perrys.model.response;

import java.util.List;

public class SubmitOrderHttpResponse extends BaseReponse.BaseHttpResponse {
	public SubmitOrderData data;
	
	
	public static class SubmitOrderData extends BaseReponse{
		/**
		 * All amounts and counts are strings, so any sum or comparison must parse them first.
		 */
		public String total_amount;
		public String goods_price;
		public String order_amount;
		public String shipping_price;
		public String user_money;
		public String coupon_price;
		public String order_prom_amount;
		public String integral_money;
		public String total_num;
		public String pay_points;
		public String code_worth;
		public BrandData brand;
	}
	
	/**
	 * The single brand entry carries its own total_fee next to the cart list.
	 */
	public static class BrandData extends BaseReponse{
		public String total_fee;
		public List<CartData> cart;
	}
	
	public static class CartData extends BaseReponse{
		public String id;
		public String name;
		public String logo;
		public List<ListData> list;
	}
	
	/**
	 * One goods line in a cart, with its count, prices and promotion fields.
	 */
	public static class ListData extends BaseReponse{
		public String goods_name;
		public String user_id;
		public String spec_key_name;
		public String original_img;
		public String goods_id;
		public String goods_num;
		public String prom_type;
		public String goods_price;
		public String prom_id;
		public String member_goods_price;
	}
	
	/**
	 * A separate response type of its own, which holds only an order id, time and serial number
	 * and shares no data with the outer class.
	 */
	public static class SubmitBpOrderHttpResponse extends BaseReponse.BaseHttpResponse{
		public SubmitBpOrderData data;
		
		public static class SubmitBpOrderData extends BaseReponse{
			public String order_id;
			public String add_time;
			public String order_sn;
		}
	}
	
}
