/*
 * Binds the custom_tab_item layout, whose root is itself a single AppCompatTextView. bind performs
 * no child lookup: it casts the root and stores it twice, so rootView and tabText refer to the
 * same object.
 */
package com.vallatix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.vallatix.main.R;

public final class CustomTabItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tabText;

  private CustomTabItemBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tabText) {
    this.rootView = rootView;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is ignored by inflate and applied by hand, so a null parent with
    // attachToParent true throws.
    View root = inflater.inflate(R.layout.custom_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabItemBinding bind(@NonNull View rootView) {
    // With no lookup that could fail, this explicit check is the only guard against a null view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the tab text itself; a root of any other type throws ClassCastException.
    AppCompatTextView tabText = (AppCompatTextView) rootView;

    return new CustomTabItemBinding((AppCompatTextView) rootView, tabText);
  }
}
