/*
 * Binds the popup_sort_options layout, a LinearLayout root with two parallel option rows, smart
 * and time. Each row has its own LinearLayout, text and check image. Both inflate overloads create
 * the tree and call bind. bind resolves all six children by ID and throws a NullPointerException
 * naming the first ID it cannot find.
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

public final class PopupSortOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The smart fields and the time fields mirror each other: each row has a check image, a
   * container layout and a text, filled from separate IDs.
   */
  @NonNull
  public final AppCompatImageView sortSmartCheck;

  @NonNull
  public final LinearLayout sortSmartLayout;

  @NonNull
  public final AppCompatTextView sortSmartText;

  @NonNull
  public final AppCompatImageView sortTimeCheck;

  @NonNull
  public final LinearLayout sortTimeLayout;

  @NonNull
  public final AppCompatTextView sortTimeText;

  private PopupSortOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView sortSmartCheck, @NonNull LinearLayout sortSmartLayout,
      @NonNull AppCompatTextView sortSmartText, @NonNull AppCompatImageView sortTimeCheck,
      @NonNull LinearLayout sortTimeLayout, @NonNull AppCompatTextView sortTimeText) {
    this.rootView = rootView;
    this.sortSmartCheck = sortSmartCheck;
    this.sortSmartLayout = sortSmartLayout;
    this.sortSmartText = sortSmartText;
    this.sortTimeCheck = sortTimeCheck;
    this.sortTimeLayout = sortTimeLayout;
    this.sortTimeText = sortTimeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSortOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSortOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as this layout's LinearLayout; attaching, if wanted, is done
    // explicitly afterward.
    View root = inflater.inflate(R.layout.popup_sort_options, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSortOptionsBinding bind(@NonNull View rootView) {
    int id;
    // The order is all smart views (check, layout, text), then all time views. For example, if
    // sort_smart_text and sort_time_check are both missing, the break happens at sort_smart_text
    // and that ID is reported.
    missingId: {
      id = R.id.sort_smart_check;
      // The check image is typed AppCompatImageView, so the view with this ID in the layout must
      // be of that type or a subclass.
      AppCompatImageView sortSmartCheck = ViewBindings.findChildViewById(rootView, id);
      if (sortSmartCheck == null) {
        break missingId;
      }

      id = R.id.sort_smart_layout;
      LinearLayout sortSmartLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortSmartLayout == null) {
        break missingId;
      }

      id = R.id.sort_smart_text;
      AppCompatTextView sortSmartText = ViewBindings.findChildViewById(rootView, id);
      if (sortSmartText == null) {
        break missingId;
      }

      // The time row's lookups start only after all three smart views have been found.
      id = R.id.sort_time_check;
      AppCompatImageView sortTimeCheck = ViewBindings.findChildViewById(rootView, id);
      if (sortTimeCheck == null) {
        break missingId;
      }

      id = R.id.sort_time_layout;
      LinearLayout sortTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortTimeLayout == null) {
        break missingId;
      }

      id = R.id.sort_time_text;
      AppCompatTextView sortTimeText = ViewBindings.findChildViewById(rootView, id);
      if (sortTimeText == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root must be a LinearLayout for the cast
      // to succeed.
      return new PopupSortOptionsBinding((LinearLayout) rootView, sortSmartCheck, sortSmartLayout,
          sortSmartText, sortTimeCheck, sortTimeLayout, sortTimeText);
    }
    // id still holds the ID of the failed lookup, which becomes the readable name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
