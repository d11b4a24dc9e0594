/*
 * Declares typed view fields for the topic article source item, plus the static entry points that
 * create a binding for that layout. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.item_layout_topicarticle_source. Both bind overloads go through
 * ViewDataBinding.bind with the same layout id. The data binding library therefore picks and
 * builds the concrete subclass, and this class only receives the resolved views through its
 * constructor. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), while the deprecated ones let a caller supply the
 * component directly.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vallatix.main.R;

public abstract class ItemLayoutTopicarticleSourceBinding extends ViewDataBinding {
  @NonNull
  public final View dividerLine;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final AppCompatImageView ivSourceLogo;

  @NonNull
  public final LinearLayout llSource;

  @NonNull
  public final AppCompatTextView tvIndex;

  @NonNull
  public final AppCompatTextView tvShieldedLabel;

  @NonNull
  public final AppCompatTextView tvSourceName;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Views arrive already resolved, in alphabetical order by field name rather than by the slot
   * numbers the subclass assigns. A zero _localFieldCount means the binding watches no observable
   * fields.
   */
  protected ItemLayoutTopicarticleSourceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dividerLine, AppCompatImageView ivMore,
      AppCompatImageView ivSourceLogo, LinearLayout llSource, AppCompatTextView tvIndex,
      AppCompatTextView tvShieldedLabel, AppCompatTextView tvSourceName,
      AppCompatTextView tvTime, AppCompatTextView tvTitle) {
    // The superclass is set up before the fields, so none of the view references exist yet while
    // the ViewDataBinding constructor runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerLine = dividerLine;
    this.ivMore = ivMore;
    this.ivSourceLogo = ivSourceLogo;
    this.llSource = llSource;
    this.tvIndex = tvIndex;
    this.tvShieldedLabel = tvShieldedLabel;
    this.tvSourceName = tvSourceName;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemLayoutTopicarticleSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the usual entry point, for example from an adapter that inflates into a parent
    // without attaching; it differs from the four-argument form only in passing the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLayoutTopicarticleSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLayoutTopicarticleSourceBinding>inflateInternal(inflater, R.layout.item_layout_topicarticle_source, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLayoutTopicarticleSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLayoutTopicarticleSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as the parent and false for attaching means the returned view belongs to no
    // container until a caller adds it.
    return ViewDataBinding.<ItemLayoutTopicarticleSourceBinding>inflateInternal(inflater, R.layout.item_layout_topicarticle_source, null, false, component);
  }

  public static ItemLayoutTopicarticleSourceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLayoutTopicarticleSourceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which layout the view was inflated from, and the result is
    // cast to this abstract type.
    return (ItemLayoutTopicarticleSourceBinding)bind(component, view, R.layout.item_layout_topicarticle_source);
  }
}
