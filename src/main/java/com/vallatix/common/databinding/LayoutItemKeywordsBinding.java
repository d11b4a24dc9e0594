/*
 * Binds layout_item_keywords, whose root is a single TextView, so the binding exposes that one
 * view both as its root and as keyWordText. No child lookup is needed; bind only rejects null and
 * casts.
 */
package com.vallatix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallatix.common.R;

public final class LayoutItemKeywordsBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView keyWordText;

  private LayoutItemKeywordsBinding(@NonNull TextView rootView, @NonNull TextView keyWordText) {
    this.rootView = rootView;
    this.keyWordText = keyWordText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemKeywordsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root TextView's layout_* attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemKeywordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_keywords, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemKeywordsBinding bind(@NonNull View rootView) {
    // A null argument raises NullPointerException with the message rootView, despite the non-null
    // annotation on the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the keyword text view.
    TextView view = (TextView) rootView;

    // Both constructor arguments are the same object. A root that is not a TextView has already
    // failed at the cast above with ClassCastException.
    return new LayoutItemKeywordsBinding((TextView) rootView, view);
  }
}
