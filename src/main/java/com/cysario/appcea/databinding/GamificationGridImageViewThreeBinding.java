/*
 * Binds the gamification_grid_image_view_three layout, a LinearLayout root holding five product
 * image views and a nested LinearLayout, to typed fields. bind takes the root itself as
 * gridImageView. It then resolves prod_image_1 through prod_image_5 and vertical_view in that
 * order, stopping at the first id that is absent. GamificationShareImageBinding also calls bind,
 * on a view it found inside its own layout, so the view given to bind may be a child of another
 * layout rather than a freshly inflated root.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class GamificationGridImageViewThreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, exposed publicly because rootView is private; getRoot returns
   * this same view.
   */
  @NonNull
  public final LinearLayout gridImageView;

  @NonNull
  public final ImageView prodImage1;

  @NonNull
  public final ImageView prodImage2;

  @NonNull
  public final ImageView prodImage3;

  @NonNull
  public final ImageView prodImage4;

  @NonNull
  public final ImageView prodImage5;

  @NonNull
  public final LinearLayout verticalView;

  private GamificationGridImageViewThreeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout gridImageView, @NonNull ImageView prodImage1,
      @NonNull ImageView prodImage2, @NonNull ImageView prodImage3, @NonNull ImageView prodImage4,
      @NonNull ImageView prodImage5, @NonNull LinearLayout verticalView) {
    this.rootView = rootView;
    this.gridImageView = gridImageView;
    this.prodImage1 = prodImage1;
    this.prodImage2 = prodImage2;
    this.prodImage3 = prodImage3;
    this.prodImage4 = prodImage4;
    this.prodImage5 = prodImage5;
    this.verticalView = verticalView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamificationGridImageViewThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamificationGridImageViewThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gamification_grid_image_view_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamificationGridImageViewThreeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    missingId: {
      // No lookup here: the root is cast directly, so a view that is not a LinearLayout fails with
      // ClassCastException before any id is tried and never reaches the missing-id message.
      LinearLayout gridImageView = (LinearLayout) rootView;

      // findChildViewById searches the whole subtree below rootView, so the image views need not
      // be direct children of the root.
      id = R.id.prod_image_1;
      ImageView prodImage1 = ViewBindings.findChildViewById(rootView, id);
      if (prodImage1 == null) {
        break missingId;
      }

      id = R.id.prod_image_2;
      ImageView prodImage2 = ViewBindings.findChildViewById(rootView, id);
      if (prodImage2 == null) {
        break missingId;
      }

      id = R.id.prod_image_3;
      ImageView prodImage3 = ViewBindings.findChildViewById(rootView, id);
      if (prodImage3 == null) {
        break missingId;
      }

      id = R.id.prod_image_4;
      ImageView prodImage4 = ViewBindings.findChildViewById(rootView, id);
      if (prodImage4 == null) {
        break missingId;
      }

      id = R.id.prod_image_5;
      ImageView prodImage5 = ViewBindings.findChildViewById(rootView, id);
      if (prodImage5 == null) {
        break missingId;
      }

      id = R.id.vertical_view;
      // Looked up last, so if it and an image view are both missing, the message names the image
      // view.
      LinearLayout verticalView = ViewBindings.findChildViewById(rootView, id);
      if (verticalView == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as gridImageView, so both
      // fields point to one view.
      return new GamificationGridImageViewThreeBinding((LinearLayout) rootView, gridImageView,
          prodImage1, prodImage2, prodImage3, prodImage4, prodImage5, verticalView);
    }
    // id is the first failed lookup; when GamificationShareImageBinding.bind calls this method,
    // the exception passes up through it unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
