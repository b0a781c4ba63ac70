/*
 * Holds typed references to the coupon error layout's root and its four children: a button, an
 * image and two text views. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up each child by id and returns a binding, or throws if any child is absent.
 * All fields are final, so one instance always refers to a single inflated tree.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class LayoutCouponErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAction;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvErrorTitle;

  private LayoutCouponErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAction, @NonNull ImageView ivError,
      @NonNull TextView tvDescription, @NonNull TextView tvErrorTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.ivError = ivError;
    this.tvDescription = tvDescription;
    this.tvErrorTitle = tvErrorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCouponErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCouponErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root. Attaching
    // happens separately below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_coupon_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCouponErrorBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id that was not found.
    int id;
    // Children are checked in a fixed order, so when several are missing, the first missing one in
    // this order is the one reported.
    missingId: {
      id = R.id.btnAction;
      AppCompatButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.ivError;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvErrorTitle;
      TextView tvErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a ConstraintLayout, e.g. a
      // view inflated from a different layout.
      return new LayoutCouponErrorBinding((ConstraintLayout) rootView, btnAction, ivError,
          tvDescription, tvErrorTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
