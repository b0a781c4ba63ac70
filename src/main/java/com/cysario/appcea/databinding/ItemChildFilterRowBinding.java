/*
 * Binds the item_child_filter_row layout, whose LinearLayout root holds a single MaterialButton
 * for prices, and resolves that button once when the binding is made.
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

import com.google.android.material.button.MaterialButton;
import com.cysario.appcea.R;

public final class ItemChildFilterRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnPrices;

  private ItemChildFilterRowBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnPrices) {
    this.rootView = rootView;
    this.btnPrices = btnPrices;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildFilterRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildFilterRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView attaches the root after inflation, so the returned binding always wraps the inflated
    // root. A null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.item_child_filter_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildFilterRowBinding bind(@NonNull View rootView) {
    int id;
    // Only one view is checked here, so a break always reports btn_prices.
    missingId: {
      id = R.id.btn_prices;
      MaterialButton btnPrices = ViewBindings.findChildViewById(rootView, id);
      if (btnPrices == null) {
        break missingId;
      }

      return new ItemChildFilterRowBinding((LinearLayout) rootView, btnPrices);
    }
    // Reached only when btn_prices is absent, and throws with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
