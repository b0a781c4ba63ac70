/*
 * Binds the gamification_console_product_list layout, whose ConstraintLayout root holds two
 * RecyclerViews, to an immutable object with one field per list. inflate creates the views and
 * hands the root to bind. bind resolves both lists under that root in a fixed order, rvBodyParts
 * then rvProductList, and throws naming the first one absent. The fields give direct access to the
 * two lists, and getRoot gives the view to place on screen.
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

public final class GamificationConsoleProductListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvBodyParts;

  @NonNull
  public final RecyclerView rvProductList;

  private GamificationConsoleProductListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvBodyParts, @NonNull RecyclerView rvProductList) {
    this.rootView = rootView;
    this.rvBodyParts = rvBodyParts;
    this.rvProductList = rvProductList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamificationConsoleProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamificationConsoleProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot false keeps inflate returning the
    // layout root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.gamification_console_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamificationConsoleProductListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    missingId: {
      id = R.id.rvBodyParts;
      RecyclerView rvBodyParts = ViewBindings.findChildViewById(rootView, id);
      // A null here leaves the block early with id still set to rvBodyParts, so the message names
      // it even if rvProductList is also missing.
      if (rvBodyParts == null) {
        break missingId;
      }

      id = R.id.rvProductList;
      RecyclerView rvProductList = ViewBindings.findChildViewById(rootView, id);
      if (rvProductList == null) {
        break missingId;
      }

      return new GamificationConsoleProductListBinding((ConstraintLayout) rootView, rvBodyParts,
          rvProductList);
    }
    // Formats the failed id as its full resource name, in the form package:id/rvProductList when
    // only the second lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
