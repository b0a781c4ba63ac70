/*
 * Binds a layout whose ConstraintLayout root contains one included section with id v_shimmer. bind
 * finds that child view, hands it to CloseOrderShimmerBinding.bind and stores the resulting nested
 * binding. Callers therefore reach the section's views through vShimmer instead of through a raw
 * View.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class ActivityVerifyRegionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CloseOrderShimmerBinding vShimmer;

  private ActivityVerifyRegionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CloseOrderShimmerBinding vShimmer) {
    this.rootView = rootView;
    this.vShimmer = vShimmer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_verify_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyRegionBinding bind(@NonNull View rootView) {
    // The first missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.v_shimmer;
      // Looked up as a plain View because only the nested binding built from it, not this view, is
      // kept in a field.
      View vShimmer = ViewBindings.findChildViewById(rootView, id);
      if (vShimmer == null) {
        break missingId;
      }
      // Runs only after the null check, so it always receives a non-null view; any exception it
      // throws passes straight out of this bind, bypassing the missing-id message.
      CloseOrderShimmerBinding binding_vShimmer = CloseOrderShimmerBinding.bind(vShimmer);

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here,
      // after the nested binding was already built.
      return new ActivityVerifyRegionBinding((ConstraintLayout) rootView, binding_vShimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
