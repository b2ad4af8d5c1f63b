/*
 * Binds the coupons screen's view pager and tab group by id into the activity's fields and nulls
 * them again on unbind. The one-argument constructor searches the window's decor view, so the
 * content view must already be set.
 */
package com.belveren.perrys.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.commonlib.view.TabViewGroup;
import com.belveren.perrys.R;

public class CouponsActivity_ViewBinding implements Unbinder {
    private CouponsActivity target;

    public CouponsActivity_ViewBinding(CouponsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CouponsActivity_ViewBinding(CouponsActivity target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.menuTab = Utils.findRequiredViewAsType(source, R.id.menuTab, "field 'menuTab'", TabViewGroup.class);
    }

    @Override
    public void unbind() {
        CouponsActivity target = this.target;
        // A second unbind finds target already null and fails here, because target is cleared just
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.menuTab = null;
    }
}
