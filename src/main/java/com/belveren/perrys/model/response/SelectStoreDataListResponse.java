/*
 * Maps a store list in two levels: one local_store group and a list of further groups, each
 * holding a city_name and its stores.
 */
package com.belveren.perrys.model.response;

import java.util.List;

public class SelectStoreDataListResponse extends BaseReponse.BaseHttpResponse {
	public SelectStoreDataListGroup data;
	
	
	public static class SelectStoreDataListGroup extends BaseReponse{
		/**
		 * A single group, with the same shape as each entry of store_list.
		 */
		public SelectStoreItemDataList local_store;
		public List<SelectStoreItemDataList> store_list;
	}
	
	
	public static class SelectStoreItemDataList extends BaseReponse{
		public String city_name;
		public List<SelectStoreData> data;
	}
	
	
	public static class SelectStoreData extends BaseReponse{
		public String id;
		public String store_name;
		public String store_address;
		public String mobile;
	}
	
}
