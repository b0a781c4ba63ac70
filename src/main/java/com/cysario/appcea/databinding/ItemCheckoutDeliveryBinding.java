/*
 * Gives typed, final references to the views of the item_checkout_delivery layout so callers do
 * not look them up by id repeatedly. Both inflate overloads build the view tree and pass its root
 * to bind. bind looks up each required child by id in a fixed order and builds the instance only
 * if every lookup succeeds. The first id that is not found stops the search and is reported as a
 * NullPointerException naming that resource. Fields and root are final, so one instance stays tied
 * to one view tree for its whole life.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

/**
 * Implementing ViewBinding lets code that accepts any binding reach the tree through getRoot. The
 * constructor is private, so every instance comes from bind, directly or through inflate.
 */
public final class ItemCheckoutDeliveryBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to RelativeLayout; a root of any other type makes bind
   * throw ClassCastException instead of returning.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final LinearLayout lnPhotoProducts;

  @NonNull
  public final RelativeLayout rlIv4;

  /**
   * Only the reference is held here; this class sets nothing on the list, such as an adapter or
   * layout manager.
   */
  @NonNull
  public final RecyclerView rvItemCheckoutShippingSellerDeliveryOption;

  @NonNull
  public final TextView tvItemCheckoutDeliveryNProducts;

  @NonNull
  public final TextView tvItemCheckoutDeliveryStoreName;

  @NonNull
  public final TextView tvItemCheckoutDeliveryStoreSpeed;

  @NonNull
  public final TextView tvItemCheckoutDeliveryStoreValue;

  @NonNull
  public final TextView tvItemCheckoutDeliveryTitle;

  @NonNull
  public final TextView tvItemCheckoutShippingSellerDeliveryType;

  @NonNull
  public final TextView tvItemCheckoutShippingSellerSeeMore;

  @NonNull
  public final TextView tvMoreQtd;

  @NonNull
  public final RelativeLayout vItemCheckoutDeliveryStore;

  @NonNull
  public final View vMoreQtd;

  private ItemCheckoutDeliveryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ImageView iv4,
      @NonNull LinearLayout lnPhotoProducts, @NonNull RelativeLayout rlIv4,
      @NonNull RecyclerView rvItemCheckoutShippingSellerDeliveryOption,
      @NonNull TextView tvItemCheckoutDeliveryNProducts,
      @NonNull TextView tvItemCheckoutDeliveryStoreName,
      @NonNull TextView tvItemCheckoutDeliveryStoreSpeed,
      @NonNull TextView tvItemCheckoutDeliveryStoreValue,
      @NonNull TextView tvItemCheckoutDeliveryTitle,
      @NonNull TextView tvItemCheckoutShippingSellerDeliveryType,
      @NonNull TextView tvItemCheckoutShippingSellerSeeMore, @NonNull TextView tvMoreQtd,
      @NonNull RelativeLayout vItemCheckoutDeliveryStore, @NonNull View vMoreQtd) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.lnPhotoProducts = lnPhotoProducts;
    this.rlIv4 = rlIv4;
    this.rvItemCheckoutShippingSellerDeliveryOption = rvItemCheckoutShippingSellerDeliveryOption;
    this.tvItemCheckoutDeliveryNProducts = tvItemCheckoutDeliveryNProducts;
    this.tvItemCheckoutDeliveryStoreName = tvItemCheckoutDeliveryStoreName;
    this.tvItemCheckoutDeliveryStoreSpeed = tvItemCheckoutDeliveryStoreSpeed;
    this.tvItemCheckoutDeliveryStoreValue = tvItemCheckoutDeliveryStoreValue;
    this.tvItemCheckoutDeliveryTitle = tvItemCheckoutDeliveryTitle;
    this.tvItemCheckoutShippingSellerDeliveryType = tvItemCheckoutShippingSellerDeliveryType;
    this.tvItemCheckoutShippingSellerSeeMore = tvItemCheckoutShippingSellerSeeMore;
    this.tvMoreQtd = tvMoreQtd;
    this.vItemCheckoutDeliveryStore = vItemCheckoutDeliveryStore;
    this.vMoreQtd = vMoreQtd;
  }

  /**
   * Returns the same root on every call. The override narrows the ViewBinding return type to
   * RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Detached form: with no parent, the root's layout attributes are not resolved against any
   * container, and the caller must add the view itself.
   */
  @NonNull
  public static ItemCheckoutDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is used to build layout params for the root. Attaching is a separate
   * step. If attachToParent is true and parent is null, parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static ItemCheckoutDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on purpose. The inflater then returns the layout's own root rather
    // than parent, and bind needs that root.
    View root = inflater.inflate(R.layout.item_checkout_delivery, parent, false);
    // Adding the view by hand gives the same attachment as attachToRoot true, while root still
    // points at the inflated view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also wrap a tree inflated elsewhere, provided it contains every id below and its root is a
   * RelativeLayout.
   */
  @NonNull
  public static ItemCheckoutDeliveryBinding bind(@NonNull View rootView) {
    // Always set before each lookup, so after a break it still holds the id that was not found.
    int id;
    // Labeled block: any failed lookup breaks out to the throw below. The block ends in a return,
    // so the code after it runs only after a break.
    missingId: {
      id = R.id.iv1;
      // Lookups run in source order. For example, if iv1 and iv2 are found but iv3 is not, id
      // stays R.id.iv3 and the message names iv3. The later ids are never searched, even if they
      // are missing too.
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv4;
      ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.lnPhotoProducts;
      LinearLayout lnPhotoProducts = ViewBindings.findChildViewById(rootView, id);
      if (lnPhotoProducts == null) {
        break missingId;
      }

      id = R.id.rlIv4;
      RelativeLayout rlIv4 = ViewBindings.findChildViewById(rootView, id);
      if (rlIv4 == null) {
        break missingId;
      }

      id = R.id.rvItemCheckoutShippingSellerDeliveryOption;
      RecyclerView rvItemCheckoutShippingSellerDeliveryOption = ViewBindings.findChildViewById(rootView, id);
      if (rvItemCheckoutShippingSellerDeliveryOption == null) {
        break missingId;
      }

      id = R.id.tvItemCheckoutDeliveryNProducts;
      TextView tvItemCheckoutDeliveryNProducts = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCheckoutDeliveryNProducts == null) {
        break missingId;
      }

      id = R.id.tvItemCheckoutDeliveryStoreName;
      TextView tvItemCheckoutDeliveryStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCheckoutDeliveryStoreName == null) {
        break missingId;
      }

      id = R.id.tvItemCheckoutDeliveryStoreSpeed;
      TextView tvItemCheckoutDeliveryStoreSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCheckoutDeliveryStoreSpeed == null) {
        break missingId;
      }

      id = R.id.tvItemCheckoutDeliveryStoreValue;
      TextView tvItemCheckoutDeliveryStoreValue = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCheckoutDeliveryStoreValue == null) {
        break missingId;
      }

      id = R.id.tvItemCheckoutDeliveryTitle;
      TextView tvItemCheckoutDeliveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCheckoutDeliveryTitle == null) {
        break missingId;
      }

      id = R.id.tvItemCheckoutShippingSellerDeliveryType;
      TextView tvItemCheckoutShippingSellerDeliveryType = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCheckoutShippingSellerDeliveryType == null) {
        break missingId;
      }

      id = R.id.tvItemCheckoutShippingSellerSeeMore;
      TextView tvItemCheckoutShippingSellerSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCheckoutShippingSellerSeeMore == null) {
        break missingId;
      }

      id = R.id.tvMoreQtd;
      TextView tvMoreQtd = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreQtd == null) {
        break missingId;
      }

      id = R.id.vItemCheckoutDeliveryStore;
      RelativeLayout vItemCheckoutDeliveryStore = ViewBindings.findChildViewById(rootView, id);
      if (vItemCheckoutDeliveryStore == null) {
        break missingId;
      }

      id = R.id.vMoreQtd;
      View vMoreQtd = ViewBindings.findChildViewById(rootView, id);
      if (vMoreQtd == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null. The root cast happens here,
      // after the children are found.
      return new ItemCheckoutDeliveryBinding((RelativeLayout) rootView, iv1, iv2, iv3, iv4,
          lnPhotoProducts, rlIv4, rvItemCheckoutShippingSellerDeliveryOption,
          tvItemCheckoutDeliveryNProducts, tvItemCheckoutDeliveryStoreName,
          tvItemCheckoutDeliveryStoreSpeed, tvItemCheckoutDeliveryStoreValue,
          tvItemCheckoutDeliveryTitle, tvItemCheckoutShippingSellerDeliveryType,
          tvItemCheckoutShippingSellerSeeMore, tvMoreQtd, vItemCheckoutDeliveryStore, vMoreQtd);
    }
    // Reached only through a break. The name has the form "package:id/entry", for example
    // "com.cysario.appcea:id/iv1".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get an unchecked exception instead of a null binding, so a layout without a required
    // id fails at bind time rather than at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
