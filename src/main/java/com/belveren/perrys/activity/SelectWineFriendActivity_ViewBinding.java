/*
 * Wires SelectWineFriendActivity's views. It fills emptyView, recyclerView, refreshLayout and
 * addCountTxt from the source view and routes back-button clicks to viewClick through a
 * DebouncingOnClickListener. The back button view is kept so unbind can remove its listener later.
 * unbind clears every bound field and that listener, and calling it a second time throws
 * IllegalStateException.
 */
package com.belveren.perrys.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belveren.perrys.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

//定义了一个名为SelectWineFriendActivity_ViewBinding的类，实现了Unbinder接口。
public class SelectWineFriendActivity_ViewBinding implements Unbinder {
    private SelectWineFriendActivity target;//声明了一个SelectWineFriendActivity类型的变量target

    private View backBtnView;//声明了一个View类型的变量backBtnView。

    public SelectWineFriendActivity_ViewBinding(SelectWineFriendActivity target) {
        // Uses the window's decor view as the root for all lookups.
        this(target, target.getWindow().getDecorView());
    }

    public SelectWineFriendActivity_ViewBinding(final SelectWineFriendActivity target, View source) {
        this.target = target;

        View view;
        //使用Utils.findRequiredView方法将视图和变量进行绑定，并设置点击事件
        target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.addCountTxt = Utils.findRequiredViewAsType(source, R.id.addCountTxt, "field 'addCountTxt'", TextView.class);
        // The description names viewClick, so a missing backBtn is reported against that method
        // rather than a field.
        view = Utils.findRequiredView(source, R.id.backBtn, "method 'viewClick'");
        backBtnView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                //当返回按钮被点击时，调用目标的viewClick方法并传递被点击的视图
                target.viewClick(v);
            }
        });
    }
//实现接口的unbind方法，用于解除视图与变量的绑定，并清空相关引用。
    @Override
    public void unbind() {
        SelectWineFriendActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emptyView = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.addCountTxt = null;

        // Removing the listener stops the button from holding a reference back to the cleared
        // target.
        backBtnView.setOnClickListener(null);
        backBtnView = null;
    }
}
