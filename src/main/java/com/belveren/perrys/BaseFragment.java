package com.belveren.perrys;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments (each binds its views through BaseActivity.newButterKnifeBinder).
 * created turns true once the view exists, so late refreshes know they may touch it.
 */
public class BaseFragment extends Fragment {

    protected boolean created = false;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        created = true;
    }
}
