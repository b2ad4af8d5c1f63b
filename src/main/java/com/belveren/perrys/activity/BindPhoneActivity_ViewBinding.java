/*
 * Connects BindPhoneActivity's fields and click handlers to its views. The single-argument
 * constructor searches the window's decor view, and the two-argument one searches a given root
 * view. Each clickable view is kept in a field so that unbind can detach its listener; unbind also
 * clears the activity's view fields and refuses a second call.
 */
package com.belveren.perrys.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belveren.perrys.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  /**
   * Holds the getCheckCodeBtn view so that unbind can remove its listener.
   */
  private View view2131296701;

  /**
   * Holds the bindBtn view so that unbind can remove its listener.
   */
  private View view2131296387;

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.phoneNumInput = Utils.findRequiredViewAsType(source, R.id.phoneNumInput, "field 'phoneNumInput'", EditText.class);
    target.checkCodeInput = Utils.findRequiredViewAsType(source, R.id.checkCodeInput, "field 'checkCodeInput'", EditText.class);
    // This one view both fills the getCheckCodeBtn field and receives the viewClick listener.
    view = Utils.findRequiredView(source, R.id.getCheckCodeBtn, "field 'getCheckCodeBtn' and method 'viewClick'");
    target.getCheckCodeBtn = Utils.castView(view, R.id.getCheckCodeBtn, "field 'getCheckCodeBtn'", TextView.class);
    view2131296701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // bindBtn has no field in the activity and is only wired to viewClick.
    view = Utils.findRequiredView(source, R.id.bindBtn, "method 'viewClick'");
    view2131296387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    // target is nulled below, so a second unbind call fails here instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNumInput = null;
    target.checkCodeInput = null;
    target.getCheckCodeBtn = null;

    view2131296701.setOnClickListener(null);
    view2131296701 = null;
    view2131296387.setOnClickListener(null);
    view2131296387 = null;
  }
}
