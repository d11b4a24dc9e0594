/*
 * Binds the popup_shield_options layout, a FrameLayout root that holds one option text view. The
 * inflate overloads build the tree and pass it to bind. bind looks up the text view by ID and
 * returns a binding, or throws a NullPointerException that names the ID if the view is absent.
 */
package com.vallatix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallatix.main.R;

public final class PopupShieldOptionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvShieldOption;

  private PopupShieldOptionsBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvShieldOption) {
    this.rootView = rootView;
    this.tvShieldOption = tvShieldOption;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupShieldOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupShieldOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so that root is the FrameLayout; it is attached below
    // only when the caller asks.
    View root = inflater.inflate(R.layout.popup_shield_options, parent, false);
    if (attachToParent) {
      // parent must not be null here, since this line runs only when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupShieldOptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID is stored before the lookup so the failure path can name it.
      id = R.id.tv_shield_option;
      TextView tvShieldOption = ViewBindings.findChildViewById(rootView, id);
      if (tvShieldOption == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root, or it throws ClassCastException.
      return new PopupShieldOptionsBinding((FrameLayout) rootView, tvShieldOption);
    }
    // Reached only when tv_shield_option is absent under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
