/*
 * Binds the layout_home_tab_item layout, a LinearLayout root that holds an icon image and a title
 * text. Inflation and binding run in one direction: inflate creates the views, and bind resolves
 * both children by ID and wraps them. If a lookup fails, bind throws a NullPointerException
 * carrying the resource name of the first ID not found.
 */
package com.vallatix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallatix.main.R;

public final class LayoutHomeTabItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivMainIcon;

  @NonNull
  public final AppCompatTextView tvTitle;

  private LayoutHomeTabItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivMainIcon, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivMainIcon = ivMainIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that root is the layout's own view; attaching, when
    // requested, happens explicitly on the next lines.
    View root = inflater.inflate(R.layout.layout_home_tab_item, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeTabItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The icon is looked up before the title, so if both are absent the error names the icon's
      // ID.
      id = R.id.iv_main_icon;
      AppCompatImageView ivMainIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMainIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutHomeTabItemBinding((LinearLayout) rootView, ivMainIcon, tvTitle);
    }
    // id still holds the ID of the lookup that broke out of the block, and that ID is the one
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
