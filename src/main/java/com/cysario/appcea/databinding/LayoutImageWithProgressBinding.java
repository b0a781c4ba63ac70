/*
 * Binds the image-with-progress layout, a ConstraintLayout root containing an ImageView and a
 * progress layout. bind resolves the image first, then the progress view, which it wraps with
 * CaProgressBinding.bind so the field holds a nested binding. Both inflate overloads end in bind,
 * and a binding exists only after both lookups succeed.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class LayoutImageWithProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView lImageWithProgressIvImage;

  /**
   * Nested binding built from the view with id lImageWithProgress_progress; it is not a View
   * itself.
   */
  @NonNull
  public final CaProgressBinding lImageWithProgressProgress;

  private LayoutImageWithProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView lImageWithProgressIvImage,
      @NonNull CaProgressBinding lImageWithProgressProgress) {
    this.rootView = rootView;
    this.lImageWithProgressIvImage = lImageWithProgressIvImage;
    this.lImageWithProgressProgress = lImageWithProgressProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImageWithProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImageWithProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning the parent in place of the new root, which bind
    // needs. The parent only supplies layout params here.
    View root = inflater.inflate(R.layout.layout_image_with_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImageWithProgressBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.lImageWithProgress_ivImage;
      ImageView lImageWithProgressIvImage = ViewBindings.findChildViewById(rootView, id);
      if (lImageWithProgressIvImage == null) {
        break missingId;
      }

      id = R.id.lImageWithProgress_progress;
      // Fetched as a plain View because CaProgressBinding.bind does the typed lookups inside it.
      // If the image view was missing, this line is never reached and the image id is reported
      // instead.
      View lImageWithProgressProgress = ViewBindings.findChildViewById(rootView, id);
      if (lImageWithProgressProgress == null) {
        break missingId;
      }
      CaProgressBinding binding_lImageWithProgressProgress = CaProgressBinding.bind(lImageWithProgressProgress);

      return new LayoutImageWithProgressBinding((ConstraintLayout) rootView,
          lImageWithProgressIvImage, binding_lImageWithProgressProgress);
    }
    // The name comes from the root's resources, e.g.
    // "com.cysario.appcea:id/lImageWithProgress_progress".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
