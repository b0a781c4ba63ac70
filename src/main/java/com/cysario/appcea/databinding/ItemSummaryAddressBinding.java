/*
 * Binds the item_summary_address layout: a LinearLayout root with an included header, three
 * TextViews and a LinearLayout content area. The header view is found by id and then bound through
 * LayoutSummaryHeaderBinding.bind, so callers reach the header's views through that nested
 * binding. inflate feeds bind, which returns a complete binding or throws naming the first absent
 * child.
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

public final class ItemSummaryAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included header, built from the view with id header rather than held as
   * a plain view reference.
   */
  @NonNull
  public final LayoutSummaryHeaderBinding header;

  @NonNull
  public final TextView tvItemSummaryAddress;

  @NonNull
  public final TextView tvItemSummaryAddressChange;

  @NonNull
  public final TextView tvItemSummaryAddressName;

  @NonNull
  public final LinearLayout vItemSummaryAddressContent;

  private ItemSummaryAddressBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutSummaryHeaderBinding header, @NonNull TextView tvItemSummaryAddress,
      @NonNull TextView tvItemSummaryAddressChange, @NonNull TextView tvItemSummaryAddressName,
      @NonNull LinearLayout vItemSummaryAddressContent) {
    this.rootView = rootView;
    this.header = header;
    this.tvItemSummaryAddress = tvItemSummaryAddress;
    this.tvItemSummaryAddressChange = tvItemSummaryAddressChange;
    this.tvItemSummaryAddressName = tvItemSummaryAddressName;
    this.vItemSummaryAddressContent = vItemSummaryAddressContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSummaryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSummaryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so parent only shapes layout params; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_summary_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSummaryAddressBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.header;
      // Fetched as a plain View because it only serves as the handle passed to the nested bind
      // below.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the nested binding is created even when a later
      // child is missing, and any exception it throws passes straight out of this bind.
      LayoutSummaryHeaderBinding binding_header = LayoutSummaryHeaderBinding.bind(header);

      id = R.id.tvItemSummaryAddress;
      TextView tvItemSummaryAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSummaryAddress == null) {
        break missingId;
      }

      id = R.id.tvItemSummaryAddressChange;
      TextView tvItemSummaryAddressChange = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSummaryAddressChange == null) {
        break missingId;
      }

      id = R.id.tvItemSummaryAddressName;
      TextView tvItemSummaryAddressName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSummaryAddressName == null) {
        break missingId;
      }

      id = R.id.vItemSummaryAddressContent;
      LinearLayout vItemSummaryAddressContent = ViewBindings.findChildViewById(rootView, id);
      if (vItemSummaryAddressContent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after all lookups, so a root of another type throws
      // ClassCastException.
      return new ItemSummaryAddressBinding((LinearLayout) rootView, binding_header,
          tvItemSummaryAddress, tvItemSummaryAddressChange, tvItemSummaryAddressName,
          vItemSummaryAddressContent);
    }
    // id holds the last one tried: with only tvItemSummaryAddressName missing, the message ends
    // with that id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
