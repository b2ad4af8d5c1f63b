/*
 * Connects a ShowNormalQRCodeActivity to its QR image and store name text views. It looks each one
 * up by id under a root view, which defaults to the window's decor view, and detaches them again
 * in unbind. findRequiredViewAsType fails if an id is missing or has another type, and a second
 * unbind call throws.
 */
package com.belveren.perrys.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belveren.perrys.R;

public class ShowNormalQRCodeActivity_ViewBinding implements Unbinder {
  private ShowNormalQRCodeActivity target;

  @UiThread
  public ShowNormalQRCodeActivity_ViewBinding(ShowNormalQRCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowNormalQRCodeActivity_ViewBinding(ShowNormalQRCodeActivity target, View source) {
    this.target = target;

    target.qrCodeImg = Utils.findRequiredViewAsType(source, R.id.qrCodeImg, "field 'qrCodeImg'", ImageView.class);
    target.storeNameTxt = Utils.findRequiredViewAsType(source, R.id.storeNameTxt, "field 'storeNameTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    ShowNormalQRCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qrCodeImg = null;
    target.storeNameTxt = null;
  }
}
