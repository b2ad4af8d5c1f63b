// Part of the replacement for com.bigkoo.pickerview (not served here), own code: the date-and-time wheels.
// One android.widget.NumberPicker per shown field (year, month, day, hour, minute, second), each kept within
// the [start, end] range given the fields above it. Also used by the date_time_picker stand-in.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

public class WheelTime {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final boolean[] shown;
    private final String[] labels;
    private final boolean centerLabel;
    private final boolean cyclic;
    private final int[] start = new int[6];
    private final int[] end = new int[6];
    private final int[] vals = new int[6];
    private final NumberPicker[] pickers = new NumberPicker[6];

    /**
     * @param type   which of year, month, day, hour, minute, second are shown (6 entries)
     * @param labels label after each field's number (6 entries) or null
     * @param centerLabel true: one label beside each wheel; false: the label on every item
     * @param startDate, endDate the range (null: years 1900 / 2100); date the first selection (null: now)
     */
    public WheelTime(Context context, LinearLayout parent, boolean[] type, String[] labels, boolean centerLabel,
                     Calendar startDate, Calendar endDate, Calendar date, boolean cyclic, int textSizeSp) {
        this.shown = type;
        this.labels = labels;
        this.centerLabel = centerLabel;
        this.cyclic = cyclic;
        Calendar s = startDate;
        if (s == null) {
            s = Calendar.getInstance();
            s.clear();
            s.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        }
        Calendar e = endDate;
        if (e == null) {
            e = Calendar.getInstance();
            e.clear();
            e.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        Calendar d = date == null ? Calendar.getInstance() : date;
        for (int i = 0; i < 6; i++) {
            start[i] = s.get(FIELDS[i]);
            end[i] = e.get(FIELDS[i]);
            vals[i] = d.get(FIELDS[i]);
        }
        for (int i = 0; i < 6; i++) {
            if (!shown[i]) {
                continue;
            }
            final int index = i;
            NumberPicker picker = new NumberPicker(context);
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            if (Build.VERSION.SDK_INT >= 29) {
                picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
                        context.getResources().getDisplayMetrics()));
            }
            picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                    vals[index] = newVal;
                    normalize(index + 1, false);
                }
            });
            pickers[i] = picker;
            parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            if (centerLabel && labels != null) {
                TextView label = new TextView(context);
                label.setText(labels[i]);
                label.setGravity(Gravity.CENTER);
                parent.addView(label, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        normalize(0, true);
    }

    /** The selected time: shown wheels as they stand, hidden fields from the first date, kept within range. */
    public Calendar getTime() {
        for (int i = 0; i < 6; i++) {
            if (pickers[i] != null) {
                vals[i] = pickers[i].getValue();
            }
        }
        normalize(0, false);
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(vals[0], vals[1], vals[2], vals[3], vals[4], vals[5]);
        return c;
    }

    /** Clamps fields from..5 to what the fields above allow and sets their wheels. */
    private void normalize(int from, boolean force) {
        for (int i = from; i < 6; i++) {
            boolean atStart = true, atEnd = true;
            for (int j = 0; j < i; j++) {
                atStart &= vals[j] == start[j];
                atEnd &= vals[j] == end[j];
            }
            int lo = i == 0 ? start[0] : (i == 2 ? 1 : 0);
            int hi;
            switch (i) {
                case 0: hi = end[0]; break;
                case 1: hi = 11; break;
                case 2: {
                    Calendar c = Calendar.getInstance();
                    c.clear();
                    c.set(vals[0], vals[1], 1);
                    hi = c.getActualMaximum(Calendar.DAY_OF_MONTH);
                    break;
                }
                case 3: hi = 23; break;
                default: hi = 59;
            }
            if (atStart) lo = Math.max(lo, start[i]);
            if (atEnd) hi = Math.min(hi, end[i]);
            if (hi < lo) hi = lo;
            vals[i] = Math.max(lo, Math.min(hi, vals[i]));
            NumberPicker p = pickers[i];
            if (p != null && (force || p.getMinValue() != lo || p.getMaxValue() != hi || p.getValue() != vals[i])) {
                String[] shownValues = new String[hi - lo + 1];
                for (int v = lo; v <= hi; v++) {
                    shownValues[v - lo] = text(i, v);
                }
                p.setDisplayedValues(null);
                p.setMinValue(lo);
                p.setMaxValue(hi);
                p.setDisplayedValues(shownValues);
                p.setValue(vals[i]);
                p.setWrapSelectorWheel(cyclic);
            }
        }
    }

    private String text(int field, int v) {
        String s = field == 1 ? String.valueOf(v + 1)
                : field >= 3 ? String.format(Locale.ROOT, "%02d", v) : String.valueOf(v);
        return labels != null && !centerLabel ? s + labels[field] : s;
    }
}
