/*
 * Binds the custom_carousel_border_item layout, a LinearLayout root with an ImageView. bind finds
 * ivBorderItem by id and reuses the root as llCarouselBorderItem, so the binding exposes three
 * references to two views.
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

public final class CustomCarouselBorderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBorderItem;

  @NonNull
  public final LinearLayout llCarouselBorderItem;

  private CustomCarouselBorderItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBorderItem, @NonNull LinearLayout llCarouselBorderItem) {
    this.rootView = rootView;
    this.ivBorderItem = ivBorderItem;
    this.llCarouselBorderItem = llCarouselBorderItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCarouselBorderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCarouselBorderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent and false applies parent's layout params to the root without attaching
    // it; attachToParent true then needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_carousel_border_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCarouselBorderItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBorderItem;
      ImageView ivBorderItem = ViewBindings.findChildViewById(rootView, id);
      if (ivBorderItem == null) {
        break missingId;
      }

      // The root is not looked up by id but cast and stored twice, so llCarouselBorderItem and
      // getRoot return the same object, and a root that is not a LinearLayout throws
      // ClassCastException.
      LinearLayout llCarouselBorderItem = (LinearLayout) rootView;

      return new CustomCarouselBorderItemBinding((LinearLayout) rootView, ivBorderItem,
          llCarouselBorderItem);
    }
    // Only ivBorderItem is searched, so this message can name only that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
