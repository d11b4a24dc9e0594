/*
 * Declares the data-binding type for layout_track_header, which exposes a RecyclerView of topics
 * and a sort text view. Every factory delegates to ViewDataBinding: the inflate overloads go
 * through inflateInternal, and bind goes through the static bind with the layout ID. The overloads
 * without a component fill in DataBindingUtil.getDefaultComponent(). A concrete subclass supplies
 * the dirty-flag logic.
 */
package com.vallatix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vallatix.main.R;

public abstract class LayoutTrackHeaderBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvTopics;

  @NonNull
  public final AppCompatTextView sortView;

  /**
   * _localFieldCount sets how many observable local fields ViewDataBinding tracks for this layout.
   * The two child views are stored once here and never reassigned.
   */
  protected LayoutTrackHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvTopics, AppCompatTextView sortView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvTopics = rvTopics;
    this.sortView = sortView;
  }

  @NonNull
  public static LayoutTrackHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component so callers who do not need a custom one go through the
    // same path as the component overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTrackHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, attaching to
    // parent only when attachToParent is true.
    return ViewDataBinding.<LayoutTrackHeaderBinding>inflateInternal(inflater, R.layout.layout_track_header, parent, attachToParent, component);
  }

  @NonNull
  public static LayoutTrackHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless form delegates to the component overload below, which inflates with no parent
    // and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTrackHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the returned root has no layout params from any
    // container until a caller adds it.
    return ViewDataBinding.<LayoutTrackHeaderBinding>inflateInternal(inflater, R.layout.layout_track_header, null, false, component);
  }

  @NonNull
  public static LayoutTrackHeaderBinding bind(@NonNull View view) {
    // Binds an already-inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTrackHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells ViewDataBinding which binding class to build for the view. The cast
    // relies on that lookup returning a LayoutTrackHeaderBinding for this layout.
    return (LayoutTrackHeaderBinding)bind(component, view, R.layout.layout_track_header);
  }
}
