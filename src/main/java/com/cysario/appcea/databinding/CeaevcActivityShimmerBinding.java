/*
 * Binds the ceaevc_activity_shimmer layout, whose single ShimmerFrameLayout root is all it holds;
 * inflate builds that root and passes it to bind.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.cysario.appcea.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class CeaevcActivityShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private CeaevcActivityShimmerBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CeaevcActivityShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CeaevcActivityShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ceaevc_activity_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CeaevcActivityShimmerBinding bind(@NonNull View rootView) {
    // bind has no child ids to resolve, so it only rejects a null root and casts the rest,
    // throwing ClassCastException for a non-ShimmerFrameLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new CeaevcActivityShimmerBinding((ShimmerFrameLayout) rootView);
  }
}
