/*
 * Holds typed references to the five named views of activity_show_setting and creates the binding
 * by inflating that layout or by binding an existing tree of it. Public overloads fill in
 * DataBindingUtil's default component; the deprecated overloads, which accept any Object as the
 * component, pass R.layout.activity_show_setting to ViewDataBinding's inflateInternal or bind.
 * ActivityShowSettingBindingImpl locates the views and passes them to the constructor.
 */
package com.vallatix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vallatix.common.view.TitleBar;
import com.vallatix.user.R;

/**
 * Views of activity_show_setting: the theme and font size entries and the translation switch.
 */
public abstract class ActivityShowSettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout fontsizeSetting;

  @NonNull
  public final LinearLayout themeGroup;

  @NonNull
  public final AppCompatTextView themeTypeText;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final SwitchCompat translateSwitch;

  /**
   * Two LinearLayouts come first and share a type, so swapping fontsizeSetting and themeGroup
   * would still compile and wire the wrong rows.
   */
  protected ActivityShowSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout fontsizeSetting, LinearLayout themeGroup, AppCompatTextView themeTypeText,
      TitleBar titleBar, SwitchCompat translateSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fontsizeSetting = fontsizeSetting;
    this.themeGroup = themeGroup;
    this.themeTypeText = themeTypeText;
    this.titleBar = titleBar;
    this.translateSwitch = translateSwitch;
  }

  @NonNull
  public static ActivityShowSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; root and attachToRoot keep their LayoutInflater
    // meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShowSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityShowSettingBinding>inflateInternal(inflater, R.layout.activity_show_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShowSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShowSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityShowSettingBinding>inflateInternal(inflater, R.layout.activity_show_setting, null, false, component);
  }

  @NonNull
  public static ActivityShowSettingBinding bind(@NonNull View view) {
    // Reuses an existing view tree instead of inflating; the tree must come from
    // activity_show_setting.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShowSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityShowSettingBinding)bind(component, view, R.layout.activity_show_setting);
  }
}
