/*
 * Gives typed access to the views of the item_order_row layout, whose root is a ConstraintLayout.
 * Either inflate overload inflates the layout, attaches it to the parent only when asked, and
 * passes the root to bind. bind looks up the ten required children in a fixed order and returns a
 * binding holding them, or throws a NullPointerException naming the first id it could not find.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class ItemOrderRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Group is a ConstraintLayout helper that sets the visibility of the views it references, so
   * hiding it affects several views at once rather than one.
   */
  @NonNull
  public final Group clGroupColor;

  @NonNull
  public final Group clGroupSize;

  @NonNull
  public final ImageView ivPicProduct;

  @NonNull
  public final TextView tvColorValue;

  @NonNull
  public final TextView tvLabelColor;

  @NonNull
  public final TextView tvLabelSize;

  @NonNull
  public final TextView tvSizeValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalValue;

  @NonNull
  public final TextView tvUnitPrice;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private ItemOrderRowBinding(@NonNull ConstraintLayout rootView, @NonNull Group clGroupColor,
      @NonNull Group clGroupSize, @NonNull ImageView ivPicProduct, @NonNull TextView tvColorValue,
      @NonNull TextView tvLabelColor, @NonNull TextView tvLabelSize, @NonNull TextView tvSizeValue,
      @NonNull TextView tvTitle, @NonNull TextView tvTotalValue, @NonNull TextView tvUnitPrice) {
    this.rootView = rootView;
    this.clGroupColor = clGroupColor;
    this.clGroupSize = clGroupSize;
    this.ivPicProduct = ivPicProduct;
    this.tvColorValue = tvColorValue;
    this.tvLabelColor = tvLabelColor;
    this.tvLabelSize = tvLabelSize;
    this.tvSizeValue = tvSizeValue;
    this.tvTitle = tvTitle;
    this.tvTotalValue = tvTotalValue;
    this.tvUnitPrice = tvUnitPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The ConstraintLayout that bind was given; this is the view to add to a container.
    return rootView;
  }

  @NonNull
  public static ItemOrderRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot build layout parameters for the root, and the row stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater only uses the parent for layout parameters;
    // attaching is done below when requested.
    View root = inflater.inflate(R.layout.item_order_row, parent, false);
    // Requires a non-null parent when true, else addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If ivPicProduct and tvTitle were both missing, the block is left at ivPicProduct with id
    // still set to it, and tvTitle is never looked up.
    missingId: {
      id = R.id.clGroupColor;
      Group clGroupColor = ViewBindings.findChildViewById(rootView, id);
      if (clGroupColor == null) {
        break missingId;
      }

      id = R.id.clGroupSize;
      Group clGroupSize = ViewBindings.findChildViewById(rootView, id);
      if (clGroupSize == null) {
        break missingId;
      }

      id = R.id.ivPicProduct;
      ImageView ivPicProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivPicProduct == null) {
        break missingId;
      }

      id = R.id.tvColorValue;
      TextView tvColorValue = ViewBindings.findChildViewById(rootView, id);
      if (tvColorValue == null) {
        break missingId;
      }

      id = R.id.tvLabelColor;
      TextView tvLabelColor = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelColor == null) {
        break missingId;
      }

      id = R.id.tvLabelSize;
      TextView tvLabelSize = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelSize == null) {
        break missingId;
      }

      id = R.id.tvSizeValue;
      TextView tvSizeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeValue == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalValue;
      TextView tvTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValue == null) {
        break missingId;
      }

      id = R.id.tvUnitPrice;
      TextView tvUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitPrice == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new ItemOrderRowBinding((ConstraintLayout) rootView, clGroupColor, clGroupSize,
          ivPicProduct, tvColorValue, tvLabelColor, tvLabelSize, tvSizeValue, tvTitle, tvTotalValue,
          tvUnitPrice);
    }
    // The message holds the full name, for example "com.cysario.appcea:id/tvTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
