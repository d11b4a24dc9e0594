/*
 * Binds the dialog_auto_content layout: a LinearLayout root with a content_group container, a
 * close icon and four text views for title, message, confirm and cancel. inflate builds the view
 * tree from the layout and passes its root to bind. bind resolves the six children one after
 * another and returns a binding only when all of them exist. The private constructor is reached
 * only through bind, so every instance carries six non-null children plus the root.
 */
package com.vallatix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallatix.common.R;

public final class DialogAutoContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentGroup;

  @NonNull
  public final AppCompatImageView icClose;

  @NonNull
  public final TextView tvDialogMessageCancel;

  @NonNull
  public final TextView tvDialogMessageConfirm;

  @NonNull
  public final TextView tvDialogMessageMessage;

  @NonNull
  public final TextView tvDialogMessageTitle;

  private DialogAutoContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentGroup, @NonNull AppCompatImageView icClose,
      @NonNull TextView tvDialogMessageCancel, @NonNull TextView tvDialogMessageConfirm,
      @NonNull TextView tvDialogMessageMessage, @NonNull TextView tvDialogMessageTitle) {
    this.rootView = rootView;
    this.contentGroup = contentGroup;
    this.icClose = icClose;
    this.tvDialogMessageCancel = tvDialogMessageCancel;
    this.tvDialogMessageConfirm = tvDialogMessageConfirm;
    this.tvDialogMessageMessage = tvDialogMessageMessage;
    this.tvDialogMessageTitle = tvDialogMessageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAutoContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the inflater cannot apply the root's layout_* attributes relative to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAutoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is always the layout root. Attaching
    // happens afterwards and only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_auto_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAutoContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // ViewBindings.findChildViewById searches the root's children only, never the root itself. An
    // id placed on the root element would therefore count as missing.
    missingId: {
      id = R.id.content_group;
      LinearLayout contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.ic_close;
      // The close icon must be an AppCompatImageView, since the lookup result is assigned to that
      // type.
      AppCompatImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.tv_dialog_message_cancel;
      TextView tvDialogMessageCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMessageCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_message_confirm;
      TextView tvDialogMessageConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMessageConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dialog_message_message;
      TextView tvDialogMessageMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMessageMessage == null) {
        break missingId;
      }

      id = R.id.tv_dialog_message_title;
      TextView tvDialogMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMessageTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; a root of another type fails with
      // ClassCastException before any field is set.
      return new DialogAutoContentBinding((LinearLayout) rootView, contentGroup, icClose,
          tvDialogMessageCancel, tvDialogMessageConfirm, tvDialogMessageMessage,
          tvDialogMessageTitle);
    }
    // The id left in id is the first lookup that returned null. Its resource name forms the
    // exception message, so a missing ic_close is reported even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
