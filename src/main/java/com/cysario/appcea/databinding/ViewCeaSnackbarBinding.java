/*
 * Binds the four required views of the view_cea_snackbar layout, whose root is a FrameLayout, into
 * typed fields. The inflate overloads build the hierarchy and pass its root to bind, which looks
 * up each id in order and constructs the binding only when all are found, otherwise throwing a
 * NullPointerException naming the first missing id.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.cysario.appcea.R;

public final class ViewCeaSnackbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView buttonAction;

  @NonNull
  public final MaterialCardView cardSnackbar;

  @NonNull
  public final MaterialTextView textViewMessage;

  @NonNull
  public final View viewDivider;

  private ViewCeaSnackbarBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView buttonAction, @NonNull MaterialCardView cardSnackbar,
      @NonNull MaterialTextView textViewMessage, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
    this.cardSnackbar = cardSnackbar;
    this.textViewMessage = textViewMessage;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCeaSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCeaSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attachment is deferred, so the returned root is the
    // inflated FrameLayout itself; with attachToParent true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.view_cea_snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCeaSnackbarBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in `id`.
    int id;
    missingId: {
      // Checked in this order, so buttonAction is reported first when several ids are missing; a
      // view of the wrong class under an id throws ClassCastException at its assignment instead.
      id = R.id.buttonAction;
      AppCompatImageView buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.cardSnackbar;
      MaterialCardView cardSnackbar = ViewBindings.findChildViewById(rootView, id);
      if (cardSnackbar == null) {
        break missingId;
      }

      id = R.id.textViewMessage;
      MaterialTextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root handed to bind is a FrameLayout.
      return new ViewCeaSnackbarBinding((FrameLayout) rootView, buttonAction, cardSnackbar,
          textViewMessage, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
