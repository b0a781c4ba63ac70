/*
 * Wraps the item_pdp_seller layout, whose root TextView is also the single bound widget, stored
 * both as rootView and as textSeller. Both inflate overloads end in bind, which skips ID lookup
 * and casts the root directly.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cysario.appcea.R;

public final class ItemPdpSellerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textSeller;

  private ItemPdpSellerBinding(@NonNull TextView rootView, @NonNull TextView textSeller) {
    this.rootView = rootView;
    this.textSeller = textSeller;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdpSellerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdpSellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching is done by hand below, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pdp_seller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdpSellerBinding bind(@NonNull View rootView) {
    // A null root would otherwise pass the cast and yield null fields, so it fails here with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a TextView throws ClassCastException.
    TextView textSeller = (TextView) rootView;

    return new ItemPdpSellerBinding((TextView) rootView, textSeller);
  }
}
