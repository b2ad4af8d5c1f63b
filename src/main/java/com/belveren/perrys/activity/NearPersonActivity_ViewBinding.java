/*
 * Binds NearPersonActivity's list, title, spacer and refresh layout by view id, and sends clicks
 * on the more-menu and back buttons to its viewClick. The button views are kept in fields only so
 * unbind can remove their listeners. The one-argument constructor searches the window's decor
 * view, and a missing view throws during binding.
 */
package com.belveren.perrys.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belveren.perrys.R;
import com.belveren.perrys.view.EmptyRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NearPersonActivity_ViewBinding implements Unbinder {
    private NearPersonActivity target;

    private View navMoreMenuView;
    private View backBtnView;

    @UiThread
    public NearPersonActivity_ViewBinding(NearPersonActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NearPersonActivity_ViewBinding(NearPersonActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
        target.navTitle = Utils.findRequiredViewAsType(source, R.id.navTitle, "field 'navTitle'", TextView.class);
        target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.navMoreMenu, "method 'viewClick'");
        navMoreMenuView = view;
        // The debouncing listener ignores a tap arriving too soon after another, so a double tap
        // cannot open the popup twice or go back twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.backBtn, "method 'viewClick'");
        backBtnView = view;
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
        NearPersonActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind throw above, before the button fields, now
        // null, are reached.
        this.target = null;

        // The activity's null checks on refreshLayout and recyclerView guard against these nulled
        // fields when late replies arrive.
        target.recyclerView = null;
        target.navTitle = null;
        target.emptyView = null;
        target.refreshLayout = null;

        navMoreMenuView.setOnClickListener(null);
        navMoreMenuView = null;
        backBtnView.setOnClickListener(null);
        backBtnView = null;
    }
}
