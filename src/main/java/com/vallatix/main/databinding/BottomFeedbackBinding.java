/*
 * Wraps the views of the bottom_feedback layout: a LinearLayout root holding a title and four
 * further text views. inflate creates the tree without attaching it, optionally adds it to the
 * given parent, then calls bind. bind looks up every child in a fixed order and constructs the
 * binding only when all five exist. Otherwise it throws with the resource name of the first
 * missing view.
 */
package com.vallatix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallatix.main.R;

public final class BottomFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * title1 to title4 map one-to-one to the ids title1 to title4 and are always non-null once
   * constructed.
   */
  @NonNull
  public final AppCompatTextView title1;

  @NonNull
  public final AppCompatTextView title2;

  @NonNull
  public final AppCompatTextView title3;

  @NonNull
  public final AppCompatTextView title4;

  @NonNull
  public final AppCompatTextView tvTitle;

  private BottomFeedbackBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView title1,
      @NonNull AppCompatTextView title2, @NonNull AppCompatTextView title3,
      @NonNull AppCompatTextView title4, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
    this.title4 = title4;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the manual addView below attaches instead, which throws if
    // parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      // Lookups stop at the first miss. If title2 and tv_title were both absent, the message names
      // title2 only.
      id = R.id.title1;
      AppCompatTextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      AppCompatTextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title3;
      AppCompatTextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.title4;
      AppCompatTextView title4 = ViewBindings.findChildViewById(rootView, id);
      if (title4 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // tv_title comes last, so it is reported only if all four title views were found.
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeded; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new BottomFeedbackBinding((LinearLayout) rootView, title1, title2, title3, title4,
          tvTitle);
    }
    // getResourceName throws Resources.NotFoundException if id does not exist in the resources,
    // which replaces the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
