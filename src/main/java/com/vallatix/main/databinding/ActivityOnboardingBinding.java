/*
 * Gives typed access to the views of the activity_onboarding layout, whose root is a FrameLayout.
 * inflate builds the tree and bind resolves btnBegin and then videoView. bind returns a binding
 * only when both are found, and otherwise throws naming the missing id.
 */
package com.vallatix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallatix.main.R;

/**
 * Typed references to activity_onboarding: the full-screen video and the start button.
 */
public final class ActivityOnboardingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView btnBegin;

  @NonNull
  public final VideoView videoView;

  private ActivityOnboardingBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView btnBegin, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.btnBegin = btnBegin;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only for layout params and never lets the inflater attach, so the returned
    // root is the layout's own root.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    // On failure, id names the first view that was not found.
    int id;
    // Checks btnBegin first; a missing view breaks out with id still holding its id.
    missingId: {
      id = R.id.btnBegin;
      AppCompatTextView btnBegin = ViewBindings.findChildViewById(rootView, id);
      if (btnBegin == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new ActivityOnboardingBinding((FrameLayout) rootView, btnBegin, videoView);
    }
    // The resource name in the message pinpoints which required view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
