/*
 * Maps each kind of order list row to a numeric type code, the row layout it inflates and a detail
 * fragment for that order state. Every constant creates its detail fragment once, when the enum
 * class is first loaded. getDetailFragment therefore hands back that same instance on every call
 * rather than a fresh one. The codes run 0 to 10 in declaration order, so getType() equals
 * ordinal() for every constant. Inserting or reordering constants breaks that match unless the
 * codes are renumbered too.
 */
package com.belveren.perrys.fragment.order;

import androidx.fragment.app.Fragment;

import com.belveren.perrys.R;
import com.belveren.perrys.fragment.order.detail.GoodsOrderCancelFragment;
import com.belveren.perrys.fragment.order.detail.GoodsOrderFinishFragment;
import com.belveren.perrys.fragment.order.detail.GoodsWaitPayOrderFragment;
import com.belveren.perrys.fragment.order.detail.ReservationOrderCancelFragment;
import com.belveren.perrys.fragment.order.detail.ReservationOrderFinishFragment;
import com.belveren.perrys.fragment.order.detail.ReservationOverdueOrderFragment;
import com.belveren.perrys.fragment.order.detail.ReservationWaitPayOrderFragment;
import com.belveren.perrys.fragment.order.detail.WaitArriveToStoreOrderFragment;
import com.belveren.perrys.fragment.order.detail.WaitDeliveryOrderFragment;
import com.belveren.perrys.fragment.order.detail.WaitInviteOrderFragment;
import com.belveren.perrys.fragment.order.detail.WaitTakeDeliveryOrderFragment;

public enum ORDER_LIST_ITEM_TYPE {
    ORDER_LIST_ITEM_TYPE_GOODS_WAIT_PAY(0, new GoodsWaitPayOrderFragment(), R.layout.list_order_wait_pay),
    ORDER_LIST_ITEM_TYPE_RESERVATION_WAIT_PAY(1, new ReservationWaitPayOrderFragment(), R.layout.list_order_arrive_wait_pay),
    ORDER_LIST_ITEM_TYPE_WAIT_DELIVERY(2, new WaitDeliveryOrderFragment(), R.layout.list_order_wait_delivery),
    ORDER_LIST_ITEM_TYPE_WAIT_INVITE(3, new WaitInviteOrderFragment(), R.layout.list_order_wait_invite),
    ORDER_LIST_ITEM_TYPE_WAIT_TAKE_DELIVERY(4, new WaitTakeDeliveryOrderFragment(), R.layout.list_order_wait_take_delivery),
    ORDER_LIST_ITEM_TYPE_WAIT_ARRIVE_TO_STORE(5, new WaitArriveToStoreOrderFragment(), R.layout.list_order_wait_arrive),
    ORDER_LIST_ITEM_TYPE_GOODS_FINISH(6, new GoodsOrderFinishFragment(), R.layout.list_order_finish),
    ORDER_LIST_ITEM_TYPE_RESERVATION_FINISH(7, new ReservationOrderFinishFragment(), R.layout.list_order_reservation_finish),
    ORDER_LIST_ITEM_TYPE_GOODS_CANCEL(8, new GoodsOrderCancelFragment(), R.layout.list_order_cancel),
    ORDER_LIST_ITEM_TYPE_RESERVATION_CANCEL(9, new ReservationOrderCancelFragment(), R.layout.list_order_reservation_cancel),
    ORDER_LIST_ITEM_TYPE_RESERVATION_OVERDUE(10, new ReservationOverdueOrderFragment(), R.layout.list_order_reservation_overdue);

    /**
     * Shared by every caller of this constant for as long as the enum is loaded; callers reusing
     * it must expect a fragment that may already be attached.
     */
    Fragment detailFragment;
    /**
     * Layout resource inflated for a list row of this kind.
     */
    int listItemLayout;
    /**
     * Numeric code, currently the same as the constant's position in the declaration list.
     */
    int type;
    ORDER_LIST_ITEM_TYPE(int type, Fragment detailFragment, int listItemLayout) {
        this.detailFragment = detailFragment;
        this.listItemLayout = listItemLayout;
        this.type = type;
    }

    public Fragment getDetailFragment() {
        return detailFragment;
    }

    public int getListItemLayout() {
        return listItemLayout;
    }

    public int getType() {
        return type;
    }
}
