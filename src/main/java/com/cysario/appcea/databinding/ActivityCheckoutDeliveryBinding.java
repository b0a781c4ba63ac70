/*
 * Wraps a layout whose root is a NestedScrollView, exposing a checkout button, two RecyclerViews
 * and three LinearLayout sections. inflate creates the views and passes the root to bind, which
 * checks six ids in a fixed order. bind stops at the first missing id and throws with its name;
 * otherwise it builds the binding through the private constructor. getRoot returns the scroll view
 * handed to bind.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;
import com.cysario.appcea.ui.view.CAButton;

public final class ActivityCheckoutDeliveryBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CAButton btCheckoutDelivery;

  @NonNull
  public final RecyclerView rvCheckoutDeliveryHome;

  @NonNull
  public final RecyclerView rvCheckoutDeliveryStore;

  @NonNull
  public final LinearLayout vCheckoutDeliveryHome;

  /**
   * This LinearLayout is found beneath the scroll view, so it is a different object from the value
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout vCheckoutDeliveryRoot;

  @NonNull
  public final LinearLayout vCheckoutDeliveryStore;

  /**
   * The constructor is private, so every instance comes from bind after all six views have passed
   * their null checks.
   */
  private ActivityCheckoutDeliveryBinding(@NonNull NestedScrollView rootView,
      @NonNull CAButton btCheckoutDelivery, @NonNull RecyclerView rvCheckoutDeliveryHome,
      @NonNull RecyclerView rvCheckoutDeliveryStore, @NonNull LinearLayout vCheckoutDeliveryHome,
      @NonNull LinearLayout vCheckoutDeliveryRoot, @NonNull LinearLayout vCheckoutDeliveryStore) {
    this.rootView = rootView;
    this.btCheckoutDelivery = btCheckoutDelivery;
    this.rvCheckoutDeliveryHome = rvCheckoutDeliveryHome;
    this.rvCheckoutDeliveryStore = rvCheckoutDeliveryStore;
    this.vCheckoutDeliveryHome = vCheckoutDeliveryHome;
    this.vCheckoutDeliveryRoot = vCheckoutDeliveryRoot;
    this.vCheckoutDeliveryStore = vCheckoutDeliveryStore;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckoutDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckoutDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the NestedScrollView itself rather than the
    // parent, which the cast in bind relies on. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_checkout_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckoutDeliveryBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btCheckoutDelivery;
      CAButton btCheckoutDelivery = ViewBindings.findChildViewById(rootView, id);
      if (btCheckoutDelivery == null) {
        break missingId;
      }

      // The two RecyclerViews are only looked up here; adapters and layout managers are left to
      // the caller.
      id = R.id.rvCheckoutDeliveryHome;
      RecyclerView rvCheckoutDeliveryHome = ViewBindings.findChildViewById(rootView, id);
      if (rvCheckoutDeliveryHome == null) {
        break missingId;
      }

      id = R.id.rvCheckoutDeliveryStore;
      RecyclerView rvCheckoutDeliveryStore = ViewBindings.findChildViewById(rootView, id);
      if (rvCheckoutDeliveryStore == null) {
        break missingId;
      }

      id = R.id.vCheckoutDeliveryHome;
      LinearLayout vCheckoutDeliveryHome = ViewBindings.findChildViewById(rootView, id);
      if (vCheckoutDeliveryHome == null) {
        break missingId;
      }

      id = R.id.vCheckoutDeliveryRoot;
      LinearLayout vCheckoutDeliveryRoot = ViewBindings.findChildViewById(rootView, id);
      if (vCheckoutDeliveryRoot == null) {
        break missingId;
      }

      // This is the last check, so reaching the return below means all six ids resolved. If only
      // this view is absent, the five earlier lookups succeed, id ends as
      // R.id.vCheckoutDeliveryStore, and the message names it.
      id = R.id.vCheckoutDeliveryStore;
      LinearLayout vCheckoutDeliveryStore = ViewBindings.findChildViewById(rootView, id);
      if (vCheckoutDeliveryStore == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a NestedScrollView, for
      // example when bind is given a child instead of the layout root.
      return new ActivityCheckoutDeliveryBinding((NestedScrollView) rootView, btCheckoutDelivery,
          rvCheckoutDeliveryHome, rvCheckoutDeliveryStore, vCheckoutDeliveryHome,
          vCheckoutDeliveryRoot, vCheckoutDeliveryStore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
