/*
 * Wires FoundFragment to its layout through ButterKnife: the constructor looks up each required
 * view, stores it in the fragment's field and attaches a debouncing listener that forwards taps to
 * viewClick. The views are also kept here so unbind can detach their listeners. unbind clears the
 * fragment's fields and listeners and may run only once.
 */
package com.belveren.perrys.fragment;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belveren.perrys.R;

public class FoundFragment_ViewBinding implements Unbinder {
  private FoundFragment target;

  /**
   * Held apart from the fragment's fields so unbind can still reach topicLayoutBtn, which has no
   * field, and detach every listener.
   */
  private View shakeBtnView;
  private View nearPersonMenuView;
  private View radar4AddFriendView;
  private View topicLayoutBtnView;

  public FoundFragment_ViewBinding(final FoundFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the layout lacks the id, so a renamed or
    // removed view fails at bind time.
    view = Utils.findRequiredView(source, R.id.shakeBtn, "field 'shakeBtn' and method 'viewClick'");
    target.shakeBtn = view;
    shakeBtnView = view;
    // ButterKnife's debouncing listener drops a repeat tap that arrives before its pending reset
    // runs, so double taps do not open two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nearPersonMenu, "field 'nearPersonMenu' and method 'viewClick'");
    target.nearPersonMenu = view;
    nearPersonMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radar4AddFriend, "field 'radar4AddFriend' and method 'viewClick'");
    target.radar4AddFriend = view;
    radar4AddFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // Only bound as a field; it has no click listener because its clicks are not handled.
    target.topicPersonPicCard = Utils.findRequiredViewAsType(source, R.id.topicPersonPicCard, "field 'topicPersonPicCard'", ViewGroup.class);
    // Listener only, matching the topicLayoutBtn case in viewClick.
    view = Utils.findRequiredView(source, R.id.topicLayoutBtn, "method 'viewClick'");
    topicLayoutBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FoundFragment target = this.target;
    // A second unbind throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shakeBtn = null;
    target.nearPersonMenu = null;
    target.radar4AddFriend = null;
    target.topicPersonPicCard = null;

    // Removing listeners stops detached views from calling viewClick on the fragment afterwards.
    shakeBtnView.setOnClickListener(null);
    shakeBtnView = null;
    nearPersonMenuView.setOnClickListener(null);
    nearPersonMenuView = null;
    radar4AddFriendView.setOnClickListener(null);
    radar4AddFriendView = null;
    topicLayoutBtnView.setOnClickListener(null);
    topicLayoutBtnView = null;
  }
}
