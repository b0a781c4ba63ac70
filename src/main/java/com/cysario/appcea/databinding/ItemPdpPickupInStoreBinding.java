/*
 * Binds the item_pdp_pickup_in_store layout, a constraint root with a CategoryView and a plain
 * divider view, to a holder with one field per view. inflate builds the layout and passes it to
 * bind, which requires both children and throws naming the first missing id.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;
import com.cysario.appcea.ui.view.CategoryView;

public final class ItemPdpPickupInStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CategoryView cvHeader;

  /**
   * Any view type with this id satisfies the field, since it is declared as View.
   */
  @NonNull
  public final View vDivider;

  private ItemPdpPickupInStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull CategoryView cvHeader, @NonNull View vDivider) {
    this.rootView = rootView;
    this.cvHeader = cvHeader;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdpPickupInStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdpPickupInStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the result passed to bind. The parent only supplies layout
    // params, unless attachToParent later adds the root to it.
    View root = inflater.inflate(R.layout.item_pdp_pickup_in_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdpPickupInStoreBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // cvHeader is checked before vDivider, so a layout missing both reports cvHeader.
      id = R.id.cvHeader;
      CategoryView cvHeader = ViewBindings.findChildViewById(rootView, id);
      if (cvHeader == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, and any other root type throws
      // ClassCastException here.
      return new ItemPdpPickupInStoreBinding((ConstraintLayout) rootView, cvHeader, vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
