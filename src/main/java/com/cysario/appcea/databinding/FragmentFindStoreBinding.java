/*
 * Binds the fragment_find_store layout. Its RelativeLayout root holds a FrameLayout, an included
 * progress layout, a ViewPager, two RelativeLayout panels and a CoordinatorLayout under
 * snackbarMessage. inflate builds the tree and delegates to bind, which checks each child in turn
 * and leaves the labeled block with the failing id when one is absent. The loading entry differs
 * from the rest: it is kept as a nested CaProgressBinding rather than a view, built from the view
 * found under R.id.loading.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.cysario.appcea.R;

public final class FragmentFindStoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout framelayoutShowinfo;

  /**
   * Holds the nested binding for the included layout; that layout's root view is not stored as a
   * separate field here.
   */
  @NonNull
  public final CaProgressBinding loading;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final RelativeLayout rlPlayServices;

  @NonNull
  public final CoordinatorLayout snackbarMessage;

  private FragmentFindStoreBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout framelayoutShowinfo, @NonNull CaProgressBinding loading,
      @NonNull ViewPager pager, @NonNull RelativeLayout rlLoading,
      @NonNull RelativeLayout rlPlayServices, @NonNull CoordinatorLayout snackbarMessage) {
    this.rootView = rootView;
    this.framelayoutShowinfo = framelayoutShowinfo;
    this.loading = loading;
    this.pager = pager;
    this.rlLoading = rlLoading;
    this.rlPlayServices = rlPlayServices;
    this.snackbarMessage = snackbarMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_find_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindStoreBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.framelayout_showinfo;
      FrameLayout framelayoutShowinfo = ViewBindings.findChildViewById(rootView, id);
      if (framelayoutShowinfo == null) {
        break missingId;
      }

      id = R.id.loading;
      // Looked up as a plain View because only its presence is checked here; its own children are
      // bound by CaProgressBinding.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Runs only after the null check above, so CaProgressBinding.bind is never handed null. Any
      // exception it throws propagates out of this bind.
      CaProgressBinding binding_loading = CaProgressBinding.bind(loading);

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.rlLoading;
      RelativeLayout rlLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlLoading == null) {
        break missingId;
      }

      id = R.id.rl_play_services;
      RelativeLayout rlPlayServices = ViewBindings.findChildViewById(rootView, id);
      if (rlPlayServices == null) {
        break missingId;
      }

      id = R.id.snackbarMessage;
      CoordinatorLayout snackbarMessage = ViewBindings.findChildViewById(rootView, id);
      if (snackbarMessage == null) {
        break missingId;
      }

      return new FragmentFindStoreBinding((RelativeLayout) rootView, framelayoutShowinfo,
          binding_loading, pager, rlLoading, rlPlayServices, snackbarMessage);
    }
    // id still holds the last id assigned before the break, for example R.id.pager when the pager
    // is absent, so the message names that element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
