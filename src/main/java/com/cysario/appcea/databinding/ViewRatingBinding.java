/*
 * Wraps the rating layout, a FrameLayout holding one RecyclerView, and gives typed access to both.
 * inflate creates the layout detached and optionally adds it to a parent. bind checks that the
 * list view is present before building the binding.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class ViewRatingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewStars;

  private ViewRatingBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerViewStars) {
    this.rootView = rootView;
    this.recyclerViewStars = recyclerViewStars;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done through addView rather than the inflater so bind receives the FrameLayout
    // root; passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast to FrameLayout means rootView must be the layout's root, not a container around it.
   */
  @NonNull
  public static ViewRatingBinding bind(@NonNull View rootView) {
    // A view that is not found leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.recyclerViewStars;
      RecyclerView recyclerViewStars = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewStars == null) {
        break missingId;
      }

      return new ViewRatingBinding((FrameLayout) rootView, recyclerViewStars);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
