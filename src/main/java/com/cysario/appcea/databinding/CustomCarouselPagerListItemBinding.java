/*
 * Binds the custom_carousel_pager_list_item layout, a LinearLayout root with one
 * CustomCarouselPager, through bind, which both inflate overloads call. The binding holds only the
 * root and cpHome and keeps no other state.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;
import com.cysario.appcea.refactoring.platform.components.carouselPager.CustomCarouselPager;

public final class CustomCarouselPagerListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomCarouselPager cpHome;

  private CustomCarouselPagerListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CustomCarouselPager cpHome) {
    this.rootView = rootView;
    this.cpHome = cpHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCarouselPagerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCarouselPagerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException at addView below, after
    // the layout has been inflated.
    View root = inflater.inflate(R.layout.custom_carousel_pager_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCarouselPagerListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cpHome;
      // The type comes from the declared variable, so a view with id cpHome of another class
      // throws ClassCastException here instead of reaching the null check.
      CustomCarouselPager cpHome = ViewBindings.findChildViewById(rootView, id);
      if (cpHome == null) {
        break missingId;
      }

      // Reached only after cpHome is found; the root cast requires a LinearLayout root.
      return new CustomCarouselPagerListItemBinding((LinearLayout) rootView, cpHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
