/*
 * Binds the gamification_card_right_point_console layout, rooted at a LinearLayout, to the same
 * four view IDs as the left card: btn_edit, imv_product, imvProductBackground and
 * textItemDescription. inflate creates the tree and passes its root to bind. bind checks the IDs
 * in that order and returns a binding only when all four are found. The first missing ID is
 * reported by resource name in a NullPointerException.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class GamificationCardRightPointConsoleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnEdit;

  @NonNull
  public final ImageView imvProduct;

  @NonNull
  public final ConstraintLayout imvProductBackground;

  @NonNull
  public final TextView textItemDescription;

  /**
   * Private; bind builds instances only after every view has been resolved, so no field is null.
   */
  private GamificationCardRightPointConsoleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnEdit, @NonNull ImageView imvProduct,
      @NonNull ConstraintLayout imvProductBackground,
      @NonNull TextView textItemDescription) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.imvProduct = imvProduct;
    this.imvProductBackground = imvProductBackground;
    this.textItemDescription = textItemDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamificationCardRightPointConsoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamificationCardRightPointConsoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind sees this layout's root rather than parent.
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.gamification_card_right_point_console, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamificationCardRightPointConsoleBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it names the view that was not found.
    int id;
    missingId: {
      // Order matters for the error: if btn_edit and textItemDescription are both absent, only
      // btn_edit is reported.
      id = R.id.btn_edit;
      ImageView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.imv_product;
      ImageView imvProduct = ViewBindings.findChildViewById(rootView, id);
      if (imvProduct == null) {
        break missingId;
      }

      // The typed assignment casts the found view, so a non-ConstraintLayout under this ID throws
      // ClassCastException here.
      id = R.id.imvProductBackground;
      ConstraintLayout imvProductBackground = ViewBindings.findChildViewById(rootView, id);
      if (imvProductBackground == null) {
        break missingId;
      }

      id = R.id.textItemDescription;
      TextView textItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (textItemDescription == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new GamificationCardRightPointConsoleBinding((LinearLayout) rootView, btnEdit,
          imvProduct, imvProductBackground, textItemDescription);
    }
    // getResourceName converts the failing integer ID into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
