/*
 * Holds typed references to a layout's ConstraintLayout root and its three required children: a
 * CAButton, a RecyclerView and a CustomToolbar. Both inflate overloads end in bind, which looks up
 * each child by id. It then either builds the holder through the private constructor or throws,
 * naming the first id it could not find, so no instance ever holds a null view.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;
import com.cysario.appcea.refactoring.platform.components.toolbar.CustomToolbar;
import com.cysario.appcea.ui.view.CAButton;

public final class ActivityShowcaseRefineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CAButton aShowcaseRefineBtRefine;

  @NonNull
  public final RecyclerView aShowcaseRefineRvFilters;

  @NonNull
  public final CustomToolbar aShowcaseRefineToolbar;

  private ActivityShowcaseRefineBinding(@NonNull ConstraintLayout rootView,
      @NonNull CAButton aShowcaseRefineBtRefine, @NonNull RecyclerView aShowcaseRefineRvFilters,
      @NonNull CustomToolbar aShowcaseRefineToolbar) {
    this.rootView = rootView;
    this.aShowcaseRefineBtRefine = aShowcaseRefineBtRefine;
    this.aShowcaseRefineRvFilters = aShowcaseRefineRvFilters;
    this.aShowcaseRefineToolbar = aShowcaseRefineToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowcaseRefineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowcaseRefineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent only supplies layout params and
    // the call returns the layout root itself; any attach happens explicitly below.
    View root = inflater.inflate(R.layout.activity_showcase_refine, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowcaseRefineBinding bind(@NonNull View rootView) {
    // The first missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run button, list, toolbar in that order, so a layout lacking both
      // aShowcaseRefine_btRefine and aShowcaseRefine_toolbar reports only
      // aShowcaseRefine_btRefine.
      id = R.id.aShowcaseRefine_btRefine;
      CAButton aShowcaseRefineBtRefine = ViewBindings.findChildViewById(rootView, id);
      if (aShowcaseRefineBtRefine == null) {
        break missingId;
      }

      id = R.id.aShowcaseRefine_rvFilters;
      RecyclerView aShowcaseRefineRvFilters = ViewBindings.findChildViewById(rootView, id);
      if (aShowcaseRefineRvFilters == null) {
        break missingId;
      }

      id = R.id.aShowcaseRefine_toolbar;
      CustomToolbar aShowcaseRefineToolbar = ViewBindings.findChildViewById(rootView, id);
      if (aShowcaseRefineToolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException here, after
      // all three children were already found.
      return new ActivityShowcaseRefineBinding((ConstraintLayout) rootView,
          aShowcaseRefineBtRefine, aShowcaseRefineRvFilters, aShowcaseRefineToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
