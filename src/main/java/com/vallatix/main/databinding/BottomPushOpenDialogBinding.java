/*
 * Binds the bottom_push_open_dialog layout, a LinearLayout root with two text views read as open
 * and not-open buttons. inflate creates the tree detached and attaches it to a parent only when
 * requested. It then calls bind, which looks up not_open_btn first and open_btn second. bind
 * throws with the first missing id's resource name rather than returning a partial binding.
 */
package com.vallatix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallatix.main.R;

public final class BottomPushOpenDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.not_open_btn; looked up before openBtn, so it is reported first when both are
   * missing.
   */
  @NonNull
  public final AppCompatTextView notOpenBtn;

  @NonNull
  public final AppCompatTextView openBtn;

  private BottomPushOpenDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView notOpenBtn, @NonNull AppCompatTextView openBtn) {
    this.rootView = rootView;
    this.notOpenBtn = notOpenBtn;
    this.openBtn = openBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomPushOpenDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomPushOpenDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView below attaches it only when attachToParent is true, and a null
    // parent then throws.
    View root = inflater.inflate(R.layout.bottom_push_open_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomPushOpenDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.not_open_btn;
      // A match must be a descendant of rootView; the root itself is not tested.
      AppCompatTextView notOpenBtn = ViewBindings.findChildViewById(rootView, id);
      if (notOpenBtn == null) {
        break missingId;
      }

      id = R.id.open_btn;
      AppCompatTextView openBtn = ViewBindings.findChildViewById(rootView, id);
      if (openBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new BottomPushOpenDialogBinding((LinearLayout) rootView, notOpenBtn, openBtn);
    }
    // id names open_btn only if not_open_btn was found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
