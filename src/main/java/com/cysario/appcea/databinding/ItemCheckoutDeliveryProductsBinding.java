/*
 * Gives typed references to the four required children of the item_checkout_delivery_products
 * layout, under a RelativeLayout root. The inflate overloads inflate the layout and call bind.
 * bind looks up each id in order and either returns a full binding or throws a
 * NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

/**
 * Instances come only from bind; every field is final and non-null once construction finishes.
 */
public final class ItemCheckoutDeliveryProductsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItemCheckoutDeliveryProducts;

  @NonNull
  public final TextView tvItemCheckoutDeliveryProductsName;

  @NonNull
  public final TextView tvItemCheckoutDeliveryProductsQt;

  /**
   * Uses the same R.id.vItemDivider constant as the delivery option binding. Ids in R are shared,
   * so each layout must still declare that id itself.
   */
  @NonNull
  public final View vItemDivider;

  private ItemCheckoutDeliveryProductsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivItemCheckoutDeliveryProducts,
      @NonNull TextView tvItemCheckoutDeliveryProductsName,
      @NonNull TextView tvItemCheckoutDeliveryProductsQt, @NonNull View vItemDivider) {
    this.rootView = rootView;
    this.ivItemCheckoutDeliveryProducts = ivItemCheckoutDeliveryProducts;
    this.tvItemCheckoutDeliveryProductsName = tvItemCheckoutDeliveryProductsName;
    this.tvItemCheckoutDeliveryProductsQt = tvItemCheckoutDeliveryProductsQt;
    this.vItemDivider = vItemDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckoutDeliveryProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckoutDeliveryProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, is passed to bind.
    View root = inflater.inflate(R.layout.item_checkout_delivery_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckoutDeliveryProductsBinding bind(@NonNull View rootView) {
    // Updated before each lookup; after a break it holds the first id that was not found.
    int id;
    missingId: {
      // Example: if the image is found but the name text is not, id is left at
      // tvItemCheckoutDeliveryProductsName, and the quantity and divider are never searched.
      id = R.id.ivItemCheckoutDeliveryProducts;
      ImageView ivItemCheckoutDeliveryProducts = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCheckoutDeliveryProducts == null) {
        break missingId;
      }

      id = R.id.tvItemCheckoutDeliveryProductsName;
      TextView tvItemCheckoutDeliveryProductsName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCheckoutDeliveryProductsName == null) {
        break missingId;
      }

      id = R.id.tvItemCheckoutDeliveryProductsQt;
      TextView tvItemCheckoutDeliveryProductsQt = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCheckoutDeliveryProductsQt == null) {
        break missingId;
      }

      id = R.id.vItemDivider;
      View vItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (vItemDivider == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null; a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new ItemCheckoutDeliveryProductsBinding((RelativeLayout) rootView,
          ivItemCheckoutDeliveryProducts, tvItemCheckoutDeliveryProductsName,
          tvItemCheckoutDeliveryProductsQt, vItemDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers that do not catch it crash at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
