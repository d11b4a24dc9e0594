/*
 * Holds typed references to the views of the fragment_home_drawer layout and provides static
 * factories that either inflate that layout or attach to an already inflated root. Every inflate
 * and bind overload ends in one library call keyed by R.layout.fragment_home_drawer. That call
 * builds the concrete binding, which hands the matched views back through the protected
 * constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vallatix.main.R;

public abstract class FragmentHomeDrawerBinding extends ViewDataBinding {
  /**
   * Root of the layout; the concrete binding fills it from slot 0 of its mapped view array.
   */
  @NonNull
  public final RelativeLayout drawerGroupView;

  @NonNull
  public final LinearLayout userFeedback;

  @NonNull
  public final AppCompatImageView userLogo;

  @NonNull
  public final AppCompatTextView userName;

  @NonNull
  public final AppCompatImageView userSetting;

  /**
   * The parameter order must match the casts in the subclass's super call, or views would land in
   * the wrong fields.
   */
  protected FragmentHomeDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout drawerGroupView, LinearLayout userFeedback, AppCompatImageView userLogo,
      AppCompatTextView userName, AppCompatImageView userSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerGroupView = drawerGroupView;
    this.userFeedback = userFeedback;
    this.userLogo = userLogo;
    this.userName = userName;
    this.userSetting = userSetting;
  }

  @NonNull
  public static FragmentHomeDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the component installed through DataBindingUtil.setDefaultComponent, which may be
    // null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root gets no parent layout params and stays
    // detached.
    return (FragmentHomeDrawerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_drawer, null, false, component);
  }

  @NonNull
  public static FragmentHomeDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout params unless attachToRoot is true, in which case the inflated
    // tree is also added to it.
    return (FragmentHomeDrawerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_drawer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeDrawerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeDrawerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an inflated fragment_home_drawer layout, since the lookup is keyed
    // by that layout id.
    return (FragmentHomeDrawerBinding)bind(component, view, R.layout.fragment_home_drawer);
  }
}
