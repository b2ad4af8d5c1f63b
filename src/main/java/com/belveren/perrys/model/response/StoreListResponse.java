/*
 * Maps one page of a store list with address, phone, distance, two coordinate pairs and an image
 * for each store.
 */
package com.belveren.perrys.model.response;

import java.util.List;

public class StoreListResponse extends BaseReponse.BaseHttpResponse {
	public StoreListData data;
	
	
	public static class StoreListData extends BaseReponse{
		public String total;
		public String current_page;
		public String last_page;
		public String per_page;
				
		/**
		 * The list shares the name data with the outer response field but sits one level deeper.
		 */
		public List<StoreData> data;
	}
	
	
	public static class StoreData extends BaseReponse{
		public String store_id;
		public String store_name;
		public String store_address;
		public String mobile;
		/**
		 * The distance is a string and is not computed here.
		 */
		public String store_distance;
		
		public String gd_lat; //纬度
		public String gd_lon; //经度
		
		public String bd_lat; //百度纬度
		public String bd_lon; //百度经度
		
		public String store_img;
	}
}
