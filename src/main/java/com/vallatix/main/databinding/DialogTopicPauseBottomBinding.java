/*
 * Binds the dialog_topic_pause_bottom layout: a FrameLayout root holding a close button, a left
 * area and two text views. inflate inflates detached, optionally attaches to the parent, then
 * hands off to bind. bind resolves btn_close, left_area, tv_subtitle and tv_title in that order.
 * It stops at the first one missing and throws with that id's resource name.
 */
package com.vallatix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallatix.main.R;

public final class DialogTopicPauseBottomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Close control found under R.id.btn_close; it is an image view, not a Button.
   */
  @NonNull
  public final AppCompatImageView btnClose;

  /**
   * LinearLayout found under R.id.left_area; being looked up by id, it can be any descendant of
   * the root.
   */
  @NonNull
  public final LinearLayout leftArea;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private DialogTopicPauseBottomBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull LinearLayout leftArea,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.leftArea = leftArea;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTopicPauseBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTopicPauseBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here; attaching happens below only when attachToParent is set, and
    // it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_topic_pause_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTopicPauseBottomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_close;
      // The order of these checks decides which id is reported; for example, if left_area and
      // tv_title are both missing, the message names left_area.
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.left_area;
      LinearLayout leftArea = ViewBindings.findChildViewById(rootView, id);
      if (leftArea == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // Checked last, so its name appears only if the other three were found.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The FrameLayout cast is reached only after all four lookups succeed and throws
      // ClassCastException for another root type.
      return new DialogTopicPauseBottomBinding((FrameLayout) rootView, btnClose, leftArea,
          tvSubtitle, tvTitle);
    }
    // id carries the last value assigned before the break, which is the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
