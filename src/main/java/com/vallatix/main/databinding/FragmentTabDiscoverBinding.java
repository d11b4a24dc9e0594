/*
 * Gives typed access to four views of the fragment_tab_discover layout: a tab strip, a view pager,
 * a drawer-opening image and a search group. Its static factories either inflate the layout or
 * bind an already inflated root. Each factory resolves to one library call on
 * R.layout.fragment_tab_discover. That call builds the concrete binding, which passes the views
 * through the protected constructor.
 */
package com.vallatix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.vallatix.main.R;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentTabDiscoverBinding extends ViewDataBinding {
  /**
   * TabLayout from the Material components library, taken from id slot 3.
   */
  @NonNull
  public final TabLayout mainTopTab;

  /**
   * Image view taken from id slot 1.
   */
  @NonNull
  public final AppCompatImageView openDrawer;

  @NonNull
  public final LinearLayout searchGroupview;

  /**
   * ViewPager2 taken from id slot 4; this class does not link it to mainTopTab.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The subclass passes views in this exact order, so both lists must change together.
   */
  protected FragmentTabDiscoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout mainTopTab, AppCompatImageView openDrawer, LinearLayout searchGroupview,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainTopTab = mainTopTab;
    this.openDrawer = openDrawer;
    this.searchGroupview = searchGroupview;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentTabDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to DataBindingUtil's default component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with attachToRoot false and no parent layout params.
    return (FragmentTabDiscoverBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tab_discover, null, false, component);
  }

  @NonNull
  public static FragmentTabDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params and the tree is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentTabDiscoverBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tab_discover, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTabDiscoverBinding bind(@NonNull View view) {
    // view must be the root of an inflated fragment_tab_discover layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabDiscoverBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id keys which concrete binding the lookup returns.
    return (FragmentTabDiscoverBinding)bind(component, view, R.layout.fragment_tab_discover);
  }
}
