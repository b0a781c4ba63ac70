/*
 * Binds the activity_my_profile layout, whose CoordinatorLayout root is exposed twice: through
 * getRoot and through the public coordinatorLayout field, both the same object. bind looks up the
 * ElaPhotoProfile view, the options list and two text views under that root, throwing on the first
 * missing one. inflate simply inflates the layout and delegates to bind.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

import ela.cea.sdk.components.image.ElaPhotoProfile;

public final class ActivityMyProfileBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same reference as rootView; no separate child is searched for it.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ElaPhotoProfile elaPp;

  @NonNull
  public final RecyclerView rvMyProfileOptions;

  @NonNull
  public final TextView tvEditProfile;

  @NonNull
  public final TextView tvName;

  private ActivityMyProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ElaPhotoProfile elaPp,
      @NonNull RecyclerView rvMyProfileOptions, @NonNull TextView tvEditProfile,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.elaPp = elaPp;
    this.rvMyProfileOptions = rvMyProfileOptions;
    this.tvEditProfile = tvEditProfile;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for the root's layout params. Attaching happens next
    // and needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a CoordinatorLayout fails with
      // ClassCastException even when every child exists.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.ela_pp;
      ElaPhotoProfile elaPp = ViewBindings.findChildViewById(rootView, id);
      if (elaPp == null) {
        break missingId;
      }

      id = R.id.rv_my_profile_options;
      RecyclerView rvMyProfileOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvMyProfileOptions == null) {
        break missingId;
      }

      id = R.id.tv_edit_profile;
      TextView tvEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvEditProfile == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView is cast again here, yielding the same object as coordinatorLayout.
      return new ActivityMyProfileBinding((CoordinatorLayout) rootView, coordinatorLayout, elaPp,
          rvMyProfileOptions, tvEditProfile, tvName);
    }
    // id still holds the last id tried, which is the missing one; its resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
