/*
 * Gives typed access to the views of the carousel_details_card layout: a BannerDetails and an
 * ImageView under a LinearLayout root. Both inflate overloads build the tree and pass its root to
 * bind, which looks up each child by id and throws if one is absent, so every field is non-null
 * once an instance exists.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cysario.appcea.R;
import com.cysario.appcea.refactoring.platform.components.banners.details.BannerDetails;

public final class CarouselDetailsCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerDetails bannerDetails;

  @NonNull
  public final ImageView imageView;

  private CarouselDetailsCardBinding(@NonNull LinearLayout rootView, @NonNull BannerDetails bannerDetails, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.bannerDetails = bannerDetails;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarouselDetailsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarouselDetailsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on, so the inflater only uses parent for layout params;
    // attaching is done below, and true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.carousel_details_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarouselDetailsCardBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still naming the view sought, so the message below names
    // the first one missing.
    missingId: {
      id = R.id.bannerDetails;
      BannerDetails bannerDetails = ViewBindings.findChildViewById(rootView, id);
      if (bannerDetails == null) {
        break missingId;
      }
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      return new CarouselDetailsCardBinding((LinearLayout) rootView, bannerDetails, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
