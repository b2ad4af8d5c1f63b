/*
 * Maps deposit records with their wines and keeps the amount the user picks to take out of each
 * wine. setCurrentStore is called first: it clears every pick and marks each wine cross-store when
 * its record's store_id differs from the given value. The user's changes go through takeOutAdd,
 * takeOutReduce and the select-all methods, which cap picks by getMaxTakeout. getTakeoutResult and
 * getHttpWineContent then collect every wine with a nonzero pick into a JSON array.
 */
package com.belveren.perrys.model.response;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TakeoutWineListDataHttpResponse extends BaseReponse.BaseHttpResponse {
	public List<TakeoutWineListData> data;
	
	
	/**
	 * Passes the flag down to each record and then each wine. true fills every pick to its full
	 * amount, false clears every pick.
	 */
	public void selectAllOrNot(boolean status){
		for (TakeoutWineListData item : this.data) {
			item.selectAllOrNot(status);
		}
	}
	
	/**
	 * Stops at the first record that is not fully picked. An empty data list gives true.
	 */
	public boolean isTakeOutAll(){
		for (TakeoutWineListData item : this.data) {
			if(!item.isTakeOutAll()){
				return false;
			}
		}
		
		return true;
	}
	
	
	/**
	 * Clears all picks as well as setting the cross flags, so calling it after the user has picked
	 * drops those picks.
	 */
	public void setCurrentStore(String storeName){
		for (TakeoutWineListData takeoutWineListData : this.data) {
			takeoutWineListData.resetListData(storeName);
		}
	}
	
	/**
	 * Builds one object per picked wine with its name and amount, in record and wine order. If a
	 * put throws, the trace is printed and that wine is left out.
	 */
	public JSONArray getTakeoutResult(){
		JSONArray list = new JSONArray();
		
		for (TakeoutWineListData takeoutWineListData : this.data) {
			for (WineData wineData : takeoutWineListData.wine_list) {
				if(wineData.willTakeOutNum == 0){
					continue;
				}
				
				JSONObject obj = new JSONObject();
				try {
					obj.put("wineName", wineData.goods_name);
					obj.put("wineNum", wineData.willTakeOutNum);
					
					list.put(obj);
				} catch (final JSONException e) {
					e.printStackTrace();
				}
			}
		}
		
		return list;
	}
	
	
	/**
	 * Uses the same filter and order as getTakeoutResult but sends the wine id as rec_id and the
	 * amount as goods_num. For example, a pick of 2 on wine id 7 gives rec_id 7 with goods_num
	 * 2.0.
	 */
	public JSONArray getHttpWineContent(){
		JSONArray list = new JSONArray();
		
		for (TakeoutWineListData takeoutWineListData : this.data) {
			for (WineData wineData : takeoutWineListData.wine_list) {
				if(wineData.willTakeOutNum == 0){
					continue;
				}
				
				JSONObject obj = new JSONObject();
				try {
					obj.put("rec_id", wineData.id);
					obj.put("goods_num", wineData.willTakeOutNum);
					
					list.put(obj);
				} catch (final JSONException e) {
					e.printStackTrace();
				}
			}
		}
		
		return list;
	}
	
	
	// 寄存记录列表
	public static class TakeoutWineListData extends BaseReponse{
		public String id;
		public String store_id;
		public String store_name;
		public String deposit_sn;
		public String create_time;
		
		/**
		 * Every method here iterates this list without a null check, so it must be non-null.
		 */
		public List<WineData> wine_list;
		
		
		public void selectAllOrNot(boolean status){
			for (WineData wineData : this.wine_list) {
				wineData.takeOutAllOrNot(status);
			}
		}
		
		/**
		 * Returns false at the first wine not at its maximum. Otherwise it is true unless every
		 * wine shows the not-supported tip. Example: one cross wine with is_whole "0" and
		 * goods_num 0.5 has maximum 0 and pick 0, so it is fully picked, but the tip holds and the
		 * result is false. An empty wine_list also gives false.
		 */
		public boolean isTakeOutAll(){
			boolean allNotSupport = true;
			
			for (WineData wineData : this.wine_list) {
				if(!allNotSupport || !wineData.showNotSupportTip()){
					allNotSupport = false;
				}
				
				if(!wineData.isTakeOutAll()){
					return false;
				}
			}
			
			return !allNotSupport;
		}
		
		/**
		 * Sets only the cross flag and leaves the current picks as they are.
		 */
		public void setCrossStatus(String storeName){
			boolean isnotCurrentStore = !storeName.equals(this.store_id); // 当前门店和此条记录所在的门店是否不一致
			
			for (WineData wineData : this.wine_list) {
				wineData.isCross = isnotCurrentStore;
			}
		}
		
		
		/**
		 * The reset has to come before the flag, because reset itself sets isCross to false.
		 */
		public void resetListData(String storeName){
			boolean isnotCurrentStore = !storeName.equals(this.store_id); // 当前门店和此条记录所在的门店是否不一致
			
			for (WineData wineData : this.wine_list) {
				wineData.reset();
				wineData.isCross = isnotCurrentStore;
			}
		}
	}
	
	
	
	public static class WineData extends BaseReponse{
		public String id;
		public String goods_id;
		public String goods_name;
		public String goods_num;
		public String cat_id;
		public String is_booking;
		public String is_whole;
		public boolean isCross = false; // 是否跨店提酒
		public double willTakeOutNum; // 即将提取的数量
		
		/**
		 * Parses goods_num on every call. A non-numeric value throws NumberFormatException and
		 * null throws NullPointerException.
		 */
		public double getGoodNum(){
			return Double.parseDouble(goods_num);
		}
		
		/**
		 * The step is 1 for a cross-store wine or when is_whole is "1", and 0.1 otherwise.
		 */
		public double getTakeOutUnit(){
			if(isCross){
				return 1;
			}
			
			
			if("1".equals(this.is_whole)){
				return 1;
			}else{
				return 0.1;
			}
		}
		
		/**
		 * With is_whole "0" the amount jumps straight to getMaxTakeout(). Otherwise it grows by
		 * one step and never past goods_num. With step 1 and goods_num 2.5 it goes 0, 1, 2 and
		 * stays at 2.
		 */
		public void takeOutAdd(){
			if ("0".equals(this.is_whole)) {
				this.willTakeOutNum = getMaxTakeout();
			}else{
				double willAdd = this.willTakeOutNum + this.getTakeOutUnit();
				
				if(willAdd > this.getGoodNum()){
					return;
				}
				
				this.willTakeOutNum = willAdd;
			}
		}
		
		/**
		 * With is_whole "0" the pick drops straight to zero. Otherwise it falls by one step and is
		 * left unchanged if it would go below zero. With step 0.1 a pick of 0.1 goes to 0, and a
		 * further reduce does nothing.
		 */
		public void takeOutReduce(){
			if ("0".equals(this.is_whole)) {
				this.willTakeOutNum = 0;
			}else{
				double willReduce = this.willTakeOutNum - this.getTakeOutUnit();
				
				if(willReduce < 0){
					return;
				}
				
				this.willTakeOutNum = willReduce;
			}
			
		}
		
		/**
		 * These are the cases where getMaxTakeout returns 0 for a wine whose amount is not whole,
		 * so nothing can be picked.
		 */
		public boolean showNotSupportTip(){
			return ("0".equalsIgnoreCase(this.is_whole) && this.isCross && this.getGoodNum() < 1);
		}
		
		/**
		 * For a cross-store wine the amount is cut to whole units, so 2.7 gives 2; otherwise the
		 * pick is the full 2.7. Both match getMaxTakeout for non-negative amounts.
		 */
		public void takeOutAllOrNot(boolean status){
			if(!status){
				this.willTakeOutNum = 0;
			}else{
				if(isCross){
					this.willTakeOutNum = (int)this.getGoodNum();
				}else{
					this.willTakeOutNum = this.getGoodNum();
				}
			}
		}
		
		/**
		 * Uses exact double equality, so a pick counts as full only when it equals the maximum
		 * exactly.
		 */
		public boolean isTakeOutAll(){
			return this.willTakeOutNum == this.getMaxTakeout();
		}
		
		/**
		 * A cross-store amount below 1 gives 0, and any other cross-store amount is cut to its
		 * integer part. A wine in its own store can be taken in full.
		 */
		public double getMaxTakeout(){
			if(isCross){
				if(this.getGoodNum() < 1){
					return 0;
				}else{
					return (int)this.getGoodNum();
				}
			}else{
				return this.getGoodNum();
			}
		}
		
		public void reset(){
			this.isCross = false;
			this.willTakeOutNum = 0;
		}
	}
	
}
