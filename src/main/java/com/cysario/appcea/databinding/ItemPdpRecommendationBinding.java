/*
 * Wraps the recommendation card item layout: a FrameLayout root holding a card, a product image
 * with progress, a wishlist icon, a price layout, five AppCompat text views and a ColorGroupView.
 * inflate creates the tree and passes it to bind. bind resolves all ten children in a fixed order
 * and stops at the first absent one, throwing with that id's resource name, so any binding it
 * returns has every field non-null. The fields are public and final, so callers read the views
 * directly but cannot replace them after construction.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;
import com.cysario.appcea.refactoring.feature.showcase.components.CustomImageWithProgress;
import com.cysario.appcea.ui.view.ColorGroupView;

/**
 * A view binding for a {@link View} of layout/item_pdp_recommendation.xml.
 */
public final class ItemPdpRecommendationBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the inflated root to that class; getRoot returns the
   * same object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CustomImageWithProgress imageViewProduct;

  @NonNull
  public final AppCompatImageView imageViewWishlist;

  /**
   * Looked up by R.id.price_layout; the field name is the camel-case form of that id, so the
   * layout itself uses price_layout.
   */
  @NonNull
  public final ConstraintLayout priceLayout;

  @NonNull
  public final AppCompatTextView textViewName;

  @NonNull
  public final AppCompatTextView textViewOldPrice;

  @NonNull
  public final AppCompatTextView textViewPrice;

  @NonNull
  public final AppCompatTextView textViewPriceDescription;

  @NonNull
  public final AppCompatTextView textViewPriceDiscount;

  @NonNull
  public final ColorGroupView tvColorGroupView;

  /**
   * Eleven arguments, one per field in declaration order; only bind calls it, after checking each
   * child.
   */
  private ItemPdpRecommendationBinding(@NonNull FrameLayout rootView, @NonNull CardView cardView,
      @NonNull CustomImageWithProgress imageViewProduct,
      @NonNull AppCompatImageView imageViewWishlist, @NonNull ConstraintLayout priceLayout,
      @NonNull AppCompatTextView textViewName, @NonNull AppCompatTextView textViewOldPrice,
      @NonNull AppCompatTextView textViewPrice,
      @NonNull AppCompatTextView textViewPriceDescription,
      @NonNull AppCompatTextView textViewPriceDiscount,
      @NonNull ColorGroupView tvColorGroupView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageViewProduct = imageViewProduct;
    this.imageViewWishlist = imageViewWishlist;
    this.priceLayout = priceLayout;
    this.textViewName = textViewName;
    this.textViewOldPrice = textViewOldPrice;
    this.textViewPrice = textViewPrice;
    this.textViewPriceDescription = textViewPriceDescription;
    this.textViewPriceDiscount = textViewPriceDiscount;
    this.tvColorGroupView = tvColorGroupView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdpRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdpRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root LayoutParams from
    // that parent without adding it; the check below adds it by hand, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_pdp_recommendation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdpRecommendationBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing child view.
    int id;
    // Ten lookups in field order, from cardView to tvColorGroupView. If textViewOldPrice is the
    // only view missing, the first five succeed, id is left as R.id.textViewOldPrice at the break,
    // and the remaining four are never searched.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imageViewProduct;
      CustomImageWithProgress imageViewProduct = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProduct == null) {
        break missingId;
      }

      id = R.id.imageViewWishlist;
      AppCompatImageView imageViewWishlist = ViewBindings.findChildViewById(rootView, id);
      if (imageViewWishlist == null) {
        break missingId;
      }

      id = R.id.price_layout;
      ConstraintLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.textViewName;
      AppCompatTextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textViewOldPrice;
      AppCompatTextView textViewOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewOldPrice == null) {
        break missingId;
      }

      id = R.id.textViewPrice;
      AppCompatTextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrice == null) {
        break missingId;
      }

      id = R.id.textViewPriceDescription;
      AppCompatTextView textViewPriceDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewPriceDescription == null) {
        break missingId;
      }

      id = R.id.textViewPriceDiscount;
      AppCompatTextView textViewPriceDiscount = ViewBindings.findChildViewById(rootView, id);
      if (textViewPriceDiscount == null) {
        break missingId;
      }

      id = R.id.tvColorGroupView;
      ColorGroupView tvColorGroupView = ViewBindings.findChildViewById(rootView, id);
      if (tvColorGroupView == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all ten children exist, so a root of another type
      // fails with ClassCastException rather than with the missing-view error.
      return new ItemPdpRecommendationBinding((FrameLayout) rootView, cardView, imageViewProduct,
          imageViewWishlist, priceLayout, textViewName, textViewOldPrice, textViewPrice,
          textViewPriceDescription, textViewPriceDiscount, tvColorGroupView);
    }
    // getResourceName yields the id's name in package:type/entry form, which is appended to the
    // fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
