/*
 * Holds typed references to the image and the disclaimer text in the region_container_pdp layout,
 * whose root is a ConstraintLayout. The inflate overloads create the layout and pass its root to
 * bind. bind looks up imageView21 and then tv_region_fails_disclaimer. It builds the binding only
 * when both are present and otherwise throws a NullPointerException naming the first id not found.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class RegionContainerPdpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final TextView tvRegionFailsDisclaimer;

  private RegionContainerPdpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView21, @NonNull TextView tvRegionFailsDisclaimer) {
    this.rootView = rootView;
    this.imageView21 = imageView21;
    this.tvRegionFailsDisclaimer = tvRegionFailsDisclaimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegionContainerPdpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegionContainerPdpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root, not parent, comes back for bind; addView then attaches
    // it and needs a non-null parent.
    View root = inflater.inflate(R.layout.region_container_pdp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegionContainerPdpBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Order matters for the message: with both views absent, imageView21 is reported because its
    // check runs first.
    missingId: {
      id = R.id.imageView21;
      ImageView imageView21 = ViewBindings.findChildViewById(rootView, id);
      if (imageView21 == null) {
        break missingId;
      }

      id = R.id.tv_region_fails_disclaimer;
      TextView tvRegionFailsDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvRegionFailsDisclaimer == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException unless the layout root is a ConstraintLayout.
      return new RegionContainerPdpBinding((ConstraintLayout) rootView, imageView21,
          tvRegionFailsDisclaimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
