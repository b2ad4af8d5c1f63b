// Replacement (stand-in source) for com.bigkoo.pickerview.listener.OnOptionsSelectListener (not served here):
// called with the picked index of each wheel (0 for a wheel not shown) and the clicked submit view.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
