/*
 * Binds the item_summary_delivery layout: a LinearLayout root with an included header, a
 * RecyclerView and a LinearLayout content area. The header view is wrapped in its own
 * LayoutSummaryHeaderBinding. bind either fills all three fields or throws, naming the first child
 * it could not find.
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

public final class ItemSummaryDeliveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding wrapping the view with id header; callers use it to reach the header's own
   * views.
   */
  @NonNull
  public final LayoutSummaryHeaderBinding header;

  @NonNull
  public final RecyclerView rvItemSummaryDelivery;

  @NonNull
  public final LinearLayout vItemSummaryDeliveryContent;

  private ItemSummaryDeliveryBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutSummaryHeaderBinding header,
      @NonNull RecyclerView rvItemSummaryDelivery,
      @NonNull LinearLayout vItemSummaryDeliveryContent) {
    this.rootView = rootView;
    this.header = header;
    this.rvItemSummaryDelivery = rvItemSummaryDelivery;
    this.vItemSummaryDeliveryContent = vItemSummaryDeliveryContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSummaryDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSummaryDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent set layout params only; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.item_summary_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSummaryDeliveryBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
        if (header == null) {
            break missingId;
        }
        // Built before the other lookups, so it exists even if rvItemSummaryDelivery or the
        // content view turns out to be missing, and its exceptions propagate unchanged.
        LayoutSummaryHeaderBinding binding_header = LayoutSummaryHeaderBinding.bind(header);

      id = R.id.rvItemSummaryDelivery;
      RecyclerView rvItemSummaryDelivery = ViewBindings.findChildViewById(rootView, id);
      if (rvItemSummaryDelivery == null) {
        break missingId;
      }

      id = R.id.vItemSummaryDeliveryContent;
      LinearLayout vItemSummaryDeliveryContent = ViewBindings.findChildViewById(rootView, id);
      if (vItemSummaryDeliveryContent == null) {
        break missingId;
      }

      // The LinearLayout cast of the root happens only here, once all lookups succeed.
      return new ItemSummaryDeliveryBinding((LinearLayout) rootView, binding_header,
          rvItemSummaryDelivery, vItemSummaryDeliveryContent);
    }
    // If only vItemSummaryDeliveryContent is absent, id was set to it just before its null check,
    // so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
