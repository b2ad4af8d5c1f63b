/*
 * Connects WineRegisterActivity to its layout. The constructor looks up storeName, tableNoInput
 * and the three buttons, failing if any id is missing, and routes each button's click through a
 * debouncing listener to target.viewClick. The button views are kept so unbind can remove their
 * listeners. unbind clears the fields and listeners and may run only once; a second call throws
 * IllegalStateException.
 */
package com.belveren.perrys.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belveren.perrys.R;

public class WineRegisterActivity_ViewBinding implements Unbinder {
  private WineRegisterActivity target;

  private View insteadRegisterWineBtnView;

  private View registerWineBtnView;

  private View selectStoreBtnView;

  public WineRegisterActivity_ViewBinding(WineRegisterActivity target) {
    // With no source view given, the lookup starts at the activity window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public WineRegisterActivity_ViewBinding(final WineRegisterActivity target, View source) {
    this.target = target;

    View view;
    target.storeName = Utils.findRequiredViewAsType(source, R.id.storeName, "field 'storeName'", TextView.class);
    target.tableNoInput = Utils.findRequiredViewAsType(source, R.id.tableNoInput, "field 'tableNoInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.insteadRegisterWineBtn, "method 'viewClick'");
    insteadRegisterWineBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.registerWineBtn, "method 'viewClick'");
    registerWineBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectStoreBtn, "method 'viewClick'");
    selectStoreBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WineRegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind throw instead of touching views that
    // were already cleared.
    this.target = null;

    target.storeName = null;
    target.tableNoInput = null;

    insteadRegisterWineBtnView.setOnClickListener(null);
    insteadRegisterWineBtnView = null;
    registerWineBtnView.setOnClickListener(null);
    registerWineBtnView = null;
    selectStoreBtnView.setOnClickListener(null);
    selectStoreBtnView = null;
  }
}
