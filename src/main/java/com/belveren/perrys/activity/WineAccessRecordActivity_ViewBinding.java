/*
 * Connects WineAccessRecordActivity to its layout by finding the recycler, the refresh layout and
 * the empty view by id and storing them in the activity. unbind clears those fields and throws if
 * it is called twice. No click listeners are attached.
 */
package com.belveren.perrys.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belveren.perrys.R;
import com.belveren.perrys.view.EmptyRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WineAccessRecordActivity_ViewBinding implements Unbinder {
  private WineAccessRecordActivity target;

  @UiThread
  public WineAccessRecordActivity_ViewBinding(WineAccessRecordActivity target) {
    // The decor view is the search root, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WineAccessRecordActivity_ViewBinding(WineAccessRecordActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The empty view is looked up as a plain View, matching the field's type, so no type check is
    // made.
    target.listEmptyView = Utils.findRequiredView(source, R.id.listEmptyView, "field 'listEmptyView'");
  }

  @Override
  public void unbind() {
    WineAccessRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.listEmptyView = null;
  }
}
