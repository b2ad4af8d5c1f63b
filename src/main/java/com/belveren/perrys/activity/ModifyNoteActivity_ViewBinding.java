/*
 * Stores ModifyNoteActivity's spacer, title and note field, found by id under a root view whose
 * default is the window decor view. It sends clicks on the save and back buttons to the activity's
 * viewClick. unbind clears the fields, detaches both listeners, and throws if it has already been
 * called.
 */
package com.belveren.perrys.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belveren.perrys.R;

public class ModifyNoteActivity_ViewBinding implements Unbinder {
    private ModifyNoteActivity target;

    private View view7f080109;

    private View view7f080057;

    public ModifyNoteActivity_ViewBinding(ModifyNoteActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ModifyNoteActivity_ViewBinding(final ModifyNoteActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing, and the typed lookups also throw on a type
        // mismatch.
        target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
        target.navTitle = Utils.findRequiredViewAsType(source, R.id.navTitle, "field 'navTitle'", TextView.class);
        target.noteEdit = Utils.findRequiredViewAsType(source, R.id.noteEdit, "field 'noteEdit'", EditText.class);
        view7f080109 = Utils.findRequiredView(source, R.id.saveBtn, "method 'viewClick'");
        // Debounced, so a quick double tap on save reaches viewClick once and sends a single
        // request.
        view7f080109.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view7f080057 = Utils.findRequiredView(source, R.id.backBtn, "method 'viewClick'");
        view7f080057.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ModifyNoteActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emptyView = null;
        target.navTitle = null;
        target.noteEdit = null;

        // Clearing the listeners releases their reference to the activity.
        view7f080109.setOnClickListener(null);
        view7f080109 = null;
        view7f080057.setOnClickListener(null);
        view7f080057 = null;
    }
}
