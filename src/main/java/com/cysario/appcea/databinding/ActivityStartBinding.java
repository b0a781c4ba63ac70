/*
 * Wraps a layout whose root is itself a LottieAnimationView, so there are no children to look up.
 * bind only checks the view for null and casts it, and the binding exposes that single object both
 * as its root and as lottieAnimationView.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cysario.appcea.R;

public final class ActivityStartBinding implements ViewBinding {
  @NonNull
  private final LottieAnimationView rootView;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  private ActivityStartBinding(@NonNull LottieAnimationView rootView,
      @NonNull LottieAnimationView lottieAnimationView) {
    this.rootView = rootView;
    this.lottieAnimationView = lottieAnimationView;
  }

  @Override
  @NonNull
  public LottieAnimationView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartBinding bind(@NonNull View rootView) {
    // The explicit check is needed because no lookup happens here; without it a null would pass
    // the casts and end up stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a LottieAnimationView.
    LottieAnimationView lottieAnimationView = (LottieAnimationView) rootView;

    return new ActivityStartBinding((LottieAnimationView) rootView, lottieAnimationView);
  }
}
