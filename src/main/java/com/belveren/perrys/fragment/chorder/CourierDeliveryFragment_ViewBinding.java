/*
 * Connects CourierDeliveryFragment's views through ButterKnife. It fills goodsListView and routes
 * clicks on discountBtn to clickView, and unbind undoes both.
 */
package com.belveren.perrys.fragment.chorder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belveren.perrys.R;
import com.belveren.perrys.view.MyListView;

public class CourierDeliveryFragment_ViewBinding implements Unbinder {
  private CourierDeliveryFragment target;

  private View discountBtnView;

  @UiThread
  public CourierDeliveryFragment_ViewBinding(final CourierDeliveryFragment target,
      View source) {
    this.target = target;

    target.goodsListView = Utils.findRequiredViewAsType(source, R.id.goodsListView, "field 'goodsListView'", MyListView.class);
    View view;
    // discountBtn is required because clickView is bound to it, so a missing id throws here. The
    // view is kept so that unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.discountBtn, "method 'clickView'");
    discountBtnView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling clickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourierDeliveryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsListView = null;

    // Removing the listener drops the reference the click handler holds to the fragment.
    discountBtnView.setOnClickListener(null);
    discountBtnView = null;
  }
}
