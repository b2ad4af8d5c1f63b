/*
 * Binds SelectReservationPackageActivity's refresh layout, list and next step button, and routes
 * debounced clicks on the button to viewClick. The button view is stored twice, in the activity
 * field and in a private field, so unbind can still detach its listener after clearing the
 * activity's reference. A second unbind throws.
 */
package com.belveren.perrys.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belveren.perrys.R;
import com.belveren.perrys.view.MyListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SelectReservationPackageActivity_ViewBinding implements Unbinder {
  private SelectReservationPackageActivity target;

  private View view7f0902cc;

  public SelectReservationPackageActivity_ViewBinding(SelectReservationPackageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectReservationPackageActivity_ViewBinding(final SelectReservationPackageActivity target,
      View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", MyListView.class);
    // One lookup serves both the field and the click binding, so the failure message names both.
    view = Utils.findRequiredView(source, R.id.nextStep, "field 'nextStep' and method 'viewClick'");
    target.nextStep = view;
    view7f0902cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectReservationPackageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.listView = null;
    target.nextStep = null;

    // Uses the private copy because target.nextStep was set to null just above.
    view7f0902cc.setOnClickListener(null);
    view7f0902cc = null;
  }
}
