/*
 * Gives typed access to eleven views of the fragment_tab_track layout. These cover a title area
 * with a logo and its FrameLayout container, drawer and search image buttons, a list inside a
 * pull-to-refresh layout, a shimmer container, and an empty-state group with a tip text and two
 * buttons. Every static factory resolves to one library call on R.layout.fragment_tab_track. That
 * call creates the concrete binding, which hands these views to the protected constructor in a
 * fixed order. Callers get the binding only through these factories, because the constructor does
 * not look views up itself.
 */
package com.vallatix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vallatix.main.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentTabTrackBinding extends ViewDataBinding {
  /**
   * Holds the empty-state tip text and two buttons, matching the same view set used in
   * fragment_mine_home.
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
   * Title logo image; icTitleLogoContainer below is the FrameLayout that holds it.
   */
  @NonNull
  public final AppCompatImageView icTitleLogo;

  @NonNull
  public final FrameLayout icTitleLogoContainer;

  /**
   * Image view with the same name as the one in fragment_tab_discover; each layout exposes it
   * through its own binding.
   */
  @NonNull
  public final AppCompatImageView openDrawer;

  @NonNull
  public final RecyclerView recyclerAll;

  /**
   * SmartRefresh container that wraps recyclerAll.
   */
  @NonNull
  public final SmartRefreshLayout refreshAllLayout;

  @NonNull
  public final AppCompatImageView searchView;

  /**
   * Shimmer container, separate from the list and empty-state views.
   */
  @NonNull
  public final LinearLayout shimmerLayout;

  /**
   * The eleven views must arrive in this order, alphabetical by field name, and the subclass's
   * casts have to follow the same sequence.
   */
  protected FragmentTabTrackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentEmptyView, AppCompatTextView createTrackBtn,
      AppCompatTextView discoverBtn, AppCompatTextView emptyTipsText,
      AppCompatImageView icTitleLogo, FrameLayout icTitleLogoContainer,
      AppCompatImageView openDrawer, RecyclerView recyclerAll,
      SmartRefreshLayout refreshAllLayout, AppCompatImageView searchView,
      LinearLayout shimmerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentEmptyView = contentEmptyView;
    this.createTrackBtn = createTrackBtn;
    this.discoverBtn = discoverBtn;
    this.emptyTipsText = emptyTipsText;
    this.icTitleLogo = icTitleLogo;
    this.icTitleLogoContainer = icTitleLogoContainer;
    this.openDrawer = openDrawer;
    this.recyclerAll = recyclerAll;
    this.refreshAllLayout = refreshAllLayout;
    this.searchView = searchView;
    this.shimmerLayout = shimmerLayout;
  }

  @NonNull
  public static FragmentTabTrackBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component from DataBindingUtil, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent layout params are applied and the root is not
    // attached.
    return (FragmentTabTrackBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tab_track, null, false, component);
  }

  @NonNull
  public static FragmentTabTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the tree to root only when attachToRoot is true; otherwise root is used for layout
    // params alone.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Casts the library result; the layout id determines which concrete binding is built.
    return (FragmentTabTrackBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tab_track, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTabTrackBinding bind(@NonNull View view) {
    // view must be the root of an inflated fragment_tab_track layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabTrackBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for view, keyed by this layout id.
    return (FragmentTabTrackBinding)bind(component, view, R.layout.fragment_tab_track);
  }
}
