/*
 * Abstract data-binding type for fragment_discover_sub_feed that exposes four views as public
 * final fields: the refresh layout, the shimmer LinearLayout, the RecyclerView and the
 * EmptyDataView. The constructor stores the four views in a fixed order. The inflate and bind
 * overloads fill in DataBindingUtil's default component when none is given and delegate to
 * ViewDataBinding for R.layout.fragment_discover_sub_feed.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.vallatix.common.view.EmptyDataView;
import com.vallatix.main.R;

/**
 * Views of fragment_discover_sub_feed: the refreshable topic grid, the shimmer placeholder and
 * the empty-state view.
 */
public abstract class FragmentDiscoverSubFeedBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout shimmerLayout;

  @NonNull
  public final RecyclerView tabRecyclerView;

  @NonNull
  public final EmptyDataView viewEmptyData;

  /**
   * Views arrive in alphabetical field order, so shimmerLayout comes before tabRecyclerView even
   * though the id map gives the RecyclerView the lower slot.
   */
  protected FragmentDiscoverSubFeedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SmartRefreshLayout refreshLayout, LinearLayout shimmerLayout,
      RecyclerView tabRecyclerView, EmptyDataView viewEmptyData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.shimmerLayout = shimmerLayout;
    this.tabRecyclerView = tabRecyclerView;
    this.viewEmptyData = viewEmptyData;
  }

  @NonNull
  public static FragmentDiscoverSubFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set with DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiscoverSubFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root view is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentDiscoverSubFeedBinding>inflateInternal(inflater, R.layout.fragment_discover_sub_feed, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDiscoverSubFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiscoverSubFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root is returned detached with no parent layout
    // parameters.
    return ViewDataBinding.<FragmentDiscoverSubFeedBinding>inflateInternal(inflater, R.layout.fragment_discover_sub_feed, null, false, component);
  }

  @NonNull
  public static FragmentDiscoverSubFeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiscoverSubFeedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_discover_sub_feed layout; bind resolves the
    // binding class from that layout id.
    return (FragmentDiscoverSubFeedBinding)bind(component, view, R.layout.fragment_discover_sub_feed);
  }
}
