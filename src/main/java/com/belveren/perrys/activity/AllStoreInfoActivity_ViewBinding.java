/*
 * Connects AllStoreInfoActivity to its layout by looking up each required view in a source view
 * tree and assigning it to the matching field. It attaches a debounced click listener on the back
 * button that calls viewClick. unbind undoes both steps.
 */
package com.belveren.perrys.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belveren.perrys.R;
import com.belveren.perrys.view.EmptyRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AllStoreInfoActivity_ViewBinding implements Unbinder {
  private AllStoreInfoActivity target;

  private View backBtnView;

  public AllStoreInfoActivity_ViewBinding(AllStoreInfoActivity target) {
    // Uses the activity window's decor view as the tree to search.
    this(target, target.getWindow().getDecorView());
  }

  public AllStoreInfoActivity_ViewBinding(final AllStoreInfoActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field or method in the error that ButterKnife raises when a
    // required view is absent.
    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.navTitle = Utils.findRequiredViewAsType(source, R.id.navTitle, "field 'navTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
    target.listEmptyViewLayout = Utils.findRequiredView(source, R.id.listEmptyViewLayout, "field 'listEmptyViewLayout'");
    target.cityNameTxt = Utils.findRequiredViewAsType(source, R.id.cityNameTxt, "field 'cityNameTxt'", TextView.class);
    target.locationInfoLayout = Utils.findRequiredView(source, R.id.locationInfoLayout, "field 'locationInfoLayout'");
    view = Utils.findRequiredView(source, R.id.backBtn, "method 'viewClick'");
    backBtnView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so viewClick
    // is not called twice for one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AllStoreInfoActivity target = this.target;
    // unbind may run only once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.navTitle = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.listEmptyViewLayout = null;
    target.cityNameTxt = null;
    target.locationInfoLayout = null;

    // Removing the listener breaks the button's reference to the activity before the view
    // reference is dropped.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
