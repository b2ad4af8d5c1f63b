/*
 * Binds GoodsDetailActivity's annotated fields to views found under a source view and routes
 * specificationsBtn clicks to viewClick through ButterKnife's debouncing listener. unbind clears
 * those fields and the click listener, and it may be called once; a second call throws.
 */
package com.belveren.perrys.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belveren.perrys.R;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  private GoodsDetailActivity target;

  private View view2131297277;

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // With only the activity given, views are looked up under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the message names the field it was meant for.
    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.goodsImgPager = Utils.findRequiredViewAsType(source, R.id.goodsImgPager, "field 'goodsImgPager'", ViewPager.class);
    target.imgInstructionsTxt = Utils.findRequiredViewAsType(source, R.id.imgInstructionsTxt, "field 'imgInstructionsTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.specificationsBtn, "method 'viewClick'");
    // Kept so unbind can detach the click listener from this view.
    view2131297277 = view;
    // The debouncing listener drops clicks that arrive before the previous click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.goodsImgPager = null;
    target.imgInstructionsTxt = null;

    view2131297277.setOnClickListener(null);
    view2131297277 = null;
  }
}
