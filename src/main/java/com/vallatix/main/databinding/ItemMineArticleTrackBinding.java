/*
 * Resolves the views of the article track item shown under a topic the user follows, and keeps
 * them as final fields next to the ConstraintLayout root. Both inflate overloads inflate
 * R.layout.item_mine_article_track, optionally add the result to a parent, and then call bind.
 * bind looks up the ten required children by id, one after another, and builds the binding only
 * when every lookup succeeds. The first id that is missing ends the search and becomes the subject
 * of a NullPointerException, so a layout change that drops or renames any of these ids fails the
 * moment the item is bound.
 */
package com.vallatix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallatix.main.R;

public final class ItemMineArticleTrackBinding implements ViewBinding {
  /**
   * This is the view that getRoot returns and the one bind receives, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final AppCompatImageView ivTopicArrow;

  @NonNull
  public final AppCompatImageView ivTopicIcon;

  @NonNull
  public final LinearLayout llArticlesContainer;

  @NonNull
  public final RelativeLayout llRemainArticles;

  @NonNull
  public final LinearLayout llTopicHeader;

  @NonNull
  public final AppCompatTextView subscribeView;

  @NonNull
  public final AppCompatTextView tvRemainCount;

  @NonNull
  public final AppCompatTextView tvTopicMine;

  @NonNull
  public final AppCompatTextView tvTopicTitle;

  /**
   * Only bind calls this, after every lookup has produced a non-null view.
   */
  private ItemMineArticleTrackBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerLine, @NonNull AppCompatImageView ivTopicArrow,
      @NonNull AppCompatImageView ivTopicIcon, @NonNull LinearLayout llArticlesContainer,
      @NonNull RelativeLayout llRemainArticles, @NonNull LinearLayout llTopicHeader,
      @NonNull AppCompatTextView subscribeView, @NonNull AppCompatTextView tvRemainCount,
      @NonNull AppCompatTextView tvTopicMine, @NonNull AppCompatTextView tvTopicTitle) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.ivTopicArrow = ivTopicArrow;
    this.ivTopicIcon = ivTopicIcon;
    this.llArticlesContainer = llArticlesContainer;
    this.llRemainArticles = llRemainArticles;
    this.llTopicHeader = llTopicHeader;
    this.subscribeView = subscribeView;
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
  public static ItemMineArticleTrackBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the view gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineArticleTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout parameters.
    // Attaching is done by hand afterwards, which means the root returned here is the item itself
    // and never the parent.
    View root = inflater.inflate(R.layout.item_mine_article_track, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineArticleTrackBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below. Because id
    // is assigned before each lookup, it always holds the id that failed.
    missingId: {
      id = R.id.divider_line;
      // Only descendants of rootView are searched. A view with a matching id elsewhere in the
      // window does not count.
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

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
      RelativeLayout llRemainArticles = ViewBindings.findChildViewById(rootView, id);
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

      // Worked case: if the layout lacks tv_remain_count, id is R.id.tv_remain_count when the
      // block is left, and the exception names that entry. The seven earlier lookups have already
      // succeeded.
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

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ItemMineArticleTrackBinding((ConstraintLayout) rootView, dividerLine,
          ivTopicArrow, ivTopicIcon, llArticlesContainer, llRemainArticles, llTopicHeader,
          subscribeView, tvRemainCount, tvTopicMine, tvTopicTitle);
    }
    // getResourceName turns the numeric id into its resource name for the message. An id that has
    // no resource entry would make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
