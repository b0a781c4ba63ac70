/*
 * Binds the mission recycle fullscreen image layout, a FrameLayout root with a single ImageView.
 * inflate creates the tree, and bind checks that the image child exists. It then returns a
 * binding, or throws a NullPointerException that names the id.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class LayoutFullscreenImageMissionRecycleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgDisplayMissionRecycle;

  private LayoutFullscreenImageMissionRecycleBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgDisplayMissionRecycle) {
    this.rootView = rootView;
    this.imgDisplayMissionRecycle = imgDisplayMissionRecycle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFullscreenImageMissionRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFullscreenImageMissionRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent without attaching lets the inflater build layout params for the
    // FrameLayout from its XML, while the next lines decide whether to add it. Parent must be
    // non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_fullscreen_image_mission_recycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFullscreenImageMissionRecycleBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id that was not found.
    int id;
    // With only one child, the labeled block has a single exit: the break leads straight to the
    // exception below with the id of imgDisplayMissionRecycle.
    missingId: {
      id = R.id.imgDisplayMissionRecycle;
      ImageView imgDisplayMissionRecycle = ViewBindings.findChildViewById(rootView, id);
      if (imgDisplayMissionRecycle == null) {
        break missingId;
      }

      return new LayoutFullscreenImageMissionRecycleBinding((FrameLayout) rootView,
          imgDisplayMissionRecycle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
