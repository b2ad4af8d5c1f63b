/*
 * Wires TopicListActivity's list, refresh layout, title and menu views from a source view. Taps on
 * three navigation views go to target.viewClick. Those three have no fields on the target, so the
 * binding keeps them itself in order to remove their listeners in unbind. Each lookup throws if an
 * id is missing or the view has the wrong type.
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

public class TopicListActivity_ViewBinding implements Unbinder {
  private TopicListActivity target;

  /**
   * These are only references for unbind; the activity gets no fields for these three views.
   */
  private View navMoreMenuClickView;
  private View navSearchMenuClickView;
  private View backBtnClickView;

  public TopicListActivity_ViewBinding(TopicListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TopicListActivity_ViewBinding(final TopicListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
    target.navTitle = Utils.findRequiredViewAsType(source, R.id.navTitle, "field 'navTitle'", TextView.class);
    // emptyView and rightTopMenus are kept as plain View, so no type check applies to them.
    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rightTopMenus = Utils.findRequiredView(source, R.id.rightTopMenus, "field 'rightTopMenus'");
    view = Utils.findRequiredView(source, R.id.navMoreMenu, "method 'viewClick'");
    navMoreMenuClickView = view;
    // Debounced, so taps arriving before the previous one is handled are dropped. The clicked view
    // is passed so that one handler serves all three.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.navSearchMenu, "method 'viewClick'");
    navSearchMenuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backBtn, "method 'viewClick'");
    backBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TopicListActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.navTitle = null;
    target.emptyView = null;
    target.refreshLayout = null;
    target.rightTopMenus = null;

    // Detaching the listeners lets the views drop their hold on the activity.
    navMoreMenuClickView.setOnClickListener(null);
    navMoreMenuClickView = null;
    navSearchMenuClickView.setOnClickListener(null);
    navSearchMenuClickView = null;
    backBtnClickView.setOnClickListener(null);
    backBtnClickView = null;
  }
}
