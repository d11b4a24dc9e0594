/*
 * Binds the shimmer placeholder layout for a topic article, whose LinearLayout root holds one
 * required child LinearLayout. inflate inflates R.layout.item_shimmer_topic_article, attaches it
 * only on request, and calls bind. bind looks up viewGrop1 under the root and throws a
 * NullPointerException naming that id if it is absent.
 */
package com.vallatix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallatix.main.R;

public final class ItemShimmerTopicArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout viewGrop1;

  private ItemShimmerTopicArticleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout viewGrop1) {
    this.rootView = rootView;
    this.viewGrop1 = viewGrop1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShimmerTopicArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShimmerTopicArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true, the view is added by hand and parent
    // must not be null.
    View root = inflater.inflate(R.layout.item_shimmer_topic_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShimmerTopicArticleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The name viewGrop1 must match the layout id exactly, because the lookup uses
      // R.id.viewGrop1.
      id = R.id.viewGrop1;
      LinearLayout viewGrop1 = ViewBindings.findChildViewById(rootView, id);
      if (viewGrop1 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws.
      return new ItemShimmerTopicArticleBinding((LinearLayout) rootView, viewGrop1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
