/*
 * Wires MoreActivityActivity to its layout. Six views are looked up by id into the activity's
 * fields, and the back button gets a debounced click listener that forwards to viewClick. unbind
 * clears the fields and the listener, and throws if called again.
 */
package com.belveren.perrys.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belveren.perrys.R;
import com.belveren.perrys.view.EmptyRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MoreActivityActivity_ViewBinding implements Unbinder {
  private MoreActivityActivity target;

  private View backBtnView;

  public MoreActivityActivity_ViewBinding(MoreActivityActivity target) {
    // Searches from the window's decor view, so the layout must already be inflated into the
    // window when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MoreActivityActivity_ViewBinding(final MoreActivityActivity target, View source) {
    this.target = target;

    View view;
    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    // The view is type-checked as EmptyRecyclerView; a different class under this id makes the
    // call throw.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
    target.navTitle = Utils.findRequiredViewAsType(source, R.id.navTitle, "field 'navTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.cityNameTxt = Utils.findRequiredViewAsType(source, R.id.cityNameTxt, "field 'cityNameTxt'", TextView.class);
    target.locationInfoLayout = Utils.findRequiredView(source, R.id.locationInfoLayout, "field 'locationInfoLayout'");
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
    MoreActivityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the exception above instead of nulling the
    // fields twice.
    this.target = null;

    target.emptyView = null;
    target.recyclerView = null;
    target.navTitle = null;
    target.refreshLayout = null;
    target.cityNameTxt = null;
    target.locationInfoLayout = null;

    // Removing the listener drops the anonymous class's reference to the activity, which the
    // button would otherwise keep.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
