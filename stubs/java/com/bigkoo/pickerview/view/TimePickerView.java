// Replacement (stand-in source) for com.bigkoo.pickerview.view.TimePickerView (not served here): the date and
// time picker that TimePickerBuilder builds; submit hands the picked Date to the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private final WheelTime wheelTime;
    private final OnTimeSelectListener listener;

    public TimePickerView(Context context, Options options, OnTimeSelectListener listener, boolean[] type,
                          String[] labels, boolean centerLabel, Calendar start, Calendar end, Calendar date) {
        super(context, options);
        this.listener = listener;
        wheelTime = new WheelTime(context, wheels, type, labels, centerLabel, start, end, date,
                options.cyclic, options.contentSize);
    }

    @Override
    protected void onSubmit(View submitView) {
        if (listener != null) {
            listener.onTimeSelect(wheelTime.getTime().getTime(), submitView);
        }
    }
}
