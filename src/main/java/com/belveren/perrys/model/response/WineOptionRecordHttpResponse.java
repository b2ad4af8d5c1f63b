/*
 * Maps one page of records of wine operations. Each record holds deposit and store fields, a type,
 * a time string, a log serial and its wines.
 */
package com.belveren.perrys.model.response;

import java.util.List;

public class WineOptionRecordHttpResponse extends BaseReponse.BaseHttpResponse {
	
	public WineOptionRecordHttpData data;
	
	
	
	public static class WineOptionRecordHttpData extends BaseReponse{
		public String total;
		public String current_page;
		public String last_page;
		public String per_page;
		public List<WineOptionRecordData> data;
	}
	
	
	public static class WineOptionRecordData extends BaseReponse{
		public String deposit_id;
		public String deposit_sn;
		public String store_id;
		public String store_address;
		public String type; // 0 分页酒列表；1 扫客余瓶列表
		
		public String time_str;
		public String log_sn;
		
		/**
		 * Reuses the wine entry type of WineIndexHttpResponse, so a change to that type also
		 * changes what this record holds.
		 */
		public List<WineIndexHttpResponse.WineIndexData> wine_list;
	}
	
}
