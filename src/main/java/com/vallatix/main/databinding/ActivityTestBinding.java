/*
 * Abstract data-binding type for activity_test that exposes thirty public view fields for the
 * screen's controls. The protected constructor takes each view in a fixed order and stores it
 * once. The static inflate and bind overloads fill in DataBindingUtil's default component when
 * none is given. They then delegate to ViewDataBinding, which builds the binding registered for
 * R.layout.activity_test.
 */
package com.vallatix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vallatix.main.R;

/**
 * Views of the debug screen activity_test: environment and A/B radio groups, the URL, router,
 * H5 and lane inputs with their buttons, and the one-tap actions.
 */
public abstract class ActivityTestBinding extends ViewDataBinding {
  /**
   * Each view field is final, set once in the constructor and marked non-null; its value is the
   * view that mapBindings found for the matching id.
   */
  @NonNull
  public final RadioButton abtestA;

  @NonNull
  public final RadioButton abtestB;

  @NonNull
  public final RadioGroup abtestGroup;

  @NonNull
  public final Button btnAbtestOk;

  @NonNull
  public final Button btnAbtestReset;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnClearRouter;

  @NonNull
  public final Button btnCopyRegid;

  @NonNull
  public final Button btnH5clear;

  @NonNull
  public final Button btnH5jump;

  @NonNull
  public final Button btnJump;

  @NonNull
  public final Button btnJumpRouter;

  @NonNull
  public final Button btnLaneOk;

  @NonNull
  public final Button btnLaneReset;

  @NonNull
  public final RadioGroup envGroup;

  @NonNull
  public final EditText etH5url;

  @NonNull
  public final EditText etLaneValue;

  @NonNull
  public final EditText etRouter;

  @NonNull
  public final EditText etUrl;

  @NonNull
  public final Button jumpAnnimatePage;

  @NonNull
  public final RadioButton onlineEnv;

  @NonNull
  public final RadioButton preEnv;

  @NonNull
  public final Button pushSetAlias;

  @NonNull
  public final RadioButton qaEnv;

  @NonNull
  public final Button resetApp;

  @NonNull
  public final Button resetHomeGuideAnimation;

  @NonNull
  public final Button selectImage;

  @NonNull
  public final Button selectPdf;

  @NonNull
  public final Button share;

  /**
   * tvRegid is the only plain TextView field; every other control is a Button, EditText,
   * RadioButton or RadioGroup.
   */
  @NonNull
  public final TextView tvRegid;

  /**
   * Parameters follow the alphabetical order of the fields, not the layout order, so the subclass
   * must pass each view in exactly this position. Swapping two views of the same type still
   * compiles but binds the wrong view.
   */
  protected ActivityTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton abtestA, RadioButton abtestB, RadioGroup abtestGroup, Button btnAbtestOk,
      Button btnAbtestReset, Button btnClear, Button btnClearRouter, Button btnCopyRegid,
      Button btnH5clear, Button btnH5jump, Button btnJump, Button btnJumpRouter, Button btnLaneOk,
      Button btnLaneReset, RadioGroup envGroup, EditText etH5url, EditText etLaneValue,
      EditText etRouter, EditText etUrl, Button jumpAnnimatePage, RadioButton onlineEnv,
      RadioButton preEnv, Button pushSetAlias, RadioButton qaEnv, Button resetApp,
      Button resetHomeGuideAnimation, Button selectImage, Button selectPdf, Button share,
      TextView tvRegid) {
    // The base class sizes its observer slots from _localFieldCount; the concrete class passes 0,
    // as no observable fields are bound.
    super(_bindingComponent, _root, _localFieldCount);
    this.abtestA = abtestA;
    this.abtestB = abtestB;
    this.abtestGroup = abtestGroup;
    this.btnAbtestOk = btnAbtestOk;
    this.btnAbtestReset = btnAbtestReset;
    this.btnClear = btnClear;
    this.btnClearRouter = btnClearRouter;
    this.btnCopyRegid = btnCopyRegid;
    this.btnH5clear = btnH5clear;
    this.btnH5jump = btnH5jump;
    this.btnJump = btnJump;
    this.btnJumpRouter = btnJumpRouter;
    this.btnLaneOk = btnLaneOk;
    this.btnLaneReset = btnLaneReset;
    this.envGroup = envGroup;
    this.etH5url = etH5url;
    this.etLaneValue = etLaneValue;
    this.etRouter = etRouter;
    this.etUrl = etUrl;
    this.jumpAnnimatePage = jumpAnnimatePage;
    this.onlineEnv = onlineEnv;
    this.preEnv = preEnv;
    this.pushSetAlias = pushSetAlias;
    this.qaEnv = qaEnv;
    this.resetApp = resetApp;
    this.resetHomeGuideAnimation = resetHomeGuideAnimation;
    this.selectImage = selectImage;
    this.selectPdf = selectPdf;
    this.share = share;
    this.tvRegid = tvRegid;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set with DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root view is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root is returned detached with no parent layout
    // parameters.
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, null, false, component);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_test layout; bind resolves the binding
    // class from that layout id.
    return (ActivityTestBinding)bind(component, view, R.layout.activity_test);
  }
}
