/*
 * Assigns AcceptAddressListActivity's list and refresh views from a root view and routes clicks on
 * the add button to viewClick. A required view that is missing or of the wrong type throws
 * immediately. unbind reverses both and throws if called twice.
 */
package com.belveren.perrys.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belveren.perrys.R;
import com.belveren.perrys.view.EmptyRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AcceptAddressListActivity_ViewBinding implements Unbinder {
  private AcceptAddressListActivity target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View addAcceptAddressBtn;

  @UiThread
  public AcceptAddressListActivity_ViewBinding(AcceptAddressListActivity target) {
    // With no root given, the window's decor view is searched, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AcceptAddressListActivity_ViewBinding(final AcceptAddressListActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.addAcceptAddressBtn, "method 'viewClick'");
    addAcceptAddressBtn = view;
    // The debouncing listener guards against a rapid double tap calling viewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AcceptAddressListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw rather than touch views again.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;

    addAcceptAddressBtn.setOnClickListener(null);
    addAcceptAddressBtn = null;
  }
}
