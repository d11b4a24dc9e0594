/*
 * Binds a small tip row made of an icon and a text inside a LinearLayout root. Both inflate
 * methods end in bind, which looks up the two children by ID and throws if either is missing. The
 * root view is stored both as the root and as llArticleTip. The class is also used from
 * IncludeItemTopicArticleContentBinding to bind a nested tip.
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

public final class IncludeItemArticleTipBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivTipIcon;

  @NonNull
  public final LinearLayout llArticleTip;

  @NonNull
  public final AppCompatTextView tvTipText;

  private IncludeItemArticleTipBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivTipIcon, @NonNull LinearLayout llArticleTip,
      @NonNull AppCompatTextView tvTipText) {
    this.rootView = rootView;
    this.ivTipIcon = ivTipIcon;
    this.llArticleTip = llArticleTip;
    this.tvTipText = tvTipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeItemArticleTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeItemArticleTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand, so bind gets the layout root.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.include_item_article_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeItemArticleTipBinding bind(@NonNull View rootView) {
    // A missing child view breaks out and is reported by its resource name.
    int id;
    // id is assigned before each lookup so that after a break it still names the view that was not
    // found. Lookups run in order, so the first missing ID is the one reported.
    missingId: {
      id = R.id.iv_tip_icon;
      AppCompatImageView ivTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTipIcon == null) {
        break missingId;
      }

      // The root doubles as the tip container, so no lookup is needed; a root that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout llArticleTip = (LinearLayout) rootView;

      id = R.id.tv_tip_text;
      AppCompatTextView tvTipText = ViewBindings.findChildViewById(rootView, id);
      if (tvTipText == null) {
        break missingId;
      }

      return new IncludeItemArticleTipBinding((LinearLayout) rootView, ivTipIcon, llArticleTip,
          tvTipText);
    }
    // getResourceName returns the full package:type/entry form. For example, a missing tv_tip_text
    // gives a message ending in id/tv_tip_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
