/*
 * Gives typed access to the six required views of the activity_my_orders layout, whose root is a
 * ConstraintLayout. inflate creates the tree and hands its root to bind. bind resolves ivBag,
 * rl_my_orders, rl_none, rvItems, tvSubtitle and tvTitle in that order and throws on the first
 * that cannot be found, so a returned instance has every field set.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class ActivityMyOrdersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBag;

  @NonNull
  public final RelativeLayout rlMyOrders;

  @NonNull
  public final RelativeLayout rlNone;

  /**
   * The list view is only referenced here; nothing in this class sets its adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private ActivityMyOrdersBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBag,
      @NonNull RelativeLayout rlMyOrders, @NonNull RelativeLayout rlNone,
      @NonNull RecyclerView rvItems, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBag = ivBag;
    this.rlMyOrders = rlMyOrders;
    this.rlNone = rlNone;
    this.rvItems = rvItems;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, addView fails with NullPointerException. The
    // root is attached only after inflation so that bind receives the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_my_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyOrdersBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id always names the view being looked up, so on a break it identifies the missing one. For
    // example, a layout without rl_none stops there, and rvItems, tvSubtitle and tvTitle are never
    // searched.
    missingId: {
      id = R.id.ivBag;
      ImageView ivBag = ViewBindings.findChildViewById(rootView, id);
      if (ivBag == null) {
        break missingId;
      }

      id = R.id.rl_my_orders;
      RelativeLayout rlMyOrders = ViewBindings.findChildViewById(rootView, id);
      if (rlMyOrders == null) {
        break missingId;
      }

      id = R.id.rl_none;
      RelativeLayout rlNone = ViewBindings.findChildViewById(rootView, id);
      if (rlNone == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all six lookups have passed; a root of
      // another type raises ClassCastException instead of the missing-view error.
      return new ActivityMyOrdersBinding((ConstraintLayout) rootView, ivBag, rlMyOrders, rlNone,
          rvItems, tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
