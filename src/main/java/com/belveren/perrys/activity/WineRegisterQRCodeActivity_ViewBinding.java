/*
 * Binds WineRegisterQRCodeActivity's two labels and its QR image by id, failing if any is missing
 * or of the wrong type, and sets them back to null in unbind. Binding from the activity alone
 * searches its window decor view, so the content view must be set first. unbind works once; a
 * second call throws IllegalStateException.
 */
package com.belveren.perrys.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belveren.perrys.R;

public class WineRegisterQRCodeActivity_ViewBinding implements Unbinder {
  private WineRegisterQRCodeActivity target;

  public WineRegisterQRCodeActivity_ViewBinding(WineRegisterQRCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WineRegisterQRCodeActivity_ViewBinding(WineRegisterQRCodeActivity target, View source) {
    this.target = target;

    target.tableNoTxt = Utils.findRequiredViewAsType(source, R.id.tableNoTxt, "field 'tableNoTxt'", TextView.class);
    target.storeNameTxt = Utils.findRequiredViewAsType(source, R.id.storeNameTxt, "field 'storeNameTxt'", TextView.class);
    target.qrCodeImg = Utils.findRequiredViewAsType(source, R.id.qrCodeImg, "field 'qrCodeImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    WineRegisterQRCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tableNoTxt = null;
    target.storeNameTxt = null;
    target.qrCodeImg = null;
  }
}
