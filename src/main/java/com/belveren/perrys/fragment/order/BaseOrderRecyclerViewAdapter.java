/*
 * Base RecyclerView adapter for order lists whose items are OrderData records; it inflates each
 * row from the layout of the ORDER_LIST_ITEM_TYPE at index viewType, so a subclass picks a row
 * layout by returning that index from getItemViewType.
 */
package com.belveren.perrys.fragment.order;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belveren.perrys.adapter.BaseRecyclerViewAdapter;
import com.belveren.perrys.model.response.OrderListHttpResponse;

public abstract class BaseOrderRecyclerViewAdapter extends BaseRecyclerViewAdapter<OrderListHttpResponse.OrderData> {

    public BaseOrderRecyclerViewAdapter(int layoutResId) {
        super(layoutResId);
    }
    public BaseOrderRecyclerViewAdapter() {
        // Passes -1 as the layout id to the base class; in this class row layouts come from the
        // types array instead.
        this(-1);
    }

    public ORDER_LIST_ITEM_TYPE[] types = {
            ORDER_LIST_ITEM_TYPE.ORDER_LIST_ITEM_TYPE_GOODS_WAIT_PAY,
            ORDER_LIST_ITEM_TYPE.ORDER_LIST_ITEM_TYPE_RESERVATION_WAIT_PAY,
            ORDER_LIST_ITEM_TYPE.ORDER_LIST_ITEM_TYPE_WAIT_DELIVERY,
            ORDER_LIST_ITEM_TYPE.ORDER_LIST_ITEM_TYPE_WAIT_INVITE,
            ORDER_LIST_ITEM_TYPE.ORDER_LIST_ITEM_TYPE_WAIT_TAKE_DELIVERY,
            ORDER_LIST_ITEM_TYPE.ORDER_LIST_ITEM_TYPE_WAIT_ARRIVE_TO_STORE,
            ORDER_LIST_ITEM_TYPE.ORDER_LIST_ITEM_TYPE_GOODS_FINISH,
            ORDER_LIST_ITEM_TYPE.ORDER_LIST_ITEM_TYPE_RESERVATION_FINISH,
            ORDER_LIST_ITEM_TYPE.ORDER_LIST_ITEM_TYPE_GOODS_CANCEL,
            ORDER_LIST_ITEM_TYPE.ORDER_LIST_ITEM_TYPE_RESERVATION_CANCEL,
            ORDER_LIST_ITEM_TYPE.ORDER_LIST_ITEM_TYPE_RESERVATION_OVERDUE
    };

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType must lie in 0..10: for example 2 selects the layout of
        // ORDER_LIST_ITEM_TYPE_WAIT_DELIVERY, while 11 would throw ArrayIndexOutOfBoundsException.
        // Inflating with attachToRoot false leaves attaching the row to RecyclerView.
        View contentView = LayoutInflater.from(parent.getContext()).inflate(types[viewType].getListItemLayout(), parent, false);
        return new BaseRecyclerViewAdapter.BaseViewHolder(contentView);
    }
}
