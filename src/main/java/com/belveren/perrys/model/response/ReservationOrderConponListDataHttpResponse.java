/*
 * Holds the server's reservation-order list, split into a usable list and a disabled list, and
 * converts it into the list type of MultiTakeUpScreenDiscountHttpResponse. tranListData walks both
 * lists in order and calls transData on each entry, which copies its fields into a new discount
 * record.
 */
package com.belveren.perrys.model.response;

import java.util.ArrayList;
import java.util.List;

public class ReservationOrderConponListDataHttpResponse extends BaseReponse.BaseHttpResponse {
	public ReservationOrderConponListData data;
	
	
	public static class ReservationOrderConponListData extends BaseReponse{
		public List<ReservationOrderConponData> usable; //可用
		public List<ReservationOrderConponData> disable; //不可用
				
		/**
		 * A null list counts as zero entries, so this is true when both lists are null or empty.
		 */
		public boolean isEmpty(){
			int count = 0;
			if(this.usable != null){
				count += this.usable.size();
			}
			if(this.disable != null){
				count += this.disable.size();
			}
			
			return count == 0;
		}
		
		/**
		 * Builds new lists with one converted record per entry, in the same order. It iterates
		 * usable and disable directly, so both must be non-null before calling.
		 */
		public MultiTakeUpScreenDiscountHttpResponse.MultiTakeUpScreenDscountListData tranListData(){
			MultiTakeUpScreenDiscountHttpResponse.MultiTakeUpScreenDscountListData result = new MultiTakeUpScreenDiscountHttpResponse.MultiTakeUpScreenDscountListData();
			
			result.usable = new ArrayList<>();
			result.disable = new ArrayList<>();
			
			for (ReservationOrderConponData orderCouponData : usable) {
				result.usable.add(orderCouponData.transData());
			}
			
			for (ReservationOrderConponData orderCouponData : disable) {
				result.disable.add(orderCouponData.transData());
			}
			
			
			return result;
		}
	}
	
	
	public static class ReservationOrderConponData extends BaseReponse{
		public String id;  //ID
		public String use_end_time; //时间
		public String cate_id; //类型
		public String condition;  //条件
		public String money; //金额
		public String is_bp_coupon; //是否酒店您卷
		public String name;  //名称
		public String status;
		
		/**
		 * Copies seven fields one to one into a new record. status is not copied.
		 */
		public MultiTakeUpScreenDiscountHttpResponse.MultiTakeUpScreenDiscountData transData(){
			MultiTakeUpScreenDiscountHttpResponse.MultiTakeUpScreenDiscountData result = new MultiTakeUpScreenDiscountHttpResponse.MultiTakeUpScreenDiscountData();
			
			result.id = this.id;
			result.use_end_time = this.use_end_time;
			result.cate_id = this.cate_id;
			result.condition = this.condition;
			result.money = this.money;
			result.is_bp_coupon = this.is_bp_coupon;
			result.name = this.name;
			
			return result;
		}
		
	}
	
}
