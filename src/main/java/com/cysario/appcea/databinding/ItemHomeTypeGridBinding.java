/*
 * Binds item_home_type_grid: a ConstraintLayout root with a nested ConstraintLayout container, a
 * Guideline and an AppCompatTextView title. inflate builds the view tree, optionally attaches it,
 * and passes it to bind. bind looks up the three children by ID in a fixed order and builds the
 * binding only when every one is present, otherwise it reports the first one missing.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class ItemHomeTypeGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A second ConstraintLayout below rootView; the binding keeps both, and only rootView is
   * returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout typeGridContainer;

  @NonNull
  public final Guideline typeGridGuideline;

  @NonNull
  public final AppCompatTextView typeGridTitle;

  private ItemHomeTypeGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout typeGridContainer, @NonNull Guideline typeGridGuideline,
      @NonNull AppCompatTextView typeGridTitle) {
    this.rootView = rootView;
    this.typeGridContainer = typeGridContainer;
    this.typeGridGuideline = typeGridGuideline;
    this.typeGridTitle = typeGridTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTypeGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTypeGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens in the explicit addView when
    // requested.
    View root = inflater.inflate(R.layout.item_home_type_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTypeGridBinding bind(@NonNull View rootView) {
    // The first required child that is missing breaks out and its ID is reported.
    int id;
    missingId: {
      // Order is container, guideline, title; for example with only the title absent the first two
      // lookups succeed and type_grid_title is reported.
      id = R.id.type_grid_container;
      ConstraintLayout typeGridContainer = ViewBindings.findChildViewById(rootView, id);
      if (typeGridContainer == null) {
        break missingId;
      }

      id = R.id.type_grid_guideline;
      // A Guideline sits in the view tree like any child, so it is found by ID the same way as the
      // visible views.
      Guideline typeGridGuideline = ViewBindings.findChildViewById(rootView, id);
      if (typeGridGuideline == null) {
        break missingId;
      }

      id = R.id.type_grid_title;
      AppCompatTextView typeGridTitle = ViewBindings.findChildViewById(rootView, id);
      if (typeGridTitle == null) {
        break missingId;
      }

      return new ItemHomeTypeGridBinding((ConstraintLayout) rootView, typeGridContainer,
          typeGridGuideline, typeGridTitle);
    }
    // The name comes from whichever ID was last assigned before the break, which is the absent
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
