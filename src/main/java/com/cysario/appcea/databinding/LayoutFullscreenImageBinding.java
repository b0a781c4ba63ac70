/*
 * Binds the fullscreen image layout: a FrameLayout root holding a TouchImageView and a progress
 * layout. bind finds the image view, then finds the progress view as a plain View and wraps it
 * with CaProgressBinding.bind. The loading field therefore exposes a nested binding rather than a
 * view. Both ids must be present, or bind throws a NullPointerException naming the missing one.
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
import com.cysario.appcea.util.TouchImageView;

public final class LayoutFullscreenImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TouchImageView imgDetailProduct;

  /**
   * Nested binding for the progress part; its views are reached through it rather than through
   * fields of this class.
   */
  @NonNull
  public final CaProgressBinding loading;

  private LayoutFullscreenImageBinding(@NonNull FrameLayout rootView,
      @NonNull TouchImageView imgDetailProduct, @NonNull CaProgressBinding loading) {
    this.rootView = rootView;
    this.imgDetailProduct = imgDetailProduct;
    this.loading = loading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFullscreenImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFullscreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fullscreen_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFullscreenImageBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.imgDetailProduct;
      TouchImageView imgDetailProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgDetailProduct == null) {
        break missingId;
      }

      id = R.id.loading;
      // Looked up as a plain View because its typed children are resolved by
      // CaProgressBinding.bind below. If the image view was missing, this line is never reached.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      CaProgressBinding binding_loading = CaProgressBinding.bind(loading);

      // The cast throws ClassCastException unless the root is a FrameLayout.
      return new LayoutFullscreenImageBinding((FrameLayout) rootView, imgDetailProduct,
          binding_loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
