/*
 * Binds a layout whose root is itself the tab's text view. The inflate methods create the layout
 * and then pass its root to bind, which casts that root and stores it in both fields.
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

public final class HomeTopTabItemBinding implements ViewBinding {

  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tabText;

  private HomeTopTabItemBinding(@NonNull AppCompatTextView rootView,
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
  public static HomeTopTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTopTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand, so bind always receives the
    // layout root rather than the parent. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.home_top_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTopTabItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is made here, so getRoot() and tabText return the same view. A root of any
    // other type fails with ClassCastException.
    AppCompatTextView tabText = (AppCompatTextView) rootView;

    return new HomeTopTabItemBinding((AppCompatTextView) rootView, tabText);
  }
}
