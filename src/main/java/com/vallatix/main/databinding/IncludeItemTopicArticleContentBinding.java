/*
 * Binds one article block: title, content, image, source row, publish time, like and feedback
 * icons, and a nested tip. bind checks each child by ID in a fixed order and breaks out of the
 * labelled block on the first one not found, which turns into a NullPointerException naming that
 * ID. The tip child is bound further through IncludeItemArticleTipBinding.bind. The root
 * LinearLayout is kept both as the root and as contentGroup. ItemArticleTrackBinding binds two
 * copies of this block.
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

public final class IncludeItemTopicArticleContentBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeItemArticleTipBinding articleTip;

  @NonNull
  public final LinearLayout contentGroup;

  @NonNull
  public final AppCompatImageView ivArticleFeedbackIcon;

  @NonNull
  public final AppCompatImageView ivArticleImage;

  @NonNull
  public final AppCompatImageView ivArticleLikeIcon;

  @NonNull
  public final LinearLayout ivArticleSourceIconGroup;

  @NonNull
  public final LinearLayout llArticleSource;

  @NonNull
  public final AppCompatTextView tvArticleContent;

  @NonNull
  public final AppCompatTextView tvArticlePubtime;

  @NonNull
  public final AppCompatTextView tvArticleSource;

  @NonNull
  public final AppCompatTextView tvArticleTitle;

  private IncludeItemTopicArticleContentBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeItemArticleTipBinding articleTip, @NonNull LinearLayout contentGroup,
      @NonNull AppCompatImageView ivArticleFeedbackIcon,
      @NonNull AppCompatImageView ivArticleImage, @NonNull AppCompatImageView ivArticleLikeIcon,
      @NonNull LinearLayout ivArticleSourceIconGroup, @NonNull LinearLayout llArticleSource,
      @NonNull AppCompatTextView tvArticleContent, @NonNull AppCompatTextView tvArticlePubtime,
      @NonNull AppCompatTextView tvArticleSource, @NonNull AppCompatTextView tvArticleTitle) {
    this.rootView = rootView;
    this.articleTip = articleTip;
    this.contentGroup = contentGroup;
    this.ivArticleFeedbackIcon = ivArticleFeedbackIcon;
    this.ivArticleImage = ivArticleImage;
    this.ivArticleLikeIcon = ivArticleLikeIcon;
    this.ivArticleSourceIconGroup = ivArticleSourceIconGroup;
    this.llArticleSource = llArticleSource;
    this.tvArticleContent = tvArticleContent;
    this.tvArticlePubtime = tvArticlePubtime;
    this.tvArticleSource = tvArticleSource;
    this.tvArticleTitle = tvArticleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeItemTopicArticleContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeItemTopicArticleContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand, so bind gets the layout root. A
    // null parent with attachToParent set to true throws.
    View root = inflater.inflate(R.layout.include_item_topic_article_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeItemTopicArticleContentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out and is reported by its resource name.
    int id;
    // Lookups run in the order below, and the first missing one decides the message. For example,
    // if both iv_article_feedback_icon and tv_article_title are absent, only
    // iv_article_feedback_icon is reported.
    missingId: {
      id = R.id.article_tip;
      View articleTip = ViewBindings.findChildViewById(rootView, id);
      if (articleTip == null) {
        break missingId;
      }
      // If the tip's own children are missing, its bind throws with its own message, and that
      // exception leaves this method directly, skipping this method's report.
      IncludeItemArticleTipBinding binding_articleTip = IncludeItemArticleTipBinding.bind(articleTip);

      // The root is reused as contentGroup with no lookup; a root of another type throws
      // ClassCastException.
      LinearLayout contentGroup = (LinearLayout) rootView;

      id = R.id.iv_article_feedback_icon;
      // findChildViewById is generic, so the cast happens at this assignment; a view of the wrong
      // type throws ClassCastException instead of breaking out.
      AppCompatImageView ivArticleFeedbackIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivArticleFeedbackIcon == null) {
        break missingId;
      }

      id = R.id.iv_article_image;
      AppCompatImageView ivArticleImage = ViewBindings.findChildViewById(rootView, id);
      if (ivArticleImage == null) {
        break missingId;
      }

      id = R.id.iv_article_like_icon;
      AppCompatImageView ivArticleLikeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivArticleLikeIcon == null) {
        break missingId;
      }

      id = R.id.iv_article_source_icon_group;
      LinearLayout ivArticleSourceIconGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivArticleSourceIconGroup == null) {
        break missingId;
      }

      id = R.id.ll_article_source;
      LinearLayout llArticleSource = ViewBindings.findChildViewById(rootView, id);
      if (llArticleSource == null) {
        break missingId;
      }

      id = R.id.tv_article_content;
      AppCompatTextView tvArticleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleContent == null) {
        break missingId;
      }

      id = R.id.tv_article_pubtime;
      AppCompatTextView tvArticlePubtime = ViewBindings.findChildViewById(rootView, id);
      if (tvArticlePubtime == null) {
        break missingId;
      }

      id = R.id.tv_article_source;
      AppCompatTextView tvArticleSource = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleSource == null) {
        break missingId;
      }

      id = R.id.tv_article_title;
      AppCompatTextView tvArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleTitle == null) {
        break missingId;
      }

      // This is reached only when every lookup succeeded, so each @NonNull field holds a real
      // view.
      return new IncludeItemTopicArticleContentBinding((LinearLayout) rootView, binding_articleTip,
          contentGroup, ivArticleFeedbackIcon, ivArticleImage, ivArticleLikeIcon,
          ivArticleSourceIconGroup, llArticleSource, tvArticleContent, tvArticlePubtime,
          tvArticleSource, tvArticleTitle);
    }
    // Reached only through a break, where id holds the ID of the missing view; the message carries
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
