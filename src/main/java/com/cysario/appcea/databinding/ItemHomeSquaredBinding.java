/*
 * Wraps an inflated item_home_squared layout and exposes its LinearLayout root, an ImageView and a
 * TextView as typed fields. Callers either inflate the layout through an inflate overload or pass
 * an already inflated view to bind. Both paths end in bind, which looks up each required child by
 * ID and builds the holder only when all of them are found.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class ItemHomeSquaredBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; bind casts the given root to LinearLayout, so any other root
   * type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemHomeBubbleImg;

  @NonNull
  public final TextView tvItemBubble;

  private ItemHomeSquaredBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemHomeBubbleImg, @NonNull TextView tvItemBubble) {
    this.rootView = rootView;
    this.itemHomeBubbleImg = itemHomeBubbleImg;
    this.tvItemBubble = tvItemBubble;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSquaredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSquaredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters and the view is not
    // added; the addView below attaches it once, only when the caller asks.
    View root = inflater.inflate(R.layout.item_home_squared, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSquaredBinding bind(@NonNull View rootView) {
    // The first required child that is missing breaks out and its ID is reported.
    int id;
    missingId: {
      // Lookups run in field order, so if both children are absent the image ID is the one named
      // in the exception and the text lookup never runs.
      id = R.id.item_home_bubble_img;
      ImageView itemHomeBubbleImg = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeBubbleImg == null) {
        break missingId;
      }

      id = R.id.tv_itemBubble;
      TextView tvItemBubble = ViewBindings.findChildViewById(rootView, id);
      if (tvItemBubble == null) {
        break missingId;
      }

      return new ItemHomeSquaredBinding((LinearLayout) rootView, itemHomeBubbleImg, tvItemBubble);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
