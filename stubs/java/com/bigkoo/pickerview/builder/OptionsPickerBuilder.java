// Replacement (stand-in source) for com.bigkoo.pickerview.builder.OptionsPickerBuilder (not served here):
// collects the settings the app calls and builds an OptionsPickerView.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.OptionsPickerView;

/**
 * Setters write into a single Options object, and build passes that same object with the listener
 * to each new OptionsPickerView.
 */
public class OptionsPickerBuilder {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private final BasePickerView.Options options = new BasePickerView.Options();

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setTitleText(String text) {
        options.title = text;
        return this;
    }

    public OptionsPickerBuilder setContentTextSize(int sp) {
        options.contentSize = sp;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(context, options, listener);
    }
}
