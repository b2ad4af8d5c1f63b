/*
 * Maps one page of the reservation goods list, with the server's paging fields and the goods on
 * that page.
 */
package com.belveren.perrys.model.response;

import java.util.List;

public class ReservationPackageDataResponse extends BaseReponse.BaseHttpResponse {
	public ReservationPackageListData data;
	
	
	public static class ReservationPackageListData extends BaseReponse{
		/**
		 * Paging values arrive as strings and are not parsed here.
		 */
		public String total;
		public String current_page;
		public String last_page;
		public String per_page;
		public List<ResverationPackageData> data;
	}
	
	
	public static class ResverationPackageData extends BaseReponse{
		public String goods_id;
		public String goods_name;
		public String original_img;
		public String shop_price;
		
		/**
		 * Not one of the listed server fields. It starts false for every entry and is the only
		 * non-String field.
		 */
		public boolean isSelected = false;
	}
}
