/*
 * Click handler for shared order actions, bound to a BaseFragment whose activity is used to launch
 * screens. Only a click on the consumption QR code button does anything; clicks on other views are
 * ignored.
 */
package com.belveren.perrys.fragment.order;

import android.content.Intent;
import android.view.View;

import com.belveren.perrys.BaseFragment;
import com.belveren.perrys.R;
import com.belveren.perrys.activity.ConsumptionQRCodeActivity;

/**
 * 动作
 */
public class OrderCommonAction implements View.OnClickListener {
    BaseFragment fragment;

    public OrderCommonAction(BaseFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Uses fragment.getActivity() both to build and to start the intent, so the fragment must
     * still be attached when this runs.
     */
    public void consumptionQRCodeAction() {
        Intent intent = new Intent(fragment.getActivity(), ConsumptionQRCodeActivity.class);
        fragment.getActivity().startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.consumptionQRCodeBtn){
            consumptionQRCodeAction();
        }
    }
}
