/*
 * Declares the data-binding base for the activity_welfare_code layout and exposes its eight views
 * as public fields. Each inflate and bind overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent(). It then delegates to the overload that takes a component,
 * which hands the layout id to ViewDataBinding's helpers. Those helpers return a concrete subclass
 * whose constructor supplies the view references.
 */
package com.vallatix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vallatix.main.R;

public abstract class ActivityWelfareCodeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final AppCompatImageView closeImg;

  @NonNull
  public final AppCompatEditText etInvitationCode;

  @NonNull
  public final AppCompatImageView iconBindLogo;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvErrorTips;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final LinearLayout welfareGroup;

  /**
   * _localFieldCount is forwarded to ViewDataBinding as the number of observable fields it tracks;
   * the subclass in this document passes 0. The view arguments arrive already cast by that
   * subclass, in this parameter order.
   */
  protected ActivityWelfareCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnConfirm, AppCompatImageView closeImg, AppCompatEditText etInvitationCode,
      AppCompatImageView iconBindLogo, AppCompatTextView tvDesc, AppCompatTextView tvErrorTips,
      AppCompatTextView tvTitle, LinearLayout welfareGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.closeImg = closeImg;
    this.etInvitationCode = etInvitationCode;
    this.iconBindLogo = iconBindLogo;
    this.tvDesc = tvDesc;
    this.tvErrorTips = tvErrorTips;
    this.tvTitle = tvTitle;
    this.welfareGroup = welfareGroup;
  }

  @NonNull
  public static ActivityWelfareCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWelfareCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching only if attachToRoot is set, and
    // returns the binding it creates for that layout id.
    return ViewDataBinding.<ActivityWelfareCodeBinding>inflateInternal(inflater, R.layout.activity_welfare_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWelfareCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same path as the three-argument form, but without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWelfareCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach false yields a detached tree whose layout params are not set by any
    // parent.
    return ViewDataBinding.<ActivityWelfareCodeBinding>inflateInternal(inflater, R.layout.activity_welfare_code, null, false, component);
  }

  public static ActivityWelfareCodeBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWelfareCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for this layout id and creates it for the view;
    // the result is narrowed to this type.
    return (ActivityWelfareCodeBinding)bind(component, view, R.layout.activity_welfare_code);
  }
}
