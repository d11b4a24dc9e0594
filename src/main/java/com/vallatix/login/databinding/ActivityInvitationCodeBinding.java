/*
 * Gives typed access to the views of the activity_invitation_code layout. inflate builds the view
 * tree and hands it to bind, which looks up each required child by id. bind either returns a
 * binding that holds every view or throws, naming the first id it could not find. All fields are
 * set once in the private constructor, so an instance never has a null view.
 */
package com.vallatix.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallatix.login.R;

/**
 * Typed references to activity_invitation_code: the code input, its error line, the confirm
 * and waiting-list buttons and the tips text.
 */
public final class ActivityInvitationCodeBinding implements ViewBinding {
  /**
   * The root is reached only through getRoot, while the child views are public fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final AppCompatButton btnJoinWaiting;

  @NonNull
  public final AppCompatEditText etInvitationCode;

  @NonNull
  public final AppCompatTextView tvErrorTips;

  @NonNull
  public final AppCompatTextView tvInvitationTips;

  private ActivityInvitationCodeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull AppCompatButton btnJoinWaiting,
      @NonNull AppCompatEditText etInvitationCode, @NonNull AppCompatTextView tvErrorTips,
      @NonNull AppCompatTextView tvInvitationTips) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnJoinWaiting = btnJoinWaiting;
    this.etInvitationCode = etInvitationCode;
    this.tvErrorTips = tvErrorTips;
    this.tvInvitationTips = tvInvitationTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvitationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root to the
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvitationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets its layout params, but the inflater is never asked to
    // attach. With attach it would return the parent instead of the layout's root.
    View root = inflater.inflate(R.layout.activity_invitation_code, parent, false);
    // attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvitationCodeBinding bind(@NonNull View rootView) {
    // On failure, id names the first view that was not found.
    int id;
    // The lookups run in a fixed order: btn_confirm, btn_join_waiting, et_invitation_code,
    // tv_error_tips, tv_invitation_tips. The first null breaks out to the throw below, with id
    // still holding that view's id.
    missingId: {
      id = R.id.btn_confirm;
      // findChildViewById searches the descendants of rootView for the id.
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_join_waiting;
      AppCompatButton btnJoinWaiting = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinWaiting == null) {
        break missingId;
      }

      id = R.id.et_invitation_code;
      AppCompatEditText etInvitationCode = ViewBindings.findChildViewById(rootView, id);
      if (etInvitationCode == null) {
        break missingId;
      }

      id = R.id.tv_error_tips;
      AppCompatTextView tvErrorTips = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTips == null) {
        break missingId;
      }

      id = R.id.tv_invitation_tips;
      AppCompatTextView tvInvitationTips = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitationTips == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityInvitationCodeBinding((LinearLayout) rootView, btnConfirm,
          btnJoinWaiting, etInvitationCode, tvErrorTips, tvInvitationTips);
    }
    // getResourceName returns the full "package:id/name" form, so the message names the exact
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
