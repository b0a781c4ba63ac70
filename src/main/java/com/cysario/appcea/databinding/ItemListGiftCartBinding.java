/*
 * Typed holder for the gift cart item layout, exposing a change button, an image, and title and
 * description text. Both inflate paths end in bind, which resolves the four children in
 * declaration order and builds the holder on the RelativeLayout root. The first absent child stops
 * bind with a NullPointerException naming its resource. All fields are final and set once in the
 * private constructor, so each binding refers to a single view tree.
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

import com.google.android.material.button.MaterialButton;
import com.cysario.appcea.R;

public final class ItemListGiftCartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnChangeGift;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private ItemListGiftCartBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnChangeGift, @NonNull ImageView ivGift,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnChangeGift = btnChangeGift;
    this.ivGift = ivGift;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Every child field is a descendant of this root, which is the view a container displays.
    return rootView;
  }

  @NonNull
  public static ItemListGiftCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListGiftCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_gift_cart, parent, false);
    // When this is true, parent cannot be null. The view is added after parent's existing
    // children, using the params produced during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListGiftCartBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btnChangeGift;
      MaterialButton btnChangeGift = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeGift == null) {
        break missingId;
      }

      // Lookups are independent, so the order only decides which view is reported when several are
      // absent. With both ivGift and tvTitle missing, ivGift is named.
      id = R.id.ivGift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemListGiftCartBinding((RelativeLayout) rootView, btnChangeGift, ivGift,
          tvDescription, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
