/*
 * Wraps the opt-in layout, whose root is a ConstraintLayout, in one object with typed fields for
 * its two check boxes, two CAButton views, toolbar, toolbar container, image and three text views.
 * inflate builds the tree and calls bind. bind finds each child by id in a fixed order and either
 * throws a NullPointerException naming the first absent id or passes all ten views to the private
 * constructor. The fields are set once there, and the object keeps no other state.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;
import com.cysario.appcea.ui.view.CAButton;

public final class FragmentCeaevcOptInBinding implements ViewBinding {
  /**
   * Reached only through getRoot; no public field holds the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CAButton btActivate;

  @NonNull
  public final CheckBox cbCeaevcOptIn;

  @NonNull
  public final CheckBox cbEmailSmsOptIn;

  @NonNull
  public final ImageView ivCeaevc;

  @NonNull
  public final Toolbar toolbarCeaevcOptIn;

  @NonNull
  public final LinearLayout toolbarContainer;

  @NonNull
  public final CAButton tvCheckRegulation;

  @NonNull
  public final TextView txtDescriptionCeaVc;

  @NonNull
  public final TextView txtLoyaltyRegisterAgreesToReceiveEmailsLoyalty;

  @NonNull
  public final TextView txtLoyaltyRegisterAgreesToRegisterLoyalty;

  /**
   * Private; only bind calls it, and only after all ten lookups succeed, so no field is ever null.
   */
  private FragmentCeaevcOptInBinding(@NonNull ConstraintLayout rootView,
      @NonNull CAButton btActivate, @NonNull CheckBox cbCeaevcOptIn, @NonNull CheckBox cbEmailSmsOptIn,
      @NonNull ImageView ivCeaevc, @NonNull Toolbar toolbarCeaevcOptIn,
      @NonNull LinearLayout toolbarContainer, @NonNull CAButton tvCheckRegulation,
      @NonNull TextView txtDescriptionCeaVc,
      @NonNull TextView txtLoyaltyRegisterAgreesToReceiveEmailsLoyalty,
      @NonNull TextView txtLoyaltyRegisterAgreesToRegisterLoyalty) {
    this.rootView = rootView;
    this.btActivate = btActivate;
    this.cbCeaevcOptIn = cbCeaevcOptIn;
    this.cbEmailSmsOptIn = cbEmailSmsOptIn;
    this.ivCeaevc = ivCeaevc;
    this.toolbarCeaevcOptIn = toolbarCeaevcOptIn;
    this.toolbarContainer = toolbarContainer;
    this.tvCheckRegulation = tvCheckRegulation;
    this.txtDescriptionCeaVc = txtDescriptionCeaVc;
    this.txtLoyaltyRegisterAgreesToReceiveEmailsLoyalty = txtLoyaltyRegisterAgreesToReceiveEmailsLoyalty;
    this.txtLoyaltyRegisterAgreesToRegisterLoyalty = txtLoyaltyRegisterAgreesToRegisterLoyalty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and does not attach, so the caller must add the returned root to a parent
   * itself.
   */
  @NonNull
  public static FragmentCeaevcOptInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCeaevcOptInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the layout's own root rather than the parent;
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_ceaevc_opt_in, parent, false);
    // Needs a non-null parent when attachToParent is true, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCeaevcOptInBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id still in "id" for the error message.
    int id;
    missingId: {
      id = R.id.bt_activate;
      // The result is cast to CAButton at this assignment. A view of another type with this id
      // throws ClassCastException instead of the missing-view error.
      CAButton btActivate = ViewBindings.findChildViewById(rootView, id);
      if (btActivate == null) {
        break missingId;
      }

      id = R.id.cb_ceaevc_opt_in;
      CheckBox cbCeaevcOptIn = ViewBindings.findChildViewById(rootView, id);
      if (cbCeaevcOptIn == null) {
        break missingId;
      }

      id = R.id.cb_email_sms_opt_in;
      CheckBox cbEmailSmsOptIn = ViewBindings.findChildViewById(rootView, id);
      if (cbEmailSmsOptIn == null) {
        break missingId;
      }

      id = R.id.iv_ceaevc;
      ImageView ivCeaevc = ViewBindings.findChildViewById(rootView, id);
      if (ivCeaevc == null) {
        break missingId;
      }

      id = R.id.toolbar_ceaevc_opt_in;
      Toolbar toolbarCeaevcOptIn = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCeaevcOptIn == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      LinearLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.tv_check_regulation;
      CAButton tvCheckRegulation = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckRegulation == null) {
        break missingId;
      }

      id = R.id.txt_description_cea_vc;
      TextView txtDescriptionCeaVc = ViewBindings.findChildViewById(rootView, id);
      if (txtDescriptionCeaVc == null) {
        break missingId;
      }

      id = R.id.txt_loyalty_register_agreesToReceiveEmailsLoyalty;
      TextView txtLoyaltyRegisterAgreesToReceiveEmailsLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (txtLoyaltyRegisterAgreesToReceiveEmailsLoyalty == null) {
        break missingId;
      }

      id = R.id.txt_loyalty_register_agreesToRegisterLoyalty;
      TextView txtLoyaltyRegisterAgreesToRegisterLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (txtLoyaltyRegisterAgreesToRegisterLoyalty == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup. A root that is not a ConstraintLayout
      // therefore throws ClassCastException only when all ten children exist.
      return new FragmentCeaevcOptInBinding((ConstraintLayout) rootView, btActivate, cbCeaevcOptIn,
          cbEmailSmsOptIn, ivCeaevc, toolbarCeaevcOptIn, toolbarContainer, tvCheckRegulation,
          txtDescriptionCeaVc, txtLoyaltyRegisterAgreesToReceiveEmailsLoyalty,
          txtLoyaltyRegisterAgreesToRegisterLoyalty);
    }
    // The message carries the full resource name, such as
    // "com.cysario.appcea:id/cb_email_sms_opt_in", not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
