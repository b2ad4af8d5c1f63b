/*
 * Inflates a detail layout, binds its goods list, installs an adapter that shows one fixed item
 * layout per row, and adds three plain objects. onCreateView keeps the order bind, then adapter,
 * then data, because each step uses what the step before it set.
 */
package com.belveren.perrys.fragment.order.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.commonlib.util.CommonUtil;
import com.belveren.perrys.BaseActivity;
import com.belveren.perrys.BaseFragment;
import com.belveren.perrys.R;
import com.belveren.perrys.adapter.BaseAppListAdapter;
import com.belveren.perrys.view.MyListView;

public class WaitInviteOrderFragment extends BaseFragment {

    @BindView(R.id.goodsListView)
    MyListView goodsListView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wait_invite_order_detail, null);
        ((BaseActivity) getActivity()).newButterKnifeBinder(this, view);
        // Runs after binding, since goodsListView is null until then.
        initViews();
        // getAdapter() returns the adapter from initViews; calling this first would cast null.
        createTestData();
        return view;
    }

    private void createTestData() {
        BaseAppListAdapter adapter = (BaseAppListAdapter) goodsListView.getAdapter();
        // The three new Object instances are appended, then the list is notified so it re-queries
        // them.
        adapter.getData().addAll(CommonUtil.quickCreateList(new Object(), new Object(), new Object()));
        adapter.notifyDataSetChanged();
    }

    private void initViews() {
        goodsListView.setAdapter(new BaseAppListAdapter() {
            @Override
            public View getView(int position, View view, ViewGroup parent) {
                // Recycled rows come back unchanged, and position is unused, so all rows are
                // identical.
                if (view == null) {
                    view = getActivity().getLayoutInflater().inflate(R.layout.list_order_detail_finish_item, null);
                }
                return view;
            }
        });
    }
}
