/*
 * Wraps the item_pdp_spacing layout, which binds no children: the binding holds only the inflated
 * root as a plain View, whatever its concrete type. Both inflate overloads end in bind, which
 * null-checks the root and wraps it.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cysario.appcea.R;

public final class ItemPdpSpacingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemPdpSpacingBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdpSpacingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdpSpacingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params; attaching is left to the check below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pdp_spacing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdpSpacingBinding bind(@NonNull View rootView) {
    // No lookup or cast follows, so without this check a null root would be stored silently.
    // Instead it fails with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemPdpSpacingBinding(rootView);
  }
}
