/*
 * Declares the data-binding base type for layout_normal_recyclerview, holding that layout's
 * RecyclerView and SmartRefreshLayout. Its static inflate and bind methods delegate to
 * ViewDataBinding, which selects the binding class for the layout id, so callers receive an
 * instance of a subclass. The overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.vallatix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vallatix.common.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class LayoutNormalRecyclerviewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * _localFieldCount is handed to ViewDataBinding as the number of observable fields it tracks for
   * this binding.
   */
  protected LayoutNormalRecyclerviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static LayoutNormalRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNormalRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its id and returns the binding registered for it,
    // attached to root only when attachToRoot is true.
    return ViewDataBinding.<LayoutNormalRecyclerviewBinding>inflateInternal(inflater, R.layout.layout_normal_recyclerview, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNormalRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNormalRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with no attachment means the layout's root params are not resolved against any
    // parent.
    return ViewDataBinding.<LayoutNormalRecyclerviewBinding>inflateInternal(inflater, R.layout.layout_normal_recyclerview, null, false, component);
  }

  @NonNull
  public static LayoutNormalRecyclerviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNormalRecyclerviewBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for this layout id over an already-inflated view.
    // The cast assumes that binding is a subclass of this type.
    return (LayoutNormalRecyclerviewBinding)bind(component, view, R.layout.layout_normal_recyclerview);
  }
}
