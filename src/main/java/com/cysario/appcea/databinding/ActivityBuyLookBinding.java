/*
 * Binds the three required views of the buy look screen under a CoordinatorLayout root: a counter
 * button, a container layout and a RecyclerView. The inflate overloads build
 * R.layout.activity_buy_look and hand its root to bind. bind finds each child by id in the order
 * fab_bag, rl_buy_look, rvItems, and throws on the first one that is missing.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andremion.counterfab.CounterFab;
import com.cysario.appcea.R;

public final class ActivityBuyLookBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CounterFab fabBag;

  @NonNull
  public final RelativeLayout rlBuyLook;

  /**
   * The binding only holds this list; it sets up no adapter or layout manager, so callers must do
   * that before items appear.
   */
  @NonNull
  public final RecyclerView rvItems;

  private ActivityBuyLookBinding(@NonNull CoordinatorLayout rootView, @NonNull CounterFab fabBag,
      @NonNull RelativeLayout rlBuyLook, @NonNull RecyclerView rvItems) {
    this.rootView = rootView;
    this.fabBag = fabBag;
    this.rlBuyLook = rlBuyLook;
    this.rvItems = rvItems;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyLookBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyLookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by inflate itself; the following check adds it to parent only on
    // request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_buy_look, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyLookBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A break carries id out of the block, so the throw below names the exact view that was not
    // found.
    missingId: {
      id = R.id.fab_bag;
      CounterFab fabBag = ViewBindings.findChildViewById(rootView, id);
      if (fabBag == null) {
        break missingId;
      }

      id = R.id.rl_buy_look;
      RelativeLayout rlBuyLook = ViewBindings.findChildViewById(rootView, id);
      if (rlBuyLook == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only after all three lookups succeed, and that cast
      // throws if the root is of another type.
      return new ActivityBuyLookBinding((CoordinatorLayout) rootView, fabBag, rlBuyLook, rvItems);
    }
    // For example, if rvItems is absent, fab_bag and rl_buy_look are found, id holds R.id.rvItems,
    // and the exception message gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
