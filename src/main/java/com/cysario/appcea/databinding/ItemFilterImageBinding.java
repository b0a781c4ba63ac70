/*
 * Binds the item_filter_image layout, a LinearLayout root holding a border frame and a circular
 * color image. Unlike the other bindings, it fills one field with the root itself instead of a
 * looked-up child. Only border and civ_filter_color are checked in bind, so only they can cause
 * the missing-view exception.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemFilterImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout border;

  @NonNull
  public final CircleImageView civFilterColor;

  /**
   * Holds the same object that getRoot() returns, so changing its background, visibility or
   * padding changes the whole item.
   */
  @NonNull
  public final LinearLayout frameFilterSelectedColor;

  private ItemFilterImageBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout border,
      @NonNull CircleImageView civFilterColor,
      @NonNull LinearLayout frameFilterSelectedColor) {
    this.rootView = rootView;
    this.border = border;
    this.civFilterColor = civFilterColor;
    this.frameFilterSelectedColor = frameFilterSelectedColor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent after inflation only when requested; a null parent with
    // attachToParent true throws.
    View root = inflater.inflate(R.layout.item_filter_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterImageBinding bind(@NonNull View rootView) {
    int id;
    // Two IDs are checked, border first, so a layout lacking both reports border.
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

      // The root layout doubles as the selected-color frame.
      return new ItemFilterImageBinding((LinearLayout) rootView, border, civFilterColor,
          (LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
