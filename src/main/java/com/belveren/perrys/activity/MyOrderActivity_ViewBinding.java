/*
 * Binds the order screen's pager and tab bar into MyOrderActivity's fields by view id, and clears
 * them again on unbind. The one-argument constructor searches the window's decor view, and a
 * missing view or one of the wrong type makes the lookup throw.
 */
package com.belveren.perrys.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.commonlib.view.TabViewGroup;
import com.belveren.perrys.R;

public class MyOrderActivity_ViewBinding implements Unbinder {
    private MyOrderActivity target;

    @UiThread
    public MyOrderActivity_ViewBinding(MyOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyOrderActivity_ViewBinding(MyOrderActivity target, View source) {
        this.target = target;

        target.orderPager = Utils.findRequiredViewAsType(source, R.id.orderPager, "field 'orderPager'", ViewPager.class);
        target.tabMenu = Utils.findRequiredViewAsType(source, R.id.tabMenu, "field 'tabMenu'", TabViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind hit the check above instead of clearing the
        // fields twice.
        this.target = null;

        target.orderPager = null;
        target.tabMenu = null;
    }
}
