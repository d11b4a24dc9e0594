/*
 * Declares the typed view fields of the user info layout as an abstract data-binding class, filled
 * by a subclass through the protected constructor. The inflate and bind overloads without a
 * component fetch DataBindingUtil's default component. They forward to the deprecated overloads
 * that take one. Those pass the layout id to ViewDataBinding's inflateInternal or bind, which
 * choose the concrete binding for activity_user_info.
 */
package com.vallatix.user.databinding;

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

import com.vallatix.common.view.TitleBar;
import com.vallatix.user.R;

/**
 * Views of activity_user_info: the avatar, name and phone rows and the close-account entry.
 */
public abstract class ActivityUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView closeAccount;

  @NonNull
  public final AppCompatTextView phone;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatImageView userAvatar;

  @NonNull
  public final LinearLayout userAvatarGroup;

  @NonNull
  public final AppCompatTextView userName;

  @NonNull
  public final LinearLayout userNameGroup;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to watch for changes; the
   * subclass passes 0.
   */
  protected ActivityUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView closeAccount, AppCompatTextView phone, TitleBar titleBar,
      AppCompatImageView userAvatar, LinearLayout userAvatarGroup, AppCompatTextView userName,
      LinearLayout userNameGroup) {
    // The superclass keeps the component and root that later rebinds use, so it must be set up
    // before the fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeAccount = closeAccount;
    this.phone = phone;
    this.titleBar = titleBar;
    this.userAvatar = userAvatar;
    this.userAvatarGroup = userAvatarGroup;
    this.userName = userName;
    this.userNameGroup = userNameGroup;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root. The generic argument types the
    // result, so no cast is needed here.
    return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false: nothing is attached and no container layout params are created.
    return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, null, false, component);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for this layout id; the cast assumes view was
    // inflated from activity_user_info.
    return (ActivityUserInfoBinding)bind(component, view, R.layout.activity_user_info);
  }
}
