/*
 * Binds item_home_type_counter, whose only required child is a CustomCountCarousel inside a
 * ConstraintLayout root. inflate builds the tree and hands it to bind; bind returns a binding once
 * the carousel is found and throws NullPointerException naming its ID otherwise.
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

import com.cysario.appcea.R;
import com.cysario.appcea.refactoring.platform.components.countWithCarousel.CustomCountCarousel;

public final class ItemHomeTypeCounterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomCountCarousel customCountCarousel;

  private ItemHomeTypeCounterBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomCountCarousel customCountCarousel) {
    this.rootView = rootView;
    this.customCountCarousel = customCountCarousel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTypeCounterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTypeCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only provides layout params; the addView below is the
    // single place the view may be attached.
    View root = inflater.inflate(R.layout.item_home_type_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTypeCounterBinding bind(@NonNull View rootView) {
    // The first required child that is missing breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.custom_count_carousel;
      // With one required child, a missing carousel is the only way to reach the throw below, so
      // the reported ID is always custom_count_carousel.
      CustomCountCarousel customCountCarousel = ViewBindings.findChildViewById(rootView, id);
      if (customCountCarousel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemHomeTypeCounterBinding((ConstraintLayout) rootView, customCountCarousel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
