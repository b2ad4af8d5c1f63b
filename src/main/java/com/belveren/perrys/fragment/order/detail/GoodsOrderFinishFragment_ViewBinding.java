/*
 * ButterKnife binder that assigns the fragment's goods list from the inflated view and clears it
 * again in unbind, which is allowed only once.
 */
package com.belveren.perrys.fragment.order.detail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belveren.perrys.R;
import com.belveren.perrys.view.MyListView;

public class GoodsOrderFinishFragment_ViewBinding implements Unbinder {
  private GoodsOrderFinishFragment target;

  public GoodsOrderFinishFragment_ViewBinding(GoodsOrderFinishFragment target, View source) {
    this.target = target;

    target.goodsListView = Utils.findRequiredViewAsType(source, R.id.goodsListView, "field 'goodsListView'", MyListView.class);
  }

  @Override
  public void unbind() {
    GoodsOrderFinishFragment target = this.target;
    // target is nulled right after this check, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsListView = null;
  }
}
