/*
 * Binds the item_child_filter_sizes layout, whose RelativeLayout root holds an unavailability
 * icon, a size label and an inner RelativeLayout. Both inflate paths feed bind, which resolves the
 * three children once and rejects a layout that lacks any of them.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class ItemChildFilterSizesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView skuUnavailable;

  @NonNull
  public final TextView txtFilterSizes;

  @NonNull
  public final RelativeLayout vFilterSizes;

  private ItemChildFilterSizesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView skuUnavailable, @NonNull TextView txtFilterSizes,
      @NonNull RelativeLayout vFilterSizes) {
    this.rootView = rootView;
    this.skuUnavailable = skuUnavailable;
    this.txtFilterSizes = txtFilterSizes;
    this.vFilterSizes = vFilterSizes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildFilterSizesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildFilterSizesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens afterward through addView, so bind
    // receives the inflated root. Passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_child_filter_sizes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildFilterSizesBinding bind(@NonNull View rootView) {
    int id;
    // The IDs are checked in the order sku_unavailable, txt_filter_sizes, v_filter_sizes, and id
    // keeps the first one found absent. For example, a missing label stops the checks before
    // v_filter_sizes.
    missingId: {
      id = R.id.sku_unavailable;
      ImageView skuUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (skuUnavailable == null) {
        break missingId;
      }

      id = R.id.txt_filter_sizes;
      TextView txtFilterSizes = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterSizes == null) {
        break missingId;
      }

      id = R.id.v_filter_sizes;
      RelativeLayout vFilterSizes = ViewBindings.findChildViewById(rootView, id);
      if (vFilterSizes == null) {
        break missingId;
      }

      // The root here is a RelativeLayout, not a LinearLayout, and the cast enforces that type.
      return new ItemChildFilterSizesBinding((RelativeLayout) rootView, skuUnavailable,
          txtFilterSizes, vFilterSizes);
    }
    // Translates the leftover ID into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
