/*
 * Binds the WebviewActivity layout to that activity. It sets the activity's table label and its
 * container, and sends clicks on the next-step button to viewClick through a debouncing listener.
 * It keeps the button so unbind can detach that listener; unbind also clears both fields, and a
 * second unbind throws.
 */
package com.belveren.perrys.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belveren.perrys.R;

public class WebviewActivity_ViewBinding implements Unbinder {
  private WebviewActivity target;

  private View nextStepView;

  public WebviewActivity_ViewBinding(WebviewActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WebviewActivity_ViewBinding(final WebviewActivity target, View source) {
    this.target = target;

    View view;
    target.selectedDeskInfoLayout = Utils.findRequiredView(source, R.id.selectedDeskInfoLayout, "field 'selectedDeskInfoLayout'");
    target.selectedDeskInfo = Utils.findRequiredViewAsType(source, R.id.selectedDeskInfo, "field 'selectedDeskInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nextStep, "method 'viewClick'");
    nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WebviewActivity target = this.target;
    // A second unbind fails here, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectedDeskInfoLayout = null;
    target.selectedDeskInfo = null;

    // Detaching the listener stops clicks after unbinding from reaching viewClick.
    nextStepView.setOnClickListener(null);
    nextStepView = null;
  }
}
