/*
 * Holds typed references to the feedback screen's views and offers static ways to create them,
 * either by inflating activity_feedback under an optional parent or by wrapping a tree already
 * inflated from it. Each overload without a component passes DataBindingUtil's default component
 * to its deprecated twin, and those call ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_feedback. The constructor only stores the views it receives;
 * ActivityFeedbackBindingImpl finds them in the tree, casts them and passes them in.
 */
package com.vallatix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vallatix.common.view.TitleBar;
import com.vallatix.user.R;

/**
 * Views of activity_feedback: the content and contact inputs, the picked-image grid with its
 * counter, the support QR code and the submit button.
 */
public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText feedbackContent;

  @NonNull
  public final AppCompatTextView feedbackImgTitle;

  @NonNull
  public final AppCompatEditText feedbackPhone;

  @NonNull
  public final RecyclerView feedbackRecyclerview;

  @NonNull
  public final AppCompatButton feedbackSubmit;

  @NonNull
  public final AppCompatImageView qrCodeImage;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Parameters follow the alphabetical order of the fields, not the layout order; feedbackContent
   * and feedbackPhone are both AppCompatEditText, so swapping their arguments would still compile
   * and wire the wrong inputs.
   */
  protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText feedbackContent, AppCompatTextView feedbackImgTitle,
      AppCompatEditText feedbackPhone, RecyclerView feedbackRecyclerview,
      AppCompatButton feedbackSubmit, AppCompatImageView qrCodeImage, TitleBar titleBar) {
    // _localFieldCount is the number of observed fields the binding tracks;
    // ActivityFeedbackBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.feedbackContent = feedbackContent;
    this.feedbackImgTitle = feedbackImgTitle;
    this.feedbackPhone = feedbackPhone;
    this.feedbackRecyclerview = feedbackRecyclerview;
    this.feedbackSubmit = feedbackSubmit;
    this.qrCodeImage = qrCodeImage;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root, when given, supplies layout parameters for the inflated tree, and attachToRoot decides
    // whether the tree is also added to root as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root is returned detached and gets no layout parameters from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, null, false, component);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from activity_feedback instead of inflating a new one;
    // the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFeedbackBinding)bind(component, view, R.layout.activity_feedback);
  }
}
