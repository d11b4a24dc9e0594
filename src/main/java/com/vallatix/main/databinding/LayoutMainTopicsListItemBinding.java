/*
 * Binds the layout_main_topics_list_item layout, a CardView root with ten required children. The
 * children form two parallel article rows, each with a group, a title and a dot image, plus
 * topic-level views: a logo, a title, a subscribe container and a subscribed text. Both inflate
 * overloads create the tree and call bind. bind resolves every child by ID in a fixed order and
 * returns a binding only when all ten are found. Otherwise it reports the first missing ID in a
 * NullPointerException.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallatix.main.R;

public final class LayoutMainTopicsListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * articleGroup1/articleGroup2 and the matching title and dot fields come in numbered pairs, and
   * each pair is filled from its own ID in bind.
   */
  @NonNull
  public final RelativeLayout articleGroup1;

  @NonNull
  public final RelativeLayout articleGroup2;

  @NonNull
  public final AppCompatTextView articleTitle1;

  @NonNull
  public final AppCompatTextView articleTitle2;

  @NonNull
  public final AppCompatImageView articleTitleDot1;

  @NonNull
  public final AppCompatImageView articleTitleDot2;

  /**
   * topicHasSubscribedView and topicSubscribeView are separate views with separate IDs. bind
   * requires both, even though a caller may show only one of them at a time.
   */
  @NonNull
  public final AppCompatTextView topicHasSubscribedView;

  @NonNull
  public final AppCompatImageView topicLogo;

  @NonNull
  public final LinearLayout topicSubscribeView;

  @NonNull
  public final AppCompatTextView topicTitle;

  private LayoutMainTopicsListItemBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout articleGroup1, @NonNull RelativeLayout articleGroup2,
      @NonNull AppCompatTextView articleTitle1, @NonNull AppCompatTextView articleTitle2,
      @NonNull AppCompatImageView articleTitleDot1, @NonNull AppCompatImageView articleTitleDot2,
      @NonNull AppCompatTextView topicHasSubscribedView, @NonNull AppCompatImageView topicLogo,
      @NonNull LinearLayout topicSubscribeView, @NonNull AppCompatTextView topicTitle) {
    this.rootView = rootView;
    this.articleGroup1 = articleGroup1;
    this.articleGroup2 = articleGroup2;
    this.articleTitle1 = articleTitle1;
    this.articleTitle2 = articleTitle2;
    this.articleTitleDot1 = articleTitleDot1;
    this.articleTitleDot2 = articleTitleDot2;
    this.topicHasSubscribedView = topicHasSubscribedView;
    this.topicLogo = topicLogo;
    this.topicSubscribeView = topicSubscribeView;
    this.topicTitle = topicTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainTopicsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainTopicsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that root is the CardView itself. A parent, if
    // given, still supplies layout params for it.
    View root = inflater.inflate(R.layout.layout_main_topics_list_item, parent, false);
    if (attachToParent) {
      // This dereferences parent, so a null parent with attachToParent true throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainTopicsListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: article groups, article titles, article dots, subscribed text,
    // logo, subscribe view, topic title. For example, if only topic_logo and topic_title are
    // missing, the break happens at topic_logo and the message names topic_logo.
    missingId: {
      id = R.id.article_group1;
      // findChildViewById searches below rootView for the ID and yields null when no match exists;
      // that null is the signal for the break below.
      RelativeLayout articleGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (articleGroup1 == null) {
        break missingId;
      }

      id = R.id.article_group2;
      RelativeLayout articleGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (articleGroup2 == null) {
        break missingId;
      }

      id = R.id.article_title1;
      AppCompatTextView articleTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (articleTitle1 == null) {
        break missingId;
      }

      id = R.id.article_title2;
      AppCompatTextView articleTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (articleTitle2 == null) {
        break missingId;
      }

      id = R.id.article_title_dot1;
      AppCompatImageView articleTitleDot1 = ViewBindings.findChildViewById(rootView, id);
      if (articleTitleDot1 == null) {
        break missingId;
      }

      id = R.id.article_title_dot2;
      AppCompatImageView articleTitleDot2 = ViewBindings.findChildViewById(rootView, id);
      if (articleTitleDot2 == null) {
        break missingId;
      }

      // topicHasSubscribedView is declared as an AppCompatTextView, so the view with this ID in
      // the layout must be of that type or a subclass.
      id = R.id.topic_has_subscribed_view;
      AppCompatTextView topicHasSubscribedView = ViewBindings.findChildViewById(rootView, id);
      if (topicHasSubscribedView == null) {
        break missingId;
      }

      id = R.id.topic_logo;
      AppCompatImageView topicLogo = ViewBindings.findChildViewById(rootView, id);
      if (topicLogo == null) {
        break missingId;
      }

      id = R.id.topic_subscribe_view;
      // The subscribe view is a LinearLayout container rather than a text view, which the layout
      // must match.
      LinearLayout topicSubscribeView = ViewBindings.findChildViewById(rootView, id);
      if (topicSubscribeView == null) {
        break missingId;
      }

      id = R.id.topic_title;
      AppCompatTextView topicTitle = ViewBindings.findChildViewById(rootView, id);
      if (topicTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast requires the layout's root to be a
      // CardView, or it throws ClassCastException.
      return new LayoutMainTopicsListItemBinding((CardView) rootView, articleGroup1, articleGroup2,
          articleTitle1, articleTitle2, articleTitleDot1, articleTitleDot2, topicHasSubscribedView,
          topicLogo, topicSubscribeView, topicTitle);
    }
    // The ID from the failed lookup is turned into its resource name, so the exception text
    // identifies the exact view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
