/*
 * Binds the compact notification layout to typed fields for album art, title, a progress bar and
 * four image buttons. inflate creates the tree from R.layout.notification_custom and delegates to
 * bind, which resolves each child by ID, stops at the first absent one and otherwise builds an
 * immutable binding around the root LinearLayout. It looks up no artist view, so it also binds a
 * tree of the large notification layout, whose root and child IDs meet every check here.
 */
package com.vallatix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallatix.common.R;

public final class NotificationCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView albumArt;

  @NonNull
  public final ImageButton forward;

  @NonNull
  public final ImageButton playPause;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageButton rewind;

  @NonNull
  public final ImageButton speed;

  @NonNull
  public final TextView title;

  private NotificationCustomBinding(@NonNull LinearLayout rootView, @NonNull ImageView albumArt,
      @NonNull ImageButton forward, @NonNull ImageButton playPause, @NonNull ProgressBar progress,
      @NonNull ImageButton rewind, @NonNull ImageButton speed, @NonNull TextView title) {
    this.rootView = rootView;
    this.albumArt = albumArt;
    this.forward = forward;
    this.playPause = playPause;
    this.progress = progress;
    this.rewind = rewind;
    this.speed = speed;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller places getRoot into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; parent only shapes layout params and must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.notification_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationCustomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out leaves id at the ID whose lookup failed, so the throw below names that view.
    missingId: {
      id = R.id.album_art;
      ImageView albumArt = ViewBindings.findChildViewById(rootView, id);
      if (albumArt == null) {
        break missingId;
      }

      id = R.id.forward;
      ImageButton forward = ViewBindings.findChildViewById(rootView, id);
      if (forward == null) {
        break missingId;
      }

      id = R.id.play_pause;
      ImageButton playPause = ViewBindings.findChildViewById(rootView, id);
      if (playPause == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rewind;
      ImageButton rewind = ViewBindings.findChildViewById(rootView, id);
      if (rewind == null) {
        break missingId;
      }

      id = R.id.speed;
      ImageButton speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.title;
      // title is looked up last, so a missing title is reported only when the other six children
      // exist.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, after every child was found.
      return new NotificationCustomBinding((LinearLayout) rootView, albumArt, forward, playPause,
          progress, rewind, speed, title);
    }
    // getResourceName gives package:type/entry, for example the forward entry when R.id.forward is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
