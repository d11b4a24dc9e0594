/*
 * Gives typed access to a FrameLayout that holds two image views: a feedback picture and its
 * delete control. inflate inflates without attaching, optionally adds the root to parent, and
 * passes it to bind. bind finds both children by id and throws, naming the first one missing, so a
 * returned binding never holds a null field.
 */
package com.vallatix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallatix.user.R;

/**
 * Typed references to adapter_feedback_image: the picked image and its delete button.
 */
public final class AdapterFeedbackImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView feedbackItemDelete;

  @NonNull
  public final AppCompatImageView feedbackItemImage;

  private AdapterFeedbackImageBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView feedbackItemDelete,
      @NonNull AppCompatImageView feedbackItemImage) {
    this.rootView = rootView;
    this.feedbackItemDelete = feedbackItemDelete;
    this.feedbackItemImage = feedbackItemImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFeedbackImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFeedbackImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params for parent's type.
    // Attaching happens by hand afterwards, and only if asked.
    View root = inflater.inflate(R.layout.adapter_feedback_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFeedbackImageBinding bind(@NonNull View rootView) {
    // On failure, id names the first view that was not found.
    int id;
    // The delete view is looked up before the image, so if both are absent the message names
    // feedback_item_delete.
    missingId: {
      id = R.id.feedback_item_delete;
      AppCompatImageView feedbackItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (feedbackItemDelete == null) {
        break missingId;
      }

      id = R.id.feedback_item_image;
      AppCompatImageView feedbackItemImage = ViewBindings.findChildViewById(rootView, id);
      if (feedbackItemImage == null) {
        break missingId;
      }

      // Runs only after both lookups succeed. The cast assumes the layout root is a FrameLayout;
      // any other root throws ClassCastException here.
      return new AdapterFeedbackImageBinding((FrameLayout) rootView, feedbackItemDelete,
          feedbackItemImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException carrying its full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
