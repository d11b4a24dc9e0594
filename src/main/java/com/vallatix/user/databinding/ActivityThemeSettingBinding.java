/*
 * Holds typed references to three LinearLayout rows, three RadioButtons and the title bar of
 * activity_theme_setting, and builds the binding by inflating that layout or binding an existing
 * tree of it. Overloads without a component pass DataBindingUtil's default component to the
 * deprecated ones, which call ViewDataBinding with R.layout.activity_theme_setting.
 * ActivityThemeSettingBindingImpl finds the views and passes them in.
 */
package com.vallatix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vallatix.common.view.TitleBar;
import com.vallatix.user.R;

/**
 * Views of activity_theme_setting: one row per theme mode, each with its radio marker.
 */
public abstract class ActivityThemeSettingBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton radioDark;

  @NonNull
  public final RadioButton radioLight;

  @NonNull
  public final RadioButton radioSystem;

  @NonNull
  public final LinearLayout themeDark;

  @NonNull
  public final LinearLayout themeLight;

  @NonNull
  public final LinearLayout themeSystem;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Three RadioButtons then three LinearLayouts, each group in dark, light, system order; a
   * swapped argument between same-typed neighbours would still compile.
   */
  protected ActivityThemeSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton radioDark, RadioButton radioLight,
      RadioButton radioSystem, LinearLayout themeDark, LinearLayout themeLight,
      LinearLayout themeSystem, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioDark = radioDark;
    this.radioLight = radioLight;
    this.radioSystem = radioSystem;
    this.themeDark = themeDark;
    this.themeLight = themeLight;
    this.themeSystem = themeSystem;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityThemeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; a non-null root lends its layout parameters, and
    // attachToRoot adds the tree to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityThemeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityThemeSettingBinding>inflateInternal(inflater, R.layout.activity_theme_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityThemeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityThemeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityThemeSettingBinding>inflateInternal(inflater, R.layout.activity_theme_setting, null, false, component);
  }

  @NonNull
  public static ActivityThemeSettingBinding bind(@NonNull View view) {
    // Wraps a tree already inflated from activity_theme_setting rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityThemeSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityThemeSettingBinding)bind(component, view, R.layout.activity_theme_setting);
  }
}
