/*
 * Binds the common_dialog layout: a RelativeLayout root holding two ConstraintLayouts, a guideline
 * and four text views for title, sub heading, yes and no. inflate creates the view tree from the
 * layout and hands its root to bind. bind looks up the seven children in a fixed order and builds
 * the binding only when each one is found. The public fields are assigned once in the private
 * constructor, so they are never null on an instance that bind returns.
 */
package com.vallatix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallatix.common.R;

public final class CommonDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ConstraintLayout mainLayoutButtons;

  @NonNull
  public final TextView noButton;

  @NonNull
  public final TextView subHeading;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView yesButton;

  private CommonDialogBinding(@NonNull RelativeLayout rootView, @NonNull Guideline guideline2,
      @NonNull ConstraintLayout mainLayout, @NonNull ConstraintLayout mainLayoutButtons,
      @NonNull TextView noButton, @NonNull TextView subHeading, @NonNull TextView title,
      @NonNull TextView yesButton) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.mainLayout = mainLayout;
    this.mainLayoutButtons = mainLayoutButtons;
    this.noButton = noButton;
    this.subHeading = subHeading;
    this.title = title;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root's layout_* attributes are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately keeps the returned view equal to the dialog
    // root. Passing attachToParent true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.common_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run in the order written below. If several children are missing, only the first in
    // that order is reported; for example mainLayout is named ahead of noButton.
    missingId: {
      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.mainLayoutButtons;
      ConstraintLayout mainLayoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (mainLayoutButtons == null) {
        break missingId;
      }

      id = R.id.noButton;
      TextView noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.subHeading;
      TextView subHeading = ViewBindings.findChildViewById(rootView, id);
      if (subHeading == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.yesButton;
      TextView yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; binding a view of another type
      // throws ClassCastException.
      return new CommonDialogBinding((RelativeLayout) rootView, guideline2, mainLayout,
          mainLayoutButtons, noButton, subHeading, title, yesButton);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message. It throws Resources.NotFoundException if those resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
