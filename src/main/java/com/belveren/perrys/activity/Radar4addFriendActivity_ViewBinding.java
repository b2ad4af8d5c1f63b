/*
 * Connects the activity's layout to its fields and click handler. Each view is looked up by ID
 * under the given root and assigned to the activity, and the store name and back button get
 * debouncing listeners that forward to viewClick. unbind undoes all of this and may run only once.
 */
package com.belveren.perrys.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belveren.perrys.R;

public class Radar4addFriendActivity_ViewBinding implements Unbinder {
    private Radar4addFriendActivity target;

    private View view7f090418;
    private View view7f09007d;

    /**
     * Uses the window's decor view as the root, so the lookups cover the layout set by
     * setContentView; the binding must therefore run after that call.
     */
    public Radar4addFriendActivity_ViewBinding(Radar4addFriendActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public Radar4addFriendActivity_ViewBinding(final Radar4addFriendActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired helpers throw if the ID is absent, and the quoted text names the field
        // in the error message.
        target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
        target.currentUserPic = Utils.findRequiredViewAsType(source, R.id.currentUserPic, "field 'currentUserPic'", ImageView.class);
        target.userListLayout = Utils.findRequiredViewAsType(source, R.id.userListLayout, "field 'userListLayout'", FrameLayout.class);
        // storeNameTxt is both a bound field and a click source, so one lookup serves both.
        view = Utils.findRequiredView(source, R.id.storeNameTxt, "field 'storeNameTxt' and method 'viewClick'");
        target.storeNameTxt = Utils.castView(view, R.id.storeNameTxt, "field 'storeNameTxt'", TextView.class);
        // The view is kept so that unbind can remove its listener.
        view7f090418 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.backBtn, "method 'viewClick'");
        view7f09007d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        Radar4addFriendActivity target = this.target;
        // A second call throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emptyView = null;
        target.currentUserPic = null;
        target.userListLayout = null;
        target.storeNameTxt = null;

        view7f090418.setOnClickListener(null);
        view7f090418 = null;
        view7f09007d.setOnClickListener(null);
        view7f09007d = null;
    }
}
