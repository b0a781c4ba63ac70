/*
 * Wraps the item_pdp_specification layout: a ConstraintLayout root with a CategoryView header, a
 * RecyclerView and a divider View, all required. Inflate overloads delegate to bind, which
 * resolves the three children by ID in that order and throws for the first absent one. Only when
 * all three resolve does it build the binding.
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
import com.cysario.appcea.ui.view.CategoryView;

public final class ItemPdpSpecificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CategoryView cvHeader;

  @NonNull
  public final RecyclerView rvSpecifications;

  @NonNull
  public final View vDivider;

  private ItemPdpSpecificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CategoryView cvHeader, @NonNull RecyclerView rvSpecifications,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.cvHeader = cvHeader;
    this.rvSpecifications = rvSpecifications;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdpSpecificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdpSpecificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachToParent triggers a manual addView that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_pdp_specification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdpSpecificationBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID in id before searching, so the break tells the code below which
    // child failed.
    missingId: {
      id = R.id.cvHeader;
      CategoryView cvHeader = ViewBindings.findChildViewById(rootView, id);
      if (cvHeader == null) {
        break missingId;
      }

      id = R.id.rvSpecifications;
      RecyclerView rvSpecifications = ViewBindings.findChildViewById(rootView, id);
      if (rvSpecifications == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs last, so a root of another type throws
      // ClassCastException only after every child has been found.
      return new ItemPdpSpecificationBinding((ConstraintLayout) rootView, cvHeader,
          rvSpecifications, vDivider);
    }
    // Example: if cvHeader is absent, the first lookup breaks at once with id equal to
    // R.id.cvHeader. rvSpecifications and vDivider are not searched, and the message names
    // cvHeader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
