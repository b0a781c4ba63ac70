/*
 * Typed holder for the group filter store item layout, whose LinearLayout root holds a ProgressBar
 * and two text views. inflate creates the tree and passes it to bind. bind fetches loader,
 * txtListItemGroup and txtListItemSelected in that order and returns the holder only if all three
 * exist. getRoot exposes the LinearLayout, so the item view can be attached to a container.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class ItemListGroupFilterStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The progress indicator is a required child: a layout without it makes bind throw instead of
   * leaving this field null.
   */
  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final TextView txtListItemGroup;

  @NonNull
  public final TextView txtListItemSelected;

  private ItemListGroupFilterStoreBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar loader, @NonNull TextView txtListItemGroup,
      @NonNull TextView txtListItemSelected) {
    this.rootView = rootView;
    this.loader = loader;
    this.txtListItemGroup = txtListItemGroup;
    this.txtListItemSelected = txtListItemSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListGroupFilterStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListGroupFilterStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root is returned rather than parent, and bind
    // always receives the item's root.
    View root = inflater.inflate(R.layout.item_list_group_filter_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListGroupFilterStoreBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its id.
    int id;
    // Example: if loader and txtListItemGroup exist but txtListItemSelected does not, id is
    // R.id.txt_list_item_selected at the break, and the message names it.
    missingId: {
      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.txt_list_item_group;
      TextView txtListItemGroup = ViewBindings.findChildViewById(rootView, id);
      if (txtListItemGroup == null) {
        break missingId;
      }

      id = R.id.txt_list_item_selected;
      TextView txtListItemSelected = ViewBindings.findChildViewById(rootView, id);
      if (txtListItemSelected == null) {
        break missingId;
      }

      // The cast to LinearLayout is unchecked, so a root of another type throws
      // ClassCastException.
      return new ItemListGroupFilterStoreBinding((LinearLayout) rootView, loader, txtListItemGroup,
          txtListItemSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
