/*
 * Connects an IndexFragment to its inflated layout: the constructor looks up each required view by
 * id, stores seven of them in the fragment's fields, and gives four buttons debounced click
 * listeners that all forward to viewClick. The button views are kept so that unbind can detach
 * their listeners. unbind nulls the fragment's fields and these references, and it can succeed
 * only once, because a second call throws IllegalStateException.
 */
package com.belveren.perrys.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belveren.perrys.R;
import com.belveren.perrys.view.CustomGridView;
import com.belveren.perrys.view.MyListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class IndexFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the bindings as already released.
   */
  private IndexFragment target;

  private View scrollTopBtnView;
  private View moreActivityBtnView;
  private View searchBtnView;
  private View qrScanBtnView;

  /**
   * The description strings label which field or method needed each view, for the error raised
   * when an id is missing from source.
   */
  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.fineMenuBelowBanner = Utils.findRequiredViewAsType(source, R.id.fineMenuBelowBanner, "field 'fineMenuBelowBanner'", CustomGridView.class);
    target.latestActivity = Utils.findRequiredViewAsType(source, R.id.latestActivity, "field 'latestActivity'", MyListView.class);
    target.locationCityNameTxt = Utils.findRequiredViewAsType(source, R.id.locationCityNameTxt, "field 'locationCityNameTxt'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // scrollTopBtn is both a field and a click target, so it is looked up untyped first and then
    // cast to ImageView.
    view = Utils.findRequiredView(source, R.id.scrollTopBtn, "field 'scrollTopBtn' and method 'viewClick'");
    target.scrollTopBtn = Utils.castView(view, R.id.scrollTopBtn, "field 'scrollTopBtn'", ImageView.class);
    scrollTopBtnView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.moreActivityBtn, "method 'viewClick'");
    moreActivityBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchBtn, "method 'viewClick'");
    searchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qrScanBtn, "method 'viewClick'");
    qrScanBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IndexFragment target = this.target;
    // A repeated unbind fails at once instead of touching references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.banner = null;
    target.fineMenuBelowBanner = null;
    target.latestActivity = null;
    target.locationCityNameTxt = null;
    target.scrollView = null;
    target.scrollTopBtn = null;

    // Removing each listener drops its reference to the fragment before the stored view is
    // released.
    scrollTopBtnView.setOnClickListener(null);
    scrollTopBtnView = null;
    moreActivityBtnView.setOnClickListener(null);
    moreActivityBtnView = null;
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
    qrScanBtnView.setOnClickListener(null);
    qrScanBtnView = null;
  }
}
