/*
 * Holds references to the views of the dialog_cea layout, whose root is a MaterialCardView: a
 * close image button, primary and secondary MaterialButtons, a title divider, and title and
 * description TextViews. Both inflate methods route through bind, which looks up the six children
 * in a fixed order and throws on the first missing one, so a created instance always has every
 * field set. Callers reach the card through getRoot() and the children through the public fields.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.cysario.appcea.R;

public final class DialogCeaBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageButton btDialogClose;

  @NonNull
  public final MaterialButton btPrimary;

  @NonNull
  public final MaterialButton btSecondary;

  /**
   * Typed as plain View, so the divider_title element may be any view class without breaking the
   * lookup.
   */
  @NonNull
  public final View dividerTitle;

  @NonNull
  public final TextView tvDialogDescription;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogCeaBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageButton btDialogClose, @NonNull MaterialButton btPrimary,
      @NonNull MaterialButton btSecondary, @NonNull View dividerTitle,
      @NonNull TextView tvDialogDescription, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.btDialogClose = btDialogClose;
    this.btPrimary = btPrimary;
    this.btSecondary = btSecondary;
    this.dividerTitle = dividerTitle;
    this.tvDialogDescription = tvDialogDescription;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCeaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must add getRoot() to a container or dialog itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCeaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that the optional addView below is the only attach,
    // and that step requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_cea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCeaBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported: with both bt_primary and
      // tv_dialog_title absent, the message names bt_primary.
      id = R.id.bt_dialog_close;
      AppCompatImageButton btDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (btDialogClose == null) {
        break missingId;
      }

      id = R.id.bt_primary;
      MaterialButton btPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btPrimary == null) {
        break missingId;
      }

      id = R.id.bt_secondary;
      MaterialButton btSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btSecondary == null) {
        break missingId;
      }

      id = R.id.divider_title;
      View dividerTitle = ViewBindings.findChildViewById(rootView, id);
      if (dividerTitle == null) {
        break missingId;
      }

      id = R.id.tv_dialog_description;
      TextView tvDialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogDescription == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed; a root that is not a MaterialCardView
      // throws ClassCastException here.
      return new DialogCeaBinding((MaterialCardView) rootView, btDialogClose, btPrimary,
          btSecondary, dividerTitle, tvDialogDescription, tvDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
