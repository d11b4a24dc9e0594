/*
 * Exposes typed references to the eight named views of activity_setting and creates the binding
 * either by inflating that layout or by binding a tree already built from it. Overloads without a
 * component supply DataBindingUtil's default and forward to the deprecated forms, which call
 * ViewDataBinding with R.layout.activity_setting. The constructor stores views that
 * ActivitySettingBindingImpl has looked up; three of the fields are LinearLayout containers, and
 * exitButton is typed as a text view, not a Button.
 */
package com.vallatix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vallatix.common.view.TitleBar;
import com.vallatix.user.R;

/**
 * Views of activity_setting: account, cache and product entries, the version labels and the
 * logout button.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView aboutUsVersion;

  @NonNull
  public final LinearLayout cacheSetting;

  @NonNull
  public final AppCompatTextView cacheSizeText;

  @NonNull
  public final AppCompatTextView exitButton;

  @NonNull
  public final LinearLayout productInfo;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final LinearLayout userinfoView;

  @NonNull
  public final AppCompatTextView versionNew;

  /**
   * Arguments come in alphabetical field order, not layout order, so the subclass passes slot 7
   * (about_us_version) first.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView aboutUsVersion, LinearLayout cacheSetting,
      AppCompatTextView cacheSizeText, AppCompatTextView exitButton, LinearLayout productInfo,
      TitleBar titleBar, LinearLayout userinfoView, AppCompatTextView versionNew) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutUsVersion = aboutUsVersion;
    this.cacheSetting = cacheSetting;
    this.cacheSizeText = cacheSizeText;
    this.exitButton = exitButton;
    this.productInfo = productInfo;
    this.titleBar = titleBar;
    this.userinfoView = userinfoView;
    this.versionNew = versionNew;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the four-argument form shows how root and attachToRoot
    // are used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, if given, supplies layout parameters to the inflated tree, and attachToRoot decides
    // whether the tree is added to it.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View view) {
    // For a view already inflated from activity_setting; returns a binding typed as
    // ActivitySettingBinding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
