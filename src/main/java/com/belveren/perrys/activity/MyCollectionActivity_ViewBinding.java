/*
 * Binds MyCollectionActivity's fields to views found by id in the source view, and sends clicks on
 * navRightMenuTxt, allSelectOptionBtn, delBtn and backBtn to viewClick. Each clickable view is
 * kept in its own field so unbind can detach its listener. unbind also nulls every bound field on
 * the activity and throws if called a second time.
 */
package com.belveren.perrys.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belveren.perrys.R;
import com.belveren.perrys.view.EmptyRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyCollectionActivity_ViewBinding implements Unbinder {
  private MyCollectionActivity target;

  private View view2131296965;

  private View view2131296364;

  private View view2131296571;

  private View view2131296381;

  public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
    // Without an explicit source, views are looked up under the activity window's decor view, so
    // the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyCollectionActivity_ViewBinding(final MyCollectionActivity target, View source) {
    this.target = target;

    View view;
    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
    target.listEmptyViewLayout = Utils.findRequiredView(source, R.id.listEmptyViewLayout, "field 'listEmptyViewLayout'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // navRightMenuTxt is both a bound field and a click target, so it is found once, cast to
    // TextView for the field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.navRightMenuTxt, "field 'navRightMenuTxt' and method 'viewClick'");
    target.navRightMenuTxt = Utils.castView(view, R.id.navRightMenuTxt, "field 'navRightMenuTxt'", TextView.class);
    view2131296965 = view;
    // DebouncingOnClickListener drops clicks that follow too closely on one another before
    // forwarding a click to viewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.bottomNavLayout = Utils.findRequiredViewAsType(source, R.id.bottomNavLayout, "field 'bottomNavLayout'", RelativeLayout.class);
    target.allSelectStatausView = Utils.findRequiredView(source, R.id.allSelectStatausView, "field 'allSelectStatausView'");
    view = Utils.findRequiredView(source, R.id.allSelectOptionBtn, "method 'viewClick'");
    view2131296364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delBtn, "method 'viewClick'");
    view2131296571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backBtn, "method 'viewClick'");
    view2131296381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyCollectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the check above.
    this.target = null;

    target.emptyView = null;
    target.recyclerView = null;
    target.listEmptyViewLayout = null;
    target.refreshLayout = null;
    target.navRightMenuTxt = null;
    target.bottomNavLayout = null;
    target.allSelectStatausView = null;

    // Listeners are removed from the stored views so they no longer reference the activity through
    // the captured target.
    view2131296965.setOnClickListener(null);
    view2131296965 = null;
    view2131296364.setOnClickListener(null);
    view2131296364 = null;
    view2131296571.setOnClickListener(null);
    view2131296571 = null;
    view2131296381.setOnClickListener(null);
    view2131296381 = null;
  }
}
