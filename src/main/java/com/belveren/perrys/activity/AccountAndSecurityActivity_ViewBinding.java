/*
 * Connects AccountAndSecurityActivity to its layout through ButterKnife. It looks up the mobile
 * number text view and the delete button from a root view, and it sends debounced button clicks to
 * viewClick. The single-argument constructor uses the window's decor view as that root. unbind
 * clears the references and the listener, and it works only once.
 */
package com.belveren.perrys.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belveren.perrys.R;

public class AccountAndSecurityActivity_ViewBinding implements Unbinder {
	private AccountAndSecurityActivity target;

	/**
	 * Keeps the delete button so that unbind can remove its click listener.
	 */
	private View view2131296570;

	public AccountAndSecurityActivity_ViewBinding(AccountAndSecurityActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public AccountAndSecurityActivity_ViewBinding(final AccountAndSecurityActivity target, View source) {
		this.target = target;

		View view;
		target.mobileNumTxt = Utils.findRequiredViewAsType(source, R.id.mobileNum, "field 'mobileNumTxt'", TextView.class);
		view = Utils.findRequiredView(source, R.id.delAccountBtn, "method 'viewClick'");
		view2131296570 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.viewClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		AccountAndSecurityActivity target = this.target;
		// A second unbind fails here, because the target was already set to null by the first
		// call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mobileNumTxt = null;

		view2131296570.setOnClickListener(null);
		view2131296570 = null;
	}
}
