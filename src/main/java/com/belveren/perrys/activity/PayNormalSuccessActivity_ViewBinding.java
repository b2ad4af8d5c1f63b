/*
 * Assigns PayNormalSuccessActivity's three TextView fields and wires both buttons to views under a
 * root view. Each button goes through its own DebouncingOnClickListener to the activity's single
 * viewClick, which tells them apart by view id. unbind nulls every field and listener, and throws
 * if called again.
 */
package com.belveren.perrys.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belveren.perrys.R;

public class PayNormalSuccessActivity_ViewBinding implements Unbinder {
  private PayNormalSuccessActivity target;

  /**
   * This field and the next are held only so unbind can detach their listeners.
   */
  private View backToIndexBtnView;

  private View toOrderDetailBtnView;

  @UiThread
  public PayNormalSuccessActivity_ViewBinding(PayNormalSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayNormalSuccessActivity_ViewBinding(final PayNormalSuccessActivity target, View source) {
    this.target = target;

    View view;
    // Fails when the id is missing or the view is not a TextView; the quoted text names the field
    // in the error.
    target.orderIdDescTxt = Utils.findRequiredViewAsType(source, R.id.orderIdDescTxt, "field 'orderIdDescTxt'", TextView.class);
    target.payTimeTxt = Utils.findRequiredViewAsType(source, R.id.payTimeTxt, "field 'payTimeTxt'", TextView.class);
    target.payTypeTxt = Utils.findRequiredViewAsType(source, R.id.payTypeTxt, "field 'payTypeTxt'", TextView.class);
    // The shared local view is reused for each button, so each one is stored in its own field
    // before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.backToIndexBtn, "method 'viewClick'");
    backToIndexBtnView = view;
    // The debouncing listener drops rapid repeat taps, so one double tap does not launch two
    // screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toOrderDetailBtn, "method 'viewClick'");
    toOrderDetailBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayNormalSuccessActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderIdDescTxt = null;
    target.payTimeTxt = null;
    target.payTypeTxt = null;

    // Clearing the listeners stops both buttons from keeping the activity reachable after unbind.
    backToIndexBtnView.setOnClickListener(null);
    backToIndexBtnView = null;
    toOrderDetailBtnView.setOnClickListener(null);
    toOrderDetailBtnView = null;
  }
}
