/*
 * Connects BuyCarActivity's fields and click handlers to its views. The single-argument
 * constructor searches the window's decor view. navRightMenu and settlementBtn are wired to
 * viewClick and kept in fields, so that unbind can clear their listeners along with the activity's
 * five view fields.
 */
package com.belveren.perrys.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belveren.perrys.R;
import com.belveren.perrys.view.EmptyRecyclerView;

public class BuyCarActivity_ViewBinding implements Unbinder {
  private BuyCarActivity target;

  /**
   * Holds the settlementBtn view so that unbind can remove its listener.
   */
  private View view2131297254;

  /**
   * Holds the navRightMenu view so that unbind can remove its listener.
   */
  private View view2131296964;

  public BuyCarActivity_ViewBinding(BuyCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BuyCarActivity_ViewBinding(final BuyCarActivity target, View source) {
    this.target = target;

    View view;
    // emptyView and listEmptyViewLayout are bound as plain View, with no type check.
    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
    target.navRightMenuTxt = Utils.findRequiredViewAsType(source, R.id.navRightMenuTxt, "field 'navRightMenuTxt'", TextView.class);
    target.swichLayout = Utils.findRequiredViewAsType(source, R.id.swichLayout, "field 'swichLayout'", FrameLayout.class);
    target.listEmptyViewLayout = Utils.findRequiredView(source, R.id.listEmptyViewLayout, "field 'listEmptyViewLayout'");
    // navRightMenu and settlementBtn have no activity fields and are only wired to viewClick.
    view = Utils.findRequiredView(source, R.id.navRightMenu, "method 'viewClick'");
    view2131296964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settlementBtn, "method 'viewClick'");
    view2131297254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BuyCarActivity target = this.target;
    // target is nulled below, so a second unbind call fails here instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.recyclerView = null;
    target.navRightMenuTxt = null;
    target.swichLayout = null;
    target.listEmptyViewLayout = null;

    view2131296964.setOnClickListener(null);
    view2131296964 = null;
    view2131297254.setOnClickListener(null);
    view2131297254 = null;
  }
}
