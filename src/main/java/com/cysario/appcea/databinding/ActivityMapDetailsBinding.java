/*
 * Binds the map-details layout, whose only required child is one FrameLayout container under a
 * ConstraintLayout root. inflate inflates the layout and hands the root to bind, which finds that
 * container or throws a NullPointerException naming its id.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class ActivityMapDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout mapDatailsContainer;

  private ActivityMapDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout mapDatailsContainer) {
    this.rootView = rootView;
    this.mapDatailsContainer = mapDatailsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, goes to bind.
    View root = inflater.inflate(R.layout.activity_map_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapDetailsBinding bind(@NonNull View rootView) {
    // With a single required view, no labelled block is needed; a failed lookup throws right here.
    int id = R.id.map_datails_container;
    FrameLayout mapDatailsContainer = ViewBindings.findChildViewById(rootView, id);
    if (mapDatailsContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout root to be a ConstraintLayout, or a ClassCastException follows.
    return new ActivityMapDetailsBinding((ConstraintLayout) rootView, mapDatailsContainer);
  }
}
