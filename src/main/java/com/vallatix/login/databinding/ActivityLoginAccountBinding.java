/*
 * Declares the typed binding for the activity_login_account layout: eleven view references and a
 * nullable LoginViewModel slot. The views arrive through the protected constructor, which a
 * subclass calls once after mapping the inflated hierarchy, and they are final afterwards. Every
 * static inflate and bind overload pins R.layout.activity_login_account and goes through
 * ViewDataBinding, either inflating a new hierarchy or wrapping an existing view. The shorter
 * overloads only add DataBindingUtil's default component.
 */
package com.vallatix.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vallatix.login.R;
import com.vallatix.login.login.LoginViewModel;

public abstract class ActivityLoginAccountBinding extends ViewDataBinding {
  public final AppCompatTextView agreement;

  public final AppCompatImageView backArrow;

  public final AppCompatCheckBox checkAgreement;

  public final LinearLayout llPwdLayout;

  public final AppCompatButton loginButton;

  public final LinearLayout loginInputGroup;

  public final ConstraintLayout loginPhoneGroup;

  public final AppCompatEditText loginPhoneInput;

  public final AppCompatImageView loginPwdEye;

  public final AppCompatEditText loginPwdInput;

  public final AppCompatTextView loginTitle;

  /**
   * Set only through the subclass's setViewModel; getViewModel returns it unchanged and gives null
   * until a model is set.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  protected ActivityLoginAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView agreement, AppCompatImageView backArrow, AppCompatCheckBox checkAgreement,
      LinearLayout llPwdLayout, AppCompatButton loginButton, LinearLayout loginInputGroup,
      ConstraintLayout loginPhoneGroup, AppCompatEditText loginPhoneInput,
      AppCompatImageView loginPwdEye, AppCompatEditText loginPwdInput,
      AppCompatTextView loginTitle) {
    // _localFieldCount tells the base class how many observable fields to track;
    // ActivityLoginAccountBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.agreement = agreement;
    this.backArrow = backArrow;
    this.checkAgreement = checkAgreement;
    this.llPwdLayout = llPwdLayout;
    this.loginButton = loginButton;
    this.loginInputGroup = loginInputGroup;
    this.loginPhoneGroup = loginPhoneGroup;
    this.loginPhoneInput = loginPhoneInput;
    this.loginPwdEye = loginPwdEye;
    this.loginPwdInput = loginPwdInput;
    this.loginTitle = loginTitle;
  }

  /**
   * The subclass decides whether setting the model triggers a rebind; the one in this document
   * only stores it.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLoginAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new hierarchy is added under root; otherwise root only
    // supplies layout parameters, following LayoutInflater's rules.
    return ViewDataBinding.<ActivityLoginAccountBinding>inflateInternal(inflater, R.layout.activity_login_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the hierarchy comes back detached from any parent.
    return ViewDataBinding.<ActivityLoginAccountBinding>inflateInternal(inflater, R.layout.activity_login_account, null, false, component);
  }

  public static ActivityLoginAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an activity_login_account hierarchy. The mapper in this
    // document throws when its tag is missing or wrong, and the cast assumes the returned binding
    // is of this type.
    return (ActivityLoginAccountBinding)bind(component, view, R.layout.activity_login_account);
  }
}
