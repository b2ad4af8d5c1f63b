/*
 * Binds the topic editor's text field, image grid, type switch and extra input container by id
 * into CreateTopicActivity's fields, and nulls them on unbind. The one-argument constructor
 * searches the window's decor view, so the layout must already be set as content.
 */
package com.belveren.perrys.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.commonlib.view.TabViewGroup;
import com.belveren.perrys.R;
import com.belveren.perrys.view.EmptyRecyclerView;

public class CreateTopicActivity_ViewBinding implements Unbinder {
    private CreateTopicActivity target;

    public CreateTopicActivity_ViewBinding(CreateTopicActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CreateTopicActivity_ViewBinding(CreateTopicActivity target, View source) {
        this.target = target;

        // Each lookup throws if source has no view with that id or the view is of another type, so
        // the layout must contain all four.
        target.topicContentEdit = Utils.findRequiredViewAsType(source, R.id.topicContentEdit, "field 'topicContentEdit'", EditText.class);
        target.uploadImgGrid = Utils.findRequiredViewAsType(source, R.id.uploadImgGrid, "field 'uploadImgGrid'", EmptyRecyclerView.class);
        target.topicTypeSwitch = Utils.findRequiredViewAsType(source, R.id.topicTypeSwitch, "field 'topicTypeSwitch'", TabViewGroup.class);
        target.otherInputLayout = Utils.findRequiredViewAsType(source, R.id.otherInputLayout, "field 'otherInputLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        CreateTopicActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields, so any later unbind call fails the check above.
        this.target = null;

        target.topicContentEdit = null;
        target.uploadImgGrid = null;
        target.topicTypeSwitch = null;
        target.otherInputLayout = null;
    }
}
