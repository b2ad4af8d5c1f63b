/*
 * Finds ShakeActivity's five annotated views by id in its layout and stores them in its fields;
 * unbind clears those fields and may run only once, and no click listeners are attached here.
 */
package com.belveren.perrys.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belveren.perrys.R;
import com.belveren.perrys.view.EmptyRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ShakeActivity_ViewBinding implements Unbinder {
  private ShakeActivity target;

  @UiThread
  public ShakeActivity_ViewBinding(ShakeActivity target) {
    // Uses the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShakeActivity_ViewBinding(ShakeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.shakeGifImg = Utils.findRequiredViewAsType(source, R.id.shakeGifImg, "field 'shakeGifImg'", ImageView.class);
    target.findFriendListView = Utils.findRequiredViewAsType(source, R.id.findFriendListView, "field 'findFriendListView'", ImageView.class);
    target.tipTxt = Utils.findRequiredViewAsType(source, R.id.tipTxt, "field 'tipTxt'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShakeActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shakeGifImg = null;
    target.findFriendListView = null;
    target.tipTxt = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
