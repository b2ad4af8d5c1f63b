/*
 * Binds TopicOfFriendActivity's recyclerView field to the EmptyRecyclerView with that id and
 * releases it in unbind.
 */
package com.belveren.perrys.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belveren.perrys.R;
import com.belveren.perrys.view.EmptyRecyclerView;

public class TopicOfFriendActivity_ViewBinding implements Unbinder {
  private TopicOfFriendActivity target;

  public TopicOfFriendActivity_ViewBinding(TopicOfFriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TopicOfFriendActivity_ViewBinding(TopicOfFriendActivity target, View source) {
    this.target = target;

    // Throws with a message naming the field if the id is missing or the view is not an
    // EmptyRecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
  }

  @Override
  public void unbind() {
    TopicOfFriendActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
