/*
 * Assigns InviteDetailActivity's four view fields by looking up their ids in a source view, which
 * by default is the window's decor view, and sets them back to null on unbind. Each findRequired
 * call fails with the quoted field name if the view is missing or has the wrong type.
 */
package com.belveren.perrys.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belveren.perrys.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class InviteDetailActivity_ViewBinding implements Unbinder {
  private InviteDetailActivity target;

  public InviteDetailActivity_ViewBinding(InviteDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InviteDetailActivity_ViewBinding( InviteDetailActivity target,  View source) {
    this.target = target;

    target.countPeople = Utils.findRequiredViewAsType(source, R.id.countPeople, "field 'countPeople'", TextView.class);
    target.peopleList = Utils.findRequiredViewAsType(source, R.id.peopleList, "field 'peopleList'", RecyclerView.class);
    target.inviteBtn = Utils.findRequiredView(source, R.id.inviteBtn, "field 'inviteBtn'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    InviteDetailActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countPeople = null;
    target.peopleList = null;
    target.inviteBtn = null;
    target.refreshLayout = null;
  }
}
