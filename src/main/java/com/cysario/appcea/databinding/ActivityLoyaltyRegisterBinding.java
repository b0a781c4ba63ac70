/*
 * Binds the loyalty sign-up layout: a join button, two checkboxes with their container, a wait
 * panel, an account panel, a relative content view, a scroll view and a last-update text view.
 * inflate builds the view tree and passes its root to bind. bind can also be called on its own
 * with an already inflated root. bind resolves nine ids one after another and stops at the first
 * absent one with a NullPointerException naming it. It returns a binding only when all nine are
 * present, so the public fields are never null on a returned instance.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;
import com.cysario.appcea.ui.view.CAButton;

public final class ActivityLoyaltyRegisterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CAButton btnJoinLoyalty;

  @NonNull
  public final CheckBox cbLoyaltyRegisterAgreesToReceiveEmailsLoyalty;

  @NonNull
  public final CheckBox cbLoyaltyRegisterAgreesToRegisterLoyalty;

  @NonNull
  public final LinearLayout cbLoyaltyRegisterContainer;

  @NonNull
  public final LinearLayout llLoyaltyWait;

  @NonNull
  public final LinearLayout llRegisterAccount;

  @NonNull
  public final RelativeLayout rlLoyaltyRegisterView;

  @NonNull
  public final ScrollView svRegister;

  @NonNull
  public final TextView tvLastUpdateRegister;

  private ActivityLoyaltyRegisterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CAButton btnJoinLoyalty,
      @NonNull CheckBox cbLoyaltyRegisterAgreesToReceiveEmailsLoyalty,
      @NonNull CheckBox cbLoyaltyRegisterAgreesToRegisterLoyalty,
      @NonNull LinearLayout cbLoyaltyRegisterContainer, @NonNull LinearLayout llLoyaltyWait,
      @NonNull LinearLayout llRegisterAccount, @NonNull RelativeLayout rlLoyaltyRegisterView,
      @NonNull ScrollView svRegister, @NonNull TextView tvLastUpdateRegister) {
    this.rootView = rootView;
    this.btnJoinLoyalty = btnJoinLoyalty;
    this.cbLoyaltyRegisterAgreesToReceiveEmailsLoyalty = cbLoyaltyRegisterAgreesToReceiveEmailsLoyalty;
    this.cbLoyaltyRegisterAgreesToRegisterLoyalty = cbLoyaltyRegisterAgreesToRegisterLoyalty;
    this.cbLoyaltyRegisterContainer = cbLoyaltyRegisterContainer;
    this.llLoyaltyWait = llLoyaltyWait;
    this.llRegisterAccount = llRegisterAccount;
    this.rlLoyaltyRegisterView = rlLoyaltyRegisterView;
    this.svRegister = svRegister;
    this.tvLastUpdateRegister = tvLastUpdateRegister;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoyaltyRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoyaltyRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the layout root itself. Attachment,
    // if requested, is done on the next lines instead.
    View root = inflater.inflate(R.layout.activity_loyalty_register, parent, false);
    // Calls addView on parent directly, so passing true with a null parent is not allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoyaltyRegisterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is not found.
    int id;
    // The block exits early through break when a lookup fails. id then still names the failed
    // view, which the throw after the block uses.
    missingId: {
      id = R.id.btn_join_loyalty;
      CAButton btnJoinLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinLoyalty == null) {
        break missingId;
      }

      // The id names here must match the layout's ids exactly, including their mixed naming
      // styles. A renamed id in the layout makes bind throw at this step.
      id = R.id.cb_loyalty_register_agreesToReceiveEmailsLoyalty;
      CheckBox cbLoyaltyRegisterAgreesToReceiveEmailsLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (cbLoyaltyRegisterAgreesToReceiveEmailsLoyalty == null) {
        break missingId;
      }

      id = R.id.cb_loyalty_register_agreesToRegisterLoyalty;
      CheckBox cbLoyaltyRegisterAgreesToRegisterLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (cbLoyaltyRegisterAgreesToRegisterLoyalty == null) {
        break missingId;
      }

      id = R.id.cb_loyalty_register_container;
      LinearLayout cbLoyaltyRegisterContainer = ViewBindings.findChildViewById(rootView, id);
      if (cbLoyaltyRegisterContainer == null) {
        break missingId;
      }

      // Like every field here, the wait panel is required. If the layout lacks it, bind fails even
      // when the join button and checkboxes are present.
      id = R.id.llLoyaltyWait;
      LinearLayout llLoyaltyWait = ViewBindings.findChildViewById(rootView, id);
      if (llLoyaltyWait == null) {
        break missingId;
      }

      id = R.id.ll_register_account;
      LinearLayout llRegisterAccount = ViewBindings.findChildViewById(rootView, id);
      if (llRegisterAccount == null) {
        break missingId;
      }

      id = R.id.rl_loyalty_register_view;
      RelativeLayout rlLoyaltyRegisterView = ViewBindings.findChildViewById(rootView, id);
      if (rlLoyaltyRegisterView == null) {
        break missingId;
      }

      id = R.id.svRegister;
      ScrollView svRegister = ViewBindings.findChildViewById(rootView, id);
      if (svRegister == null) {
        break missingId;
      }

      id = R.id.tvLastUpdateRegister;
      TextView tvLastUpdateRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdateRegister == null) {
        break missingId;
      }

      // Reached only after all nine lookups found their view. If the layout root is not a
      // CoordinatorLayout, this cast throws ClassCastException.
      return new ActivityLoyaltyRegisterBinding((CoordinatorLayout) rootView, btnJoinLoyalty,
          cbLoyaltyRegisterAgreesToReceiveEmailsLoyalty, cbLoyaltyRegisterAgreesToRegisterLoyalty,
          cbLoyaltyRegisterContainer, llLoyaltyWait, llRegisterAccount, rlLoyaltyRegisterView,
          svRegister, tvLastUpdateRegister);
    }
    // For example, a missing svRegister, with every earlier view present, yields a message ending
    // in package:id/svRegister.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
