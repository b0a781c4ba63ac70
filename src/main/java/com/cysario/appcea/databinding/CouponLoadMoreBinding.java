/*
 * Wraps the coupon_load_more layout, a ConstraintLayout root holding a button and a text view, in
 * a binding whose fields are looked up once in bind. The single-argument inflate delegates with no
 * parent, and the three-argument one inflates, optionally attaches, then binds, so every instance
 * comes out of bind with both children found.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class CouponLoadMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnFeedbackAction;

  @NonNull
  public final TextView tvErrorMessage;

  private CouponLoadMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnFeedbackAction, @NonNull TextView tvErrorMessage) {
    this.rootView = rootView;
    this.btnFeedbackAction = btnFeedbackAction;
    this.tvErrorMessage = tvErrorMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.coupon_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponLoadMoreBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so when a break leaves the block, id names the
    // view that was not found, for example tvErrorMessage when only the button exists.
    missingId: {
      id = R.id.btnFeedbackAction;
      AppCompatButton btnFeedbackAction = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedbackAction == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; another root type throws
      // ClassCastException here.
      return new CouponLoadMoreBinding((ConstraintLayout) rootView, btnFeedbackAction,
          tvErrorMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
