/*
 * Binds WineRegisterResultActivity's takeOutWineInfoList by id as a MyListView, failing if it is
 * missing or of another type, and clears the field in unbind. unbind works once; a second call
 * throws IllegalStateException.
 */
package com.belveren.perrys.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belveren.perrys.R;
import com.belveren.perrys.view.MyListView;

public class WineRegisterResultActivity_ViewBinding implements Unbinder {
  private WineRegisterResultActivity target;

  public WineRegisterResultActivity_ViewBinding(WineRegisterResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WineRegisterResultActivity_ViewBinding(WineRegisterResultActivity target, View source) {
    this.target = target;

    target.takeOutWineInfoList = Utils.findRequiredViewAsType(source, R.id.takeOutWineInfoList, "field 'takeOutWineInfoList'", MyListView.class);
  }

  @Override
  public void unbind() {
    WineRegisterResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.takeOutWineInfoList = null;
  }
}
