/*
 * Connects TopicSearchResultActivity's annotated fields and back-button handler to the views of
 * its layout. The constructor looks up each view by id in the source view and assigns it to the
 * activity. unbind reverses that, and can be called only once per instance.
 */
package com.belveren.perrys.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.commonlib.view.TabViewGroup;
import com.belveren.perrys.R;
import com.belveren.perrys.view.EmptyRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TopicSearchResultActivity_ViewBinding implements Unbinder {
  private TopicSearchResultActivity target;

  private View backBtnView;

  public TopicSearchResultActivity_ViewBinding(TopicSearchResultActivity target) {
    // Without an explicit source view, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public TopicSearchResultActivity_ViewBinding(final TopicSearchResultActivity target, View source) {
    this.target = target;

    View view;
    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.topicSearchEdit = Utils.findRequiredViewAsType(source, R.id.topicSearchEdit, "field 'topicSearchEdit'", EditText.class);
    target.editClearBtn = Utils.findRequiredViewAsType(source, R.id.editClearBtn, "field 'editClearBtn'", ImageView.class);
    target.typeSelector = Utils.findRequiredViewAsType(source, R.id.typeSelector, "field 'typeSelector'", TabViewGroup.class);
    target.listEmptyViewLayout = Utils.findRequiredView(source, R.id.listEmptyViewLayout, "field 'listEmptyViewLayout'");
    // findRequiredView throws if the id is absent from the layout, so every bound id must exist.
    view = Utils.findRequiredView(source, R.id.backBtn, "method 'viewClick'");
    backBtnView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession before
    // forwarding to viewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TopicSearchResultActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.topicSearchEdit = null;
    target.editClearBtn = null;
    target.typeSelector = null;
    target.listEmptyViewLayout = null;

    // The click listener is removed so the back button no longer refers to the activity.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
