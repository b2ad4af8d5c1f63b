/*
 * Connects SettingActivity's annotated fields and click handler to the views of its layout. The
 * constructor finds two TextViews and five buttons by id, stores the text views in the activity
 * and the buttons in this object, and sends every button click to viewClick. unbind undoes all of
 * this and may run only once.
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

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the binding has already been released.
   */
  private SettingActivity target;

  /**
   * The five button views are kept only so that unbind can remove their listeners.
   */
  private View view2131296950;

  private View view2131296309;

  private View view2131296514;

  private View view2131296871;

  private View view2131296499;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set, as it
    // is after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if an id is missing or the view has another type, so a layout
    // change breaks at bind time rather than later.
    target.versionNameTxt = Utils.findRequiredViewAsType(source, R.id.versionNameTxt, "field 'versionNameTxt'", TextView.class);
    target.cacheSizeTxt = Utils.findRequiredViewAsType(source, R.id.cacheSizeTxt, "field 'cacheSizeTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myDataBtn, "method 'viewClick'");
    view2131296950 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so one quick double tap does
    // not, for example, send two logout requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.accountAndSecurityBtn, "method 'viewClick'");
    view2131296309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.complaintsAndAdviceBtn, "method 'viewClick'");
    view2131296514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.logoutBtn, "method 'viewClick'");
    view2131296871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cleanCacheBtn, "method 'viewClick'");
    view2131296499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versionNameTxt = null;
    target.cacheSizeTxt = null;

    // The listeners are removed so the views no longer keep the activity reachable through the
    // anonymous listener objects.
    view2131296950.setOnClickListener(null);
    view2131296950 = null;
    view2131296309.setOnClickListener(null);
    view2131296309 = null;
    view2131296514.setOnClickListener(null);
    view2131296514 = null;
    view2131296871.setOnClickListener(null);
    view2131296871 = null;
    view2131296499.setOnClickListener(null);
    view2131296499 = null;
  }
}
