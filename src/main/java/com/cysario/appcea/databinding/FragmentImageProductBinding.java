/*
 * Wraps the product image layout: a FrameLayout root, a ShapeableImageView for the picture and a
 * loading subtree held as a CaProgressBinding. Either inflate overload passes the new view to
 * bind, which finds the image first, then the loading view, and wraps the latter. The first
 * missing id ends the lookup and is reported by resource name in a NullPointerException, so no
 * instance exists with a missing part.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.cysario.appcea.R;

@SuppressWarnings("unused")
public final class FragmentImageProductBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView imgDetailProduct;

  /**
   * A nested binding rather than a view; reach its views through CaProgressBinding's own members.
   */
  @NonNull
  public final CaProgressBinding loading;

  private FragmentImageProductBinding(@NonNull final FrameLayout rootView,
      @NonNull final ShapeableImageView imgDetailProduct, @NonNull final CaProgressBinding loading) {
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
  public static FragmentImageProductBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageProductBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflater never attaches the view; only the explicit addView does, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_image_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageProductBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // The order matters for errors: if both views are missing, the message names
      // imgDetailProduct, because the first failure breaks out.
      id = R.id.imgDetailProduct;
      ShapeableImageView imgDetailProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgDetailProduct == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Only reached once the loading view exists, so CaProgressBinding.bind never receives null
      // from here.
      CaProgressBinding binding_loading = CaProgressBinding.bind(loading);

      return new FragmentImageProductBinding((FrameLayout) rootView, imgDetailProduct,
          binding_loading);
    }
    // The id left in place by the failing lookup is turned into its readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
