/*
 * Maps a list of store groups, each with a store name and its wine entries.
 */
package com.belveren.perrys.model.response;

import java.util.List;

public class WineIndexHttpResponse extends BaseReponse.BaseHttpResponse {
	public List<WineIndexListData> data;
	
	
	public static class WineIndexListData extends BaseReponse{
		public String store_name;
		
		/**
		 * Each wine entry keeps the amount and unit as separate strings.
		 */
		public List<WineIndexData> wine_list;
	}
	
	
	
	public static class WineIndexData extends BaseReponse{
		public String title;
		public String icon;
		public String goods_num;
		public String unit;
		public String goods_name;
	}
}
