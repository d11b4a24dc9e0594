/*
 * Abstract data-binding type for the activity_main layout, holding six views as final public
 * fields. Its static factories inflate the layout or bind an existing view through
 * ViewDataBinding, and the library builds the concrete instance for R.layout.activity_main.
 * Overloads that take no component pass DataBindingUtil's default component, while those that take
 * one are deprecated.
 */
package com.vallatix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.vallatix.main.R;

/**
 * Views of activity_main: the drawer root, the fragment host above the bottom navigation, the
 * centre button and the drawer fragment container.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView drawerFragment;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final AppCompatImageView fabCenter;

  @NonNull
  public final FrameLayout navHostFragmentActivityMain;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final AppCompatTextView settingTest;

  /**
   * The views arrive already resolved; the super call receives the root and the local field count
   * before the fields are assigned.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView drawerFragment, DrawerLayout drawerLayout,
      AppCompatImageView fabCenter, FrameLayout navHostFragmentActivityMain,
      BottomNavigationView navView, AppCompatTextView settingTest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerFragment = drawerFragment;
    this.drawerLayout = drawerLayout;
    this.fabCenter = fabCenter;
    this.navHostFragmentActivityMain = navHostFragmentActivityMain;
    this.navView = navView;
    this.settingTest = settingTest;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers never need to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_main into root, attaching only if attachToRoot is
    // true, and returns the binding for it.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller places the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from activity_main instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The library chooses the binding by layout id, and the cast relies on that id mapping to this
    // type.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
