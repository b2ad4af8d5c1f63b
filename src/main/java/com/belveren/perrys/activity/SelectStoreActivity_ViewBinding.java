/*
 * Binds SelectStoreActivity's listView field to the view with id listView, searched under the
 * window's decor view by default. Unbinding clears that field, and a second unbind throws
 * IllegalStateException.
 */
package com.belveren.perrys.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belveren.perrys.R;

//定义一个名为SelectStoreActivity_ViewBinding的类，实现Unbinder接口
public class SelectStoreActivity_ViewBinding implements Unbinder {
    private SelectStoreActivity target;

    //定义一个以SelectStoreActivity为参数的构造函数
    public SelectStoreActivity_ViewBinding(SelectStoreActivity target) {
        // The lookup root is the activity window's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    //定义一个以SelectStoreActivity和View为参数的构造函数
    public SelectStoreActivity_ViewBinding(SelectStoreActivity target, View source) {
        this.target = target;

        //使用Utils类查找指定ID的View对象，并将其赋值给target.listView
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    }

    //实现Unbinder接口的unbind方法
    @Override
    public void unbind() {
        // 获取要解绑的目标对象
        SelectStoreActivity target = this.target;

        //如果目标对象已经被解绑，则抛出异常
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        //清空目标对象的引用，确保对象不再绑定任何View对象
        this.target = null;

        target.listView = null;
    }
}
