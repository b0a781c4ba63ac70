/*
 * Wraps a layout with a ConstraintLayout root holding a toolbar, its title text, a content
 * container and two included shimmer layouts. inflate creates the views and hands the root to
 * bind. bind looks up five views in a fixed order and wraps the two includes in their own binding
 * classes. It builds the binding only when every lookup succeeds, and otherwise throws with the
 * first missing id.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

import ela.cea.sdk.components.ElaTextView;

public final class ActivityCeaevcBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ElaTextView tvToolbar;

  @NonNull
  public final LinearLayout vContent;

  /**
   * The included layouts are exposed as their own binding objects rather than plain views, so
   * their inner views are reached through these fields.
   */
  @NonNull
  public final CeaevcActivityShimmerBinding vShimmer;

  @NonNull
  public final CeaevcActivityActivateShimmerBinding vShimmerStars;

  private ActivityCeaevcBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar,
      @NonNull ElaTextView tvToolbar, @NonNull LinearLayout vContent,
      @NonNull CeaevcActivityShimmerBinding vShimmer,
      @NonNull CeaevcActivityActivateShimmerBinding vShimmerStars) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvToolbar = tvToolbar;
    this.vContent = vContent;
    this.vShimmer = vShimmer;
    this.vShimmerStars = vShimmerStars;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCeaevcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCeaevcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here only supplies layout params. attachToRoot false keeps the returned
    // view as the layout root that bind casts, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ceaevc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCeaevcBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_toolbar;
      ElaTextView tvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbar == null) {
        break missingId;
      }

      id = R.id.v_content;
      LinearLayout vContent = ViewBindings.findChildViewById(rootView, id);
      if (vContent == null) {
        break missingId;
      }

      id = R.id.v_shimmer;
      // This view is found as a plain View and then passed to the included layout's binding class,
      // which is the object the vShimmer field holds.
      View vShimmer = ViewBindings.findChildViewById(rootView, id);
      if (vShimmer == null) {
        break missingId;
      }
      CeaevcActivityShimmerBinding binding_vShimmer = CeaevcActivityShimmerBinding.bind(vShimmer);

      // This id is tried only after the first include is bound, so a missing v_shimmer is reported
      // before it.
      id = R.id.v_shimmer_stars;
      View vShimmerStars = ViewBindings.findChildViewById(rootView, id);
      if (vShimmerStars == null) {
        break missingId;
      }
      CeaevcActivityActivateShimmerBinding binding_vShimmerStars = CeaevcActivityActivateShimmerBinding.bind(vShimmerStars);

      return new ActivityCeaevcBinding((ConstraintLayout) rootView, toolbar, tvToolbar, vContent,
          binding_vShimmer, binding_vShimmerStars);
    }
    // For example, if tv_toolbar is absent, id still holds R.id.tv_toolbar and the message ends
    // with a name of the form package:id/tv_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
