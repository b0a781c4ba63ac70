/*
 * Inflates or wraps the item_pdp_review_opinion layout and keeps typed references to its
 * MaterialCardView root and seven children of mixed types, including a RatingView, a RecyclerView
 * and an EllipsizedTextView. bind looks the children up one by one and stops at the first missing
 * one, so a holder is built only when all seven are found. Nothing here sets text, listeners or
 * adapters; the fields are plain references for the caller to fill.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.cysario.appcea.R;
import com.cysario.appcea.ui.activity.pdp.view.EllipsizedTextView;
import com.cysario.appcea.ui.activity.pdp.view.rating.RatingView;

public final class ItemPdpReviewOpinionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageButton buttonUpvote;

  @NonNull
  public final RatingView ratingView;

  @NonNull
  public final RecyclerView recyclerViewPictures;

  @NonNull
  public final EllipsizedTextView textViewTitle;

  @NonNull
  public final TextView textViewUpvoteCount;

  @NonNull
  public final TextView textViewUpvoteTitle;

  @NonNull
  public final TextView textViewUser;

  private ItemPdpReviewOpinionBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageButton buttonUpvote, @NonNull RatingView ratingView,
      @NonNull RecyclerView recyclerViewPictures, @NonNull EllipsizedTextView textViewTitle,
      @NonNull TextView textViewUpvoteCount, @NonNull TextView textViewUpvoteTitle,
      @NonNull TextView textViewUser) {
    this.rootView = rootView;
    this.buttonUpvote = buttonUpvote;
    this.ratingView = ratingView;
    this.recyclerViewPictures = recyclerViewPictures;
    this.textViewTitle = textViewTitle;
    this.textViewUpvoteCount = textViewUpvoteCount;
    this.textViewUpvoteTitle = textViewUpvoteTitle;
    this.textViewUser = textViewUser;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdpReviewOpinionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdpReviewOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the card itself; parent, if any, only provides layout params, and
    // a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_pdp_review_opinion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdpReviewOpinionBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress and the seven checks run in field-name order, so with both
    // ratingView and textViewUser absent the error names ratingView.
    int id;
    missingId: {
      id = R.id.buttonUpvote;
      AppCompatImageButton buttonUpvote = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpvote == null) {
        break missingId;
      }

      id = R.id.ratingView;
      // The result type comes from the declaration; a view with this ID that is not a RatingView
      // fails with ClassCastException rather than the missing-ID message.
      RatingView ratingView = ViewBindings.findChildViewById(rootView, id);
      if (ratingView == null) {
        break missingId;
      }

      id = R.id.recyclerViewPictures;
      // Only the RecyclerView reference is kept; no adapter or layout manager is set here.
      RecyclerView recyclerViewPictures = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPictures == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      EllipsizedTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textViewUpvoteCount;
      TextView textViewUpvoteCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewUpvoteCount == null) {
        break missingId;
      }

      id = R.id.textViewUpvoteTitle;
      TextView textViewUpvoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewUpvoteTitle == null) {
        break missingId;
      }

      id = R.id.textViewUser;
      TextView textViewUser = ViewBindings.findChildViewById(rootView, id);
      if (textViewUser == null) {
        break missingId;
      }

      // The root must be a MaterialCardView, otherwise this cast throws ClassCastException.
      return new ItemPdpReviewOpinionBinding((MaterialCardView) rootView, buttonUpvote, ratingView,
          recyclerViewPictures, textViewTitle, textViewUpvoteCount, textViewUpvoteTitle,
          textViewUser);
    }
    // Reached only through a break, with id holding the ID of the first absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
