/*
 * Binds BaseCouponsFragment's list, empty layout and refresh layout by id through ButterKnife, and
 * sets them back to null on unbind.
 */
package com.belveren.perrys.fragment.coupons;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belveren.perrys.R;
import com.belveren.perrys.view.EmptyRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BaseCouponsFragment_ViewBinding implements Unbinder {
  private BaseCouponsFragment target;

  @UiThread
  public BaseCouponsFragment_ViewBinding(BaseCouponsFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so the layout must
    // provide all three views.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
    target.listEmptyViewLayout = Utils.findRequiredViewAsType(source, R.id.listEmptyViewLayout, "field 'listEmptyViewLayout'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseCouponsFragment target = this.target;
    // Guards against a second unbind; the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null lets the views be released after unbind while the fragment itself
    // lives on.
    target.recyclerView = null;
    target.listEmptyViewLayout = null;
    target.refreshLayout = null;
  }
}
