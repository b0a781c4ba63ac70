/*
 * Binds the recommendation footer layout, a ConstraintLayout root with two text views held in the
 * fields button and status. inflate builds the tree and calls bind, which finds button first and
 * then status. It returns a binding only when both exist and otherwise throws with the missing
 * id's name.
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

/**
 * A view binding for a {@link View} of layout/item_pdp_recommendation_footer.xml.
 */
public final class ItemPdpRecommendationFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed TextView, so the view with id button in the layout must be a TextView or a subclass of
   * it.
   */
  @NonNull
  public final TextView button;

  @NonNull
  public final TextView status;

  private ItemPdpRecommendationFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView button, @NonNull TextView status) {
    this.rootView = rootView;
    this.button = button;
    this.status = status;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdpRecommendationFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdpRecommendationFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for LayoutParams; a true attachToParent requires a
    // non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.item_pdp_recommendation_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdpRecommendationFooterBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing child view.
    int id;
    // If button is missing, the break leaves id as R.id.button and status is never checked, so the
    // message names only the first missing view even when both are absent.
    missingId: {
      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      return new ItemPdpRecommendationFooterBinding((ConstraintLayout) rootView, button, status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
