/*
 * Wraps the item_pdp_size_item layout: a ConstraintLayout root with a required AppCompatImageView
 * and a required TextView. Inflate overloads delegate to bind, which finds both children by ID,
 * throwing for the first absent one, before constructing the binding.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class ItemPdpSizeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewNotAvailable;

  @NonNull
  public final TextView textViewValue;

  private ItemPdpSizeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewNotAvailable, @NonNull TextView textViewValue) {
    this.rootView = rootView;
    this.imageViewNotAvailable = imageViewNotAvailable;
    this.textViewValue = textViewValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdpSizeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdpSizeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take parent's layout params while attaching stays
    // under attachToParent, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pdp_size_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdpSizeItemBinding bind(@NonNull View rootView) {
    int id;
    // Writing id before each lookup makes the failing child's ID available after the break. The
    // image view is checked first, so if both children are absent, only it is reported.
    missingId: {
      id = R.id.imageViewNotAvailable;
      AppCompatImageView imageViewNotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNotAvailable == null) {
        break missingId;
      }

      id = R.id.textViewValue;
      TextView textViewValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewValue == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after both lookups, so a wrong root type surfaces as
      // ClassCastException.
      return new ItemPdpSizeItemBinding((ConstraintLayout) rootView, imageViewNotAvailable,
          textViewValue);
    }
    // Example: if only textViewValue is absent, the first lookup passes and the second breaks with
    // id equal to R.id.textViewValue. getResourceName turns that into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
