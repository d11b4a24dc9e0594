/*
 * Gives typed access to the views of the activity_web_page layout so callers need not look them up
 * by id again. Either inflate overload builds the view tree and passes its root to bind. bind
 * finds each required child by id and throws as soon as one is absent. The root view also serves
 * as the container field, so rootView and container end up as the same object.
 */
package com.vallatix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallatix.common.view.DotLoadingView;
import com.vallatix.common.view.TitleBar;
import com.vallatix.main.R;

public final class ActivityWebPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final DotLoadingView dotLoadingView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * FrameLayout found under R.id.weveiew_container; the field name follows that id as written.
   */
  @NonNull
  public final FrameLayout weveiewContainer;

  private ActivityWebPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull DotLoadingView dotLoadingView,
      @NonNull TitleBar titleBar, @NonNull FrameLayout weveiewContainer) {
    this.rootView = rootView;
    this.container = container;
    this.dotLoadingView = dotLoadingView;
    this.titleBar = titleBar;
    this.weveiewContainer = weveiewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added by hand afterwards, so the parent only
    // supplies layout params. If attachToParent is true with a null parent, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_web_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast and reused as container rather than looked up. A root of another type
      // throws ClassCastException here, before any child is searched.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.dotLoadingView;
      // findChildViewById searches below the root, so only descendants can satisfy these lookups.
      DotLoadingView dotLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (dotLoadingView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.weveiew_container;
      FrameLayout weveiewContainer = ViewBindings.findChildViewById(rootView, id);
      if (weveiewContainer == null) {
        break missingId;
      }

      // The binding is built only once all three children were found, so its non-null fields hold.
      return new ActivityWebPageBinding((ConstraintLayout) rootView, container, dotLoadingView,
          titleBar, weveiewContainer);
    }
    // id still holds the lookup that failed; if the title bar is absent, id equals R.id.title_bar
    // and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
