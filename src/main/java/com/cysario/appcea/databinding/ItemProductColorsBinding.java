/*
 * Holds typed references to a circular image and an ElaTextView inside the RelativeLayout root of
 * the item_product_colors layout. Inflation routes through bind, which looks up the two children
 * by id and either builds the binding or throws with the resource name of the first one missing.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

import de.hdodenhof.circleimageview.CircleImageView;

import ela.cea.sdk.components.ElaTextView;

public final class ItemProductColorsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivColor;

  @NonNull
  public final ElaTextView tvMore;

  private ItemProductColorsBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivColor, @NonNull ElaTextView tvMore) {
    this.rootView = rootView;
    this.ivColor = ivColor;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductColorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductColorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params; attaching is done next only on request, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_product_colors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductColorsBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    // id is set before each lookup so that, on a break, it identifies the missing view; if
    // iv_color is absent, tv_more is never searched and the message names iv_color.
    missingId: {
      id = R.id.iv_color;
      CircleImageView ivColor = ViewBindings.findChildViewById(rootView, id);
      if (ivColor == null) {
        break missingId;
      }

      id = R.id.tv_more;
      ElaTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // Both children were found at this point; the root must be a RelativeLayout or the cast
      // throws.
      return new ItemProductColorsBinding((RelativeLayout) rootView, ivColor, tvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
