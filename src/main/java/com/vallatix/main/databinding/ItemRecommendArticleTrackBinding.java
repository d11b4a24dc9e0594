/*
 * Resolves the views of a recommended article track item: a topic header with icon, title,
 * subscribe text and arrow, plus an included article content block. The inflate overloads inflate
 * R.layout.item_recommend_article_track, optionally attach it, and pass it to bind. bind checks
 * each required child in a fixed order. For the included block it finds the include's root view
 * and wraps it with IncludeItemTopicArticleContentBinding.bind, storing that nested binding
 * instead of a bare view. A missing id stops the search and raises a NullPointerException naming
 * that id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallatix.main.R;

public final class ItemRecommendArticleTrackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivTopicArrow;

  @NonNull
  public final AppCompatImageView ivTopicIcon;

  @NonNull
  public final LinearLayout llTopicHeader;

  @NonNull
  public final AppCompatTextView subscribeView;

  /**
   * The nested binding is held as a field, so callers reach the article block's own views through
   * topicArticle and not through this class.
   */
  @NonNull
  public final IncludeItemTopicArticleContentBinding topicArticle;

  @NonNull
  public final AppCompatTextView tvTopicMine;

  @NonNull
  public final AppCompatTextView tvTopicTitle;

  private ItemRecommendArticleTrackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivTopicArrow, @NonNull AppCompatImageView ivTopicIcon,
      @NonNull LinearLayout llTopicHeader, @NonNull AppCompatTextView subscribeView,
      @NonNull IncludeItemTopicArticleContentBinding topicArticle,
      @NonNull AppCompatTextView tvTopicMine, @NonNull AppCompatTextView tvTopicTitle) {
    this.rootView = rootView;
    this.ivTopicArrow = ivTopicArrow;
    this.ivTopicIcon = ivTopicIcon;
    this.llTopicHeader = llTopicHeader;
    this.subscribeView = subscribeView;
    this.topicArticle = topicArticle;
    this.tvTopicMine = tvTopicMine;
    this.tvTopicTitle = tvTopicTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendArticleTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendArticleTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters during inflation; attaching happens
    // separately below, and a null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.item_recommend_article_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendArticleTrackBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so on leaving the block id names the view that could not be
    // found.
    missingId: {
      id = R.id.iv_topic_arrow;
      AppCompatImageView ivTopicArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTopicArrow == null) {
        break missingId;
      }

      id = R.id.iv_topic_icon;
      AppCompatImageView ivTopicIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTopicIcon == null) {
        break missingId;
      }

      id = R.id.ll_topic_header;
      LinearLayout llTopicHeader = ViewBindings.findChildViewById(rootView, id);
      if (llTopicHeader == null) {
        break missingId;
      }

      id = R.id.subscribe_view;
      AppCompatTextView subscribeView = ViewBindings.findChildViewById(rootView, id);
      if (subscribeView == null) {
        break missingId;
      }

      id = R.id.topic_article;
      // Only the root of the included layout is looked up here; its inner views are resolved by
      // the nested bind on the next line.
      View topicArticle = ViewBindings.findChildViewById(rootView, id);
      if (topicArticle == null) {
        break missingId;
      }
      // This runs before tv_topic_mine and tv_topic_title are checked. A failure inside the
      // included layout's bind therefore propagates out of this method first, even if later ids
      // are also absent.
      IncludeItemTopicArticleContentBinding binding_topicArticle = IncludeItemTopicArticleContentBinding.bind(topicArticle);

      id = R.id.tv_topic_mine;
      AppCompatTextView tvTopicMine = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicMine == null) {
        break missingId;
      }

      id = R.id.tv_topic_title;
      AppCompatTextView tvTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ItemRecommendArticleTrackBinding((ConstraintLayout) rootView, ivTopicArrow,
          ivTopicIcon, llTopicHeader, subscribeView, binding_topicArticle, tvTopicMine, tvTopicTitle);
    }
    // The message carries the resource name of the failed id, for example the entry for
    // topic_article if the include is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
