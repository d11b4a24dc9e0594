/*
 * Declares the typed fields for a drawer topic item: a bell icon, a topic icon inside a card, a
 * status badge and a title. The class is abstract; the static inflate and bind methods obtain an
 * instance from the data binding library by layout ID and cast it to this type. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the overloads that take one.
 */
package com.vallatix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vallatix.main.R;
import com.google.android.material.card.MaterialCardView;

public abstract class ItemDrawerTopicBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView topicBell;

  @NonNull
  public final AppCompatImageView topicIcon;

  @NonNull
  public final MaterialCardView topicImgContainer;

  @NonNull
  public final AppCompatTextView topicStatusBadge;

  @NonNull
  public final AppCompatTextView topicTitle;

  /**
   * The five views are supplied by the subclass constructor. _localFieldCount is passed on to
   * ViewDataBinding, which sizes its tracking of observable fields from it.
   */
  protected ItemDrawerTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView topicBell, AppCompatImageView topicIcon,
      MaterialCardView topicImgContainer, AppCompatTextView topicStatusBadge,
      AppCompatTextView topicTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topicBell = topicBell;
    this.topicIcon = topicIcon;
    this.topicImgContainer = topicImgContainer;
    this.topicStatusBadge = topicStatusBadge;
    this.topicTitle = topicTitle;
  }

  @NonNull
  public static ItemDrawerTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers do not need to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDrawerTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_drawer_topic and returns the binding created for it;
    // attachToRoot is handled there.
    return ViewDataBinding.<ItemDrawerTopicBinding>inflateInternal(inflater, R.layout.item_drawer_topic, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDrawerTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDrawerTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag mean the view is never attached to any parent here.
    return ViewDataBinding.<ItemDrawerTopicBinding>inflateInternal(inflater, R.layout.item_drawer_topic, null, false, component);
  }

  @NonNull
  public static ItemDrawerTopicBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDrawerTopicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the view was inflated from item_drawer_topic, so that the returned
    // binding belongs to this class.
    return (ItemDrawerTopicBinding)bind(component, view, R.layout.item_drawer_topic);
  }
}
