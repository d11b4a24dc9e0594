/*
 * Gives typed access to three views of the fragment_recommend_home layout: a list, its
 * pull-to-refresh wrapper and a shimmer container. The static factories either inflate the layout
 * or bind an existing root. All of them end in one library call keyed by
 * R.layout.fragment_recommend_home. That call yields the concrete binding, which passes the three
 * views into the protected constructor.
 */
package com.vallatix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vallatix.main.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentRecommendHomeBinding extends ViewDataBinding {
  /**
   * List inside refreshAllLayout, taken from id slot 6 of the concrete binding.
   */
  @NonNull
  public final RecyclerView recyclerAll;

  /**
   * SmartRefresh pull-to-refresh container, taken from id slot 5.
   */
  @NonNull
  public final SmartRefreshLayout refreshAllLayout;

  /**
   * Found by a layout tag rather than an id, at slot 1.
   */
  @NonNull
  public final LinearLayout shimmerLayout;

  /**
   * Order must stay in step with the casts in the subclass's super call.
   */
  protected FragmentRecommendHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerAll, SmartRefreshLayout refreshAllLayout, LinearLayout shimmerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerAll = recyclerAll;
    this.refreshAllLayout = refreshAllLayout;
    this.shimmerLayout = shimmerLayout;
  }

  @NonNull
  public static FragmentRecommendHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, possibly null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecommendHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return (FragmentRecommendHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_recommend_home, null, false, component);
  }

  @NonNull
  public static FragmentRecommendHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives layout params; the tree is added to root only if attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecommendHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentRecommendHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_recommend_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecommendHomeBinding bind(@NonNull View view) {
    // view must be the root of an inflated fragment_recommend_home layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecommendHomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which concrete binding the lookup creates.
    return (FragmentRecommendHomeBinding)bind(component, view, R.layout.fragment_recommend_home);
  }
}
