/*
 * Binds ViewStrangerFragment's fields to views in its layout and sends clicks on three views to
 * viewClick: addFriendBtn, topicBtn and photoImg. Each clickable view is also stored here so that
 * unbind can remove its listener. unbind then nulls every reference and throws if it is called
 * again.
 */
package com.belveren.perrys.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belveren.perrys.R;

public class ViewStrangerFragment_ViewBinding implements Unbinder {
  private ViewStrangerFragment target;

  /**
   * photoImg has no fragment field, so this reference is the only way unbind can clear its
   * listener.
   */
  private View view2131297055;

  private View view2131297409;

  private View view2131296344;

  public ViewStrangerFragment_ViewBinding(final ViewStrangerFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.addFriendBtn, "field 'addFriendBtn' and method 'viewClick'");
    // castView checks that the found view is a TextView before assigning it; the same view is also
    // kept for listener removal.
    target.addFriendBtn = Utils.castView(view, R.id.addFriendBtn, "field 'addFriendBtn'", TextView.class);
    view2131296344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.headerImg = Utils.findRequiredViewAsType(source, R.id.headerImg, "field 'headerImg'", ImageView.class);
    target.nikeNameTxt = Utils.findRequiredViewAsType(source, R.id.nikeNameTxt, "field 'nikeNameTxt'", TextView.class);
    target.genderImg = Utils.findRequiredViewAsType(source, R.id.genderImg, "field 'genderImg'", ImageView.class);
    target.distanceTxt = Utils.findRequiredViewAsType(source, R.id.distanceTxt, "field 'distanceTxt'", TextView.class);
    target.areaTxt = Utils.findRequiredViewAsType(source, R.id.areaTxt, "field 'areaTxt'", TextView.class);
    target.activeTxt = Utils.findRequiredViewAsType(source, R.id.activeTxt, "field 'activeTxt'", TextView.class);
    target.discusImg = Utils.findRequiredViewAsType(source, R.id.discusImg, "field 'discusImg'", ImageView.class);
    target.searchPathTxt = Utils.findRequiredViewAsType(source, R.id.searchPathTxt, "field 'searchPathTxt'", TextView.class);
    // topicBtn is both a field and a click target, kept in target.topicBtn and in view2131297409.
    view = Utils.findRequiredView(source, R.id.topicBtn, "field 'topicBtn' and method 'viewClick'");
    target.topicBtn = view;
    view2131297409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photoImg, "method 'viewClick'");
    view2131297055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ViewStrangerFragment target = this.target;
    // target is nulled on the first call, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addFriendBtn = null;
    target.headerImg = null;
    target.nikeNameTxt = null;
    target.genderImg = null;
    target.distanceTxt = null;
    target.areaTxt = null;
    target.activeTxt = null;
    target.discusImg = null;
    target.searchPathTxt = null;
    target.topicBtn = null;

    // Listeners are detached before references are dropped, so these views stop calling into the
    // fragment.
    view2131296344.setOnClickListener(null);
    view2131296344 = null;
    view2131297409.setOnClickListener(null);
    view2131297409 = null;
    view2131297055.setOnClickListener(null);
    view2131297055 = null;
  }
}
