/*
 * Binds SelectGenderActivity's gender selector field and routes debounced clicks on the confirm
 * button to viewClick. unbind clears the field and detaches the listener, and it throws if run
 * twice.
 */
package com.belveren.perrys.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.commonlib.view.TabViewGroup;
import com.belveren.perrys.R;

public class SelectGenderActivity_ViewBinding implements Unbinder {
  private SelectGenderActivity target;

  private View view7f0902e8;

  public SelectGenderActivity_ViewBinding(SelectGenderActivity target) {
    // Looks views up under the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public SelectGenderActivity_ViewBinding(final SelectGenderActivity target, View source) {
    this.target = target;

    View view;
    // Throws with a message naming the field if the id is missing or the view is not a
    // TabViewGroup.
    target.genderSelector = Utils.findRequiredViewAsType(source, R.id.genderSelector, "field 'genderSelector'", TabViewGroup.class);
    view = Utils.findRequiredView(source, R.id.okBtn, "method 'viewClick'");
    view7f0902e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectGenderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.genderSelector = null;

    view7f0902e8.setOnClickListener(null);
    view7f0902e8 = null;
  }
}
