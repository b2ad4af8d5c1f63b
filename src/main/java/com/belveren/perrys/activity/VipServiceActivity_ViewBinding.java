/*
 * Binds the VipServiceActivity layout to that activity. It fills six view fields on the activity
 * and routes clicks on four buttons to the activity's single viewClick handler. It keeps its own
 * references to those four buttons so unbind can detach their listeners later. After unbind, the
 * activity's view fields are null again, and a second unbind throws.
 */
package com.belveren.perrys.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belveren.perrys.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class VipServiceActivity_ViewBinding implements Unbinder {
  private VipServiceActivity target;

  private View backBtn;
  private View commitBtn;
  private View selectStoreBtn;
  private View customServiceBtn;

  public VipServiceActivity_ViewBinding(VipServiceActivity target) {
    // Uses the window's decor view as the search root, so the activity must already have set its
    // content view, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public VipServiceActivity_ViewBinding(final VipServiceActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired* call throws if the id is missing from the layout; its quoted text names
    // the field or method in that error message.
    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.demandFlowlayout = Utils.findRequiredViewAsType(source, R.id.demandFlowlayout, "field 'demandFlowlayout'", TagFlowLayout.class);
    target.otherDetailDemand = Utils.findRequiredViewAsType(source, R.id.otherDetailDemand, "field 'otherDetailDemand'", EditText.class);
    target.nickNameInput = Utils.findRequiredViewAsType(source, R.id.nickNameInput, "field 'nickNameInput'", EditText.class);
    target.phoneNumInput = Utils.findRequiredViewAsType(source, R.id.phoneNumInput, "field 'phoneNumInput'", EditText.class);
    target.storeInput = Utils.findRequiredViewAsType(source, R.id.storeInput, "field 'storeInput'", TextView.class);
    // The one local 'view' is reused for each button, so each button is also saved in its own
    // field before the next lookup overwrites the local.
    view = Utils.findRequiredView(source, R.id.backBtn, "method 'viewClick'");
    backBtn = view;
    // Because the listener is debouncing, a second click arriving right after a first one, on this
    // or any other debouncing button, is dropped rather than handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.commitBtn, "method 'viewClick'");
    commitBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectStoreBtn, "method 'viewClick'");
    selectStoreBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.customServiceBtn, "method 'viewClick'");
    customServiceBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    VipServiceActivity target = this.target;
    // Clearing target first makes any later unbind hit this check instead of touching fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.demandFlowlayout = null;
    target.otherDetailDemand = null;
    target.nickNameInput = null;
    target.phoneNumInput = null;
    target.storeInput = null;

    // Listeners are removed before the references are dropped, so a click after unbinding no
    // longer reaches the activity.
    backBtn.setOnClickListener(null);
    backBtn = null;
    commitBtn.setOnClickListener(null);
    commitBtn = null;
    selectStoreBtn.setOnClickListener(null);
    selectStoreBtn = null;
    customServiceBtn.setOnClickListener(null);
    customServiceBtn = null;
  }
}
