/*
 * Binds the item_bubble_shimmer layout, a LinearLayout holding a CircleImageView and an
 * ElaTextView, and exposes both as final fields. Both inflate overloads end in bind. bind resolves
 * the two children by id and either constructs the binding or throws with the resource name of the
 * missing one.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

import de.hdodenhof.circleimageview.CircleImageView;

import ela.cea.sdk.components.ElaTextView;

public final class ItemBubbleShimmerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivItemBubble;

  @NonNull
  public final ElaTextView tvItemBubble;

  private ItemBubbleShimmerBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivItemBubble, @NonNull ElaTextView tvItemBubble) {
    this.rootView = rootView;
    this.ivItemBubble = ivItemBubble;
    this.tvItemBubble = tvItemBubble;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBubbleShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBubbleShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, with parent only informing its layout params. When
    // attachToParent is true it is added here, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_bubble_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBubbleShimmerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_itemBubble;
      CircleImageView ivItemBubble = ViewBindings.findChildViewById(rootView, id);
      if (ivItemBubble == null) {
        break missingId;
      }

      // This step is reached only once iv_itemBubble was found, so a message naming tv_itemBubble
      // means the image lookup succeeded.
      id = R.id.tv_itemBubble;
      ElaTextView tvItemBubble = ViewBindings.findChildViewById(rootView, id);
      if (tvItemBubble == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ItemBubbleShimmerBinding((LinearLayout) rootView, ivItemBubble, tvItemBubble);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
