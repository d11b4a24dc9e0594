/*
 * Binds the dialog_invitation_qrcode layout: a LinearLayout root holding an image view and a tip
 * text. inflate builds the view tree detached, attaches it by hand when requested, and passes the
 * root to bind. bind looks up qcode_image and then tip_text. It returns a binding only if both are
 * found, otherwise it throws with the first missing view's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallatix.main.R;

public final class DialogInvitationQrcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Image view found under R.id.qcode_image; the field name follows that id as written.
   */
  @NonNull
  public final AppCompatImageView qcodeImage;

  @NonNull
  public final AppCompatTextView tipText;

  private DialogInvitationQrcodeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView qcodeImage, @NonNull AppCompatTextView tipText) {
    this.rootView = rootView;
    this.qcodeImage = qcodeImage;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInvitationQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInvitationQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; when attachToParent is true, a non-null parent is required for
    // the addView call.
    View root = inflater.inflate(R.layout.dialog_invitation_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInvitationQrcodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.qcode_image;
      // Searched first, so its absence is the one reported even if tip_text is also missing.
      AppCompatImageView qcodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qcodeImage == null) {
        break missingId;
      }

      id = R.id.tip_text;
      AppCompatTextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // The binding is only built with both views non-null; a non-LinearLayout root throws
      // ClassCastException on the cast.
      return new DialogInvitationQrcodeBinding((LinearLayout) rootView, qcodeImage, tipText);
    }
    // getResourceName converts the failing id into its full name and throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
