/*
 * Binds the dialog_vip_bottom layout: a FrameLayout root holding an action text, a close image, a
 * left area and a title and subtitle. inflate creates the tree detached and attaches it by hand
 * when asked before calling bind. bind resolves the five ids in a fixed order, beginning with
 * btn_action. It builds the binding only when all are present and otherwise throws, naming the
 * first absent id.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallatix.main.R;

public final class DialogVipBottomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Action control found under R.id.btn_action; it is an AppCompatTextView, not a Button.
   */
  @NonNull
  public final AppCompatTextView btnAction;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final LinearLayout leftArea;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private DialogVipBottomBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView btnAction, @NonNull AppCompatImageView btnClose,
      @NonNull LinearLayout leftArea, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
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
  public static DialogVipBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView below does so only if attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_vip_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipBottomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_action;
      // btn_action is looked up first, so its absence is reported before any other missing view.
      AppCompatTextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btn_close;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.left_area;
      // Reached only when both buttons exist; on a miss, id names left_area.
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
      // The last lookup, so tv_title is named only when the four views before it exist.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout or the cast throws ClassCastException; this line runs only
      // when every view was found.
      return new DialogVipBottomBinding((FrameLayout) rootView, btnAction, btnClose, leftArea,
          tvSubtitle, tvTitle);
    }
    // Resolves the failing id to its full resource name; an id absent from the resources throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
