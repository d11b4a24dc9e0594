/*
 * Gives typed access to the title bar, preview text and FontSizeSeekBar of
 * activity_fontsize_setting, created by inflating that layout or by binding an existing tree of
 * it. The overloads without a component fill in DataBindingUtil's default component and forward;
 * the deprecated ones hand R.layout.activity_fontsize_setting to ViewDataBinding. The views reach
 * the constructor from ActivityFontsizeSettingBindingImpl.
 */
package com.vallatix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vallatix.common.view.TitleBar;
import com.vallatix.user.R;
import com.vallatix.user.view.FontSizeSeekBar;

/**
 * Views of activity_fontsize_setting: the preview text and the font size seek bar.
 */
public abstract class ActivityFontsizeSettingBinding extends ViewDataBinding {
  @NonNull
  public final FontSizeSeekBar fontSizeSeekbar;

  @NonNull
  public final AppCompatTextView previewText;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Parameter order is seek bar, preview text, title bar; the subclass passes its array slots in
   * exactly this order.
   */
  protected ActivityFontsizeSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FontSizeSeekBar fontSizeSeekbar, AppCompatTextView previewText,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fontSizeSeekbar = fontSizeSeekbar;
    this.previewText = previewText;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityFontsizeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A parent lets the inflated root take its layout parameters; attachToRoot decides whether the
    // root is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFontsizeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with the given component and returns the binding built
    // for it, typed here as this class.
    return ViewDataBinding.<ActivityFontsizeSettingBinding>inflateInternal(inflater, R.layout.activity_fontsize_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFontsizeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout parameters from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFontsizeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFontsizeSettingBinding>inflateInternal(inflater, R.layout.activity_fontsize_setting, null, false, component);
  }

  @NonNull
  public static ActivityFontsizeSettingBinding bind(@NonNull View view) {
    // Wraps a view tree inflated from this layout elsewhere instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFontsizeSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFontsizeSettingBinding)bind(component, view, R.layout.activity_fontsize_setting);
  }
}
