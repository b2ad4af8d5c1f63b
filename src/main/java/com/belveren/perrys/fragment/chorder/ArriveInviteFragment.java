/*
 * Shows a goods list in a MyListView. onCreateView inflates the layout, binds goodsListView
 * through the host BaseActivity, and installs an adapter whose rows all use the same item layout
 * with nothing bound to them. It then fills the adapter with three plain Objects, so three
 * identical rows appear.
 */
package com.belveren.perrys.fragment.chorder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.commonlib.util.CommonUtil;
import com.belveren.perrys.BaseActivity;
import com.belveren.perrys.BaseFragment;
import com.belveren.perrys.R;
import com.belveren.perrys.adapter.BaseAppListAdapter;
import com.belveren.perrys.view.MyListView;

import java.util.List;

public class ArriveInviteFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_arrive_invite, null);
        ((BaseActivity) getActivity()).newButterKnifeBinder(this, view);
        // Binding must come first because goodsListView is null until it is bound. initViews must
        // run before createTestData, because createTestData casts the adapter that initViews
        // installs.
        initViews();
        createTestData();
        return view;
    }

    @BindView(R.id.goodsListView)
    MyListView goodsListView;

    private void createTestData() {
        BaseAppListAdapter baseAppListAdapter = (BaseAppListAdapter) goodsListView.getAdapter();
        List<Object> data = CommonUtil.quickCreateList(new Object(), new Object(), new Object());
        baseAppListAdapter.getData().addAll(data);
        baseAppListAdapter.notifyDataSetChanged();
    }

    private void initViews() {
        goodsListView.setAdapter(new BaseAppListAdapter() {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Rows carry no per-item data, so a recycled convertView is returned unchanged.
                if (convertView == null) {
                    convertView = getActivity().getLayoutInflater().inflate(R.layout.list_check_order_goods_item, null);
                }
                return convertView;
            }
        });
    }
}
