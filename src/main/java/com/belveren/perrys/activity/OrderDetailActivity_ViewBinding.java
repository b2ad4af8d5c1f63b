/*
 * Binds OrderDetailActivity's tabViewPager to the orderViewPager view under the given root, which
 * is the window's decor view by default, and clears it in unbind.
 */
package com.belveren.perrys.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belveren.perrys.R;
import com.belveren.perrys.view.TabViewPager;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    // Also checks the found view's type, failing if it is not a TabViewPager.
    target.tabViewPager = Utils.findRequiredViewAsType(source, R.id.orderViewPager, "field 'tabViewPager'", TabViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // Because target was nulled on the first call, unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabViewPager = null;
  }
}
