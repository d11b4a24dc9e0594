/*
 * Binds the title bar layout to typed fields. inflate builds the tree from
 * R.layout.layout_title_bar and passes its root to bind, which looks up each required child by ID
 * in a fixed order and hands them all to the private constructor. Callers that already hold an
 * inflated tree can call bind directly. A missing child makes bind throw rather than return a
 * partly filled binding.
 */
package com.vallatix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallatix.common.R;

public final class LayoutTitleBarBinding implements ViewBinding {
  /**
   * Top of the bound tree and the same object as root; getRoot is its only accessor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final AppCompatImageView ivLeftIcon;

  @NonNull
  public final LinearLayout llBackLayer;

  @NonNull
  public final RelativeLayout llRightLayer;

  @NonNull
  public final AppCompatImageView rightIvIcon1;

  @NonNull
  public final AppCompatImageView rightIvIcon2;

  @NonNull
  public final AppCompatImageView rightIvIcon3;

  /**
   * Not found by ID: bind fills it by casting rootView, so it always refers to the same view as
   * the private rootView field.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView tvLeft;

  @NonNull
  public final AppCompatTextView tvMiddle;

  @NonNull
  public final AppCompatTextView tvRight;

  private LayoutTitleBarBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerLine,
      @NonNull AppCompatImageView ivLeftIcon, @NonNull LinearLayout llBackLayer,
      @NonNull RelativeLayout llRightLayer, @NonNull AppCompatImageView rightIvIcon1,
      @NonNull AppCompatImageView rightIvIcon2, @NonNull AppCompatImageView rightIvIcon3,
      @NonNull ConstraintLayout root, @NonNull AppCompatTextView tvLeft,
      @NonNull AppCompatTextView tvMiddle, @NonNull AppCompatTextView tvRight) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.ivLeftIcon = ivLeftIcon;
    this.llBackLayer = llBackLayer;
    this.llRightLayer = llRightLayer;
    this.rightIvIcon1 = rightIvIcon1;
    this.rightIvIcon2 = rightIvIcon2;
    this.rightIvIcon3 = rightIvIcon3;
    this.root = root;
    this.tvLeft = tvLeft;
    this.tvMiddle = tvMiddle;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is attached nowhere;
    // the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout's own root; parent only
    // lets the inflater build layout params for it. parent must be non-null when attachToParent is
    // true, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID being looked up, so a break out of this block skips the constructor
    // and reaches the throw with id naming the first missing view.
    missingId: {
      id = R.id.divider_line;
      // Lookups run in a fixed order, so if several views are missing only the earliest in this
      // sequence is reported.
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.iv_left_icon;
      AppCompatImageView ivLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftIcon == null) {
        break missingId;
      }

      id = R.id.ll_back_layer;
      LinearLayout llBackLayer = ViewBindings.findChildViewById(rootView, id);
      if (llBackLayer == null) {
        break missingId;
      }

      id = R.id.ll_right_layer;
      RelativeLayout llRightLayer = ViewBindings.findChildViewById(rootView, id);
      if (llRightLayer == null) {
        break missingId;
      }

      id = R.id.right_iv_icon1;
      AppCompatImageView rightIvIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (rightIvIcon1 == null) {
        break missingId;
      }

      id = R.id.right_iv_icon2;
      AppCompatImageView rightIvIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (rightIvIcon2 == null) {
        break missingId;
      }

      id = R.id.right_iv_icon3;
      AppCompatImageView rightIvIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (rightIvIcon3 == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a ConstraintLayout; this runs
      // before tv_left is looked up, so it wins over a missing tv_left.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_left;
      AppCompatTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_middle;
      AppCompatTextView tvMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddle == null) {
        break missingId;
      }

      id = R.id.tv_right;
      AppCompatTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      return new LayoutTitleBarBinding((ConstraintLayout) rootView, dividerLine, ivLeftIcon,
          llBackLayer, llRightLayer, rightIvIcon1, rightIvIcon2, rightIvIcon3, root, tvLeft,
          tvMiddle, tvRight);
    }
    // Example: if iv_left_icon is missing, id still holds R.id.iv_left_icon and the message ends
    // with its resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
