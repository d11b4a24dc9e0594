/*
 * Binds the large notification layout, with album art, title, artist, a progress bar and four
 * image buttons, to typed fields. inflate builds the tree from R.layout.notification_custom_big
 * and passes its root to bind, which finds each child by ID in a fixed order and hands them to the
 * private constructor. bind also works on a tree inflated elsewhere. Unlike
 * NotificationCustomBinding it requires an artist view, so a tree of the compact layout fails
 * here.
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

public final class NotificationCustomBigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView albumArt;

  @NonNull
  public final TextView artist;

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

  private NotificationCustomBigBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView albumArt, @NonNull TextView artist, @NonNull ImageButton forward,
      @NonNull ImageButton playPause, @NonNull ProgressBar progress, @NonNull ImageButton rewind,
      @NonNull ImageButton speed, @NonNull TextView title) {
    this.rootView = rootView;
    this.albumArt = albumArt;
    this.artist = artist;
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
  public static NotificationCustomBigBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationCustomBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only supplies layout params, and it must be non-null when
    // attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.notification_custom_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationCustomBigBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id set to the wanted view, skipping the constructor; all
    // eight children must exist.
    missingId: {
      id = R.id.album_art;
      ImageView albumArt = ViewBindings.findChildViewById(rootView, id);
      if (albumArt == null) {
        break missingId;
      }

      id = R.id.artist;
      TextView artist = ViewBindings.findChildViewById(rootView, id);
      if (artist == null) {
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

      // Checked last, so title is named in the error only when every other child was found.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise ClassCastException is thrown, and only after
      // all lookups succeed.
      return new NotificationCustomBigBinding((LinearLayout) rootView, albumArt, artist, forward,
          playPause, progress, rewind, speed, title);
    }
    // Turns the numeric ID into its resource name so the message names the missing view, for
    // example the artist entry when R.id.artist was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
