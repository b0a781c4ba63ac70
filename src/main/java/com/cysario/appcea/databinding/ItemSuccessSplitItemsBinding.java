/*
 * Binds the item_success_split_items layout: a LinearLayout root holding a rv_packages
 * RecyclerView, three TextViews and a divider, each located by id. Both inflate overloads inflate
 * the layout and route through bind. bind builds the binding only when all five children are
 * found, and otherwise throws NullPointerException naming the first missing id.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class ItemSuccessSplitItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names are the camelCase of the ids, so this one maps to rv_packages while the others use
   * their ids as written.
   */
  @NonNull
  public final RecyclerView rvPackages;

  @NonNull
  public final TextView tvItemShippingFrom;

  @NonNull
  public final TextView tvItemSuccessEstimate;

  @NonNull
  public final TextView tvItemSuccessName;

  @NonNull
  public final View vItemDivider;

  private ItemSuccessSplitItemsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvPackages, @NonNull TextView tvItemShippingFrom,
      @NonNull TextView tvItemSuccessEstimate, @NonNull TextView tvItemSuccessName,
      @NonNull View vItemDivider) {
    this.rootView = rootView;
    this.rvPackages = rvPackages;
    this.tvItemShippingFrom = tvItemShippingFrom;
    this.tvItemSuccessEstimate = tvItemSuccessEstimate;
    this.tvItemSuccessName = tvItemSuccessName;
    this.vItemDivider = vItemDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuccessSplitItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuccessSplitItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only generates layout params here; the view is added to it below only if
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_success_split_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuccessSplitItemsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Order matters for the error: with rv_packages and tvItemSuccessName both absent, id is
      // still rv_packages when the first break runs, so that name is reported.
      id = R.id.rv_packages;
      RecyclerView rvPackages = ViewBindings.findChildViewById(rootView, id);
      if (rvPackages == null) {
        break missingId;
      }

      id = R.id.tvItemShippingFrom;
      TextView tvItemShippingFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvItemShippingFrom == null) {
        break missingId;
      }

      id = R.id.tvItemSuccessEstimate;
      TextView tvItemSuccessEstimate = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSuccessEstimate == null) {
        break missingId;
      }

      id = R.id.tvItemSuccessName;
      TextView tvItemSuccessName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSuccessName == null) {
        break missingId;
      }

      id = R.id.vItemDivider;
      View vItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (vItemDivider == null) {
        break missingId;
      }

      // The root type is checked only here, after the lookups, so a root that is not a
      // LinearLayout throws ClassCastException instead of the missing-view error.
      return new ItemSuccessSplitItemsBinding((LinearLayout) rootView, rvPackages,
          tvItemShippingFrom, tvItemSuccessEstimate, tvItemSuccessName, vItemDivider);
    }
    // The message joins a fixed prefix with the resource's package:type/entry name from
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
