/*
 * Looks up the tab bar and the pager for CheckOrderActivity and clears those fields again in
 * unbind.
 */
package com.belveren.perrys.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.commonlib.view.TabViewGroup;
import com.belveren.perrys.R;

public class CheckOrderActivity_ViewBinding implements Unbinder {
  private CheckOrderActivity target;

  public CheckOrderActivity_ViewBinding(CheckOrderActivity target) {
    // Searches the whole decor view, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CheckOrderActivity_ViewBinding(CheckOrderActivity target, View source) {
    this.target = target;

    // Throws if either id is missing from the layout or has an unexpected type.
    target.tabMenu = Utils.findRequiredViewAsType(source, R.id.tabMenu, "field 'tabMenu'", TabViewGroup.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CheckOrderActivity target = this.target;
    // unbind works only once. A second call throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabMenu = null;
    target.viewPager = null;
  }
}
