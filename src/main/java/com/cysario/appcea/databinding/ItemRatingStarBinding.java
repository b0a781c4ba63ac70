/*
 * Binds item_rating_star, whose FrameLayout root holds two image views, imageViewMask and
 * imageViewStar. inflate builds the tree and bind looks up both children by id, returning an
 * immutable holder or throwing a NullPointerException that names the first missing id.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class ItemRatingStarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Views found under these ids must be AppCompatImageView or a subclass, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView imageViewMask;

  @NonNull
  public final AppCompatImageView imageViewStar;

  private ItemRatingStarBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView imageViewMask, @NonNull AppCompatImageView imageViewStar) {
    this.rootView = rootView;
    this.imageViewMask = imageViewMask;
    this.imageViewStar = imageViewStar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRatingStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRatingStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params at inflation; the view is added to it
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_rating_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRatingStarBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // imageViewMask is checked first, so if both ids are missing the message names the mask, not
      // the star.
      id = R.id.imageViewMask;
      AppCompatImageView imageViewMask = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMask == null) {
        break missingId;
      }

      id = R.id.imageViewStar;
      AppCompatImageView imageViewStar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStar == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ItemRatingStarBinding((FrameLayout) rootView, imageViewMask, imageViewStar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
