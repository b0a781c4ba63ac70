/*
 * Binds the gamification_progress layout: a ConstraintLayout root holding a Lottie animation view.
 * inflate builds the tree, and bind resolves lottieView under the root, then reuses the root
 * itself as vCaProgressRoot. The binding holds nothing beyond these view references, so callers
 * drive the animation through the lottieView field.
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

import com.airbnb.lottie.LottieAnimationView;
import com.cysario.appcea.R;

public final class GamificationProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottieView;

  /**
   * The same view as rootView.
   */
  @NonNull
  public final ConstraintLayout vCaProgressRoot;

  private GamificationProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottieView, @NonNull ConstraintLayout vCaProgressRoot) {
    this.rootView = rootView;
    this.lottieView = lottieView;
    this.vCaProgressRoot = vCaProgressRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamificationProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamificationProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gamification_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamificationProgressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    missingId: {
      // The only id lookup; a layout without lottieView fails here before the root is cast.
      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      // Not a lookup but the root itself, so a root that is not a ConstraintLayout fails with
      // ClassCastException instead of the missing-view message.
      ConstraintLayout vCaProgressRoot = (ConstraintLayout) rootView;

      return new GamificationProgressBinding((ConstraintLayout) rootView, lottieView,
          vCaProgressRoot);
    }
    // This message always names lottieView, since it is the only id the block can fail on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
