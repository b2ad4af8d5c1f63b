/*
 * Builds the shared list screen for the order tabs: onCreateView inflates fragment_order, binds
 * the annotated view fields through the hosting BaseActivity, then configRecyclerView sets up the
 * bound list. Subclasses add the adapter, refresh listeners and data loading on top of the fields
 * left ready here.
 */
package com.belveren.perrys.fragment.order;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.belveren.perrys.BaseActivity;
import com.belveren.perrys.BaseFragment;
import com.belveren.perrys.R;
import com.belveren.perrys.recyclerview.SpacesItemDecoration;
import com.belveren.perrys.view.EmptyRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BaseOrderFragment extends BaseFragment {

    /**
     * Filled in by BaseOrderFragment_ViewBinding; null before binding and again after unbind.
     */
    @BindView(R.id.recyclerView)
    protected EmptyRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    protected SmartRefreshLayout refreshLayout;
    @BindView(R.id.listEmptyViewLayout)
    protected View listEmptyViewLayout;

    /**
     * Same entries, in the same order, as the types array of BaseOrderRecyclerViewAdapter, where a
     * view type is read as an index into it.
     */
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_order, null);
        ((BaseActivity) getActivity()).newButterKnifeBinder(this, contentView);
        configRecyclerView();
        return contentView;
    }

    private void configRecyclerView() {
        recyclerView.setEmptyView(listEmptyViewLayout);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // Converts 10 dp into pixels for the current screen and truncates, so a density of 2.75
        // gives 27.5, cast to 27 px.
        int divideHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        SpacesItemDecoration itemDecoration = new SpacesItemDecoration(divideHeight);
        recyclerView.addItemDecoration(itemDecoration);
    }
}
