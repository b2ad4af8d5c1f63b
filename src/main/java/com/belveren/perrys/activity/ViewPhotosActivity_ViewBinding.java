/*
 * Butter Knife binding for ViewPhotosActivity. The constructor finds the banner by id under the
 * given root and stores it in the activity's field; unbind clears that field.
 */
package com.belveren.perrys.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belveren.perrys.R;
import com.youth.banner.Banner;

public class ViewPhotosActivity_ViewBinding implements Unbinder {
  private ViewPhotosActivity target;

  public ViewPhotosActivity_ViewBinding(ViewPhotosActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ViewPhotosActivity_ViewBinding(ViewPhotosActivity target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  public void unbind() {
    ViewPhotosActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
  }
}
