/*
 * Binds GoodsSearchResultActivity's six annotated fields to views found under a source view. It
 * also routes clicks on searchBtn and backBtn to viewClick through ButterKnife's debouncing
 * listener. unbind clears the fields and both click listeners and may be called once; a second
 * call throws.
 */
package com.belveren.perrys.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belveren.perrys.R;
import com.belveren.perrys.view.EmptyRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GoodsSearchResultActivity_ViewBinding implements Unbinder {
  private GoodsSearchResultActivity target;

  /**
   * Holds the search button so unbind can remove its listener.
   */
  private View view2131297208;

  /**
   * Holds the back button so unbind can remove its listener.
   */
  private View view2131296381;

  @UiThread
  public GoodsSearchResultActivity_ViewBinding(GoodsSearchResultActivity target) {
    // With only the activity given, views are looked up under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsSearchResultActivity_ViewBinding(final GoodsSearchResultActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is absent, and the typed ones also throw if the view is not of
    // the expected class.
    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.topicSearchEdit = Utils.findRequiredViewAsType(source, R.id.topicSearchEdit, "field 'topicSearchEdit'", EditText.class);
    target.editClearBtn = Utils.findRequiredViewAsType(source, R.id.editClearBtn, "field 'editClearBtn'", ImageView.class);
    target.listEmptyViewLayout = Utils.findRequiredView(source, R.id.listEmptyViewLayout, "field 'listEmptyViewLayout'");
    // Both buttons call the same viewClick, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.searchBtn, "method 'viewClick'");
    view2131297208 = view;
    // The debouncing listener drops clicks that arrive before the previous click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backBtn, "method 'viewClick'");
    view2131296381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsSearchResultActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.topicSearchEdit = null;
    target.editClearBtn = null;
    target.listEmptyViewLayout = null;

    // Listeners are detached before the references are cleared, so the buttons no longer call back
    // into the activity.
    view2131297208.setOnClickListener(null);
    view2131297208 = null;
    view2131296381.setOnClickListener(null);
    view2131296381 = null;
  }
}
