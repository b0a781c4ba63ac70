/*
 * Holds references to the views of the dialog_cea_pay layout: a MaterialCardView root with close,
 * primary and secondary buttons, a discount card, a discount MaterialTextView, a title divider, an
 * AppCompatImageView, and title, subtitle and description TextViews. bind resolves the ten
 * children by id in a fixed order and constructs the binding only if all are found; otherwise it
 * throws a NullPointerException naming the first missing id. The inflate methods hand their
 * freshly inflated root to bind, and getRoot() returns that same card.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.cysario.appcea.R;

public final class DialogCeaPayBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageButton btDialogClose;

  @NonNull
  public final MaterialButton btPrimary;

  @NonNull
  public final MaterialButton btSecondary;

  /**
   * A MaterialCardView found inside the root card; it is distinct from rootView even though both
   * share the type.
   */
  @NonNull
  public final MaterialCardView cvDiscount;

  /**
   * Declared as plain View, so the divider_title element's concrete class does not matter to the
   * lookup.
   */
  @NonNull
  public final View dividerTitle;

  @NonNull
  public final AppCompatImageView ivCeapay;

  @NonNull
  public final TextView tvDialogDescription;

  @NonNull
  public final TextView tvDialogSubtitle;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final MaterialTextView tvDiscount;

  private DialogCeaPayBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageButton btDialogClose, @NonNull MaterialButton btPrimary,
      @NonNull MaterialButton btSecondary, @NonNull MaterialCardView cvDiscount,
      @NonNull View dividerTitle, @NonNull AppCompatImageView ivCeapay,
      @NonNull TextView tvDialogDescription, @NonNull TextView tvDialogSubtitle,
      @NonNull TextView tvDialogTitle, @NonNull MaterialTextView tvDiscount) {
    this.rootView = rootView;
    this.btDialogClose = btDialogClose;
    this.btPrimary = btPrimary;
    this.btSecondary = btSecondary;
    this.cvDiscount = cvDiscount;
    this.dividerTitle = dividerTitle;
    this.ivCeapay = ivCeapay;
    this.tvDialogDescription = tvDialogDescription;
    this.tvDialogSubtitle = tvDialogSubtitle;
    this.tvDialogTitle = tvDialogTitle;
    this.tvDiscount = tvDiscount;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCeaPayBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached and without parent-derived layout parameters; it is up to the
    // caller to place getRoot() in a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCeaPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching, when asked, happens in the next step
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_cea_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCeaPayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // Order here sets which id is reported: if cv_discount and tv_discount are both absent, the
      // block breaks at cv_discount, the earlier check.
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

      id = R.id.cv_discount;
      MaterialCardView cvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (cvDiscount == null) {
        break missingId;
      }

      id = R.id.divider_title;
      View dividerTitle = ViewBindings.findChildViewById(rootView, id);
      if (dividerTitle == null) {
        break missingId;
      }

      id = R.id.iv_ceapay;
      AppCompatImageView ivCeapay = ViewBindings.findChildViewById(rootView, id);
      if (ivCeapay == null) {
        break missingId;
      }

      id = R.id.tv_dialog_description;
      TextView tvDialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogDescription == null) {
        break missingId;
      }

      id = R.id.tv_dialog_subtitle;
      TextView tvDialogSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      MaterialTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the root cast throws
      // ClassCastException if the layout's root is not a MaterialCardView.
      return new DialogCeaPayBinding((MaterialCardView) rootView, btDialogClose, btPrimary,
          btSecondary, cvDiscount, dividerTitle, ivCeapay, tvDialogDescription, tvDialogSubtitle,
          tvDialogTitle, tvDiscount);
    }
    // id still holds the last assigned lookup, which is the one that failed, so getResourceName
    // yields that view's name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
