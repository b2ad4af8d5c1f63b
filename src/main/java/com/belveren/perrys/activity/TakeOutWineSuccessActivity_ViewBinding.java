/*
 * Binds TakeOutWineSuccessActivity's takeOutWineInfoList field to the MyListView with that id, and
 * clears the field again in unbind.
 */
package com.belveren.perrys.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belveren.perrys.R;
import com.belveren.perrys.view.MyListView;

public class TakeOutWineSuccessActivity_ViewBinding implements Unbinder {
  private TakeOutWineSuccessActivity target;

  public TakeOutWineSuccessActivity_ViewBinding(TakeOutWineSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TakeOutWineSuccessActivity_ViewBinding(TakeOutWineSuccessActivity target, View source) {
    this.target = target;

    // Throws with a message naming the field if the id is missing or the view is not a MyListView.
    target.takeOutWineInfoList = Utils.findRequiredViewAsType(source, R.id.takeOutWineInfoList, "field 'takeOutWineInfoList'", MyListView.class);
  }

  @Override
  public void unbind() {
    TakeOutWineSuccessActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.takeOutWineInfoList = null;
  }
}
