/*
 * Binds the group filter item layout: a card, an open/close icon and two text views for name and
 * description, under a RelativeLayout root. inflate creates the tree from
 * R.layout.item_list_group_filter and hands its root to bind. bind finds each child by id,
 * stopping and throwing at the first absent one. A successful binding keeps direct references, so
 * callers can update the item without searching ids again.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class ItemListGroupFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The card is a child found by id, separate from the root.
   */
  @NonNull
  public final CardView cvItemFilter;

  @NonNull
  public final ImageView ivOpenCloseGroupFilter;

  @NonNull
  public final TextView txtItemGroupFilterDescription;

  @NonNull
  public final TextView txtItemGroupFilterName;

  private ItemListGroupFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvItemFilter, @NonNull ImageView ivOpenCloseGroupFilter,
      @NonNull TextView txtItemGroupFilterDescription, @NonNull TextView txtItemGroupFilterName) {
    this.rootView = rootView;
    this.cvItemFilter = cvItemFilter;
    this.ivOpenCloseGroupFilter = ivOpenCloseGroupFilter;
    this.txtItemGroupFilterDescription = txtItemGroupFilterDescription;
    this.txtItemGroupFilterName = txtItemGroupFilterName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListGroupFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching. Without a parent, the root's layout_
    // attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListGroupFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_group_filter, parent, false);
    // parent is only touched in this branch, so a null parent is acceptable only when
    // attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListGroupFilterBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its id.
    int id;
    // Each failed null check breaks out of this block. Only the final return leaves bind normally,
    // so the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.cv_item_filter;
      CardView cvItemFilter = ViewBindings.findChildViewById(rootView, id);
      if (cvItemFilter == null) {
        break missingId;
      }

      id = R.id.iv_open_close_group_filter;
      ImageView ivOpenCloseGroupFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenCloseGroupFilter == null) {
        break missingId;
      }

      id = R.id.txt_item_group_filter_description;
      TextView txtItemGroupFilterDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtItemGroupFilterDescription == null) {
        break missingId;
      }

      id = R.id.txt_item_group_filter_name;
      TextView txtItemGroupFilterName = ViewBindings.findChildViewById(rootView, id);
      if (txtItemGroupFilterName == null) {
        break missingId;
      }

      // Because the cast is unchecked, the layout's root must be a RelativeLayout.
      return new ItemListGroupFilterBinding((RelativeLayout) rootView, cvItemFilter,
          ivOpenCloseGroupFilter, txtItemGroupFilterDescription, txtItemGroupFilterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
