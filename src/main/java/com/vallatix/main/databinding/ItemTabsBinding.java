/*
 * Binds the tabs layout, whose root is a RecyclerView that acts as the tab list. inflate inflates
 * R.layout.item_tabs, attaches it only on request, and passes it to bind. bind rejects a null view
 * and stores the same RecyclerView as both the root and tabRecyclerView, so setting an adapter or
 * layout manager through either field changes one view.
 */
package com.vallatix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.vallatix.main.R;

public final class ItemTabsBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView tabRecyclerView;

  private ItemTabsBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView tabRecyclerView) {
    this.rootView = rootView;
    this.tabRecyclerView = tabRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. With attachToParent true, a null parent
    // throws in addView.
    View root = inflater.inflate(R.layout.item_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabsBinding bind(@NonNull View rootView) {
    // There are no child ids to check, so a null root is the only condition reported by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is used directly rather than searched; a root of any other type makes this cast
    // throw ClassCastException.
    RecyclerView tabRecyclerView = (RecyclerView) rootView;

    return new ItemTabsBinding((RecyclerView) rootView, tabRecyclerView);
  }
}
