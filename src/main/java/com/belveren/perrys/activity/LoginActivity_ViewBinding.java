/*
 * Connects LoginActivity's fields and click handling to views found under a root view, and undoes
 * that wiring on unbind. The constructor looks up each view by id and stores four of them on the
 * target. It routes clicks from seven views into the single target.viewClick method. The binding
 * keeps its own references to those seven views so unbind can detach their listeners, and unbind
 * may run only once per binding.
 */
package com.belveren.perrys.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belveren.perrys.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how a second unbind call is detected.
     */
    private LoginActivity target;

    /**
     * Kept only so unbind can remove the listener set on this view; the other six view fields
     * below serve the same purpose.
     */
    private View view7f0801f3;

    private View view7f0800a6;

    private View view7f0800ec;

    private View view7f0801f2;

    private View view7f08020a;

    private View view7f0801ea;

    private View view7f0801ff;

    public LoginActivity_ViewBinding(LoginActivity target) {
        // Binds against the whole window content, so every id looked up below must already be in
        // the activity's layout, which means after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        // A missing view or a view of the wrong type makes the lookup throw, with the quoted
        // description naming the field in the message.
        target.phoneNumInput = Utils.findRequiredViewAsType(source, R.id.phoneNumInput, "field 'phoneNumInput'", EditText.class);
        target.checkCodeInput = Utils.findRequiredViewAsType(source, R.id.checkCodeInput, "field 'checkCodeInput'", EditText.class);
        // This view is both a field and a click source, so it is looked up once and then cast.
        view7f0801f3 = Utils.findRequiredView(source, R.id.getCheckCodeBtn, "field 'getCheckCodeBtn' and method 'viewClick'");
        target.getCheckCodeBtn = Utils.castView(view7f0801f3, R.id.getCheckCodeBtn, "field 'getCheckCodeBtn'", TextView.class);
        // DebouncingOnClickListener drops a click that follows another too quickly, so a fast
        // double tap reaches viewClick once.
        view7f0801f3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through, so viewClick can tell the seven sources
                // apart by id.
                target.viewClick(p0);
            }
        });
        target.profileCheckBox = Utils.findRequiredView(source, R.id.profileCheckBox, "field 'profileCheckBox'");
        view7f0800a6 = Utils.findRequiredView(source, R.id.loginBtn, "method 'viewClick'");
        view7f0800a6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view7f0800ec = Utils.findRequiredView(source, R.id.wxLoginBtn, "method 'viewClick'");
        view7f0800ec.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view7f0801f2 = Utils.findRequiredView(source, R.id.qqLoginBtn, "method 'viewClick'");
        view7f0801f2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view7f08020a = Utils.findRequiredView(source, R.id.profileBtnLayout, "method 'viewClick'");
        view7f08020a.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view7f0801ea = Utils.findRequiredView(source, R.id.servieProfileBtn, "method 'viewClick'");
        view7f0801ea.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view7f0801ff = Utils.findRequiredView(source, R.id.yszcBtn, "method 'viewClick'");
        view7f0801ff.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind fails here instead of working on fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.phoneNumInput = null;
        target.checkCodeInput = null;
        target.getCheckCodeBtn = null;
        target.profileCheckBox = null;

        // Removing each listener drops the anonymous class's hold on the activity.
        view7f0801f3.setOnClickListener(null);
        view7f0801f3 = null;
        view7f0800a6.setOnClickListener(null);
        view7f0800a6 = null;
        view7f0800ec.setOnClickListener(null);
        view7f0800ec = null;
        view7f0801f2.setOnClickListener(null);
        view7f0801f2 = null;
        view7f08020a.setOnClickListener(null);
        view7f08020a = null;
        view7f0801ea.setOnClickListener(null);
        view7f0801ea = null;
        view7f0801ff.setOnClickListener(null);
        view7f0801ff = null;
    }
}
