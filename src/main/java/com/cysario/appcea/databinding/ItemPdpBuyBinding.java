/*
 * Wraps the item_pdp_buy layout, whose root is itself a MaterialButton, so bind does no child
 * lookup and rootView and buttonBuy refer to the same object.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.cysario.appcea.R;

public final class ItemPdpBuyBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton buttonBuy;

  private ItemPdpBuyBinding(@NonNull MaterialButton rootView, @NonNull MaterialButton buttonBuy) {
    this.rootView = rootView;
    this.buttonBuy = buttonBuy;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdpBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdpBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pdp_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdpBuyBinding bind(@NonNull View rootView) {
    // The only check here is for null; the word rootView in the message names the argument, not a
    // view id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the button itself, so a layout whose root is another type fails here with
    // ClassCastException.
    MaterialButton buttonBuy = (MaterialButton) rootView;

    return new ItemPdpBuyBinding((MaterialButton) rootView, buttonBuy);
  }
}
