/*
 * Wires MultiScreenActivity to its layout: the constructor looks up refreshLayout and recyclerView
 * by id, stores them on the activity, and sends clicks on the buyMultiScreen view to viewClick.
 * unbind clears those fields and that listener, and may run only once per binding.
 */
package com.belveren.perrys.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belveren.perrys.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MultiScreenActivity_ViewBinding implements Unbinder {
  private MultiScreenActivity target;

  private View view2131296459;

  public MultiScreenActivity_ViewBinding(MultiScreenActivity target) {
    // With no source view given, the lookups search the activity window's decor view, so the
    // content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MultiScreenActivity_ViewBinding(final MultiScreenActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.buyMultiScreen, "method 'viewClick'");
    view2131296459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MultiScreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind hits the check above and throws
    // instead of clearing twice.
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;

    view2131296459.setOnClickListener(null);
    view2131296459 = null;
  }
}
