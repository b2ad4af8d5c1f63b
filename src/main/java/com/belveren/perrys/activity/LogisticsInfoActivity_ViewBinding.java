/*
 * Looks up the tracking list view by id under the given root and stores it on the activity; the
 * root defaults to the window decor view. unbind clears that field and throws if the binding was
 * already cleared.
 */
package com.belveren.perrys.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belveren.perrys.R;
import com.belveren.perrys.view.MyListView;

public class LogisticsInfoActivity_ViewBinding implements Unbinder {
    private LogisticsInfoActivity target;

    public LogisticsInfoActivity_ViewBinding(LogisticsInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LogisticsInfoActivity_ViewBinding(LogisticsInfoActivity target, View source) {
        this.target = target;

        // Throws if the id is absent or the view is not a MyListView.
        target.logisticsInfoListView = Utils.findRequiredViewAsType(source, R.id.logisticsInfoListView, "field 'logisticsInfoListView'", MyListView.class);
    }

    @Override
    public void unbind() {
        LogisticsInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.logisticsInfoListView = null;
    }
}
