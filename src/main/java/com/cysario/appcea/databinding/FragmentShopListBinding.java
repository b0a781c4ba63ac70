/*
 * Binds the fragment_shop_list layout, whose root is a CoordinatorLayout. It holds a RecyclerView
 * and two included sub-layouts. bind resolves three child ids in order. Each included view is
 * wrapped by passing it to its own binding class's bind method, so callers reach its contents
 * through a nested binding object rather than a plain View. A missing id stops the process with an
 * exception naming it.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class FragmentShopListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Nested binding wrapping the view found under shop_list_error, not the view itself.
   */
  @NonNull
  public final HomeErrorRefactoringBinding shopListError;

  @NonNull
  public final RecyclerView shopRc;

  /**
   * Nested binding wrapping the view found under v_shop_shimmer.
   */
  @NonNull
  public final FragmentShopShimmerBinding vShopShimmer;

  private FragmentShopListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull HomeErrorRefactoringBinding shopListError, @NonNull RecyclerView shopRc,
      @NonNull FragmentShopShimmerBinding vShopShimmer) {
    this.rootView = rootView;
    this.shopListError = shopListError;
    this.shopRc = shopRc;
    this.vShopShimmer = vShopShimmer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than the parent and attaches it by hand only when asked;
    // that step needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_shop_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a CoordinatorLayout, or the cast in the return statement throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentShopListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // As in the other bindings, id is set before each lookup so that a break reports the view
      // that was missing.
      id = R.id.shop_list_error;
      View shopListError = ViewBindings.findChildViewById(rootView, id);
      if (shopListError == null) {
        break missingId;
      }
      // Runs only after the presence check above. If the nested bind throws, the exception leaves
      // this method as it is, since nothing here catches it.
      HomeErrorRefactoringBinding binding_shopListError = HomeErrorRefactoringBinding.bind(shopListError);

      id = R.id.shop_rc;
      RecyclerView shopRc = ViewBindings.findChildViewById(rootView, id);
      if (shopRc == null) {
        break missingId;
      }

      id = R.id.v_shop_shimmer;
      View vShopShimmer = ViewBindings.findChildViewById(rootView, id);
      if (vShopShimmer == null) {
        break missingId;
      }
      // Same wrapping for the shimmer view; its own bind runs only after this method has confirmed
      // that v_shop_shimmer exists.
      FragmentShopShimmerBinding binding_vShopShimmer = FragmentShopShimmerBinding.bind(vShopShimmer);

      // Reached only when all three ids were found and both nested bindings were built.
      return new FragmentShopListBinding((CoordinatorLayout) rootView, binding_shopListError,
          shopRc, binding_vShopShimmer);
    }
    // Only a missing id reaches this point; its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
