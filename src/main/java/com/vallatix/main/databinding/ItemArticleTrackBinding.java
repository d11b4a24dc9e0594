/*
 * Binds a topic card: a header with icon, title, arrow and subscribe text, a container holding two
 * article blocks, and a row showing a remaining count. bind checks eleven child IDs in order and
 * exits through the label on the first missing one. The two article blocks are bound through
 * IncludeItemTopicArticleContentBinding.bind, which in turn binds the tip through
 * IncludeItemArticleTipBinding.bind, so a single call binds three levels of views. A failure at a
 * deeper level throws that level's own message.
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

public final class ItemArticleTrackBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivTopicArrow;

  @NonNull
  public final AppCompatImageView ivTopicIcon;

  @NonNull
  public final LinearLayout llArticlesContainer;

  @NonNull
  public final LinearLayout llRemainArticles;

  @NonNull
  public final LinearLayout llTopicHeader;

  @NonNull
  public final AppCompatTextView subscribeView;

  /**
   * This is a full nested binding; its fields, including its own articleTip, give access to the
   * first article's views.
   */
  @NonNull
  public final IncludeItemTopicArticleContentBinding topicArticle1;

  /**
   * This has the same structure as topicArticle1 but is bound from the topic_article_2 view, so
   * the two never share views.
   */
  @NonNull
  public final IncludeItemTopicArticleContentBinding topicArticle2;

  @NonNull
  public final AppCompatTextView tvRemainCount;

  @NonNull
  public final AppCompatTextView tvTopicMine;

  @NonNull
  public final AppCompatTextView tvTopicTitle;

  private ItemArticleTrackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivTopicArrow, @NonNull AppCompatImageView ivTopicIcon,
      @NonNull LinearLayout llArticlesContainer, @NonNull LinearLayout llRemainArticles,
      @NonNull LinearLayout llTopicHeader, @NonNull AppCompatTextView subscribeView,
      @NonNull IncludeItemTopicArticleContentBinding topicArticle1,
      @NonNull IncludeItemTopicArticleContentBinding topicArticle2,
      @NonNull AppCompatTextView tvRemainCount, @NonNull AppCompatTextView tvTopicMine,
      @NonNull AppCompatTextView tvTopicTitle) {
    this.rootView = rootView;
    this.ivTopicArrow = ivTopicArrow;
    this.ivTopicIcon = ivTopicIcon;
    this.llArticlesContainer = llArticlesContainer;
    this.llRemainArticles = llRemainArticles;
    this.llTopicHeader = llTopicHeader;
    this.subscribeView = subscribeView;
    this.topicArticle1 = topicArticle1;
    this.topicArticle2 = topicArticle2;
    this.tvRemainCount = tvRemainCount;
    this.tvTopicMine = tvTopicMine;
    this.tvTopicTitle = tvTopicTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand, so bind gets the layout root;
    // parent must be non-null when attaching.
    View root = inflater.inflate(R.layout.item_article_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleTrackBinding bind(@NonNull View rootView) {
    // A missing child view breaks out and is reported by its resource name.
    int id;
    // id is set before each lookup so that a break reports the first missing ID in the order
    // below.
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

      id = R.id.ll_articles_container;
      LinearLayout llArticlesContainer = ViewBindings.findChildViewById(rootView, id);
      if (llArticlesContainer == null) {
        break missingId;
      }

      id = R.id.ll_remain_articles;
      LinearLayout llRemainArticles = ViewBindings.findChildViewById(rootView, id);
      if (llRemainArticles == null) {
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

      id = R.id.topic_article_1;
      View topicArticle1 = ViewBindings.findChildViewById(rootView, id);
      if (topicArticle1 == null) {
        break missingId;
      }
      // The nested bind runs right after its view is found, so a missing child inside the first
      // article throws before topic_article_2 is checked at all.
      IncludeItemTopicArticleContentBinding binding_topicArticle1 = IncludeItemTopicArticleContentBinding.bind(topicArticle1);

      id = R.id.topic_article_2;
      View topicArticle2 = ViewBindings.findChildViewById(rootView, id);
      if (topicArticle2 == null) {
        break missingId;
      }
      // The second article is bound the same way; its errors come from the nested bind, not from
      // this method's label.
      IncludeItemTopicArticleContentBinding binding_topicArticle2 = IncludeItemTopicArticleContentBinding.bind(topicArticle2);

      id = R.id.tv_remain_count;
      AppCompatTextView tvRemainCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainCount == null) {
        break missingId;
      }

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

      // This is reached only after all eleven lookups and both nested binds have succeeded.
      return new ItemArticleTrackBinding((ConstraintLayout) rootView, ivTopicArrow, ivTopicIcon,
          llArticlesContainer, llRemainArticles, llTopicHeader, subscribeView, binding_topicArticle1,
          binding_topicArticle2, tvRemainCount, tvTopicMine, tvTopicTitle);
    }
    // Reached only through a break; the message names the first top-level ID that was not found,
    // as a full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
