/*
 * Gives typed access to the views of the product-description item layout: a CategoryView header,
 * two text views and a divider under a ConstraintLayout root. The two inflate methods create the
 * view tree and then hand it to bind, while bind alone can wrap a tree inflated elsewhere. bind
 * resolves every child by id before building the object, so a returned binding holds non-null
 * references. A layout lacking any of them raises an exception naming the first absent id.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;
import com.cysario.appcea.ui.view.CategoryView;

/**
 * A view binding for a {@link View} of layout/item_pdp_product_description.xml.
 */
public final class ItemPdpProductDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CategoryView cvHeader;

  @NonNull
  public final TextView productDescription;

  @NonNull
  public final TextView productSellerDescription;

  @NonNull
  public final View vDivider;

  /**
   * Private, so the only way to get an instance is through bind, after each child lookup has
   * succeeded.
   */
  private ItemPdpProductDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CategoryView cvHeader, @NonNull TextView productDescription,
      @NonNull TextView productSellerDescription, @NonNull View vDivider) {
    this.rootView = rootView;
    this.cvHeader = cvHeader;
    this.productDescription = productDescription;
    this.productSellerDescription = productSellerDescription;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdpProductDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to create LayoutParams for the root from its
    // layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdpProductDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's LayoutParams; attaching
    // happens by hand below, so a true attachToParent requires a non-null parent because addView
    // is called on it.
    View root = inflater.inflate(R.layout.item_pdp_product_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdpProductDescriptionBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing child view.
    int id;
    // Lookups run in field order; if productDescription is absent, the block is left with id set
    // to R.id.productDescription, and productSellerDescription and vDivider are never searched.
    missingId: {
      id = R.id.cvHeader;
      CategoryView cvHeader = ViewBindings.findChildViewById(rootView, id);
      if (cvHeader == null) {
        break missingId;
      }

      id = R.id.productDescription;
      TextView productDescription = ViewBindings.findChildViewById(rootView, id);
      if (productDescription == null) {
        break missingId;
      }

      id = R.id.productSellerDescription;
      TextView productSellerDescription = ViewBindings.findChildViewById(rootView, id);
      if (productSellerDescription == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all children were found.
      return new ItemPdpProductDescriptionBinding((ConstraintLayout) rootView, cvHeader,
          productDescription, productSellerDescription, vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
