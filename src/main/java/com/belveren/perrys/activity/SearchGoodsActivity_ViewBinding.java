/*
 * Binds the goods search screen's spacer, input field, clear button, history layout and history
 * section to the activity's fields. It also sends clicks on the search, delete-history and back
 * views to viewClick. Each clickable view is kept in a field here so unbind can remove its
 * listener. unbind releases everything once and throws if called again.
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

public class SearchGoodsActivity_ViewBinding implements Unbinder {
  private SearchGoodsActivity target;

  private View view7f0903b7;

  private View view7f09025e;

  private View view7f09007d;

  public SearchGoodsActivity_ViewBinding(SearchGoodsActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public SearchGoodsActivity_ViewBinding(final SearchGoodsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when its id is missing or the view has the wrong class.
    // emptyView is bound as a plain View without a class check.
    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.topicSearchEdit = Utils.findRequiredViewAsType(source, R.id.topicSearchEdit, "field 'topicSearchEdit'", EditText.class);
    target.editClearBtn = Utils.findRequiredViewAsType(source, R.id.editClearBtn, "field 'editClearBtn'", ImageView.class);
    target.searchHistoryFlowlayout = Utils.findRequiredViewAsType(source, R.id.searchHistoryFlowlayout, "field 'searchHistoryFlowlayout'", TagFlowLayout.class);
    target.searchLocalList = Utils.findRequiredViewAsType(source, R.id.searchLocalList, "field 'searchLocalList'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.searchActionBtn, "method 'viewClick'");
    view7f0903b7 = view;
    // All three listeners forward to viewClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.localListDelBtn, "method 'viewClick'");
    view7f09025e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.backBtn, "method 'viewClick'");
    view7f09007d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SearchGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before anything else makes a second call throw at the check above.
    this.target = null;

    target.emptyView = null;
    target.topicSearchEdit = null;
    target.editClearBtn = null;
    target.searchHistoryFlowlayout = null;
    target.searchLocalList = null;

    // Listeners are removed before their references are dropped, because each one refers to the
    // activity.
    view7f0903b7.setOnClickListener(null);
    view7f0903b7 = null;
    view7f09025e.setOnClickListener(null);
    view7f09025e = null;
    view7f09007d.setOnClickListener(null);
    view7f09007d = null;
  }
}
