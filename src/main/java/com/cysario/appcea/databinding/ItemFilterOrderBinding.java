/*
 * Binds the item_filter_order layout, whose LinearLayout root holds a single TextView, and
 * resolves that TextView once in bind.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class ItemFilterOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtItemOrder;

  private ItemFilterOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView txtItemOrder) {
    this.rootView = rootView;
    this.txtItemOrder = txtItemOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent guides layout params only; addView attaches the root separately, and
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_filter_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterOrderBinding bind(@NonNull View rootView) {
    int id;
    // The only required child is txt_item_order, so a break always reports that ID.
    missingId: {
      id = R.id.txt_item_order;
      TextView txtItemOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtItemOrder == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout.
      return new ItemFilterOrderBinding((LinearLayout) rootView, txtItemOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
