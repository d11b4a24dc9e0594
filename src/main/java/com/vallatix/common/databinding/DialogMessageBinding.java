/*
 * Binds the dialog_message layout, a LinearLayout root with title, message, confirm and cancel
 * TextViews. inflate inflates the layout without attaching it, optionally adds it to a parent, and
 * passes it to bind. bind resolves each child by id and builds the binding only when all four are
 * present; otherwise it throws NullPointerException naming the first missing id.
 */
package com.vallatix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallatix.common.R;

public final class DialogMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDialogMessageCancel;

  @NonNull
  public final TextView tvDialogMessageConfirm;

  @NonNull
  public final TextView tvDialogMessageMessage;

  @NonNull
  public final TextView tvDialogMessageTitle;

  private DialogMessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDialogMessageCancel, @NonNull TextView tvDialogMessageConfirm,
      @NonNull TextView tvDialogMessageMessage, @NonNull TextView tvDialogMessageTitle) {
    this.rootView = rootView;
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
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and attachment is off, so the root's layout params come from no
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the root view itself; the manual addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups go cancel, confirm, message, title. A break leaves the labelled block with id still
    // holding the id that failed, which the code after the block reports.
    missingId: {
      id = R.id.tv_dialog_message_cancel;
      // The lookup searches only the children of rootView, so views with the same ids in other
      // inflated trees do not interfere.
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

      // The cast to LinearLayout throws ClassCastException if the root view is of another type.
      return new DialogMessageBinding((LinearLayout) rootView, tvDialogMessageCancel,
          tvDialogMessageConfirm, tvDialogMessageMessage, tvDialogMessageTitle);
    }
    // getResourceName produces the package:type/name form of the id for the message, and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
