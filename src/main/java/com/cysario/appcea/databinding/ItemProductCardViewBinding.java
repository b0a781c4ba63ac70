/*
 * Wraps a layout whose root is a single ProductCardView; bind casts the given root to that type
 * and stores it in both fields, so rootView and productCardView are the same object.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cysario.appcea.R;
import com.cysario.appcea.refactoring.platform.components.productCardView.ProductCardView;

public final class ItemProductCardViewBinding implements ViewBinding {
  @NonNull
  private final ProductCardView rootView;

  @NonNull
  public final ProductCardView productCardView;

  private ItemProductCardViewBinding(@NonNull ProductCardView rootView,
      @NonNull ProductCardView productCardView) {
    this.rootView = rootView;
    this.productCardView = productCardView;
  }

  @Override
  @NonNull
  public ProductCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params; attaching is done below only when requested.
    View root = inflater.inflate(R.layout.item_product_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductCardViewBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at run time, so a null root is rejected here with an
    // exception naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    ProductCardView productCardView = (ProductCardView) rootView;

    return new ItemProductCardViewBinding((ProductCardView) rootView, productCardView);
  }
}
