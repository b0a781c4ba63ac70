/*
 * Wraps a layout whose only referenced view is its ShimmerFrameLayout root: bind null-checks and
 * casts that view with no child lookups, and inflate feeds the freshly inflated root into bind.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.cysario.appcea.R;

public final class FragmentCardDetailShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private FragmentCardDetailShimmerBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardDetailShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardDetailShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_card_detail_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardDetailShimmerBinding bind(@NonNull View rootView) {
    // Turns a null argument into an exception naming rootView, so no binding with a null root can
    // exist.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view that is not a ShimmerFrameLayout fails here with a ClassCastException.
    return new FragmentCardDetailShimmerBinding((ShimmerFrameLayout) rootView);
  }
}
