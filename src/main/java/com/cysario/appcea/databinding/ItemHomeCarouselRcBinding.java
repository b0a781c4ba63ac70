/*
 * Holds typed references to the text and image views of the item_home_carousel_rc layout, under a
 * LinearLayout root. inflate builds the tree and hands it to bind, which finds tv_itemCarousel and
 * then type_carousel_img, and is the only caller of the private constructor.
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

import ela.cea.sdk.components.ElaTextView;

public final class ItemHomeCarouselRcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ElaTextView tvItemCarousel;

  @NonNull
  public final ImageView typeCarouselImg;

  private ItemHomeCarouselRcBinding(@NonNull LinearLayout rootView,
      @NonNull ElaTextView tvItemCarousel, @NonNull ImageView typeCarouselImg) {
    this.rootView = rootView;
    this.tvItemCarousel = tvItemCarousel;
    this.typeCarouselImg = typeCarouselImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCarouselRcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCarouselRcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent only lending layout params; the addView below attaches it, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_carousel_rc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCarouselRcBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first required view not found.
    int id;
    // Lookups run in a set order, so when both views are absent the error names tv_itemCarousel,
    // the first one checked.
    missingId: {
      id = R.id.tv_itemCarousel;
      ElaTextView tvItemCarousel = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCarousel == null) {
        break missingId;
      }

      id = R.id.type_carousel_img;
      ImageView typeCarouselImg = ViewBindings.findChildViewById(rootView, id);
      if (typeCarouselImg == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root cast to LinearLayout is the last check
      // and throws ClassCastException for any other root type.
      return new ItemHomeCarouselRcBinding((LinearLayout) rootView, tvItemCarousel, typeCarouselImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
