/*
 * Connects TakeOutWineActivity's ButterKnife-annotated fields and click handler to views in the
 * layout. The constructor looks each view up by id and fails if a required view is missing or has
 * the wrong type. It also routes three buttons through debouncing listeners to viewClick. unbind
 * reverses this by nulling the fields and removing those listeners, and it may be called only once
 * per binding.
 */
package com.belveren.perrys.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belveren.perrys.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TakeOutWineActivity_ViewBinding implements Unbinder {
  private TakeOutWineActivity target;

  /**
   * Each of these three fields keeps a clicked view so unbind can remove its listener.
   */
  private View view2131297357;

  private View view2131297234;

  private View view2131296361;

  public TakeOutWineActivity_ViewBinding(TakeOutWineActivity target) {
    // Binds against the activity's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TakeOutWineActivity_ViewBinding(final TakeOutWineActivity target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.storeNameTxt = Utils.findRequiredViewAsType(source, R.id.storeNameTxt, "field 'storeNameTxt'", TextView.class);
    target.bottomLayout = Utils.findRequiredView(source, R.id.bottomLayout, "field 'bottomLayout'");
    target.listEmptyView = Utils.findRequiredView(source, R.id.listEmptyView, "field 'listEmptyView'");
    target.tableIdInput = Utils.findRequiredViewAsType(source, R.id.tableIdInput, "field 'tableIdInput'", EditText.class);
    target.outCheckBoxBtn = Utils.findRequiredView(source, R.id.checkBoxBtn, "field 'outCheckBoxBtn'");
    view = Utils.findRequiredView(source, R.id.takeOutBtn, "method 'viewClick'");
    view2131297357 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not call viewClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectStoreBtn, "method 'viewClick'");
    view2131297234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.allAllSelectBtnlayout, "method 'viewClick'");
    view2131296361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TakeOutWineActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.refreshLayout = null;
    target.storeNameTxt = null;
    target.bottomLayout = null;
    target.listEmptyView = null;
    target.tableIdInput = null;
    target.outCheckBoxBtn = null;

    view2131297357.setOnClickListener(null);
    view2131297357 = null;
    view2131297234.setOnClickListener(null);
    view2131297234 = null;
    view2131296361.setOnClickListener(null);
    view2131296361 = null;
  }
}
