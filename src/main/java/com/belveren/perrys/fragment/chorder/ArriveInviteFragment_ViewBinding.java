/*
 * Fills ArriveInviteFragment's goodsListView by id through ButterKnife and clears it again on
 * unbind.
 */
package com.belveren.perrys.fragment.chorder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belveren.perrys.R;
import com.belveren.perrys.view.MyListView;

public class ArriveInviteFragment_ViewBinding implements Unbinder {
  private ArriveInviteFragment target;

  @UiThread
  public ArriveInviteFragment_ViewBinding(ArriveInviteFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or if that view is not a MyListView.
    target.goodsListView = Utils.findRequiredViewAsType(source, R.id.goodsListView, "field 'goodsListView'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArriveInviteFragment target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsListView = null;
  }
}
