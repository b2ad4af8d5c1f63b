package com.belveren.perrys.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belveren.perrys.BaseFragment;
import com.belveren.perrys.R;

/**
 * Page of ViewInfoActivity for the profile of a customer, as seen by customer service. It only shows its layout.
 */
public class CustomerServiceViewCustomerFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_customer_service_view_customer_info, container, false);
    }
}
