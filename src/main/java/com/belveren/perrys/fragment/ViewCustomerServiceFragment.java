package com.belveren.perrys.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belveren.perrys.BaseFragment;
import com.belveren.perrys.R;

/**
 * Page of ViewInfoActivity for the profile of a customer-service account. It only shows its layout.
 */
public class ViewCustomerServiceFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_view_constomer_info, container, false);
    }
}
