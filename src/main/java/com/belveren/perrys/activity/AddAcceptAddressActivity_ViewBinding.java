/*
 * Connects AddAcceptAddressActivity to its layout through ButterKnife. It fills the name, mobile,
 * region and detailed-address fields from a root view, and it sends debounced clicks on the region
 * button to viewClick. With one argument, the window's decor view is the root. Each required view
 * is looked up by id, and the error text names the field or method that needed it. unbind clears
 * the four fields and the listener, and it can run only once.
 */
package com.belveren.perrys.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belveren.perrys.R;

public class AddAcceptAddressActivity_ViewBinding implements Unbinder {
	private AddAcceptAddressActivity target;

	/**
	 * Holds the region-select button so unbind can remove its click listener.
	 */
	private View view2131297231;

	public AddAcceptAddressActivity_ViewBinding(AddAcceptAddressActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public AddAcceptAddressActivity_ViewBinding(final AddAcceptAddressActivity target, View source) {
		this.target = target;

		View view;
		target.personNameInput = Utils.findRequiredViewAsType(source, R.id.personNameInput, "field 'personNameInput'", EditText.class);
		target.mobileInput = Utils.findRequiredViewAsType(source, R.id.mobileInput, "field 'mobileInput'", EditText.class);
		target.PCATxt = Utils.findRequiredViewAsType(source, R.id.PCATxt, "field 'PCATxt'", TextView.class);
		target.detailAddressInput = Utils.findRequiredViewAsType(source, R.id.detailAddressInput, "field 'detailAddressInput'", EditText.class);
		// The lookup is labelled with the method name because this view is needed only for its
		// click handler, not for a field.
		view = Utils.findRequiredView(source, R.id.selectPCABtn, "method 'viewClick'");
		view2131297231 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.viewClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		AddAcceptAddressActivity target = this.target;
		// A repeated unbind throws instead of silently doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.personNameInput = null;
		target.mobileInput = null;
		target.PCATxt = null;
		target.detailAddressInput = null;

		view2131297231.setOnClickListener(null);
		view2131297231 = null;
	}
}
