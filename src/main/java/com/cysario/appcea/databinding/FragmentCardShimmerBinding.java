/*
 * Gives typed access to the fragment_card_shimmer layout, whose root must be a ShimmerFrameLayout.
 * Both inflate overloads end in bind, which callers may also use directly on an existing view;
 * bind checks the root for null, casts it and looks up no child views.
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

public final class FragmentCardShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private FragmentCardShimmerBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attach false lets parent supply layout params; the view is
    // added only afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_card_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardShimmerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentCardShimmerBinding((ShimmerFrameLayout) rootView);
  }
}
