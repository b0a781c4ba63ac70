/*
 * Binds the activity_qr_map_base layout: a ConstraintLayout root with a FrameLayout container and
 * a Toolbar. inflate hands the new tree to bind, which checks both IDs and returns an instance
 * only if each is present; otherwise it throws with the missing resource name.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class ActivityQrMapBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout mapInfoContainer;

  @NonNull
  public final Toolbar tbMap;

  private ActivityQrMapBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout mapInfoContainer, @NonNull Toolbar tbMap) {
    this.rootView = rootView;
    this.mapInfoContainer = mapInfoContainer;
    this.tbMap = tbMap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrMapBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrMapBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to inflate itself; the view is added by hand afterwards,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_qr_map_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrMapBaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A missing container ends the search before tb_map is checked, so only the container is
      // reported.
      id = R.id.map_info_container;
      FrameLayout mapInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapInfoContainer == null) {
        break missingId;
      }

      id = R.id.tb_map;
      Toolbar tbMap = ViewBindings.findChildViewById(rootView, id);
      if (tbMap == null) {
        break missingId;
      }

      return new ActivityQrMapBaseBinding((ConstraintLayout) rootView, mapInfoContainer, tbMap);
    }
    // id still holds the last ID tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
