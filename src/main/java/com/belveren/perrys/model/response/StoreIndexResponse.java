/*
 * Maps the store home data: a cart count, slider entries, category menu entries and hot goods.
 */
package com.belveren.perrys.model.response;

import java.util.List;

public class StoreIndexResponse extends BaseReponse.BaseHttpResponse {
	public StoreData data;
	
	
	/**
	 * Unlike the other nested types this one is not static, so by Java rules each instance needs
	 * an enclosing StoreIndexResponse.
	 */
	public class StoreData extends BaseReponse{
		public String cart_num;
		public List<SliderData> slider;
		public List<CategoryMenuData> category;
		public List<HotGoodsData> hot_goods;
	}
	
	
	/**
	 * Every slider field, including ids and link data, is a plain string.
	 */
	public static class SliderData extends BaseReponse{
		public String ad_id;
		public String pid;
		public String ad_link;
		public String ad_name;
		public String ad_code;
		public String bgcolor;
		public String goods_id;
		public String link_type;
		public String link_content;
		public String media_type;
		
	}
	
	
	public static class CategoryMenuData extends BaseReponse{
		public String id;
		public String mobile_name;
		public String image;
		
	}
	
	
	/**
	 * The prices with and without the 1 suffix arrive as separate string fields and are not
	 * related by any code here.
	 */
	public static class HotGoodsData extends BaseReponse{
		public String commission;
		public String goods_id;
		public String goods_name;
		public String original_img;
		public String market_price;
		public String shop_price;
		public String brand_id;
		public String supplier_price;
		public String shop_price1;
		public String supplier_price1;
		public String item_id;
		
	}
}
