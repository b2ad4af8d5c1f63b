/*
 * Inflates a static detail layout and runs the activity's ButterKnife binder on it, with nothing
 * further to fill in.
 */
package com.belveren.perrys.fragment.order.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belveren.perrys.BaseActivity;
import com.belveren.perrys.BaseFragment;
import com.belveren.perrys.R;

public class ReservationOrderFinishFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reservation_order_finish_detail, null);
        ((BaseActivity) getActivity()).newButterKnifeBinder(this, view);
        // Returned view becomes the fragment's content.
        return view;
    }
}
