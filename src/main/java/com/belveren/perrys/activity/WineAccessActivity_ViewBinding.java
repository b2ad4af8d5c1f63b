/*
 * Connects WineAccessActivity to its layout. The source-view constructor finds the recycler, the
 * empty view and the refresh layout by id and stores them in the activity's fields. It also
 * attaches a debouncing click listener to each of the three buttons, which forwards the click to
 * viewClick. unbind reverses this by clearing the fields and detaching the listeners.
 */
package com.belveren.perrys.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belveren.perrys.R;
import com.belveren.perrys.view.EmptyRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WineAccessActivity_ViewBinding implements Unbinder {
  private WineAccessActivity target;

  private View view7f09044e;

  private View view7f09035d;

  private View view7f09050a;

  @UiThread
  public WineAccessActivity_ViewBinding(WineAccessActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WineAccessActivity_ViewBinding(final WineAccessActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type; the quoted
    // text names the field or method in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
    target.listEmptyView = Utils.findRequiredViewAsType(source, R.id.listEmptyView, "field 'listEmptyView'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.wineAccessRecordBtn, "method 'viewClick'");
    // Kept so unbind can remove this button's listener later.
    view7f09050a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.registerWineBtn, "method 'viewClick'");
    view7f09035d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.takeOutWineBtn, "method 'viewClick'");
    view7f09044e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    WineAccessActivity target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.listEmptyView = null;
    target.refreshLayout = null;

    view7f09050a.setOnClickListener(null);
    view7f09050a = null;
    view7f09035d.setOnClickListener(null);
    view7f09035d = null;
    view7f09044e.setOnClickListener(null);
    view7f09044e = null;
  }
}
