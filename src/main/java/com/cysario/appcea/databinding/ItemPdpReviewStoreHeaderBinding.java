/*
 * Wraps the item_pdp_review_store_header layout and exposes its ConstraintLayout root plus eight
 * required child views as final fields. Both inflate overloads end in bind, and callers holding an
 * already-inflated view can call bind directly. bind looks each child up by ID before the private
 * constructor runs, so a binding never exists with an absent child; bind throws instead. Every
 * field is assigned once, and the object holds no other state.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;
import com.cysario.appcea.ui.activity.pdp.view.rating.RatingView;

public final class ItemPdpReviewStoreHeaderBinding implements ViewBinding {
  /**
   * Private and returned through getRoot, which narrows the ViewBinding return type so callers get
   * the ConstraintLayout without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewStoreLogo;

  @NonNull
  public final RatingView ratingViewStore;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewStoreAllRatings;

  @NonNull
  public final TextView textViewStoreAvgTitle;

  @NonNull
  public final TextView textViewStoreRating;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final View viewDivider1;

  private ItemPdpReviewStoreHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewStoreLogo, @NonNull RatingView ratingViewStore,
      @NonNull TextView textViewDescription, @NonNull TextView textViewStoreAllRatings,
      @NonNull TextView textViewStoreAvgTitle, @NonNull TextView textViewStoreRating,
      @NonNull TextView textViewTitle, @NonNull View viewDivider1) {
    this.rootView = rootView;
    this.imageViewStoreLogo = imageViewStoreLogo;
    this.ratingViewStore = ratingViewStore;
    this.textViewDescription = textViewDescription;
    this.textViewStoreAllRatings = textViewStoreAllRatings;
    this.textViewStoreAvgTitle = textViewStoreAvgTitle;
    this.textViewStoreRating = textViewStoreRating;
    this.textViewTitle = textViewTitle;
    this.viewDivider1 = viewDivider1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdpReviewStoreHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdpReviewStoreHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent but false, so it can build the root's layout params from parent
    // without attaching it. Attaching happens below, so bind sees the same view either way. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_pdp_review_store_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdpReviewStoreHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching. When a child is absent, the break leaves id
    // holding that child's ID. Lookups run in field order and stop at the first absent one.
    missingId: {
      id = R.id.imageViewStoreLogo;
      AppCompatImageView imageViewStoreLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStoreLogo == null) {
        break missingId;
      }

      id = R.id.ratingViewStore;
      RatingView ratingViewStore = ViewBindings.findChildViewById(rootView, id);
      if (ratingViewStore == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewStoreAllRatings;
      TextView textViewStoreAllRatings = ViewBindings.findChildViewById(rootView, id);
      if (textViewStoreAllRatings == null) {
        break missingId;
      }

      id = R.id.textViewStoreAvgTitle;
      TextView textViewStoreAvgTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewStoreAvgTitle == null) {
        break missingId;
      }

      id = R.id.textViewStoreRating;
      TextView textViewStoreRating = ViewBindings.findChildViewById(rootView, id);
      if (textViewStoreRating == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.viewDivider1;
      View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider1 == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root that is not a ConstraintLayout
      // throws ClassCastException here instead of the missing-ID message.
      return new ItemPdpReviewStoreHeaderBinding((ConstraintLayout) rootView, imageViewStoreLogo,
          ratingViewStore, textViewDescription, textViewStoreAllRatings, textViewStoreAvgTitle,
          textViewStoreRating, textViewTitle, viewDivider1);
    }
    // Example: if textViewStoreAvgTitle is absent, the first four lookups pass and the fifth
    // breaks out. getResourceName then yields a name of the form package:id/textViewStoreAvgTitle,
    // which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
