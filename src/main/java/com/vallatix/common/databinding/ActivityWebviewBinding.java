/*
 * Binds the activity_webview layout by inflating it, or taking an existing root, and looking up
 * its title bar and web view container so callers get typed fields instead of calling
 * findViewById. Both inflate overloads end in bind. bind checks every required child before it
 * builds the instance, so a binding that is returned has no null view fields.
 */
package com.vallatix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallatix.common.R;
import com.vallatix.common.view.TitleBar;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final FrameLayout webViewGroup;

  private ActivityWebviewBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar,
      @NonNull FrameLayout webViewGroup) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.webViewGroup = webViewGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to resolve the root's layout_* attributes
    // against, and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root rather than the
    // parent, while the parent still supplies layout params. When attachToParent is true the
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.web_view_group;
      FrameLayout webViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (webViewGroup == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails with
      // ClassCastException.
      return new ActivityWebviewBinding((LinearLayout) rootView, titleBar, webViewGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
