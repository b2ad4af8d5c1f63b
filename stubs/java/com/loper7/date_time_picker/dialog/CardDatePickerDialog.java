// Replacement (stand-in source) for com.loper7.date_time_picker.dialog.CardDatePickerDialog (DateTimePicker, a
// JitPack-only library, not served here), own code written from the builder calls of CreateTopicActivityP.kt:
// a dialog at the bottom of the screen with a title, one wheel per display type (0 year, 1 month, 2 day,
// 3 hour, 4 minute, 5 second) kept between min and max time (wheels of the pickerview replacement), and two
// buttons: choose answers the picked time in epoch millis, cancel (or back) the cancel callback.
// setBackGroundModel and setThemeColor 0 keep the default look; showBackNow and showFocusDateInfo have only
// their "off" form here, as the app calls them.
package com.loper7.date_time_picker.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.view.WheelTime;

import java.util.Calendar;
import java.util.List;

/**
 * The Builder only stores settings, and build hands them all to the constructor, which lays out
 * the title, wheels and buttons in code. A min, max or default time of 0 counts as unset: calendar
 * turns 0 into null for the wheels, and an unset default becomes the current time. Display types
 * that are null or outside 0 to 5 are skipped, and with labels off the wheels get none. Choose
 * dismisses before reporting the wheels' time, and dismiss does not fire the cancel listener.
 * setLabelText replaces five labels and keeps the seconds label.
 */
public class CardDatePickerDialog extends Dialog {

    public interface OnChooseListener {
        void onChoose(long millisecond);
    }

    public interface OnCancelListener {
        void onCancel();
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    private CardDatePickerDialog(final Builder b) {
        super(b.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = b.context;
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);
        int accent = b.themeColor != 0 ? b.themeColor : 0xFF057DFF;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);
        if (!TextUtils.isEmpty(b.title)) {
            TextView title = new TextView(context);
            title.setText(b.title);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            title.setTextColor(Color.BLACK);
            root.addView(title);
        }
        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        boolean[] type = new boolean[6];
        for (Integer t : b.displayType) {
            if (t != null && t >= 0 && t < 6) {
                type[t] = true;
            }
        }
        final WheelTime wheelTime = new WheelTime(context, wheels, type, b.showLabel ? b.labels : null, false,
                calendar(b.minTime), calendar(b.maxTime), calendar(b.defaultTime != 0 ? b.defaultTime : System.currentTimeMillis()),
                b.wrapSelectorWheel, 16);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = button(context, b.cancelText, Color.GRAY);
        TextView choose = button(context, b.chooseText, accent);
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(choose, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (b.onCancel != null) b.onCancel.onCancel();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (b.onChoose != null) b.onChoose.onChoose(wheelTime.getTime().getTimeInMillis());
            }
        });
    }

    private static Calendar calendar(long millis) {
        if (millis == 0) {
            return null;
        }
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c;
    }

    private static TextView button(Context context, String text, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    public static class Builder {
        private final Context context;
        private String title;
        private List<Integer> displayType = java.util.Arrays.asList(0, 1, 2, 3, 4);
        private long defaultTime, minTime, maxTime;
        private int themeColor;
        private boolean showLabel = true;
        private boolean wrapSelectorWheel = true;
        private String[] labels = {"年", "月", "日", "时", "分", "秒"};
        private String chooseText = "确定", cancelText = "取消";
        private OnChooseListener onChoose;
        private OnCancelListener onCancel;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDisplayType(List<Integer> types) {
            displayType = types;
            return this;
        }

        /** Only the default card look (0) here. */
        public Builder setBackGroundModel(int model) {
            return this;
        }

        /** Only "off" here: no back-to-now button. */
        public Builder showBackNow(boolean show) {
            return this;
        }

        public Builder setDefaultTime(long millis) {
            defaultTime = millis;
            return this;
        }

        public Builder setMaxTime(long millis) {
            maxTime = millis;
            return this;
        }

        public Builder setMinTime(long millis) {
            minTime = millis;
            return this;
        }

        /** 0 keeps the default colour of the choose button. */
        public Builder setThemeColor(int color) {
            themeColor = color;
            return this;
        }

        public Builder showDateLabel(boolean show) {
            showLabel = show;
            return this;
        }

        /** Only "off" here: no line with the focused date. */
        public Builder showFocusDateInfo(boolean show) {
            return this;
        }

        public Builder setWrapSelectorWheel(boolean wrap) {
            wrapSelectorWheel = wrap;
            return this;
        }

        public Builder setLabelText(String year, String month, String day, String hour, String min) {
            labels = new String[]{year, month, day, hour, min, labels[5]};
            return this;
        }

        public Builder setOnChoose(String text, OnChooseListener listener) {
            chooseText = text;
            onChoose = listener;
            return this;
        }

        public Builder setOnCancel(String text, OnCancelListener listener) {
            cancelText = text;
            onCancel = listener;
            return this;
        }

        public CardDatePickerDialog build() {
            return new CardDatePickerDialog(this);
        }
    }
}
