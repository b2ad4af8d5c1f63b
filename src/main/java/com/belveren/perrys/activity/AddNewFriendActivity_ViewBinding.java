/*
 * Connects AddNewFriendActivity to its layout through ButterKnife, filling the placeholder view,
 * the search input and the clear button from a root view. With one argument, the window's decor
 * view is the root. No click listeners are attached here, because the activity sets its own.
 * unbind nulls the three fields, and a second call throws.
 */
package com.belveren.perrys.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belveren.perrys.R;

public class AddNewFriendActivity_ViewBinding implements Unbinder {
	private AddNewFriendActivity target;

	public AddNewFriendActivity_ViewBinding(AddNewFriendActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public AddNewFriendActivity_ViewBinding(AddNewFriendActivity target, View source) {
		this.target = target;

		// The placeholder is looked up as a plain View, because only its layout params are used.
		target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
		target.topicSearchEdit = Utils.findRequiredViewAsType(source, R.id.topicSearchEdit, "field 'topicSearchEdit'", EditText.class);
		target.editClearBtn = Utils.findRequiredViewAsType(source, R.id.editClearBtn, "field 'editClearBtn'", ImageView.class);
	}

	@Override
	public void unbind() {
		AddNewFriendActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.emptyView = null;
		target.topicSearchEdit = null;
		target.editClearBtn = null;
	}
}
