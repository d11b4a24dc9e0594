/*
 * Declares the typed binding for the activity_login layout: twenty view references plus a nullable
 * LoginViewModel slot. The views are handed over once, through the protected constructor, by a
 * subclass that maps the inflated tree, and they stay final afterwards. Every inflate and bind
 * overload pins R.layout.activity_login and goes through ViewDataBinding; the overloads without a
 * component fill in DataBindingUtil's default one. DataBinderMapperImpl builds an
 * ActivityLoginBindingImpl for this layout once the root's tag reads layout/activity_login_0.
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
import com.vallatix.login.ui.CodeEditText;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  public final AppCompatTextView agreement;

  public final AppCompatImageView backArrow;

  public final AppCompatCheckBox checkAgreement;

  public final AppCompatImageView cloasPage;

  public final LinearLayout loginBindphoneTipsGroup;

  public final AppCompatButton loginButton;

  public final AppCompatTextView loginByPwd;

  public final AppCompatTextView loginByWechat;

  public final AppCompatTextView loginNotreceiveSmstips;

  public final LinearLayout loginOthertypeGroup;

  public final ConstraintLayout loginPhoneGroup;

  public final AppCompatEditText loginPhoneInput;

  public final AppCompatTextView loginPhoneTips;

  public final AppCompatTextView loginSendsmsAgain;

  public final AppCompatTextView loginSendsmsTime;

  /**
   * The only field whose type comes from this app rather than from AppCompat or the platform.
   */
  public final CodeEditText loginSmsInput;

  public final AppCompatTextView loginSmsTips;

  public final ConstraintLayout loginSmscodeGroup;

  public final LinearLayout loginTipsGroup;

  public final AppCompatTextView loginTitle;

  /**
   * Null until the subclass's setViewModel stores a model; getViewModel hands it back unchanged.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * Parameters come in ASCII order of field name, so a subclass must pass views in that order and
   * not in layout order. Swapping two views of the same type still compiles but wires the wrong
   * view to the field.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView agreement, AppCompatImageView backArrow, AppCompatCheckBox checkAgreement,
      AppCompatImageView cloasPage, LinearLayout loginBindphoneTipsGroup, AppCompatButton loginButton,
      AppCompatTextView loginByPwd, AppCompatTextView loginByWechat,
      AppCompatTextView loginNotreceiveSmstips, LinearLayout loginOthertypeGroup,
      ConstraintLayout loginPhoneGroup, AppCompatEditText loginPhoneInput,
      AppCompatTextView loginPhoneTips, AppCompatTextView loginSendsmsAgain,
      AppCompatTextView loginSendsmsTime, CodeEditText loginSmsInput, AppCompatTextView loginSmsTips,
      ConstraintLayout loginSmscodeGroup, LinearLayout loginTipsGroup,
      AppCompatTextView loginTitle) {
    // _localFieldCount is how many observable fields the base class tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.agreement = agreement;
    this.backArrow = backArrow;
    this.checkAgreement = checkAgreement;
    this.cloasPage = cloasPage;
    this.loginBindphoneTipsGroup = loginBindphoneTipsGroup;
    this.loginButton = loginButton;
    this.loginByPwd = loginByPwd;
    this.loginByWechat = loginByWechat;
    this.loginNotreceiveSmstips = loginNotreceiveSmstips;
    this.loginOthertypeGroup = loginOthertypeGroup;
    this.loginPhoneGroup = loginPhoneGroup;
    this.loginPhoneInput = loginPhoneInput;
    this.loginPhoneTips = loginPhoneTips;
    this.loginSendsmsAgain = loginSendsmsAgain;
    this.loginSendsmsTime = loginSendsmsTime;
    this.loginSmsInput = loginSmsInput;
    this.loginSmsTips = loginSmsTips;
    this.loginSmscodeGroup = loginSmscodeGroup;
    this.loginTipsGroup = loginTipsGroup;
    this.loginTitle = loginTitle;
  }

  /**
   * Leaves it to the subclass whether a new model triggers a rebind.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new hierarchy is added under root; otherwise root only
    // supplies layout parameters, as with LayoutInflater.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned hierarchy is detached.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of an activity_login hierarchy. The mapper in this document throws when its
    // tag is missing or different, and the cast relies on the returned binding being of this type.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
