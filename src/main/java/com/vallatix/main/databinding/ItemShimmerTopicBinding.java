/*
 * Wraps the shimmer placeholder for a topic, a layout with a CardView root and no id-tagged
 * children, so the binding exposes only that root. inflate inflates R.layout.item_shimmer_topic,
 * optionally adds it to a parent, and passes it to bind, which checks for null and casts.
 */
package com.vallatix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.vallatix.main.R;

public final class ItemShimmerTopicBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private ItemShimmerTopicBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShimmerTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShimmerTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shimmer_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShimmerTopicBinding bind(@NonNull View rootView) {
    // There are no children to look up, so a null root is the only failure this method checks for.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a CardView makes this cast throw ClassCastException.
    return new ItemShimmerTopicBinding((CardView) rootView);
  }
}
