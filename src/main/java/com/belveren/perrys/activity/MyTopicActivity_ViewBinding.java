/*
 * Wires MyTopicActivity's three view fields and routes clicks on the back and more-menu buttons to
 * its viewClick. It keeps the button views so unbind can detach their listeners. The one-argument
 * constructor uses the window's decor view as the search root, and any missing view makes binding
 * throw.
 */
package com.belveren.perrys.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.commonlib.view.TabViewGroup;
import com.belveren.perrys.R;

public class MyTopicActivity_ViewBinding implements Unbinder {
    private MyTopicActivity target;

    private View backBtnView;
    private View navMoreMenuView;

    @UiThread
    public MyTopicActivity_ViewBinding(MyTopicActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyTopicActivity_ViewBinding(MyTopicActivity target, View source) {
        this.target = target;

        target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
        target.myTopicPager = Utils.findRequiredViewAsType(source, R.id.myTopicPager, "field 'myTopicPager'", ViewPager.class);
        target.topicTitleType = Utils.findRequiredViewAsType(source, R.id.topicTitleType, "field 'topicTitleType'", TabViewGroup.class);
        View view;
        view = Utils.findRequiredView(source, R.id.backBtn, "method 'viewClick'");
        backBtnView = view;
        // DebouncingOnClickListener drops a click that comes too soon after another, so a double
        // tap does not open two screens or press back twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.navMoreMenu, "method 'viewClick'");
        navMoreMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyTopicActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emptyView = null;
        target.myTopicPager = null;
        target.topicTitleType = null;

        // Removing the listeners drops their references to the activity. A second unbind throws
        // earlier, before these already-null fields could be touched.
        backBtnView.setOnClickListener(null);
        backBtnView = null;
        navMoreMenuView.setOnClickListener(null);
        navMoreMenuView = null;
    }
}
