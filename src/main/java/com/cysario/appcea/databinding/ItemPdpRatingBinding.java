/*
 * Binds the rating item layout, holding its RatingView and two text views beneath a
 * ConstraintLayout root. The inflate methods build the tree and delegate to bind. bind checks
 * ratingView, textViewBestReview and textViewUsers in that order and either returns a fully
 * populated binding or throws, naming the first id it could not find.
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
import com.cysario.appcea.ui.activity.pdp.view.rating.RatingView;

/**
 * A view binding for a {@link View} of layout/item_pdp_rating.xml.
 */
public final class ItemPdpRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RatingView ratingView;

  @NonNull
  public final TextView textViewBestReview;

  @NonNull
  public final TextView textViewUsers;

  /**
   * Private so instances come only from bind, after each child has been found non-null.
   */
  private ItemPdpRatingBinding(@NonNull ConstraintLayout rootView, @NonNull RatingView ratingView,
      @NonNull TextView textViewBestReview, @NonNull TextView textViewUsers) {
    this.rootView = rootView;
    this.ratingView = ratingView;
    this.textViewBestReview = textViewBestReview;
    this.textViewUsers = textViewUsers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdpRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdpRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive LayoutParams; adding is done by hand below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pdp_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdpRatingBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing child view.
    int id;
    // Example: if the layout has ratingView but no textViewBestReview, control breaks with id
    // equal to R.id.textViewBestReview, and textViewUsers is not searched.
    missingId: {
      id = R.id.ratingView;
      RatingView ratingView = ViewBindings.findChildViewById(rootView, id);
      if (ratingView == null) {
        break missingId;
      }

      id = R.id.textViewBestReview;
      TextView textViewBestReview = ViewBindings.findChildViewById(rootView, id);
      if (textViewBestReview == null) {
        break missingId;
      }

      id = R.id.textViewUsers;
      TextView textViewUsers = ViewBindings.findChildViewById(rootView, id);
      if (textViewUsers == null) {
        break missingId;
      }

      return new ItemPdpRatingBinding((ConstraintLayout) rootView, ratingView, textViewBestReview,
          textViewUsers);
    }
    // Reached only by a break; the numeric id is turned back into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
