/*
 * Connects a multi-screen purchase activity to its layout with ButterKnife and forwards its
 * clicks. The two-argument constructor looks up each view by id and stores the results in the
 * activity's fields. Seven of those views also get a click listener that forwards to the
 * activity's single viewClick method, which tells the views apart by id. unbind reverses this: it
 * clears the activity's fields and detaches every listener. It may be called once.
 */
package com.belveren.perrys.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belveren.perrys.R;

/**
 * Binding object for one activity instance. The target field is null after unbind, and unbind uses
 * that to refuse a second call.
 */
public class BuyMultiScreenServiceActivity_ViewBinding implements Unbinder {
  private BuyMultiScreenServiceActivity target;

  /**
   * Each view7f… field keeps a view that got a click listener, so unbind can later remove that
   * listener without looking the view up again.
   */
  private View view7f09041e;

  private View view7f09015a;

  private View view7f0903d0;

  private View view7f09013e;

  private View view7f0900e9;

  private View view7f090056;

  private View view7f09035a;

  public BuyMultiScreenServiceActivity_ViewBinding(BuyMultiScreenServiceActivity target) {
    // Uses the window's decor view as the search root, so every id below must be somewhere in the
    // activity's current content view.
    this(target, target.getWindow().getDecorView());
  }

  public BuyMultiScreenServiceActivity_ViewBinding(final BuyMultiScreenServiceActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different class. The
    // quoted text only names the field in that error message.
    target.multiScreenThemeList = Utils.findRequiredViewAsType(source, R.id.multiScreenThemeList, "field 'multiScreenThemeList'", RecyclerView.class);
    target.multiScreenTimeList = Utils.findRequiredViewAsType(source, R.id.multiScreenTimeList, "field 'multiScreenTimeList'", RecyclerView.class);
    target.multiScreenAreaList = Utils.findRequiredViewAsType(source, R.id.multiScreenAreaList, "field 'multiScreenAreaList'", RecyclerView.class);
    target.multiScreenContent = Utils.findRequiredViewAsType(source, R.id.multiScreenContent, "field 'multiScreenContent'", EditText.class);
    // checkBoxBtn is stored as a plain View, so the activity can only use View methods on it
    // unless it casts.
    target.checkBoxBtn = Utils.findRequiredView(source, R.id.checkBoxBtn, "field 'checkBoxBtn'");
    // One lookup serves both the field and the click handler. That is why the text names both
    // 'submitPay' and method 'viewClick'.
    view = Utils.findRequiredView(source, R.id.submitPay, "field 'submitPay' and method 'viewClick'");
    target.submitPay = Utils.castView(view, R.id.submitPay, "field 'submitPay'", TextView.class);
    view7f09041e = view;
    // A DebouncingOnClickListener drops a second click that comes in before the first one has been
    // handled. This keeps a fast double tap on pay from calling viewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.pointsTxt = Utils.findRequiredViewAsType(source, R.id.pointsTxt, "field 'pointsTxt'", TextView.class);
    target.pointsMoneyTxt = Utils.findRequiredViewAsType(source, R.id.pointsMoneyTxt, "field 'pointsMoneyTxt'", TextView.class);
    target.pointDescTxt = Utils.findRequiredViewAsType(source, R.id.pointDescTxt, "field 'pointDescTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.discountMenuLayout, "field 'discountMenuLayout' and method 'viewClick'");
    target.discountMenuLayout = view;
    view7f09015a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectPhotoBtn, "field 'selectPhotoBtn' and method 'viewClick'");
    target.selectPhotoBtn = Utils.castView(view, R.id.selectPhotoBtn, "field 'selectPhotoBtn'", ImageView.class);
    view7f0903d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // The layout id is delImgBtn but the activity field is delBtn. Renaming either one means
    // changing this lookup as well.
    view = Utils.findRequiredView(source, R.id.delImgBtn, "field 'delBtn' and method 'viewClick'");
    target.delBtn = Utils.castView(view, R.id.delImgBtn, "field 'delBtn'", Button.class);
    view7f09013e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.discountNameTxt = Utils.findRequiredViewAsType(source, R.id.discountNameTxt, "field 'discountNameTxt'", TextView.class);
    // checkBoxFrame, addBtn and reduceBtn only route clicks and have no field in the activity.
    // They are reachable only through their view7f… fields.
    view = Utils.findRequiredView(source, R.id.checkBoxFrame, "method 'viewClick'");
    view7f0900e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addBtn, "method 'viewClick'");
    view7f090056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reduceBtn, "method 'viewClick'");
    view7f09035a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BuyMultiScreenServiceActivity target = this.target;
    // A second call fails fast here. Without this check, the listener calls below would hit null
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multiScreenThemeList = null;
    target.multiScreenTimeList = null;
    target.multiScreenAreaList = null;
    target.multiScreenContent = null;
    target.checkBoxBtn = null;
    target.submitPay = null;
    target.pointsTxt = null;
    target.pointsMoneyTxt = null;
    target.pointDescTxt = null;
    target.discountMenuLayout = null;
    target.selectPhotoBtn = null;
    target.delBtn = null;
    target.discountNameTxt = null;

    // Removing each listener drops the anonymous class that holds the activity, so a view that
    // outlives the activity cannot keep it in memory.
    view7f09041e.setOnClickListener(null);
    view7f09041e = null;
    view7f09015a.setOnClickListener(null);
    view7f09015a = null;
    view7f0903d0.setOnClickListener(null);
    view7f0903d0 = null;
    view7f09013e.setOnClickListener(null);
    view7f09013e = null;
    view7f0900e9.setOnClickListener(null);
    view7f0900e9 = null;
    view7f090056.setOnClickListener(null);
    view7f090056 = null;
    view7f09035a.setOnClickListener(null);
    view7f09035a = null;
  }
}
