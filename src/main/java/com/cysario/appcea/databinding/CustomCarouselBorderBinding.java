/*
 * Binds the custom_carousel_border layout, a LinearLayout root with one RecyclerView, so callers
 * reach the list through rvCarouselBorder instead of searching by id. Either inflate overload ends
 * in bind, which does the lookup and throws if rvCarouselBorder is absent.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class CustomCarouselBorderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCarouselBorder;

  private CustomCarouselBorderBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCarouselBorder) {
    this.rootView = rootView;
    this.rvCarouselBorder = rvCarouselBorder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCarouselBorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCarouselBorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built against parent but not attached here, so its layout params match the
    // container while attaching stays under the caller's flag.
    View root = inflater.inflate(R.layout.custom_carousel_border, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCarouselBorderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvCarouselBorder;
      RecyclerView rvCarouselBorder = ViewBindings.findChildViewById(rootView, id);
      if (rvCarouselBorder == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast throws ClassCastException otherwise, after the
      // RecyclerView lookup has succeeded.
      return new CustomCarouselBorderBinding((LinearLayout) rootView, rvCarouselBorder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
