/*
 * Binds the layout_item_source_icon layout, whose root element is itself an AppCompatImageView
 * with no children to look up. bind only checks for null and casts, so getRoot and
 * itemInfosourceIcon return the same object.
 */
package com.vallatix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.vallatix.main.R;

public final class LayoutItemSourceIconBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView itemInfosourceIcon;

  private LayoutItemSourceIconBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView itemInfosourceIcon) {
    this.rootView = rootView;
    this.itemInfosourceIcon = itemInfosourceIcon;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemSourceIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemSourceIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand, which keeps root as the image view rather than
    // the parent.
    View root = inflater.inflate(R.layout.layout_item_source_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemSourceIconBinding bind(@NonNull View rootView) {
    // This explicit null check gives a clear "rootView" message instead of letting the cast below
    // pass null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child search is needed because the root is the image. A root that is not an
    // AppCompatImageView throws ClassCastException here.
    AppCompatImageView itemInfosourceIcon = (AppCompatImageView) rootView;

    // Both constructor arguments are the same view, so the root and the field always refer to one
    // object.
    return new LayoutItemSourceIconBinding((AppCompatImageView) rootView, itemInfosourceIcon);
  }
}
