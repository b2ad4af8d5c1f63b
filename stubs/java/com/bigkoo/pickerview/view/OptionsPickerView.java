// Replacement (stand-in source) for com.bigkoo.pickerview.view.OptionsPickerView (not served here): linked
// wheels (android.widget.NumberPicker): the second wheel shows the list that belongs to the first wheel's
// item, and a third wheel (three-list setPicker) the list that belongs to the second wheel's item. Submit hands
// the picked indexes to the OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener listener;
    private final NumberPicker wheel1, wheel2;
    private List<List<T>> options2Items;
    private NumberPicker wheel3;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(Context context, Options options, OnOptionsSelectListener listener) {
        super(context, options);
        this.listener = listener;
        wheel1 = wheel();
        wheel2 = wheel();
        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(wheel2, options2Items.get(newVal));
                if (wheel3 != null) fill(wheel3, items3(newVal, 0));
            }
        });
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        this.options2Items = options2Items;
        fill(wheel1, options1Items);
        fill(wheel2, options1Items.isEmpty() ? null : options2Items.get(0));
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options3Items = options3Items;
        if (wheel3 == null) {
            wheel3 = wheel();
            wheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    fill(wheel3, items3(wheel1.getValue(), newVal));
                }
            });
        }
        setPicker(options1Items, options2Items);
        fill(wheel3, items3(0, 0));
    }

    private List<T> items3(int option1, int option2) {
        if (options3Items == null || option1 >= options3Items.size()) return null;
        List<List<T>> lists = options3Items.get(option1);
        return option2 < lists.size() ? lists.get(option2) : null;
    }

    @Override
    protected void onSubmit(View submitView) {
        if (listener != null) {
            int option1 = wheel1.getValue();
            List<T> items2 = options2Items.isEmpty() ? null : options2Items.get(option1);
            int option2 = items2 == null ? 0 : Math.max(0, Math.min(wheel2.getValue(), items2.size() - 1));
            List<T> items3 = wheel3 == null ? null : items3(option1, option2);
            int option3 = items3 == null ? 0 : Math.max(0, Math.min(wheel3.getValue(), items3.size() - 1));
            listener.onOptionsSelect(option1, option2, option3, submitView);
        }
    }

    private NumberPicker wheel() {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(options.cyclic);
        if (Build.VERSION.SDK_INT >= 29) {
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.contentSize,
                    context.getResources().getDisplayMetrics()));
        }
        wheels.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private void fill(NumberPicker picker, List<T> items) {
        int n = items == null ? 0 : items.size();
        String[] texts = new String[Math.max(n, 1)];
        texts[0] = "";
        for (int i = 0; i < n; i++) {
            texts[i] = String.valueOf(items.get(i));
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(texts.length - 1);
        picker.setDisplayedValues(texts);
        picker.setValue(0);
        picker.setWrapSelectorWheel(options.cyclic);
    }
}
