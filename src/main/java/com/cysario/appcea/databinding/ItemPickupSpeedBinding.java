/*
 * Holds typed references to the views of the item_pickup_speed layout, whose root must be a
 * LinearLayout. Both inflate overloads inflate the layout and hand the root to bind. bind looks up
 * six required children by id and wraps the included drive-thru block in its own binding, then
 * returns a binding holding them all. If any child is absent, bind stops at the first one and
 * throws with that id's resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class ItemPickupSpeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a nested binding rather than a view, so the children of the included layout are
   * reached through this object, and its root is the view found under R.id.driveThruLayout.
   */
  @NonNull
  public final DrivethruBottomMessageBinding driveThruLayout;

  @NonNull
  public final TextView ivItemPickupSpeedBottomMessage;

  @NonNull
  public final ImageView ivItemPickupSpeedInfo;

  @NonNull
  public final RecyclerView rvItemPickupSpeedStores;

  @NonNull
  public final TextView tvItemPickupSpeedSubtitle;

  @NonNull
  public final TextView tvItemPickupSpeedTitle;

  private ItemPickupSpeedBinding(@NonNull LinearLayout rootView,
      @NonNull DrivethruBottomMessageBinding driveThruLayout,
      @NonNull TextView ivItemPickupSpeedBottomMessage, @NonNull ImageView ivItemPickupSpeedInfo,
      @NonNull RecyclerView rvItemPickupSpeedStores, @NonNull TextView tvItemPickupSpeedSubtitle,
      @NonNull TextView tvItemPickupSpeedTitle) {
    this.rootView = rootView;
    this.driveThruLayout = driveThruLayout;
    this.ivItemPickupSpeedBottomMessage = ivItemPickupSpeedBottomMessage;
    this.ivItemPickupSpeedInfo = ivItemPickupSpeedInfo;
    this.rvItemPickupSpeedStores = rvItemPickupSpeedStores;
    this.tvItemPickupSpeedSubtitle = tvItemPickupSpeedSubtitle;
    this.tvItemPickupSpeedTitle = tvItemPickupSpeedTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickupSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickupSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params without attaching; attaching
    // happens next only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_pickup_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickupSpeedBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    // Each lookup below sets id first, so breaking out of this block leaves id naming the view
    // that was not found; lookups run in the order shown, so with two missing views only the first
    // is reported.
    missingId: {
      id = R.id.driveThruLayout;
      View driveThruLayout = ViewBindings.findChildViewById(rootView, id);
      if (driveThruLayout == null) {
        break missingId;
      }
      DrivethruBottomMessageBinding driveThruLayoutBinding = DrivethruBottomMessageBinding.bind(driveThruLayout);

      id = R.id.ivItemPickupSpeedBottomMessage;
      TextView ivItemPickupSpeedBottomMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemPickupSpeedBottomMessage == null) {
        break missingId;
      }

      id = R.id.ivItemPickupSpeedInfo;
      ImageView ivItemPickupSpeedInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivItemPickupSpeedInfo == null) {
        break missingId;
      }

      id = R.id.rvItemPickupSpeedStores;
      RecyclerView rvItemPickupSpeedStores = ViewBindings.findChildViewById(rootView, id);
      if (rvItemPickupSpeedStores == null) {
        break missingId;
      }

      id = R.id.tvItemPickupSpeedSubtitle;
      TextView tvItemPickupSpeedSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPickupSpeedSubtitle == null) {
        break missingId;
      }

      id = R.id.tvItemPickupSpeedTitle;
      TextView tvItemPickupSpeedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPickupSpeedTitle == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout; any other root type
      // makes this throw ClassCastException instead of the missing-view error.
      return new ItemPickupSpeedBinding((LinearLayout) rootView, driveThruLayoutBinding,
          ivItemPickupSpeedBottomMessage, ivItemPickupSpeedInfo, rvItemPickupSpeedStores,
          tvItemPickupSpeedSubtitle, tvItemPickupSpeedTitle);
    }
    // getResourceName returns the full package:type/entry form, so a missing
    // tvItemPickupSpeedTitle yields a message ending in id/tvItemPickupSpeedTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
