/*
 * Connects TopicDetailActivity's view fields and click handling to views found by id under a
 * source view, and undoes this in unbind. The first constructor uses the window's decor view as
 * the source. Four views send taps through debouncing listeners to target.viewClick. The binding
 * keeps its own reference to each of them so unbind can remove their listeners after the target's
 * fields are nulled.
 */
package com.belveren.perrys.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belveren.perrys.R;
import com.belveren.perrys.view.CustomGridView;

public class TopicDetailActivity_ViewBinding implements Unbinder {
  private TopicDetailActivity target;

  /**
   * Held so that unbind can detach the listeners even though the target's own fields are nulled
   * first.
   */
  private View photoImgClickView;
  private View delTopicBtnClickView;
  private View agreeOrParterClickView;
  private View commentBtnClickView;

  public TopicDetailActivity_ViewBinding(TopicDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners can call it.
   */
  public TopicDetailActivity_ViewBinding(final TopicDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, with the quoted description in its message, if the id is missing from
    // source or the view has a different type.
    target.commentsList = Utils.findRequiredViewAsType(source, R.id.commentsList, "field 'commentsList'", RecyclerView.class);
    target.bottomMenuLayout = Utils.findRequiredViewAsType(source, R.id.bottomMenuLayout, "field 'bottomMenuLayout'", FrameLayout.class);
    target.topicOwnerHeaderImg = Utils.findRequiredViewAsType(source, R.id.topicOwnerHeaderImg, "field 'topicOwnerHeaderImg'", ImageView.class);
    target.nikeNameTxt = Utils.findRequiredViewAsType(source, R.id.nikeNameTxt, "field 'nikeNameTxt'", TextView.class);
    target.genderImg = Utils.findRequiredViewAsType(source, R.id.genderImg, "field 'genderImg'", ImageView.class);
    // photoLayout, and later commentBtn and delTopicBtn, are kept as plain View, so no type check
    // happens for them.
    target.photoLayout = Utils.findRequiredView(source, R.id.photoLayout, "field 'photoLayout'");
    target.topicPhoto = Utils.findRequiredViewAsType(source, R.id.topicPhoto, "field 'topicPhoto'", ImageView.class);
    target.topicPhotos = Utils.findRequiredViewAsType(source, R.id.topicPhotos, "field 'topicPhotos'", CustomGridView.class);
    target.topicContent = Utils.findRequiredViewAsType(source, R.id.topicContent, "field 'topicContent'", TextView.class);
    target.storeAddress = Utils.findRequiredViewAsType(source, R.id.storeAddress, "field 'storeAddress'", TextView.class);
    target.topicContentTxt = Utils.findRequiredViewAsType(source, R.id.topicContentTxt, "field 'topicContentTxt'", TextView.class);
    target.commentNumTxt = Utils.findRequiredViewAsType(source, R.id.commentNumTxt, "field 'commentNumTxt'", TextView.class);
    target.likeNumTxt = Utils.findRequiredViewAsType(source, R.id.likeNumTxt, "field 'likeNumTxt'", TextView.class);
    // This view serves both as a field and as a click target, so it is found once and then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.agreeOrParterView, "field 'agreeOrParterView' and method 'viewClick'");
    target.agreeOrParterView = Utils.castView(view, R.id.agreeOrParterView, "field 'agreeOrParterView'", ImageView.class);
    agreeOrParterClickView = view;
    // DebouncingOnClickListener drops taps that arrive before the main thread has handled the
    // previous one, so a double tap does not run viewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commentBtn, "field 'commentBtn' and method 'viewClick'");
    target.commentBtn = view;
    commentBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delTopicBtn, "field 'delTopicBtn' and method 'viewClick'");
    target.delTopicBtn = view;
    delTopicBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // photoImg is bound only for clicks and gets no field on the target.
    view = Utils.findRequiredView(source, R.id.photoImg, "method 'viewClick'");
    photoImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TopicDetailActivity target = this.target;
    // Calling unbind twice throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentsList = null;
    target.bottomMenuLayout = null;
    target.topicOwnerHeaderImg = null;
    target.nikeNameTxt = null;
    target.genderImg = null;
    target.photoLayout = null;
    target.topicPhoto = null;
    target.topicPhotos = null;
    target.topicContent = null;
    target.storeAddress = null;
    target.topicContentTxt = null;
    target.commentNumTxt = null;
    target.likeNumTxt = null;
    target.agreeOrParterView = null;
    target.commentBtn = null;
    target.delTopicBtn = null;

    // Removing the listeners drops their references to target, so the views no longer reach the
    // activity.
    agreeOrParterClickView.setOnClickListener(null);
    agreeOrParterClickView = null;
    commentBtnClickView.setOnClickListener(null);
    commentBtnClickView = null;
    delTopicBtnClickView.setOnClickListener(null);
    delTopicBtnClickView = null;
    photoImgClickView.setOnClickListener(null);
    photoImgClickView = null;
  }
}
