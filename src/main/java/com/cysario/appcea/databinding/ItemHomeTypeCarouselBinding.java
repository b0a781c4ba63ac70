/*
 * Binds the item_home_type_carousel layout: a ConstraintLayout root holding a RecyclerView and an
 * AppCompatTextView title. Either inflate overload inflates the layout and passes the result to
 * bind, which finds the two children by ID in a fixed order. A complete set yields the binding;
 * the first absent child stops the search and is reported in a NullPointerException.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class ItemHomeTypeCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView homeRcCarousel;

  @NonNull
  public final AppCompatTextView typeCarouselTitle;

  private ItemHomeTypeCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView homeRcCarousel, @NonNull AppCompatTextView typeCarouselTitle) {
    this.rootView = rootView;
    this.homeRcCarousel = homeRcCarousel;
    this.typeCarouselTitle = typeCarouselTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTypeCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates without a container and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTypeCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params here; addView adds the view only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_type_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTypeCarouselBinding bind(@NonNull View rootView) {
    // The first required child that is missing breaks out and its ID is reported.
    int id;
    missingId: {
      // If the RecyclerView is missing, the title is never looked up and home_rc_carousel is the
      // reported ID.
      id = R.id.home_rc_carousel;
      RecyclerView homeRcCarousel = ViewBindings.findChildViewById(rootView, id);
      if (homeRcCarousel == null) {
        break missingId;
      }

      id = R.id.type_carousel_title;
      AppCompatTextView typeCarouselTitle = ViewBindings.findChildViewById(rootView, id);
      if (typeCarouselTitle == null) {
        break missingId;
      }

      return new ItemHomeTypeCarouselBinding((ConstraintLayout) rootView, homeRcCarousel,
          typeCarouselTitle);
    }
    // getResourceName turns the numeric ID held in id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
