/*
 * Looks up the four form views of ComplaintsAndAdviceActivity and routes taps on the submit button
 * and the store row to its viewClick. unbind clears the fields and detaches both listeners.
 */
package com.belveren.perrys.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.commonlib.view.TabViewGroup;
import com.belveren.perrys.R;

public class ComplaintsAndAdviceActivity_ViewBinding implements Unbinder {
  private ComplaintsAndAdviceActivity target;

  /**
   * Keeps the submit and store-row views so unbind can remove their listeners.
   */
  private View view7f09041d;

  private View view7f090419;

  public ComplaintsAndAdviceActivity_ViewBinding(ComplaintsAndAdviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ComplaintsAndAdviceActivity_ViewBinding(final ComplaintsAndAdviceActivity target,
      View source) {
    this.target = target;

    View view;
    // The type must match the field. For example, typeSelector must be a TabViewGroup in the
    // layout, or this lookup throws.
    target.contentInputEdit = Utils.findRequiredViewAsType(source, R.id.contentInputEdit, "field 'contentInputEdit'", EditText.class);
    target.typeSelector = Utils.findRequiredViewAsType(source, R.id.typeSelector, "field 'typeSelector'", TabViewGroup.class);
    target.nikeNameTxtInput = Utils.findRequiredViewAsType(source, R.id.nikeNameTxtInput, "field 'nikeNameTxtInput'", EditText.class);
    target.phoneNumInput = Utils.findRequiredViewAsType(source, R.id.phoneNumInput, "field 'phoneNumInput'", EditText.class);
    // submitBtn and storeNameTxtLayout have no field in the activity. They are found only so their
    // clicks reach viewClick.
    view = Utils.findRequiredView(source, R.id.submitBtn, "method 'viewClick'");
    view7f09041d = view;
    // Debouncing drops a repeat tap that arrives before the first is handled. This keeps a double
    // tap from sending the form twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.storeNameTxtLayout, "method 'viewClick'");
    view7f090419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ComplaintsAndAdviceActivity target = this.target;
    // Refuses a second unbind, since the listener fields would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentInputEdit = null;
    target.typeSelector = null;
    target.nikeNameTxtInput = null;
    target.phoneNumInput = null;

    // Detaching the listeners drops their reference to the activity.
    view7f09041d.setOnClickListener(null);
    view7f09041d = null;
    view7f090419.setOnClickListener(null);
    view7f090419 = null;
  }
}
