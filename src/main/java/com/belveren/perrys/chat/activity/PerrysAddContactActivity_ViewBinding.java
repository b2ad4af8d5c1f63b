/*
 * Binds R.id.avatar from the given view, or from the activity's decor view, into the activity's
 * avatar field and clears that field on unbind. unbind may run once per binding; a second call
 * finds target null and throws IllegalStateException.
 */
package com.belveren.perrys.chat.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belveren.perrys.R;

public class PerrysAddContactActivity_ViewBinding implements Unbinder {
    private PerrysAddContactActivity target;

    public PerrysAddContactActivity_ViewBinding(PerrysAddContactActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PerrysAddContactActivity_ViewBinding(PerrysAddContactActivity target, View source) {
        this.target = target;

        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    }

    @Override
    public void unbind() {
        PerrysAddContactActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.avatar = null;
    }
}
