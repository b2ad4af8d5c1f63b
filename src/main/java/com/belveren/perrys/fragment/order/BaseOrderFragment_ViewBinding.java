/*
 * Binds and releases the view fields of a BaseOrderFragment: the constructor looks up each view by
 * id in the inflated layout and stores it on the target, and unbind sets those fields back to
 * null.
 */
package com.belveren.perrys.fragment.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belveren.perrys.R;
import com.belveren.perrys.view.EmptyRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BaseOrderFragment_ViewBinding implements Unbinder {
  private BaseOrderFragment target;

  public BaseOrderFragment_ViewBinding(BaseOrderFragment target, View source) {
    this.target = target;

    // ButterKnife's required lookups throw if the id is absent or the view is of another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.listEmptyViewLayout = Utils.findRequiredView(source, R.id.listEmptyViewLayout, "field 'listEmptyViewLayout'");
  }

  @Override
  public void unbind() {
    BaseOrderFragment target = this.target;
    // A second unbind call fails here because the target reference was already cleared by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.listEmptyViewLayout = null;
  }
}
