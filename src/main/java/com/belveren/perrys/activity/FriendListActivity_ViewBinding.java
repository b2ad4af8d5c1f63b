/*
 * Binds the friend list's recycler view, letter bar and floating letter label by id into
 * FriendListActivity's fields, and nulls them on unbind. All three must be bound before initViews
 * runs, because it dereferences recyclerView and the letter bar.
 */
package com.belveren.perrys.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belveren.perrys.R;
import com.belveren.perrys.view.CharNavView;
import com.belveren.perrys.view.EmptyRecyclerView;

public class FriendListActivity_ViewBinding implements Unbinder {
    private FriendListActivity target;

    public FriendListActivity_ViewBinding(FriendListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FriendListActivity_ViewBinding(FriendListActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
        target.navMenuView = Utils.findRequiredViewAsType(source, R.id.navMenuView, "field 'navMenuView'", CharNavView.class);
        target.menuNavTxt = Utils.findRequiredViewAsType(source, R.id.menuNavTxt, "field 'menuNavTxt'", TextView.class);
    }

    @Override
    public void unbind() {
        FriendListActivity target = this.target;
        // Guards against a second unbind; target is nulled right after, so any further call fails
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.navMenuView = null;
        target.menuNavTxt = null;
    }
}
