/*
 * Inflates or wraps the item_pdp_review_product_header layout and keeps typed references to its
 * ConstraintLayout root and thirteen children of mixed types, among them Material widgets, a
 * ConstraintLayout Group, a RatingView and two plain View dividers. bind finds them in field-name
 * order and builds the holder only when all thirteen exist; otherwise it throws naming the first
 * one missing. The fields are references only: no text, listener or visibility is set in this
 * code.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;
import com.cysario.appcea.R;
import com.cysario.appcea.ui.activity.pdp.view.rating.RatingView;

public final class ItemPdpReviewProductHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoCompleteTextView autoCompleteFilter;

  /**
   * A ConstraintLayout Group is a helper that applies its visibility to the views it references;
   * which views those are is set in the layout, not here.
   */
  @NonNull
  public final Group groupFilter;

  @NonNull
  public final RatingView ratingViewProduct;

  @NonNull
  public final SwitchMaterial switchPicturesFirst;

  @NonNull
  public final TextInputLayout textInputLayoutFilter;

  @NonNull
  public final TextView textViewFilterTitle;

  @NonNull
  public final TextView textViewProductAllRatings;

  @NonNull
  public final TextView textViewProductRating;

  @NonNull
  public final TextView textViewProductRecommendationPercentage;

  @NonNull
  public final TextView textViewSwitchTitle;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Typed as plain View, so the layout may use any view class for it without breaking bind.
   */
  @NonNull
  public final View viewDivider1;

  @NonNull
  public final View viewDivider2;

  /**
   * Private; only bind calls it, after every argument has been checked non-null.
   */
  private ItemPdpReviewProductHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView autoCompleteFilter, @NonNull Group groupFilter,
      @NonNull RatingView ratingViewProduct, @NonNull SwitchMaterial switchPicturesFirst,
      @NonNull TextInputLayout textInputLayoutFilter, @NonNull TextView textViewFilterTitle,
      @NonNull TextView textViewProductAllRatings, @NonNull TextView textViewProductRating,
      @NonNull TextView textViewProductRecommendationPercentage,
      @NonNull TextView textViewSwitchTitle, @NonNull TextView textViewTitle,
      @NonNull View viewDivider1, @NonNull View viewDivider2) {
    this.rootView = rootView;
    this.autoCompleteFilter = autoCompleteFilter;
    this.groupFilter = groupFilter;
    this.ratingViewProduct = ratingViewProduct;
    this.switchPicturesFirst = switchPicturesFirst;
    this.textInputLayoutFilter = textInputLayoutFilter;
    this.textViewFilterTitle = textViewFilterTitle;
    this.textViewProductAllRatings = textViewProductAllRatings;
    this.textViewProductRating = textViewProductRating;
    this.textViewProductRecommendationPercentage = textViewProductRecommendationPercentage;
    this.textViewSwitchTitle = textViewSwitchTitle;
    this.textViewTitle = textViewTitle;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdpReviewProductHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdpReviewProductHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the header's own root rather than parent; parent only supplies
    // layout params, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_pdp_review_product_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdpReviewProductHeaderBinding bind(@NonNull View rootView) {
    // The thirteen lookups run in field-name order and id always holds the current one, so a
    // layout missing both groupFilter and viewDivider2 reports groupFilter only.
    int id;
    missingId: {
      id = R.id.autoCompleteFilter;
      AutoCompleteTextView autoCompleteFilter = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteFilter == null) {
        break missingId;
      }

      id = R.id.groupFilter;
      Group groupFilter = ViewBindings.findChildViewById(rootView, id);
      if (groupFilter == null) {
        break missingId;
      }

      id = R.id.ratingViewProduct;
      RatingView ratingViewProduct = ViewBindings.findChildViewById(rootView, id);
      if (ratingViewProduct == null) {
        break missingId;
      }

      id = R.id.switchPicturesFirst;
      // A view with this ID of a type other than SwitchMaterial fails with ClassCastException at
      // this assignment, not with the missing-ID message.
      SwitchMaterial switchPicturesFirst = ViewBindings.findChildViewById(rootView, id);
      if (switchPicturesFirst == null) {
        break missingId;
      }

      id = R.id.textInputLayoutFilter;
      TextInputLayout textInputLayoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutFilter == null) {
        break missingId;
      }

      id = R.id.textViewFilterTitle;
      TextView textViewFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewFilterTitle == null) {
        break missingId;
      }

      id = R.id.textViewProductAllRatings;
      TextView textViewProductAllRatings = ViewBindings.findChildViewById(rootView, id);
      if (textViewProductAllRatings == null) {
        break missingId;
      }

      id = R.id.textViewProductRating;
      TextView textViewProductRating = ViewBindings.findChildViewById(rootView, id);
      if (textViewProductRating == null) {
        break missingId;
      }

      id = R.id.textViewProductRecommendationPercentage;
      TextView textViewProductRecommendationPercentage = ViewBindings.findChildViewById(rootView, id);
      if (textViewProductRecommendationPercentage == null) {
        break missingId;
      }

      id = R.id.textViewSwitchTitle;
      TextView textViewSwitchTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSwitchTitle == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.viewDivider1;
      // Any view type passes here since the variable is declared as View; only absence is
      // rejected.
      View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider1 == null) {
        break missingId;
      }

      id = R.id.viewDivider2;
      View viewDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider2 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, else this cast throws ClassCastException; the
      // arguments must follow the constructor's parameter order, since several share the TextView
      // type and a swap would still compile.
      return new ItemPdpReviewProductHeaderBinding((ConstraintLayout) rootView, autoCompleteFilter,
          groupFilter, ratingViewProduct, switchPicturesFirst, textInputLayoutFilter,
          textViewFilterTitle, textViewProductAllRatings, textViewProductRating,
          textViewProductRecommendationPercentage, textViewSwitchTitle, textViewTitle,
          viewDivider1, viewDivider2);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
