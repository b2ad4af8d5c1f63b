/*
 * Connects ViewFriendFragment's fields to views in its inflated layout and sends clicks on five
 * views to viewClick. The constructor looks up each required view by id and checks its type where
 * the field is typed. Each clickable view gets a DebouncingOnClickListener and is also kept in a
 * field of this class. unbind uses those fields to detach the listeners and null every reference,
 * and it can succeed only once per binding.
 */
package com.belveren.perrys.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belveren.perrys.R;

public class ViewFriendFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null also marks the binding as already cleared.
   */
  private ViewFriendFragment target;

  /**
   * These fields keep the clickable views. modifyNoteBtn, delFriendBtn, talkToBtn and photoImg
   * have no fragment field, so only these references let unbind reach their listeners.
   */
  private View view2131297409;

  private View view2131296906;

  private View view2131296573;

  private View view2131297360;

  private View view2131297055;

  public ViewFriendFragment_ViewBinding(final ViewFriendFragment target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming the field if the view is missing or not an ImageView; the other
    // lookups follow the same pattern.
    target.headerImg = Utils.findRequiredViewAsType(source, R.id.headerImg, "field 'headerImg'", ImageView.class);
    target.nikeNameTxt = Utils.findRequiredViewAsType(source, R.id.nikeNameTxt, "field 'nikeNameTxt'", TextView.class);
    target.realNikeNameTxt = Utils.findRequiredViewAsType(source, R.id.realNikeNameTxt, "field 'realNikeNameTxt'", TextView.class);
    target.genderImg = Utils.findRequiredViewAsType(source, R.id.genderImg, "field 'genderImg'", ImageView.class);
    target.distanceTxt = Utils.findRequiredViewAsType(source, R.id.distanceTxt, "field 'distanceTxt'", TextView.class);
    target.areaTxt = Utils.findRequiredViewAsType(source, R.id.areaTxt, "field 'areaTxt'", TextView.class);
    target.activeTxt = Utils.findRequiredViewAsType(source, R.id.activeTxt, "field 'activeTxt'", TextView.class);
    target.discusImg = Utils.findRequiredViewAsType(source, R.id.discusImg, "field 'discusImg'", ImageView.class);
    // topicBtn is both a field and a click target, so the same view goes into target.topicBtn and
    // into view2131297409.
    view = Utils.findRequiredView(source, R.id.topicBtn, "field 'topicBtn' and method 'viewClick'");
    target.topicBtn = view;
    view2131297409 = view;
    // The debouncing listener filters repeated rapid clicks before passing the view to viewClick,
    // which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.searchPathTxt = Utils.findRequiredViewAsType(source, R.id.searchPathTxt, "field 'searchPathTxt'", TextView.class);
    // These views are bound only for the click method, so nothing is assigned to the fragment.
    view = Utils.findRequiredView(source, R.id.modifyNoteBtn, "method 'viewClick'");
    view2131296906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delFriendBtn, "method 'viewClick'");
    view2131296573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.talkToBtn, "method 'viewClick'");
    view2131297360 = view;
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
    ViewFriendFragment target = this.target;
    // A second call throws, because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after they are released.
    target.headerImg = null;
    target.nikeNameTxt = null;
    target.realNikeNameTxt = null;
    target.genderImg = null;
    target.distanceTxt = null;
    target.areaTxt = null;
    target.activeTxt = null;
    target.discusImg = null;
    target.topicBtn = null;
    target.searchPathTxt = null;

    // Each listener is removed before its reference is dropped, so the old views can no longer
    // call viewClick on the fragment.
    view2131297409.setOnClickListener(null);
    view2131297409 = null;
    view2131296906.setOnClickListener(null);
    view2131296906 = null;
    view2131296573.setOnClickListener(null);
    view2131296573 = null;
    view2131297360.setOnClickListener(null);
    view2131297360 = null;
    view2131297055.setOnClickListener(null);
    view2131297055 = null;
  }
}
