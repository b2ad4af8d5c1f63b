/*
 * Connects the activity to its layout: it finds the store list for addressList and routes clicks
 * on the customer-service button to viewClick through a debouncing listener. unbind reverses this
 * and may run only once.
 */
package com.belveren.perrys.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belveren.perrys.R;

public class WineAndLockedActivity_ViewBinding implements Unbinder {
  private WineAndLockedActivity target;

  private View customServiceBtn;

  public WineAndLockedActivity_ViewBinding(WineAndLockedActivity target) {
    // Searches for views under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WineAndLockedActivity_ViewBinding(final WineAndLockedActivity target, View source) {
    this.target = target;

    View view;
    target.addressList = Utils.findRequiredViewAsType(source, R.id.addressList, "field 'addressList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.customServiceBtn, "method 'viewClick'");
    customServiceBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    WineAndLockedActivity target = this.target;
    // The target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressList = null;

    customServiceBtn.setOnClickListener(null);
    customServiceBtn = null;
  }
}
