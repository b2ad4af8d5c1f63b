/*
 * Assigns NewFriendListActivity's two view fields and its add-friend menu click from views found
 * under a root view, and undoes both in unbind. The one-argument constructor uses the activity
 * window's decor view as that root. Clicks pass through a DebouncingOnClickListener to
 * target.viewClick.
 */
package com.belveren.perrys.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belveren.perrys.R;
import com.belveren.perrys.view.EmptyRecyclerView;

public class NewFriendListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind clears it first, so a repeated unbind is detected.
   */
  private NewFriendListActivity target;

  /**
   * Kept only so that unbind can remove the listener.
   */
  private View navAddNewFriendMenuView;

  @UiThread
  public NewFriendListActivity_ViewBinding(NewFriendListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewFriendListActivity_ViewBinding(final NewFriendListActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when the id is not found under source.
    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.navAddNewFriendMenu, "method 'viewClick'");
    navAddNewFriendMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewFriendListActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.recyclerView = null;

    // Removing the listener stops the view from holding the activity through the anonymous class.
    navAddNewFriendMenuView.setOnClickListener(null);
    navAddNewFriendMenuView = null;
  }
}
