/*
 * Abstract data-binding type for activity_scheme that exposes no child views, only the root. Its
 * static inflate and bind overloads fill in DataBindingUtil's default component when none is
 * given. They then hand off to ViewDataBinding, which picks the binding class registered for
 * R.layout.activity_scheme.
 */
package com.vallatix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vallatix.main.R;

/**
 * Binding for activity_scheme, an empty root: the screen only routes its intent and finishes.
 */
public abstract class ActivitySchemeBinding extends ViewDataBinding {
  /**
   * The base class sizes its observer slots from the local field count; the concrete class passes
   * 0.
   */
  protected ActivitySchemeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivitySchemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set with DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySchemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root view is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivitySchemeBinding>inflateInternal(inflater, R.layout.activity_scheme, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySchemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySchemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root gets no parent layout parameters and stays detached.
    return ViewDataBinding.<ActivitySchemeBinding>inflateInternal(inflater, R.layout.activity_scheme, null, false, component);
  }

  @NonNull
  public static ActivitySchemeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySchemeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_scheme layout; bind resolves the binding
    // class from that layout id.
    return (ActivitySchemeBinding)bind(component, view, R.layout.activity_scheme);
  }
}
