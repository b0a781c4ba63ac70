/*
 * Binds the custom_carousel_pager_item layout: a ConstraintLayout root with a CustomCountCarousel
 * and an ImageView. bind looks up custom_count_carousel, then ivHomePager, breaking out of its
 * labeled block at the first absent view so that one error path serves both lookups. Both inflate
 * overloads end in bind.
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
import com.cysario.appcea.refactoring.platform.components.countWithCarousel.CustomCountCarousel;

public final class CustomCarouselPagerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomCountCarousel customCountCarousel;

  @NonNull
  public final ImageView ivHomePager;

  private CustomCarouselPagerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomCountCarousel customCountCarousel, @NonNull ImageView ivHomePager) {
    this.rootView = rootView;
    this.customCountCarousel = customCountCarousel;
    this.ivHomePager = ivHomePager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCarouselPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCarouselPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_carousel_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCarouselPagerItemBinding bind(@NonNull View rootView) {
    int id;
    // id is declared outside the block so its last assigned value survives the break; with the
    // carousel present and the image absent, for example, id holds R.id.ivHomePager when the
    // message is built.
    missingId: {
      id = R.id.custom_count_carousel;
      CustomCountCarousel customCountCarousel = ViewBindings.findChildViewById(rootView, id);
      if (customCountCarousel == null) {
        break missingId;
      }

      id = R.id.ivHomePager;
      ImageView ivHomePager = ViewBindings.findChildViewById(rootView, id);
      if (ivHomePager == null) {
        break missingId;
      }

      return new CustomCarouselPagerItemBinding((ConstraintLayout) rootView, customCountCarousel,
          ivHomePager);
    }
    // The name comes from the view's resources, so the message shows the id's resource name, not
    // its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
