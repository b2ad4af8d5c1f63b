// Replacement (stand-in source) for com.bigkoo.pickerview.listener.OnTimeSelectListener (not served here):
// called with the picked date and the clicked submit view.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
