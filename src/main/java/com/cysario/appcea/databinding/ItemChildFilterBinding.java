/*
 * Gives typed references to the list and the text view inside the item_child_filter layout, whose
 * root is a NestedScrollView. The flow matches the other bindings: inflate, optionally attach,
 * then bind checks both ids in order and throws a NullPointerException naming the first one
 * missing.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class ItemChildFilterBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView, so getRoot returns the scroll container rather than a plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rvFilter;

  @NonNull
  public final TextView tvItemChildSeeMore;

  private ItemChildFilterBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rvFilter, @NonNull TextView tvItemChildSeeMore) {
    this.rootView = rootView;
    this.rvFilter = rvFilter;
    this.tvItemChildSeeMore = tvItemChildSeeMore;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_child_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The snake_case id rv_filter is exposed as the field rvFilter.
      id = R.id.rv_filter;
      RecyclerView rvFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvFilter == null) {
        break missingId;
      }

      id = R.id.tvItemChildSeeMore;
      TextView tvItemChildSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvItemChildSeeMore == null) {
        break missingId;
      }

      // Reached only when both views were found. The root cast to NestedScrollView throws
      // ClassCastException if the layout root is any other type.
      return new ItemChildFilterBinding((NestedScrollView) rootView, rvFilter, tvItemChildSeeMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Names the first missing id; if rv_filter is absent, tvItemChildSeeMore is never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
