/*
 * ButterKnife binder: the constructor assigns the goods list, keeps the logistics button and
 * routes its clicks to the fragment's viewClick, and unbind undoes both, once only.
 */
package com.belveren.perrys.fragment.order.detail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belveren.perrys.R;
import com.belveren.perrys.view.MyListView;

public class WaitTakeDeliveryOrderFragment_ViewBinding implements Unbinder {
  private WaitTakeDeliveryOrderFragment target;

  /**
   * Kept so unbind can detach the click listener from this button.
   */
  private View viewLogisticsInfoBtn;

  public WaitTakeDeliveryOrderFragment_ViewBinding(final WaitTakeDeliveryOrderFragment target,
      View source) {
    this.target = target;

    View view;
    target.goodsListView = Utils.findRequiredViewAsType(source, R.id.goodsListView, "field 'goodsListView'", MyListView.class);
    // Throws if the layout lacks the button; the quoted method name goes into that message.
    view = Utils.findRequiredView(source, R.id.viewLogisticsInfoBtn, "method 'viewClick'");
    viewLogisticsInfoBtn = view;
    // DebouncingOnClickListener drops further clicks until a reset posted to the main thread runs,
    // so a fast double tap calls viewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    WaitTakeDeliveryOrderFragment target = this.target;
    // target is nulled next, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsListView = null;

    // Detaching the listener stops the button from calling back into the fragment after unbinding,
    // since that listener holds the fragment.
    viewLogisticsInfoBtn.setOnClickListener(null);
    viewLogisticsInfoBtn = null;
  }
}
