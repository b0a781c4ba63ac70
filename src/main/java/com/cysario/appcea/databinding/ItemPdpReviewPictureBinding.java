/*
 * Inflates or wraps the item_pdp_review_picture layout, whose root AppCompatImageView is also
 * exposed as imageViewUserPicture, so both references point to one view and bind does only a null
 * check and a cast.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.cysario.appcea.R;

public final class ItemPdpReviewPictureBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView imageViewUserPicture;

  private ItemPdpReviewPictureBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView imageViewUserPicture) {
    this.rootView = rootView;
    this.imageViewUserPicture = imageViewUserPicture;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdpReviewPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdpReviewPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true attachToParent adds the root by hand and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_pdp_review_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdpReviewPictureBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check keeps the holder from getting null fields; it
    // throws with the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not an AppCompatImageView.
    AppCompatImageView imageViewUserPicture = (AppCompatImageView) rootView;
    return new ItemPdpReviewPictureBinding((AppCompatImageView) rootView, imageViewUserPicture);
  }
}
