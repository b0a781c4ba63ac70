/*
 * Binds the item_payment_method_info layout, a ConstraintLayout root with five required children,
 * to typed fields. The inflate overloads inflate it, attach it to a parent only when asked, and
 * call bind. bind looks up each child in a fixed order and returns the binding, or throws a
 * NullPointerException naming the first id not found.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cysario.appcea.R;

public final class ItemPaymentMethodInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView descriptionTextView;

  /**
   * Typed as AppCompatImageView, so the lookup result in bind is cast to that type; a different
   * widget under this id would fail with ClassCastException.
   */
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final CardView iconCardView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Reached only from bind, after all five views have been found.
   */
  private ItemPaymentMethodInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button, @NonNull TextView descriptionTextView,
      @NonNull AppCompatImageView icon, @NonNull CardView iconCardView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.button = button;
    this.descriptionTextView = descriptionTextView;
    this.icon = icon;
    this.iconCardView = iconCardView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentMethodInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentMethodInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attachment happens once, below, if
    // requested.
    View root = inflater.inflate(R.layout.item_payment_method_info, parent, false);
    // A true flag with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentMethodInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups stop at the first null: with button missing, id stays R.id.button and no other child
    // is searched.
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconCardView;
      CardView iconCardView = ViewBindings.findChildViewById(rootView, id);
      if (iconCardView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ItemPaymentMethodInfoBinding((ConstraintLayout) rootView, button,
          descriptionTextView, icon, iconCardView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
