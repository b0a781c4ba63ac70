/*
 * Wraps the gamification_lock_progress layout, whose only bound view is its ConstraintLayout root.
 * bind does no id lookup: it checks for null, casts the root, and stores it both as the private
 * root and as vCaProgressRoot, so getRoot and the field return the same view.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cysario.appcea.R;

public final class GamificationLockProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout vCaProgressRoot;

  private GamificationLockProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout vCaProgressRoot) {
    this.rootView = rootView;
    this.vCaProgressRoot = vCaProgressRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamificationLockProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamificationLockProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.gamification_lock_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamificationLockProgressBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would be stored and fail
    // only later, when used.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type fails here with ClassCastException.
    ConstraintLayout vCaProgressRoot = (ConstraintLayout) rootView;

    return new GamificationLockProgressBinding((ConstraintLayout) rootView, vCaProgressRoot);
  }
}
