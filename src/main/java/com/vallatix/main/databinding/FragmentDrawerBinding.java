/*
 * Abstract data-binding type for fragment_drawer that exposes thirteen views as public final
 * fields: one RecyclerView, two image views, six text views and four LinearLayouts. The protected
 * constructor stores the views in a fixed order. The inflate and bind overloads fill in
 * DataBindingUtil's default component when none is given and delegate to ViewDataBinding for
 * R.layout.fragment_drawer.
 */
package com.vallatix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vallatix.main.R;

/**
 * Views of fragment_drawer: the user header, the VIP and welfare entries, the subscribed topic
 * list and the feedback entry.
 */
public abstract class FragmentDrawerBinding extends ViewDataBinding {
  /**
   * Each field is set once in the constructor and marked non-null.
   */
  @NonNull
  public final RecyclerView drawerGroupList;

  @NonNull
  public final AppCompatImageView userAvatar;

  @NonNull
  public final LinearLayout userFeedback;

  @NonNull
  public final AppCompatTextView userName;

  @NonNull
  public final AppCompatImageView userSetting;

  @NonNull
  public final AppCompatTextView userTrackCount;

  @NonNull
  public final AppCompatTextView vipNotopenDesc;

  /**
   * vipNotopenGroup and vipOpenGroup are separate LinearLayouts, so each can be shown or hidden on
   * its own.
   */
  @NonNull
  public final LinearLayout vipNotopenGroup;

  @NonNull
  public final AppCompatTextView vipNotopenOpenBtn;

  @NonNull
  public final AppCompatTextView vipNotopenTitle;

  @NonNull
  public final LinearLayout vipOpenGroup;

  @NonNull
  public final AppCompatTextView vipOpenTime;

  @NonNull
  public final LinearLayout welfareGroup;

  /**
   * Parameters follow alphabetical field order, so the concrete class must pass each view in this
   * position. The six text views share a type, so a swap among them compiles but binds the wrong
   * view.
   */
  protected FragmentDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView drawerGroupList, AppCompatImageView userAvatar, LinearLayout userFeedback,
      AppCompatTextView userName, AppCompatImageView userSetting,
      AppCompatTextView userTrackCount, AppCompatTextView vipNotopenDesc,
      LinearLayout vipNotopenGroup, AppCompatTextView vipNotopenOpenBtn,
      AppCompatTextView vipNotopenTitle, LinearLayout vipOpenGroup, AppCompatTextView vipOpenTime,
      LinearLayout welfareGroup) {
    // The concrete class passes 0 for the local field count, as nothing observable is bound.
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerGroupList = drawerGroupList;
    this.userAvatar = userAvatar;
    this.userFeedback = userFeedback;
    this.userName = userName;
    this.userSetting = userSetting;
    this.userTrackCount = userTrackCount;
    this.vipNotopenDesc = vipNotopenDesc;
    this.vipNotopenGroup = vipNotopenGroup;
    this.vipNotopenOpenBtn = vipNotopenOpenBtn;
    this.vipNotopenTitle = vipNotopenTitle;
    this.vipOpenGroup = vipOpenGroup;
    this.vipOpenTime = vipOpenTime;
    this.welfareGroup = welfareGroup;
  }

  @NonNull
  public static FragmentDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set with DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root view is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentDrawerBinding>inflateInternal(inflater, R.layout.fragment_drawer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root is returned detached with no parent layout
    // parameters.
    return ViewDataBinding.<FragmentDrawerBinding>inflateInternal(inflater, R.layout.fragment_drawer, null, false, component);
  }

  @NonNull
  public static FragmentDrawerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDrawerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_drawer layout; bind resolves the binding
    // class from that layout id.
    return (FragmentDrawerBinding)bind(component, view, R.layout.fragment_drawer);
  }
}
