/*
 * Wraps one inflated item_child_filter_colors layout, which has a LinearLayout root, and exposes
 * its five child views as final fields. Both inflate overloads end in bind. bind looks up every
 * child by ID once, so callers read fields instead of searching the tree again. Instances come
 * only from these static factories, and bind fails fast when the layout lacks any required ID.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemChildFilterColorsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout border;

  @NonNull
  public final CircleImageView civFilterColor;

  @NonNull
  public final RelativeLayout frameFilterSelectedColor;

  @NonNull
  public final ImageView skuUnavailable;

  @NonNull
  public final RelativeLayout vFilterColors;

  private ItemChildFilterColorsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout border,
      @NonNull CircleImageView civFilterColor, @NonNull RelativeLayout frameFilterSelectedColor,
      @NonNull ImageView skuUnavailable, @NonNull RelativeLayout vFilterColors) {
    this.rootView = rootView;
    this.border = border;
    this.civFilterColor = civFilterColor;
    this.frameFilterSelectedColor = frameFilterSelectedColor;
    this.skuUnavailable = skuUnavailable;
    this.vFilterColors = vFilterColors;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildFilterColorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildFilterColorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params that suit it, but the inflater never
    // attaches it. addView attaches it instead, so the returned binding wraps the layout root
    // rather than the parent. If attachToParent is true, parent must be non-null, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.item_child_filter_colors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildFilterColorsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first view that is absent.
    // For example, if border is found but civ_filter_color is not, the error names
    // civ_filter_color and the later three IDs are never checked.
    missingId: {
      id = R.id.border;
      FrameLayout border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.civ_filter_color;
      CircleImageView civFilterColor = ViewBindings.findChildViewById(rootView, id);
      if (civFilterColor == null) {
        break missingId;
      }

      id = R.id.frame_filter_selected_color;
      RelativeLayout frameFilterSelectedColor = ViewBindings.findChildViewById(rootView, id);
      if (frameFilterSelectedColor == null) {
        break missingId;
      }

      id = R.id.sku_unavailable;
      ImageView skuUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (skuUnavailable == null) {
        break missingId;
      }

      id = R.id.v_filter_colors;
      RelativeLayout vFilterColors = ViewBindings.findChildViewById(rootView, id);
      if (vFilterColors == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemChildFilterColorsBinding((LinearLayout) rootView, border, civFilterColor,
          frameFilterSelectedColor, skuUnavailable, vFilterColors);
    }
    // Reached only through a break, this turns the numeric ID into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
