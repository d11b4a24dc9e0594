/*
 * Binds the layout_home_lib_text_item layout, a RelativeLayout root with one message text view.
 * The inflate overloads build the view tree and hand it to bind. bind finds the text view once by
 * ID and throws a NullPointerException naming that ID if it is absent.
 */
package com.vallatix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallatix.main.R;

public final class LayoutHomeLibTextItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tvMsg;

  private LayoutHomeLibTextItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView tvMsg) {
    this.rootView = rootView;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeLibTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeLibTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps root as the inflated
    // RelativeLayout, because an attaching inflate would return the parent instead.
    View root = inflater.inflate(R.layout.layout_home_lib_text_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a null parent with that flag set fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeLibTextItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before the lookup so that the error path below can name this exact
      // resource.
      id = R.id.tvMsg;
      AppCompatTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // The cast assumes the root element is a RelativeLayout; another root type throws
      // ClassCastException.
      return new LayoutHomeLibTextItemBinding((RelativeLayout) rootView, tvMsg);
    }
    // Runs only after the break, when the message view could not be found under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
