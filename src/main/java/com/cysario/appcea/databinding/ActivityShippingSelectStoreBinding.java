/*
 * Binds the store-selection shipping screen's layout to typed references for its item list and
 * custom toolbar. The inflate methods create the view tree from the layout resource and pass its
 * root to bind. bind looks up both children by id before building an instance. A missing child
 * makes it throw with the id's resource name instead of returning a binding with null fields.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;
import com.cysario.appcea.util.ToolbarDropDownCustomView;

public final class ActivityShippingSelectStoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final ToolbarDropDownCustomView toolbarCustom;

  private ActivityShippingSelectStoreBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvItems, @NonNull ToolbarDropDownCustomView toolbarCustom) {
    this.rootView = rootView;
    this.rvItems = rvItems;
    this.toolbarCustom = toolbarCustom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShippingSelectStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root carries no parent LayoutParams and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShippingSelectStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; when attachToParent is true the following
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_shipping_select_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShippingSelectStoreBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, reported below.
    int id;
    // rvItems is checked before toolbar_custom, so if both are absent the message names rvItems
    // and the toolbar is never looked up.
    missingId: {
      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.toolbar_custom;
      ToolbarDropDownCustomView toolbarCustom = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCustom == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, otherwise ClassCastException
      // is thrown after both lookups succeed.
      return new ActivityShippingSelectStoreBinding((RelativeLayout) rootView, rvItems,
          toolbarCustom);
    }
    // getResourceName converts the numeric id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
