/*
 * Gives typed access to the views of the activity_pickup_in_point_result layout, whose root is a
 * CoordinatorLayout. inflate builds the tree and passes its root to bind. bind resolves nine
 * required children in a fixed order, wrapping the driveThruLayout view in a
 * DrivethruTopMessageBinding. It returns an immutable instance only when every lookup succeeds,
 * and otherwise throws naming the first missing id.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;
import com.cysario.appcea.ui.view.CAButton;

public final class ActivityPickupInPointResultBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CAButton btPickupResultRedo;

  /**
   * The binding of an included layout; its own fields are resolved by
   * DrivethruTopMessageBinding.bind on the view with id driveThruLayout.
   */
  @NonNull
  public final DrivethruTopMessageBinding driveThruLayout;

  @NonNull
  public final ImageView ivPickupResult;

  @NonNull
  public final RecyclerView rvPickupResult;

  @NonNull
  public final TextView tvPickupResultCep;

  @NonNull
  public final TextView tvPickupResultName;

  @NonNull
  public final TextView tvPickupResultRedo;

  @NonNull
  public final TextView tvPickupResultSize;

  @NonNull
  public final LinearLayout vPickupResultEmpty;

  private ActivityPickupInPointResultBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CAButton btPickupResultRedo, @NonNull DrivethruTopMessageBinding driveThruLayout,
      @NonNull ImageView ivPickupResult, @NonNull RecyclerView rvPickupResult,
      @NonNull TextView tvPickupResultCep, @NonNull TextView tvPickupResultName,
      @NonNull TextView tvPickupResultRedo, @NonNull TextView tvPickupResultSize,
      @NonNull LinearLayout vPickupResultEmpty) {
    this.rootView = rootView;
    this.btPickupResultRedo = btPickupResultRedo;
    this.driveThruLayout = driveThruLayout;
    this.ivPickupResult = ivPickupResult;
    this.rvPickupResult = rvPickupResult;
    this.tvPickupResultCep = tvPickupResultCep;
    this.tvPickupResultName = tvPickupResultName;
    this.tvPickupResultRedo = tvPickupResultRedo;
    this.tvPickupResultSize = tvPickupResultSize;
    this.vPickupResultEmpty = vPickupResultEmpty;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickupInPointResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickupInPointResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's CoordinatorLayout while using
    // parent only for layout params; attaching happens next, by hand, and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pickup_in_point_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickupInPointResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each null lookup breaks out with id still set to the view that failed, so the message below
    // names the first missing view.
    missingId: {
      id = R.id.btPickupResultRedo;
      CAButton btPickupResultRedo = ViewBindings.findChildViewById(rootView, id);
      if (btPickupResultRedo == null) {
        break missingId;
      }

      id = R.id.driveThruLayout;
      // Looked up as a plain View because it is handed to the nested binding rather than stored
      // directly.
      View driveThruLayout = ViewBindings.findChildViewById(rootView, id);
      if (driveThruLayout == null) {
        break missingId;
      }
      // Bound immediately, before ivPickupResult and the later lookups run, so this nested binding
      // is built while the remaining ids are still unchecked.
      DrivethruTopMessageBinding driveThruLayoutBinding = DrivethruTopMessageBinding.bind(driveThruLayout);

      id = R.id.ivPickupResult;
      ImageView ivPickupResult = ViewBindings.findChildViewById(rootView, id);
      if (ivPickupResult == null) {
        break missingId;
      }

      id = R.id.rvPickupResult;
      RecyclerView rvPickupResult = ViewBindings.findChildViewById(rootView, id);
      if (rvPickupResult == null) {
        break missingId;
      }

      id = R.id.tvPickupResultCep;
      TextView tvPickupResultCep = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupResultCep == null) {
        break missingId;
      }

      id = R.id.tvPickupResultName;
      TextView tvPickupResultName = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupResultName == null) {
        break missingId;
      }

      id = R.id.tvPickupResultRedo;
      TextView tvPickupResultRedo = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupResultRedo == null) {
        break missingId;
      }

      id = R.id.tvPickupResultSize;
      TextView tvPickupResultSize = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupResultSize == null) {
        break missingId;
      }

      id = R.id.vPickupResultEmpty;
      LinearLayout vPickupResultEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vPickupResultEmpty == null) {
        break missingId;
      }

      // Casting the root requires it to be a CoordinatorLayout; another root type throws
      // ClassCastException.
      return new ActivityPickupInPointResultBinding((CoordinatorLayout) rootView, btPickupResultRedo,
          driveThruLayoutBinding, ivPickupResult, rvPickupResult, tvPickupResultCep, tvPickupResultName,
          tvPickupResultRedo, tvPickupResultSize, vPickupResultEmpty);
    }
    // Example: if btPickupResultRedo and driveThruLayout resolve but ivPickupResult does not, id
    // holds R.id.ivPickupResult, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
