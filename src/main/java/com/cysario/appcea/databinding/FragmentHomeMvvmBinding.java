/*
 * Wraps the home screen layout so callers get its root CoordinatorLayout and five required
 * children as typed fields instead of repeated id lookups. Both inflate overloads end in bind,
 * which looks up each child by id in a fixed order and wraps the error and shimmer subtrees in
 * their own binding classes. At the first absent id it stops, resolves that id to its resource
 * name and throws NullPointerException, so a returned instance holds every view. The root is cast
 * to CoordinatorLayout, so a layout with another top element fails with ClassCastException.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cysario.appcea.R;

@SuppressWarnings("unused")
public final class FragmentHomeMvvmBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton homeBtnScrollToTop;

  @NonNull
  public final HomeErrorBinding homeError;

  @NonNull
  public final RecyclerView homeRc;

  @NonNull
  public final ImageView ivBlock;

  @NonNull
  public final FragmentHomeShimmerBinding vShimmer;

  /**
   * Private, so bind is the only way in, and it calls this only after every lookup has returned a
   * non-null view.
   */
  private FragmentHomeMvvmBinding(@NonNull final CoordinatorLayout rootView,
      @NonNull final FloatingActionButton homeBtnScrollToTop, @NonNull final HomeErrorBinding homeError,
      @NonNull final RecyclerView homeRc, @NonNull final ImageView ivBlock,
      @NonNull final FragmentHomeShimmerBinding vShimmer) {
    this.rootView = rootView;
    this.homeBtnScrollToTop = homeBtnScrollToTop;
    this.homeError = homeError;
    this.homeRc = homeRc;
    this.ivBlock = ivBlock;
    this.vShimmer = vShimmer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMvvmBinding inflate(@NonNull final LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout params for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMvvmBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflater is always told not to attach, so the view is added at most once, through
    // addView below; passing parent still lets it build matching layout params. If attachToParent
    // is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home_mvvm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMvvmBinding bind(@NonNull final View rootView) {
    // Holds the last id tried, so after a break it identifies exactly the view that was missing.
    int id;
    // Any break leaves this labeled block, skipping the return and landing on the error path after
    // it.
    missingId: {
      id = R.id.home_btn_scroll_to_top;
      FloatingActionButton homeBtnScrollToTop = ViewBindings.findChildViewById(rootView, id);
      if (homeBtnScrollToTop == null) {
        break missingId;
      }

      id = R.id.home_error;
      // Found as a plain View and handed to HomeErrorBinding.bind, so the nested subtree gets its
      // own binding object rather than a bare view.
      View homeError = ViewBindings.findChildViewById(rootView, id);
      if (homeError == null) {
        break missingId;
      }
      HomeErrorBinding binding_homeError = HomeErrorBinding.bind(homeError);

      id = R.id.home_rc;
      RecyclerView homeRc = ViewBindings.findChildViewById(rootView, id);
      if (homeRc == null) {
        break missingId;
      }

      id = R.id.ivBlock;
      ImageView ivBlock = ViewBindings.findChildViewById(rootView, id);
      if (ivBlock == null) {
        break missingId;
      }

      id = R.id.v_shimmer;
      View vShimmer = ViewBindings.findChildViewById(rootView, id);
      if (vShimmer == null) {
        break missingId;
      }
      // FragmentHomeShimmerBinding.bind casts this view to ShimmerFrameLayout, so v_shimmer must
      // be one or binding fails with ClassCastException.
      FragmentHomeShimmerBinding binding_vShimmer = FragmentHomeShimmerBinding.bind(vShimmer);

      return new FragmentHomeMvvmBinding((CoordinatorLayout) rootView, homeBtnScrollToTop,
          binding_homeError, homeRc, ivBlock, binding_vShimmer);
    }
    // Reached only through a break; for example, if home_rc is absent, id still equals
    // R.id.home_rc and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
