/*
 * Looks up MainActivity's bottom navigation, pager, empty view and unread-count text in a root
 * view and assigns them to its fields, throwing at once if any is missing or of the wrong type.
 * unbind clears those fields and may run only once.
 */
package com.belveren.perrys;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.commonlib.view.TabViewGroup;
import com.belveren.perrys.view.TabViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // With no root given, the window's decor view is searched, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.bottomNav = Utils.findRequiredViewAsType(source, R.id.bottomNav, "field 'bottomNav'", TabViewGroup.class);
    target.navPager = Utils.findRequiredViewAsType(source, R.id.navPager, "field 'navPager'", TabViewPager.class);
    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.unReadMsgCountTxt = Utils.findRequiredViewAsType(source, R.id.unReadMsgCountTxt, "field 'unReadMsgCountTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomNav = null;
    target.navPager = null;
    target.emptyView = null;
    target.unReadMsgCountTxt = null;
  }
}
