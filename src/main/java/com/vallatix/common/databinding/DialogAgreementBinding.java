/*
 * Binds the dialog_agreement layout, exposing its title, message, confirm and cancel text views as
 * AppCompatTextView fields under a LinearLayout root. Callers get an instance either from inflate,
 * which creates the views and passes the root to bind, or from bind directly with a view inflated
 * elsewhere. Either way all four children are checked before the binding is constructed, so its
 * fields are final and non-null.
 */
package com.vallatix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallatix.common.R;

public final class DialogAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvDialogCancel;

  @NonNull
  public final AppCompatTextView tvDialogConfirm;

  @NonNull
  public final AppCompatTextView tvDialogMessageMessage;

  @NonNull
  public final AppCompatTextView tvDialogMessageTitle;

  private DialogAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvDialogCancel, @NonNull AppCompatTextView tvDialogConfirm,
      @NonNull AppCompatTextView tvDialogMessageMessage,
      @NonNull AppCompatTextView tvDialogMessageTitle) {
    this.rootView = rootView;
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogConfirm = tvDialogConfirm;
    this.tvDialogMessageMessage = tvDialogMessageMessage;
    this.tvDialogMessageTitle = tvDialogMessageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // The short form uses no parent and no attachment, so the root's layout params are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; the optional addView
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Children are checked as cancel, confirm, message, title. The first null result stops the
    // search, and its id is the one reported.
    missingId: {
      id = R.id.tv_dialog_cancel;
      AppCompatTextView tvDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_confirm;
      AppCompatTextView tvDialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dialog_message_message;
      AppCompatTextView tvDialogMessageMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMessageMessage == null) {
        break missingId;
      }

      id = R.id.tv_dialog_message_title;
      AppCompatTextView tvDialogMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMessageTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException for any other view
      // type.
      return new DialogAgreementBinding((LinearLayout) rootView, tvDialogCancel, tvDialogConfirm,
          tvDialogMessageMessage, tvDialogMessageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException whose message carries the resource name; for example, if
    // only the confirm view is absent, the message ends with tv_dialog_confirm.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
