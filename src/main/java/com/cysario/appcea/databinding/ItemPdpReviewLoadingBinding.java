/*
 * Inflates or wraps the item_pdp_review_loading layout, keeping its FrameLayout root and a nested
 * CaProgressBinding. bind finds the child with ID pbReview as a plain View and hands it to
 * CaProgressBinding.bind. The nested holder therefore exists before this one is built, and callers
 * reach it through pbReview.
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

public final class ItemPdpReviewLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CaProgressBinding pbReview;

  private ItemPdpReviewLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull CaProgressBinding pbReview) {
    this.rootView = rootView;
    this.pbReview = pbReview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdpReviewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdpReviewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pdp_review_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdpReviewLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pbReview;
      // Typed as View because it is only passed on to CaProgressBinding.bind, not stored directly.
      View pbReview = ViewBindings.findChildViewById(rootView, id);
      if (pbReview == null) {
        break missingId;
      }
      // This call sits inside the labeled block but has no break of its own, so whatever it throws
      // propagates unchanged instead of becoming the missing-ID message below.
      CaProgressBinding binding_pbReview = CaProgressBinding.bind(pbReview);

      return new ItemPdpReviewLoadingBinding((FrameLayout) rootView, binding_pbReview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
