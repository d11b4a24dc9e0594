/*
 * Exposes typed references to the views of the fragment_mine_home layout: a refreshable list, an
 * empty-state group with a tip text and two buttons, and a shimmer container. The layout can be
 * obtained either by inflating it or by binding a view that was already inflated. All factory
 * overloads resolve to one library call on R.layout.fragment_mine_home. That call creates the
 * concrete binding, which supplies each view through the protected constructor in a fixed order.
 */
package com.vallatix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vallatix.main.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentMineHomeBinding extends ViewDataBinding {
  /**
   * Group that holds emptyTipsText, createTrackBtn and discoverBtn in the layout, per the slots
   * the concrete binding assigns.
   */
  @NonNull
  public final LinearLayout contentEmptyView;

  @NonNull
  public final AppCompatTextView createTrackBtn;

  @NonNull
  public final AppCompatTextView discoverBtn;

  @NonNull
  public final AppCompatTextView emptyTipsText;

  /**
   * List view wrapped by refreshAllLayout; the concrete binding reads it from id slot 6.
   */
  @NonNull
  public final RecyclerView recyclerAll;

  /**
   * Pull-to-refresh container from the SmartRefresh library, read from id slot 5.
   */
  @NonNull
  public final SmartRefreshLayout refreshAllLayout;

  /**
   * Container found through a layout tag rather than an id, taken from slot 1.
   */
  @NonNull
  public final LinearLayout shimmerLayout;

  /**
   * Arguments arrive in this order from the subclass's casts, so the two lists must be kept
   * aligned.
   */
  protected FragmentMineHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentEmptyView, AppCompatTextView createTrackBtn,
      AppCompatTextView discoverBtn, AppCompatTextView emptyTipsText, RecyclerView recyclerAll,
      SmartRefreshLayout refreshAllLayout, LinearLayout shimmerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentEmptyView = contentEmptyView;
    this.createTrackBtn = createTrackBtn;
    this.discoverBtn = discoverBtn;
    this.emptyTipsText = emptyTipsText;
    this.recyclerAll = recyclerAll;
    this.refreshAllLayout = refreshAllLayout;
    this.shimmerLayout = shimmerLayout;
  }

  @NonNull
  public static FragmentMineHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component from DataBindingUtil, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root has no parent layout params until it is added
    // somewhere.
    return (FragmentMineHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine_home, null, false, component);
  }

  @NonNull
  public static FragmentMineHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root or only sized by it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Casts the library result; the layout id fixes which concrete binding is built.
    return (FragmentMineHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineHomeBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_mine_home layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineHomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for view by this layout id.
    return (FragmentMineHomeBinding)bind(component, view, R.layout.fragment_mine_home);
  }
}
