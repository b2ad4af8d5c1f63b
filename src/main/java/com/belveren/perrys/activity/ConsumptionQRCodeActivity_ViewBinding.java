/*
 * Binds the single image field of ConsumptionQRCodeActivity to its layout view and clears it in
 * unbind.
 */
package com.belveren.perrys.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belveren.perrys.R;

public class ConsumptionQRCodeActivity_ViewBinding implements Unbinder {
  private ConsumptionQRCodeActivity target;

  public ConsumptionQRCodeActivity_ViewBinding(ConsumptionQRCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConsumptionQRCodeActivity_ViewBinding(ConsumptionQRCodeActivity target, View source) {
    this.target = target;

    // Throws if qrCodeImg is missing or is not an ImageView.
    target.qrCodeImg = Utils.findRequiredViewAsType(source, R.id.qrCodeImg, "field 'qrCodeImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    ConsumptionQRCodeActivity target = this.target;
    // Only the first unbind succeeds. Later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qrCodeImg = null;
  }
}
