/*
 * Wraps a layout whose root is itself one AppCompatTextView, so the binding has no child fields
 * and getRoot returns that view. inflate inflates without attaching, adds the view to parent only
 * when asked, and bind just checks for null and casts.
 */
package com.vallatix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.vallatix.user.R;

/**
 * Binding for adapter_feedback_add_image, the "add picture" cell; its root is the whole cell.
 */
public final class AdapterFeedbackAddImageBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private AdapterFeedbackAddImageBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFeedbackAddImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFeedbackAddImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null. The view is added after inflation, so
    // bind receives the text view itself, not parent.
    View root = inflater.inflate(R.layout.adapter_feedback_add_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFeedbackAddImageBinding bind(@NonNull View rootView) {
    // This explicit check covers callers that ignore the annotation. A root that is not an
    // AppCompatTextView fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AdapterFeedbackAddImageBinding((AppCompatTextView) rootView);
  }
}
