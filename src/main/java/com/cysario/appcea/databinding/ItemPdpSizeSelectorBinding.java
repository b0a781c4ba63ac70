/*
 * Wraps the item_pdp_size_selector layout: a ConstraintLayout root holding a MaterialButton, a
 * RecyclerView and two TextViews, each required. Both inflate overloads end in bind, which looks
 * the four children up by ID in that order. bind throws on the first absent one and otherwise
 * hands all of them to the private constructor.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cysario.appcea.R;

public final class ItemPdpSizeSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * MaterialButton comes from the Material Components library; a view with this ID that is not a
   * MaterialButton fails when the lookup result is assigned.
   */
  @NonNull
  public final MaterialButton buttonMeasureGuide;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewLabel;

  @NonNull
  public final TextView textViewValue;

  private ItemPdpSizeSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonMeasureGuide, @NonNull RecyclerView recyclerView,
      @NonNull TextView textViewLabel, @NonNull TextView textViewValue) {
    this.rootView = rootView;
    this.buttonMeasureGuide = buttonMeasureGuide;
    this.recyclerView = recyclerView;
    this.textViewLabel = textViewLabel;
    this.textViewValue = textViewValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdpSizeSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdpSizeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params only; the manual addView below requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_pdp_size_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdpSizeSelectorBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so a break from any step leaves it naming
    // the view that was not found.
    missingId: {
      id = R.id.buttonMeasureGuide;
      MaterialButton buttonMeasureGuide = ViewBindings.findChildViewById(rootView, id);
      if (buttonMeasureGuide == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textViewLabel;
      TextView textViewLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabel == null) {
        break missingId;
      }

      id = R.id.textViewValue;
      TextView textViewValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewValue == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed. A root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new ItemPdpSizeSelectorBinding((ConstraintLayout) rootView, buttonMeasureGuide,
          recyclerView, textViewLabel, textViewValue);
    }
    // Example: if the layout has buttonMeasureGuide and recyclerView but no textViewLabel, the
    // third lookup breaks. The message then names textViewLabel, and textViewValue is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
