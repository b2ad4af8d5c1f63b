/*
 * Wires ModifyUserNikeNameActivity to its layout. The constructor looks up four views by id and
 * stores them in the activity's fields. It also attaches debounced click listeners to the save and
 * back buttons, and both forward to the activity's viewClick. unbind reverses this and may be
 * called only once.
 */
package com.belveren.perrys.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belveren.perrys.R;

public class ModifyUserNikeNameActivity_ViewBinding implements Unbinder {
  private ModifyUserNikeNameActivity target;

  /**
   * Kept only so unbind can detach the save button's click listener; the back button's view below
   * is kept for the same reason.
   */
  private View saveBtnView;

  private View backBtnView;

  public ModifyUserNikeNameActivity_ViewBinding(ModifyUserNikeNameActivity target) {
    // Searches from the window's decor view, so every id must already be inflated somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyUserNikeNameActivity_ViewBinding(final ModifyUserNikeNameActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so a layout missing any of these views fails
    // here instead of leaving a null field.
    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.navTitle = Utils.findRequiredViewAsType(source, R.id.navTitle, "field 'navTitle'", TextView.class);
    target.noteEdit = Utils.findRequiredViewAsType(source, R.id.noteEdit, "field 'noteEdit'", EditText.class);
    target.nikeNameTitle = Utils.findRequiredViewAsType(source, R.id.nikeNameTitle, "field 'nikeNameTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.saveBtn, "method 'viewClick'");
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backBtn, "method 'viewClick'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyUserNikeNameActivity target = this.target;
    // A second unbind throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.navTitle = null;
    target.noteEdit = null;
    target.nikeNameTitle = null;

    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
