/*
 * Wires FriendFragment to its layout through ButterKnife: it binds the message list field and
 * forwards address book taps to viewClick through a debouncing listener. unbind clears both and
 * throws if called twice.
 */
package com.belveren.perrys.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belveren.perrys.R;

public class FriendFragment_ViewBinding implements Unbinder {
  private FriendFragment target;

  private View addressBookBtnView;

  public FriendFragment_ViewBinding(final FriendFragment target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout lacks a ListView with this id.
    target.messageList = Utils.findRequiredViewAsType(source, R.id.messageList, "field 'messageList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.addressBookBtn, "method 'viewClick'");
    addressBookBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FriendFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageList = null;

    addressBookBtnView.setOnClickListener(null);
    addressBookBtnView = null;
  }
}
