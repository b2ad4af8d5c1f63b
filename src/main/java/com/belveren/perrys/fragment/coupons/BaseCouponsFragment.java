/*
 * Serves as the shared base for coupon list screens. It inflates a layout holding a refresh
 * layout, an EmptyRecyclerView and an empty-state layout, then binds them through the host
 * BaseActivity. It sets the empty-state icon and hint and registers the empty layout with the
 * list. Subclasses fill the list themselves, using the bound fields.
 */
package com.belveren.perrys.fragment.coupons;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.belveren.perrys.BaseActivity;
import com.belveren.perrys.BaseFragment;
import com.belveren.perrys.R;
import com.belveren.perrys.view.EmptyRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BaseCouponsFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_mytopic_signup, null);
        ((BaseActivity) getActivity()).newButterKnifeBinder(this, rootView);
        initViews();
        recyclerView.setEmptyView(listEmptyViewLayout);
        return rootView;
    }

    @BindView(R.id.recyclerView)
    EmptyRecyclerView recyclerView;

    @BindView(R.id.listEmptyViewLayout)
    protected LinearLayout listEmptyViewLayout;

    @BindView(R.id.refreshLayout)
    protected SmartRefreshLayout refreshLayout;

    private void initViews() {
        // Relies on the child order in listEmptyViewLayout: child 0 must be an ImageView and child
        // 1 a TextView, or these casts throw ClassCastException.
        TextView hintView = (TextView) listEmptyViewLayout.getChildAt(1);
        hintView.setText("暂无可用优惠券~");
        ImageView iconView = (ImageView) listEmptyViewLayout.getChildAt(0);
        iconView.setImageResource(R.mipmap.no_coupons);
    }

}
