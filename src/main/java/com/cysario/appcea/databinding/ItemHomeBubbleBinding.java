/*
 * Holds typed references to the views of the item_home_bubble layout: a container, a circular
 * image and a text view under a LinearLayout root. inflate builds the tree and passes it to bind,
 * which is the only caller of the private constructor; bind finds the three child views in order
 * and throws with the first absent id.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

import de.hdodenhof.circleimageview.CircleImageView;

import ela.cea.sdk.components.ElaTextView;

public final class ItemHomeBubbleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout containerBubble;

  /**
   * Same object as rootView; bind assigns the cast root to both fields.
   */
  @NonNull
  public final LinearLayout itemHomeBubble;

  @NonNull
  public final CircleImageView itemHomeBubbleImg;

  @NonNull
  public final ElaTextView tvItemBubble;

  private ItemHomeBubbleBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout containerBubble, @NonNull LinearLayout itemHomeBubble,
      @NonNull CircleImageView itemHomeBubbleImg, @NonNull ElaTextView tvItemBubble) {
    this.rootView = rootView;
    this.containerBubble = containerBubble;
    this.itemHomeBubble = itemHomeBubble;
    this.itemHomeBubbleImg = itemHomeBubbleImg;
    this.tvItemBubble = tvItemBubble;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_home_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBubbleBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first required view not found.
    int id;
    missingId: {
      id = R.id.container_bubble;
      RelativeLayout containerBubble = ViewBindings.findChildViewById(rootView, id);
      if (containerBubble == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it cannot be missing; if the root is not a
      // LinearLayout, this cast throws ClassCastException after container_bubble has already been
      // found.
      LinearLayout itemHomeBubble = (LinearLayout) rootView;

      id = R.id.item_home_bubble_img;
      CircleImageView itemHomeBubbleImg = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeBubbleImg == null) {
        break missingId;
      }

      id = R.id.tv_itemBubble;
      // Typed as ElaTextView, so a view with this id of another type throws ClassCastException
      // here rather than reaching the missing-view path.
      ElaTextView tvItemBubble = ViewBindings.findChildViewById(rootView, id);
      if (tvItemBubble == null) {
        break missingId;
      }

      return new ItemHomeBubbleBinding((LinearLayout) rootView, containerBubble, itemHomeBubble,
          itemHomeBubbleImg, tvItemBubble);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
