/*
 * Binds the layout_item_source_icon_nomarigh layout, which has the same shape as the source-icon
 * binding: its root element is an AppCompatImageView and there are no children to find. bind
 * rejects null, casts the root, and stores it as both the root and itemInfosourceIcon.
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

public final class LayoutItemSourceIconNomarighBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView itemInfosourceIcon;

  private LayoutItemSourceIconNomarighBinding(@NonNull AppCompatImageView rootView,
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
  public static LayoutItemSourceIconNomarighBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemSourceIconNomarighBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that root stays the image view; it is attached below only
    // when requested.
    View root = inflater.inflate(R.layout.layout_item_source_icon_nomarigh, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemSourceIconNomarighBinding bind(@NonNull View rootView) {
    // A null view fails here with the message "rootView" rather than producing a binding that
    // holds null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is the image itself, so this cast replaces any ID lookup; a different root
    // type throws ClassCastException.
    AppCompatImageView itemInfosourceIcon = (AppCompatImageView) rootView;

    // The same object is passed twice, so getRoot and itemInfosourceIcon are always identical.
    return new LayoutItemSourceIconNomarighBinding((AppCompatImageView) rootView, itemInfosourceIcon);
  }
}
