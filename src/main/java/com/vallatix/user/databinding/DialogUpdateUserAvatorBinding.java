/*
 * Binds a LinearLayout that holds four text options for changing an avatar. inflate inflates
 * without attaching, adds the root to parent when asked, and passes it to bind. bind looks up the
 * four options by id in a fixed order. It either builds the binding with every option non-null or
 * throws, naming the first id it could not find.
 */
package com.vallatix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallatix.user.R;

/**
 * Typed references to dialog_update_user_avator: the four avatar source options.
 */
public final class DialogUpdateUserAvatorBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view to LinearLayout, so the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView optionDefaultAvatar;

  @NonNull
  public final AppCompatTextView optionSelectFromAlbum;

  @NonNull
  public final AppCompatTextView optionSyncWechat;

  @NonNull
  public final AppCompatTextView optionTakePhoto;

  private DialogUpdateUserAvatorBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView optionDefaultAvatar,
      @NonNull AppCompatTextView optionSelectFromAlbum,
      @NonNull AppCompatTextView optionSyncWechat, @NonNull AppCompatTextView optionTakePhoto) {
    this.rootView = rootView;
    this.optionDefaultAvatar = optionDefaultAvatar;
    this.optionSelectFromAlbum = optionSelectFromAlbum;
    this.optionSyncWechat = optionSyncWechat;
    this.optionTakePhoto = optionTakePhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateUserAvatorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means nothing is attached, and the root's XML layout params are not resolved for
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateUserAvatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so that root stays the dialog's own view; parent, if given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_update_user_avator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateUserAvatorBinding bind(@NonNull View rootView) {
    // On failure, id names the first view that was not found.
    int id;
    // Lookups run default avatar, album, sync, take photo. A layout missing both the album and
    // take-photo options reports option_select_from_album, the first one reached.
    missingId: {
      id = R.id.option_default_avatar;
      AppCompatTextView optionDefaultAvatar = ViewBindings.findChildViewById(rootView, id);
      if (optionDefaultAvatar == null) {
        break missingId;
      }

      id = R.id.option_select_from_album;
      AppCompatTextView optionSelectFromAlbum = ViewBindings.findChildViewById(rootView, id);
      if (optionSelectFromAlbum == null) {
        break missingId;
      }

      id = R.id.option_sync_wechat;
      AppCompatTextView optionSyncWechat = ViewBindings.findChildViewById(rootView, id);
      if (optionSyncWechat == null) {
        break missingId;
      }

      id = R.id.option_take_photo;
      AppCompatTextView optionTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (optionTakePhoto == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null.
      return new DialogUpdateUserAvatorBinding((LinearLayout) rootView, optionDefaultAvatar,
          optionSelectFromAlbum, optionSyncWechat, optionTakePhoto);
    }
    // id still holds the value set just before the failing lookup, which is the view named here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
