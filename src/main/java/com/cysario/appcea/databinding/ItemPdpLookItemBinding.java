/*
 * Wraps the item_pdp_look_item layout in an object with one typed field per required child view.
 * inflate builds the layout and hands its root to bind, and bind can also be called directly on a
 * root view that was inflated elsewhere. bind looks up the seven children in a fixed order. It
 * either returns a filled holder or throws, so no holder exists with a missing view.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.cysario.appcea.R;
import com.cysario.appcea.refactoring.feature.showcase.components.CustomImageWithProgress;

public final class ItemPdpLookItemBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and reached only through getRoot. bind casts the given view
   * to ConstraintLayout, so any other root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and is assigned once in the constructor, from a lookup that
   * bind has already checked for null.
   */
  @NonNull
  public final MaterialButton buttonOpenLook;

  @NonNull
  public final CustomImageWithProgress imageViewLook;

  @NonNull
  public final AppCompatImageView imageViewWishlist;

  @NonNull
  public final MaterialTextView textViewLookDiscountedPrice;

  @NonNull
  public final MaterialTextView textViewLookFullPrice;

  @NonNull
  public final MaterialTextView textViewLookInstallments;

  @NonNull
  public final MaterialTextView textViewLookTitle;

  /**
   * Private, so bind is the only way to create a holder, which keeps the non-null promise on every
   * field.
   */
  private ItemPdpLookItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonOpenLook, @NonNull CustomImageWithProgress imageViewLook,
      @NonNull AppCompatImageView imageViewWishlist,
      @NonNull MaterialTextView textViewLookDiscountedPrice,
      @NonNull MaterialTextView textViewLookFullPrice,
      @NonNull MaterialTextView textViewLookInstallments,
      @NonNull MaterialTextView textViewLookTitle) {
    this.rootView = rootView;
    this.buttonOpenLook = buttonOpenLook;
    this.imageViewLook = imageViewLook;
    this.imageViewWishlist = imageViewWishlist;
    this.textViewLookDiscountedPrice = textViewLookDiscountedPrice;
    this.textViewLookFullPrice = textViewLookFullPrice;
    this.textViewLookInstallments = textViewLookInstallments;
    this.textViewLookTitle = textViewLookTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdpLookItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdpLookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root rather than the parent, which is
    // what bind needs. The parent is still used to build layout params.
    View root = inflater.inflate(R.layout.item_pdp_look_item, parent, false);
    if (attachToParent) {
      // Attaching is done by hand here. parent must be non-null when attachToParent is true, or
      // addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdpLookItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If both imageViewLook and textViewLookTitle were absent, the block exits at the second check
    // with id holding the imageViewLook id, and the later lookups never run.
    missingId: {
      id = R.id.buttonOpenLook;
      MaterialButton buttonOpenLook = ViewBindings.findChildViewById(rootView, id);
      if (buttonOpenLook == null) {
        break missingId;
      }

      id = R.id.imageViewLook;
      CustomImageWithProgress imageViewLook = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLook == null) {
        break missingId;
      }

      id = R.id.imageViewWishlist;
      AppCompatImageView imageViewWishlist = ViewBindings.findChildViewById(rootView, id);
      if (imageViewWishlist == null) {
        break missingId;
      }

      id = R.id.textViewLookDiscountedPrice;
      MaterialTextView textViewLookDiscountedPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewLookDiscountedPrice == null) {
        break missingId;
      }

      id = R.id.textViewLookFullPrice;
      MaterialTextView textViewLookFullPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewLookFullPrice == null) {
        break missingId;
      }

      id = R.id.textViewLookInstallments;
      MaterialTextView textViewLookInstallments = ViewBindings.findChildViewById(rootView, id);
      if (textViewLookInstallments == null) {
        break missingId;
      }

      id = R.id.textViewLookTitle;
      MaterialTextView textViewLookTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewLookTitle == null) {
        break missingId;
      }

      return new ItemPdpLookItemBinding((ConstraintLayout) rootView, buttonOpenLook, imageViewLook,
          imageViewWishlist, textViewLookDiscountedPrice, textViewLookFullPrice,
          textViewLookInstallments, textViewLookTitle);
    }
    // Turns the numeric id into its resource name, in the package:type/entry form, so the message
    // names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
