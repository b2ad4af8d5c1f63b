package com.belveren.perrys.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belveren.perrys.R;
import com.belveren.perrys.view.CustomGridView;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  private View integralTxtView;
  private View photoCardView;
  private View allOrdersBtnView;
  private View settingBtnView;
  private View myCollectionBtnView;
  private View acceptAddressBtnView;
  private View customServiceBtnView;
  private View shareBtnView;
  private View couponsBtnView;

  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    target.userPhoto = Utils.findRequiredViewAsType(source, R.id.userPhoto, "field 'userPhoto'", ImageView.class);
    target.nikeNameTxt = Utils.findRequiredViewAsType(source, R.id.nikeNameTxt, "field 'nikeNameTxt'", TextView.class);
    target.orderMenus = Utils.findRequiredViewAsType(source, R.id.orderMenus, "field 'orderMenus'", CustomGridView.class);
    view = Utils.findRequiredView(source, R.id.integralTxt, "field 'integralTxt' and method 'viewClick'");
    target.integralTxt = Utils.castView(view, R.id.integralTxt, "field 'integralTxt'", TextView.class);
    integralTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.userTitleText = Utils.findRequiredViewAsType(source, R.id.userTitleText, "field 'userTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.photoCard, "method 'viewClick'");
    photoCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.allOrdersBtn, "method 'viewClick'");
    allOrdersBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settingBtn, "method 'viewClick'");
    settingBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myCollectionBtn, "method 'viewClick'");
    myCollectionBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.acceptAddressBtn, "method 'viewClick'");
    acceptAddressBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customServiceBtn, "method 'viewClick'");
    customServiceBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareBtn, "method 'viewClick'");
    shareBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.couponsBtn, "method 'viewClick'");
    couponsBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userPhoto = null;
    target.nikeNameTxt = null;
    target.orderMenus = null;
    target.integralTxt = null;
    target.userTitleText = null;

    integralTxtView.setOnClickListener(null);
    integralTxtView = null;
    photoCardView.setOnClickListener(null);
    photoCardView = null;
    allOrdersBtnView.setOnClickListener(null);
    allOrdersBtnView = null;
    settingBtnView.setOnClickListener(null);
    settingBtnView = null;
    myCollectionBtnView.setOnClickListener(null);
    myCollectionBtnView = null;
    acceptAddressBtnView.setOnClickListener(null);
    acceptAddressBtnView = null;
    customServiceBtnView.setOnClickListener(null);
    customServiceBtnView = null;
    shareBtnView.setOnClickListener(null);
    shareBtnView = null;
    couponsBtnView.setOnClickListener(null);
    couponsBtnView = null;
  }
}
