/*
 * Holds typed references to a row layout's RelativeLayout root and its MaterialButton, ImageView
 * and TextView children, so callers can skip repeated ID lookups. There are two ways to get an
 * instance: one of the inflate overloads loads dialog_select_size_row and hands the result to
 * bind, or a caller runs bind on a view it already has. Either way, bind checks every child before
 * the private constructor runs, so a returned binding never holds a null field.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cysario.appcea.R;

public final class DialogSelectSizeRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnSelectSize;

  @NonNull
  public final ImageView ivSelectSize;

  @NonNull
  public final TextView tvSize;

  private DialogSelectSizeRowBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnSelectSize, @NonNull ImageView ivSelectSize,
      @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.btnSelectSize = btnSelectSize;
    this.ivSelectSize = ivSelectSize;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up the three children in field order, and each break leaves id set to the ID that
   * failed. For example, if the button and image are found but there is no tvSize, id is
   * R.id.tvSize and the message names that entry. The root cast comes last, so a missing child is
   * reported before a root that is not a RelativeLayout can throw ClassCastException.
   */
  @NonNull
  public static DialogSelectSizeRowBinding bind(@NonNull View rootView) {
    // Every required child must exist; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.btnSelectSize;
      MaterialButton btnSelectSize = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectSize == null) {
        break missingId;
      }

      id = R.id.ivSelectSize;
      ImageView ivSelectSize = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectSize == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      return new DialogSelectSizeRowBinding((RelativeLayout) rootView, btnSelectSize, ivSelectSize,
          tvSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogSelectSizeRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectSizeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_size_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
