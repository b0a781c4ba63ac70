/*
 * Gives typed access to the views of the dialog_product_added layout: a LinearLayout root holding
 * two MaterialButtons, an ImageView and an ElaTextView. Both inflate overloads build the view tree
 * and pass it to bind, which finds each child by id and builds the binding only when all four
 * exist. A missing child makes bind throw instead, so callers get either a complete binding or an
 * exception.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cysario.appcea.R;

import ela.cea.sdk.components.ElaTextView;

/**
 * Instances come only from bind, because the constructor is private, and every field is final once
 * set.
 */
public final class DialogProductAddedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btDialogBuyMore;

  @NonNull
  public final MaterialButton btDialogEndShopping;

  @NonNull
  public final ImageView ivDialogProduct;

  @NonNull
  public final ElaTextView tvDialogProductName;

  private DialogProductAddedBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btDialogBuyMore, @NonNull MaterialButton btDialogEndShopping,
      @NonNull ImageView ivDialogProduct, @NonNull ElaTextView tvDialogProductName) {
    this.rootView = rootView;
    this.btDialogBuyMore = btDialogBuyMore;
    this.btDialogEndShopping = btDialogEndShopping;
    this.ivDialogProduct = ivDialogProduct;
    this.tvDialogProductName = tvDialogProductName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductAddedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only so the root's layout params are resolved against it,
   * and attaching happens separately below. Passing attachToParent as true with a null parent
   * fails, since addView is then called on it.
   */
  @NonNull
  public static DialogProductAddedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_product_added, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductAddedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break out of this labeled block skips the constructor and falls through to the throw,
    // with id still holding the lookup that failed.
    missingId: {
      id = R.id.bt_dialogBuyMore;
      MaterialButton btDialogBuyMore = ViewBindings.findChildViewById(rootView, id);
      if (btDialogBuyMore == null) {
        break missingId;
      }

      id = R.id.bt_dialogEndShopping;
      MaterialButton btDialogEndShopping = ViewBindings.findChildViewById(rootView, id);
      if (btDialogEndShopping == null) {
        break missingId;
      }

      id = R.id.iv_dialogProduct;
      ImageView ivDialogProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogProduct == null) {
        break missingId;
      }

      id = R.id.tv_dialogProductName;
      ElaTextView tvDialogProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogProductName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or this line throws
      // ClassCastException.
      return new DialogProductAddedBinding((LinearLayout) rootView, btDialogBuyMore,
          btDialogEndShopping, ivDialogProduct, tvDialogProductName);
    }
    // Example: with only tv_dialogProductName absent, the first three lookups pass and id ends as
    // R.id.tv_dialogProductName, so the message ends with that resource's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
