/*
 * Wraps an inflated item_topic_chip layout, whose root is a LinearLayout, and keeps direct
 * references to four of its children: an icon image, the FrameLayout that holds it, a title text
 * and a plain status-dot view. Both inflate overloads create the view tree and then pass it to
 * bind. bind looks each child up by ID once, so callers read fields instead of searching the tree
 * again. If any child is absent, binding stops with an exception that names the missing ID.
 */
package com.vallatix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallatix.main.R;

public final class ItemTopicChipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivTopicIcon;

  @NonNull
  public final FrameLayout topicIconGroup;

  @NonNull
  public final AppCompatTextView tvTopicTitle;

  @NonNull
  public final View vStatusDot;

  private ItemTopicChipBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivTopicIcon, @NonNull FrameLayout topicIconGroup,
      @NonNull AppCompatTextView tvTopicTitle, @NonNull View vStatusDot) {
    this.rootView = rootView;
    this.ivTopicIcon = ivTopicIcon;
    this.topicIconGroup = topicIconGroup;
    this.tvTopicTitle = tvTopicTitle;
    this.vStatusDot = vStatusDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false even when a parent is given, so the parent
    // only supplies layout params. The view is then added below, which keeps root pointing at the
    // inflated view rather than at the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.item_topic_chip, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicChipBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching. A break out of this labelled block
    // therefore leaves id holding the first ID that was not found, and later IDs are never
    // checked.
    missingId: {
      id = R.id.iv_topic_icon;
      AppCompatImageView ivTopicIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTopicIcon == null) {
        break missingId;
      }

      id = R.id.topic_icon_group;
      FrameLayout topicIconGroup = ViewBindings.findChildViewById(rootView, id);
      if (topicIconGroup == null) {
        break missingId;
      }

      id = R.id.tv_topic_title;
      AppCompatTextView tvTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicTitle == null) {
        break missingId;
      }

      id = R.id.v_status_dot;
      View vStatusDot = ViewBindings.findChildViewById(rootView, id);
      if (vStatusDot == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; binding any other kind
      // of view throws ClassCastException here.
      return new ItemTopicChipBinding((LinearLayout) rootView, ivTopicIcon, topicIconGroup,
          tvTopicTitle, vStatusDot);
    }
    // getResourceName turns the numeric ID into its readable resource name, so the message shows
    // which view in the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
