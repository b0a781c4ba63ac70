/*
 * Wraps item_shop_menu, whose root view is itself the single ElaTextView, so bind does no child
 * lookup: it casts the root and stores it twice, as rootView and shopItemMenu.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cysario.appcea.R;

import ela.cea.sdk.components.ElaTextView;

public final class ItemShopMenuBinding implements ViewBinding {
  @NonNull
  private final ElaTextView rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final ElaTextView shopItemMenu;

  private ItemShopMenuBinding(@NonNull ElaTextView rootView, @NonNull ElaTextView shopItemMenu) {
    this.rootView = rootView;
    this.shopItemMenu = shopItemMenu;
  }

  @Override
  @NonNull
  public ElaTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is the ElaTextView that bind casts.
    View root = inflater.inflate(R.layout.item_shop_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopMenuBinding bind(@NonNull View rootView) {
    // Only null is rejected here; a non-null root of another type fails the cast below with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ElaTextView shopItemMenu = (ElaTextView) rootView;

    return new ItemShopMenuBinding((ElaTextView) rootView, shopItemMenu);
  }
}
