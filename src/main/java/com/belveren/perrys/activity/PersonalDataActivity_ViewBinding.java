/*
 * Connects PersonalDataActivity's view fields and its viewClick handler to views in the layout.
 * The constructor looks up five display views by id and stores them on the target. It then
 * attaches a click listener to each of five buttons, which forwards the clicked view to viewClick.
 * unbind reverses both steps, and it may run only once per binding object.
 */
package com.belveren.perrys.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belveren.perrys.R;

public class PersonalDataActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as already cleared.
   */
  private PersonalDataActivity target;

  /**
   * Each button view is kept so unbind can detach its listener.
   */
  private View view7f090085;

  private View view7f0901d5;

  private View view7f090289;

  private View view7f0901ba;

  private View view7f0903a9;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole
   * activity window.
   */
  public PersonalDataActivity_ViewBinding(PersonalDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalDataActivity_ViewBinding(final PersonalDataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.headerImg = Utils.findRequiredViewAsType(source, R.id.headerImg, "field 'headerImg'", ImageView.class);
    target.nikeNameTxt = Utils.findRequiredViewAsType(source, R.id.nikeNameTxt, "field 'nikeNameTxt'", TextView.class);
    target.userIdTxt = Utils.findRequiredViewAsType(source, R.id.userIdTxt, "field 'userIdTxt'", TextView.class);
    target.genderTxt = Utils.findRequiredViewAsType(source, R.id.genderTxt, "field 'genderTxt'", TextView.class);
    target.birthDay = Utils.findRequiredViewAsType(source, R.id.birthDay, "field 'birthDay'", TextView.class);
    // All five buttons share viewClick, which tells them apart by view id;
    // DebouncingOnClickListener filters out repeated clicks in quick succession.
    view = Utils.findRequiredView(source, R.id.birthDayBtn, "method 'viewClick'");
    view7f090085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.genderSelectBtn, "method 'viewClick'");
    view7f0901ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.saveBtn, "method 'viewClick'");
    view7f0903a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.headerImgBtn, "method 'viewClick'");
    view7f0901d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.modifyNikeNameBtn, "method 'viewClick'");
    view7f090289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalDataActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the views.
    target.headerImg = null;
    target.nikeNameTxt = null;
    target.userIdTxt = null;
    target.genderTxt = null;
    target.birthDay = null;

    // Removing the listeners stops the views from holding the target through the anonymous
    // listener classes.
    view7f090085.setOnClickListener(null);
    view7f090085 = null;
    view7f0901ba.setOnClickListener(null);
    view7f0901ba = null;
    view7f0903a9.setOnClickListener(null);
    view7f0903a9 = null;
    view7f0901d5.setOnClickListener(null);
    view7f0901d5 = null;
    view7f090289.setOnClickListener(null);
    view7f090289 = null;
  }
}
