/*
 * Wraps a layout with a RelativeLayout root holding an add-address TextView, an advance button,
 * three RelativeLayout sections and an address RecyclerView. inflate builds the views and hands
 * the root to bind, which checks six ids in a fixed order. The binding is constructed only when
 * all six are found. The first absent id stops the checks and becomes the message of a thrown
 * NullPointerException.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;
import com.cysario.appcea.ui.view.CAButton;

public final class ActivityCheckoutAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnAddNewAddress;

  @NonNull
  public final CAButton btnShippingAdvance;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlListAddress;

  @NonNull
  public final RelativeLayout rlListEmpty;

  @NonNull
  public final RecyclerView rvAddress;

  /**
   * The constructor is private, so bind is the only way to get an instance, and each field has
   * passed a null check there.
   */
  private ActivityCheckoutAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnAddNewAddress, @NonNull CAButton btnShippingAdvance,
      @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlListAddress,
      @NonNull RelativeLayout rlListEmpty, @NonNull RecyclerView rvAddress) {
    this.rootView = rootView;
    this.btnAddNewAddress = btnAddNewAddress;
    this.btnShippingAdvance = btnShippingAdvance;
    this.rlContent = rlContent;
    this.rlListAddress = rlListAddress;
    this.rlListEmpty = rlListEmpty;
    this.rvAddress = rvAddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckoutAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckoutAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned because attachToRoot is false, and bind then casts it to
    // RelativeLayout. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_checkout_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckoutAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_add_new_address;
      TextView btnAddNewAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewAddress == null) {
        break missingId;
      }

      id = R.id.btn_shipping_advance;
      CAButton btnShippingAdvance = ViewBindings.findChildViewById(rootView, id);
      if (btnShippingAdvance == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_list_address;
      RelativeLayout rlListAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlListAddress == null) {
        break missingId;
      }

      // Example: if every view is present except rl_list_empty, the checks pass through
      // rl_list_address, id is set to R.id.rl_list_empty, this lookup returns null, and rv_address
      // is never tried.
      id = R.id.rl_list_empty;
      RelativeLayout rlListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rlListEmpty == null) {
        break missingId;
      }

      id = R.id.rv_address;
      RecyclerView rvAddress = ViewBindings.findChildViewById(rootView, id);
      if (rvAddress == null) {
        break missingId;
      }

      // This is reached only when all six lookups returned views. The cast throws
      // ClassCastException if the bound root is not a RelativeLayout.
      return new ActivityCheckoutAddressBinding((RelativeLayout) rootView, btnAddNewAddress,
          btnShippingAdvance, rlContent, rlListAddress, rlListEmpty, rvAddress);
    }
    // Resources.getResourceName throws NotFoundException if the id has no entry; otherwise it
    // gives a name of the form package:id/rl_list_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
