/*
 * Binds the activity_registration layout to typed fields. inflate builds the view tree, then bind
 * looks up each required child by ID and fails fast if one is absent. The root ConstraintLayout is
 * stored twice, as rootView and as parentViewFrags. The v_shimmer child is wrapped in its own
 * nested binding, so callers reach the shimmer's views through vShimmer.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class ActivityRegistrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root once and stores it under both names.
   */
  @NonNull
  public final ConstraintLayout parentViewFrags;

  @NonNull
  public final LinearLayout vContent;

  @NonNull
  public final CeaevcActivityShimmerBinding vShimmer;

  private ActivityRegistrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout parentViewFrags, @NonNull LinearLayout vContent,
      @NonNull CeaevcActivityShimmerBinding vShimmer) {
    this.rootView = rootView;
    this.parentViewFrags = parentViewFrags;
    this.vContent = vContent;
    this.vShimmer = vShimmer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; parent only supplies layout params. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistrationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Throws ClassCastException before any ID lookup if the layout's root is not a
      // ConstraintLayout.
      ConstraintLayout parentViewFrags = (ConstraintLayout) rootView;

      id = R.id.v_content;
      LinearLayout vContent = ViewBindings.findChildViewById(rootView, id);
      if (vContent == null) {
        break missingId;
      }

      id = R.id.v_shimmer;
      View vShimmer = ViewBindings.findChildViewById(rootView, id);
      if (vShimmer == null) {
        break missingId;
      }
      // Hands the v_shimmer subtree to CeaevcActivityShimmerBinding.bind rather than storing the
      // raw view.
      CeaevcActivityShimmerBinding binding_vShimmer = CeaevcActivityShimmerBinding.bind(vShimmer);

      return new ActivityRegistrationBinding((ConstraintLayout) rootView, parentViewFrags, vContent,
          binding_vShimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
