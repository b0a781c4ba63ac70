/*
 * Binds the activity_item_products_dialog layout: a RelativeLayout root with a RecyclerView, a
 * message TextView and a nested RelativeLayout, each found by id. Both inflate overloads delegate
 * to bind after inflating. bind checks the three ids in order and throws a NullPointerException
 * naming the first one not found, before any object is built.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class ActivityItemProductsDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvItemProducts;

  @NonNull
  public final TextView tvItemProductsMessage;

  /**
   * A descendant found by id, not the root, though both are RelativeLayout.
   */
  @NonNull
  public final RelativeLayout vItemProductsDialogClose;

  private ActivityItemProductsDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvItemProducts, @NonNull TextView tvItemProductsMessage,
      @NonNull RelativeLayout vItemProductsDialogClose) {
    this.rootView = rootView;
    this.rvItemProducts = rvItemProducts;
    this.tvItemProductsMessage = tvItemProductsMessage;
    this.vItemProductsDialogClose = vItemProductsDialogClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityItemProductsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, as no parent is given to take layout params from or attach to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityItemProductsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_item_products_dialog, parent, false);
    if (attachToParent) {
      // Only this branch attaches the view; with attachToParent true the parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityItemProductsDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // findChildViewById searches the children of rootView and their descendants, so a matching
      // id nested deeper in the layout counts as present.
      id = R.id.rvItemProducts;
      RecyclerView rvItemProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvItemProducts == null) {
        break missingId;
      }

      id = R.id.tvItemProductsMessage;
      TextView tvItemProductsMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvItemProductsMessage == null) {
        break missingId;
      }

      id = R.id.vItemProductsDialogClose;
      RelativeLayout vItemProductsDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (vItemProductsDialogClose == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type surfaces as ClassCastException only after
      // all three children have been found.
      return new ActivityItemProductsDialogBinding((RelativeLayout) rootView, rvItemProducts,
          tvItemProductsMessage, vItemProductsDialogClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
