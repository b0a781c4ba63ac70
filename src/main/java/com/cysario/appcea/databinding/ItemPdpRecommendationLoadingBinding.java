/*
 * Binds the recommendation loading layout, a FrameLayout root containing one included progress
 * layout. bind finds the include's root view by id and wraps it with CaProgressBinding.bind, so
 * the public field is a nested binding rather than a view. The loading binding is built only after
 * that nested bind returns.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

/**
 * A view binding for a {@link View} of layout/item_pdp_recommendation_loading.xml.
 */
public final class ItemPdpRecommendationLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds a nested binding for the included layout, not the included view itself.
   */
  @NonNull
  public final CaProgressBinding pbProductRecommendations;

  private ItemPdpRecommendationLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull CaProgressBinding pbProductRecommendations) {
    this.rootView = rootView;
    this.pbProductRecommendations = pbProductRecommendations;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdpRecommendationLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdpRecommendationLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pdp_recommendation_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdpRecommendationLoadingBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.pbProductRecommendations;
      // Found as a plain View because only its presence is checked here; the included view is then
      // passed to CaProgressBinding.bind.
      View pbProductRecommendations = ViewBindings.findChildViewById(rootView, id);
      if (pbProductRecommendations == null) {
        break missingId;
      }
      // Exceptions from the nested bind are not caught and pass straight to the caller; only a
      // missing include reaches the message below.
      CaProgressBinding binding_pbProductRecommendations = CaProgressBinding.bind(pbProductRecommendations);

      return new ItemPdpRecommendationLoadingBinding((FrameLayout) rootView, binding_pbProductRecommendations);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
