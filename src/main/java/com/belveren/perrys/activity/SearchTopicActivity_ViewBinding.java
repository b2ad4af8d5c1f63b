/*
 * Wires a SearchTopicActivity to its layout: the constructor looks up five views into the
 * activity's fields and attaches debounced click listeners to three buttons, all of which forward
 * to the activity's viewClick. unbind reverses both steps. The three button views are kept in
 * private fields so unbind can detach their listeners. unbind may run only once, because a second
 * call throws.
 */
package com.belveren.perrys.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belveren.perrys.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchTopicActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and this is also the guard that makes a second unbind call fail.
   */
  private SearchTopicActivity target;

  private View view7f09007d;

  private View view7f0903b7;

  private View view7f09025e;

  /**
   * Looks views up under the window's decor view, so the activity's content view must already be
   * set when this runs.
   */
  public SearchTopicActivity_ViewBinding(SearchTopicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchTopicActivity_ViewBinding(final SearchTopicActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with a message naming the field if the id is absent or the view
    // has the wrong type, so a layout mismatch fails at bind time rather than later as a null.
    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.topicSearchEdit = Utils.findRequiredViewAsType(source, R.id.topicSearchEdit, "field 'topicSearchEdit'", EditText.class);
    target.editClearBtn = Utils.findRequiredViewAsType(source, R.id.editClearBtn, "field 'editClearBtn'", ImageView.class);
    target.searchHistoryFlowlayout = Utils.findRequiredViewAsType(source, R.id.searchHistoryFlowlayout, "field 'searchHistoryFlowlayout'", TagFlowLayout.class);
    target.searchLocalList = Utils.findRequiredViewAsType(source, R.id.searchLocalList, "field 'searchLocalList'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.searchActionBtn, "method 'viewClick'");
    view7f0903b7 = view;
    // DebouncingOnClickListener suppresses clicks fired in quick succession, so rapid taps on
    // search do not reach viewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.localListDelBtn, "method 'viewClick'");
    view7f09025e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backBtn, "method 'viewClick'");
    view7f09007d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchTopicActivity target = this.target;
    // target is cleared before any field is touched, so this check catches repeat calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.topicSearchEdit = null;
    target.editClearBtn = null;
    target.searchHistoryFlowlayout = null;
    target.searchLocalList = null;

    // Listeners are removed so the views no longer hold anonymous classes that reference the
    // activity.
    view7f0903b7.setOnClickListener(null);
    view7f0903b7 = null;
    view7f09025e.setOnClickListener(null);
    view7f09025e = null;
    view7f09007d.setOnClickListener(null);
    view7f09007d = null;
  }
}
