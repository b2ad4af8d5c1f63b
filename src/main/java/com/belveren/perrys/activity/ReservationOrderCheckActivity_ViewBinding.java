/*
 * Connects the order-check screen's views to the activity's fields and sends clicks on six views
 * to one shared handler, viewClick. The first constructor uses the window's decor view as the root
 * for every lookup. The second constructor looks up each id under the given root, assigns the
 * views to the activity's fields, and keeps each clickable view in a field here so its listener
 * can be removed later. unbind can succeed only once; afterwards the activity's bound fields are
 * null and the stored views have no click listener.
 */
package com.belveren.perrys.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belveren.perrys.R;

public class ReservationOrderCheckActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as released and
   * makes a second unbind throw.
   */
  private ReservationOrderCheckActivity target;

  /**
   * Holds the add button so unbind can detach its listener; the other five View fields below do
   * the same for the remaining clickable views.
   */
  private View view7f090056;

  private View view7f09035a;

  private View view7f090101;

  private View view7f090108;

  private View view7f0904e9;

  private View view7f090360;

  public ReservationOrderCheckActivity_ViewBinding(ReservationOrderCheckActivity target) {
    // Delegates with the decor view as root, so the content layout must already be set, or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public ReservationOrderCheckActivity_ViewBinding(final ReservationOrderCheckActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not of the requested class,
    // and the quoted description names the field in that error. The layout id goodsImg fills the
    // field productImg, so field and id names need not match.
    target.addressTxt = Utils.findRequiredViewAsType(source, R.id.addressTxt, "field 'addressTxt'", TextView.class);
    target.productImg = Utils.findRequiredViewAsType(source, R.id.goodsImg, "field 'productImg'", ImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", TextView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.productPrice, "field 'productPrice'", TextView.class);
    target.productCountTxt = Utils.findRequiredViewAsType(source, R.id.productCountTxt, "field 'productCountTxt'", TextView.class);
    target.oldPriceTxt = Utils.findRequiredViewAsType(source, R.id.oldPriceTxt, "field 'oldPriceTxt'", TextView.class);
    target.integralReduceTxt = Utils.findRequiredViewAsType(source, R.id.integralReduceTxt, "field 'integralReduceTxt'", TextView.class);
    target.conponReduceTxt = Utils.findRequiredViewAsType(source, R.id.conponReduceTxt, "field 'conponReduceTxt'", TextView.class);
    target.finalPriceTxt = Utils.findRequiredViewAsType(source, R.id.finalPriceTxt, "field 'finalPriceTxt'", TextView.class);
    target.finalPayTxt = Utils.findRequiredViewAsType(source, R.id.finalPayTxt, "field 'finalPayTxt'", TextView.class);
    target.pointUseTxt = Utils.findRequiredViewAsType(source, R.id.pointUseTxt, "field 'pointUseTxt'", TextView.class);
    target.pointsTxt = Utils.findRequiredViewAsType(source, R.id.pointsTxt, "field 'pointsTxt'", TextView.class);
    target.discountNameTxt = Utils.findRequiredViewAsType(source, R.id.discountNameTxt, "field 'discountNameTxt'", TextView.class);
    // usePointCheckBox is bound as a plain View, with no class check.
    target.usePointCheckBox = Utils.findRequiredView(source, R.id.usePointCheckBox, "field 'usePointCheckBox'");
    target.remarkInput = Utils.findRequiredViewAsType(source, R.id.remarkInput, "field 'remarkInput'", TextView.class);
    // addBtn and reduceBtn are both stored in activity fields and given click listeners, so their
    // descriptions name both the field and the method.
    view = Utils.findRequiredView(source, R.id.addBtn, "field 'addBtn' and method 'viewClick'");
    target.addBtn = view;
    view7f090056 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled. Every listener here forwards the clicked view to viewClick, which must tell the
    // views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reduceBtn, "field 'reduceBtn' and method 'viewClick'");
    target.reduceBtn = view;
    view7f09035a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    // commitBtn, conponBtn, usePointBtn and remarkInputView get only a listener, so the binding's
    // own field is the only reference that unbind uses to clear them.
    view = Utils.findRequiredView(source, R.id.commitBtn, "method 'viewClick'");
    view7f090101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.conponBtn, "method 'viewClick'");
    view7f090108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.usePointBtn, "method 'viewClick'");
    view7f0904e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.remarkInputView, "method 'viewClick'");
    view7f090360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ReservationOrderCheckActivity target = this.target;
    // Reading target into a local and nulling this.target first makes a repeated call fail here
    // before touching any fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity no longer holds its views, so any code that reads these fields
    // after unbind gets null.
    target.addressTxt = null;
    target.productImg = null;
    target.productName = null;
    target.productPrice = null;
    target.productCountTxt = null;
    target.oldPriceTxt = null;
    target.integralReduceTxt = null;
    target.conponReduceTxt = null;
    target.finalPriceTxt = null;
    target.finalPayTxt = null;
    target.pointUseTxt = null;
    target.pointsTxt = null;
    target.discountNameTxt = null;
    target.usePointCheckBox = null;
    target.remarkInput = null;
    target.addBtn = null;
    target.reduceBtn = null;

    // Each listener is removed before its reference is dropped, because the anonymous listener
    // refers to the activity and would keep it reachable from the view.
    view7f090056.setOnClickListener(null);
    view7f090056 = null;
    view7f09035a.setOnClickListener(null);
    view7f09035a = null;
    view7f090101.setOnClickListener(null);
    view7f090101 = null;
    view7f090108.setOnClickListener(null);
    view7f090108 = null;
    view7f0904e9.setOnClickListener(null);
    view7f0904e9 = null;
    view7f090360.setOnClickListener(null);
    view7f090360 = null;
  }
}
