/*
 * Inflates or wraps the avatar screen's layout and returns typed references to its root
 * FrameLayout, two image views and one text view. Both inflate overloads go through bind. bind
 * looks up each child by id and throws if any is absent. The constructor is private and only bind
 * calls it, after all three lookups succeed, so every instance holds all three children non-null.
 */
package com.vallatix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallatix.user.R;

/**
 * Typed references to activity_user_avatar: the large avatar, the back button and the edit
 * button.
 */
public final class ActivityUserAvatarBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, as ViewBinding requires. bind casts the passed view
   * to FrameLayout, so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatTextView editAvatar;

  private ActivityUserAvatarBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView avatar, @NonNull AppCompatImageView back,
      @NonNull AppCompatTextView editAvatar) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.back = back;
    this.editAvatar = editAvatar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the root's XML layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is the layout's own root rather than parent; a non-null
    // parent only supplies layout params. With attachToParent true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_user_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserAvatarBinding bind(@NonNull View rootView) {
    // On failure, id names the first view that was not found.
    int id;
    // The labelled block sends every failed lookup to the one error path below, with id still set
    // to the view being sought. Lookups run avatar, back, edit_avatar: if avatar exists but back
    // does not, the message names back.
    missingId: {
      id = R.id.avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.edit_avatar;
      AppCompatTextView editAvatar = ViewBindings.findChildViewById(rootView, id);
      if (editAvatar == null) {
        break missingId;
      }

      return new ActivityUserAvatarBinding((FrameLayout) rootView, avatar, back, editAvatar);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
