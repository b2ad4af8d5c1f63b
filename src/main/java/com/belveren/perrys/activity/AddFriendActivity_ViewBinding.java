/*
 * Connects AddFriendActivity to its layout through ButterKnife. It looks up the reason input from
 * a root view and sends debounced clicks on the send button to viewClick. The single-argument
 * constructor uses the decor view as that root. unbind clears the field and the listener once, and
 * a second call throws.
 */
package com.belveren.perrys.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belveren.perrys.R;

public class AddFriendActivity_ViewBinding implements Unbinder {
	private AddFriendActivity target;

	/**
	 * Holds the send button so that unbind can detach its listener.
	 */
	private View view2131297241;

	public AddFriendActivity_ViewBinding(AddFriendActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public AddFriendActivity_ViewBinding(final AddFriendActivity target, View source) {
		this.target = target;

		View view;
		// Fails at once with an error naming reasonEdit if the layout has no such EditText.
		target.reasonEdit = Utils.findRequiredViewAsType(source, R.id.reasonEdit, "field 'reasonEdit'", EditText.class);
		view = Utils.findRequiredView(source, R.id.sendAddFriendReasonBtn, "method 'viewClick'");
		view2131297241 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.viewClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		AddFriendActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.reasonEdit = null;

		view2131297241.setOnClickListener(null);
		view2131297241 = null;
	}
}
