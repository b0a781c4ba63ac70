/*
 * Gives typed references to the 27 views the item_list_checkout_card layout needs, among them
 * buttons, text inputs, text views, a Barrier and plain Views, under a LinearLayout root. The
 * inflate overloads build the layout and pass its root to bind; bind looks up each id in the order
 * the fields are declared and calls the private constructor only when all were found, so no field
 * of a live instance is null. The first missing id aborts bind with a NullPointerException naming
 * it, so a layout edit that drops or renames any of these ids fails at bind time rather than later
 * in use.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cysario.appcea.R;

public final class ItemListCheckoutCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout Barrier is still a View subclass, so bind finds and checks it like any
   * other child.
   */
  @NonNull
  public final Barrier barrierCeaPay;

  @NonNull
  public final MaterialButton btnAutoFill;

  @NonNull
  public final MaterialButton btnCancelSelectCard;

  @NonNull
  public final MaterialButton btnCondition;

  @NonNull
  public final ImageButton btnMoreInfo;

  @NonNull
  public final MaterialButton btnOpenChild;

  @NonNull
  public final MaterialButton btnRemoveCard;

  /**
   * etCVV and tiCVV are looked up separately, so bind requires both ids to exist under the root.
   */
  @NonNull
  public final TextInputEditText etCVV;

  /**
   * etValue is a plain EditText, unlike etCVV, so TextInputEditText methods are not available on
   * it without a cast.
   */
  @NonNull
  public final EditText etValue;

  @NonNull
  public final ImageView ivCardType;

  @NonNull
  public final LinearLayout lnParent;

  @NonNull
  public final LinearLayout lnValue;

  @NonNull
  public final RelativeLayout rlCardCVV;

  @NonNull
  public final RelativeLayout rlCardCondition;

  @NonNull
  public final TextView textViewCvvTip;

  @NonNull
  public final TextInputLayout tiCVV;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvCardExtraMessage;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvCeaPayAvailableLimit;

  @NonNull
  public final TextView tvCeaPayAvailableLimitLabel;

  @NonNull
  public final TextView tvCeaPayAvailableLimitUpdated;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  /**
   * Parameters are assigned by position and many share the type TextView or MaterialButton, so
   * swapping two arguments of the same type here or in bind still compiles but binds fields to the
   * wrong views; keep this parameter list and the call in bind in the same order.
   */
  private ItemListCheckoutCardBinding(@NonNull LinearLayout rootView,
      @NonNull Barrier barrierCeaPay, @NonNull MaterialButton btnAutoFill,
      @NonNull MaterialButton btnCancelSelectCard, @NonNull MaterialButton btnCondition,
      @NonNull ImageButton btnMoreInfo, @NonNull MaterialButton btnOpenChild,
      @NonNull MaterialButton btnRemoveCard, @NonNull TextInputEditText etCVV,
      @NonNull EditText etValue, @NonNull ImageView ivCardType, @NonNull LinearLayout lnParent,
      @NonNull LinearLayout lnValue, @NonNull RelativeLayout rlCardCVV,
      @NonNull RelativeLayout rlCardCondition, @NonNull TextView textViewCvvTip,
      @NonNull TextInputLayout tiCVV, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tvCardExtraMessage, @NonNull TextView tvCardNumber,
      @NonNull TextView tvCeaPayAvailableLimit, @NonNull TextView tvCeaPayAvailableLimitLabel,
      @NonNull TextView tvCeaPayAvailableLimitUpdated, @NonNull TextView tvCondition,
      @NonNull View v2, @NonNull View v3) {
    this.rootView = rootView;
    this.barrierCeaPay = barrierCeaPay;
    this.btnAutoFill = btnAutoFill;
    this.btnCancelSelectCard = btnCancelSelectCard;
    this.btnCondition = btnCondition;
    this.btnMoreInfo = btnMoreInfo;
    this.btnOpenChild = btnOpenChild;
    this.btnRemoveCard = btnRemoveCard;
    this.etCVV = etCVV;
    this.etValue = etValue;
    this.ivCardType = ivCardType;
    this.lnParent = lnParent;
    this.lnValue = lnValue;
    this.rlCardCVV = rlCardCVV;
    this.rlCardCondition = rlCardCondition;
    this.textViewCvvTip = textViewCvvTip;
    this.tiCVV = tiCVV;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvCardExtraMessage = tvCardExtraMessage;
    this.tvCardNumber = tvCardNumber;
    this.tvCeaPayAvailableLimit = tvCeaPayAvailableLimit;
    this.tvCeaPayAvailableLimitLabel = tvCeaPayAvailableLimitLabel;
    this.tvCeaPayAvailableLimitUpdated = tvCeaPayAvailableLimitUpdated;
    this.tvCondition = tvCondition;
    this.v2 = v2;
    this.v3 = v3;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, so callers get layout methods
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListCheckoutCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated without container layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListCheckoutCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root rather than the parent, which bind
    // needs; the parent still provides layout params, and when attachToParent is true it must be
    // non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.item_list_checkout_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListCheckoutCardBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // ViewBindings.findChildViewById is generic, so each result is cast to the declared type; a
      // view found under this id but of another class throws ClassCastException at the assignment
      // instead of reaching the missing-id path.
      id = R.id.barrierCeaPay;
      Barrier barrierCeaPay = ViewBindings.findChildViewById(rootView, id);
      if (barrierCeaPay == null) {
        break missingId;
      }

      id = R.id.btnAutoFill;
      MaterialButton btnAutoFill = ViewBindings.findChildViewById(rootView, id);
      if (btnAutoFill == null) {
        break missingId;
      }

      id = R.id.btnCancelSelectCard;
      MaterialButton btnCancelSelectCard = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelSelectCard == null) {
        break missingId;
      }

      id = R.id.btnCondition;
      MaterialButton btnCondition = ViewBindings.findChildViewById(rootView, id);
      if (btnCondition == null) {
        break missingId;
      }

      id = R.id.btnMoreInfo;
      ImageButton btnMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreInfo == null) {
        break missingId;
      }

      id = R.id.btnOpenChild;
      MaterialButton btnOpenChild = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenChild == null) {
        break missingId;
      }

      id = R.id.btnRemoveCard;
      MaterialButton btnRemoveCard = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveCard == null) {
        break missingId;
      }

      // Each check runs only after all earlier ones passed, so a layout missing several ids
      // reports just the first one in this sequence.
      id = R.id.etCVV;
      TextInputEditText etCVV = ViewBindings.findChildViewById(rootView, id);
      if (etCVV == null) {
        break missingId;
      }

      id = R.id.etValue;
      EditText etValue = ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
        break missingId;
      }

      id = R.id.ivCardType;
      ImageView ivCardType = ViewBindings.findChildViewById(rootView, id);
      if (ivCardType == null) {
        break missingId;
      }

      id = R.id.lnParent;
      LinearLayout lnParent = ViewBindings.findChildViewById(rootView, id);
      if (lnParent == null) {
        break missingId;
      }

      id = R.id.lnValue;
      LinearLayout lnValue = ViewBindings.findChildViewById(rootView, id);
      if (lnValue == null) {
        break missingId;
      }

      id = R.id.rlCardCVV;
      RelativeLayout rlCardCVV = ViewBindings.findChildViewById(rootView, id);
      if (rlCardCVV == null) {
        break missingId;
      }

      id = R.id.rlCardCondition;
      RelativeLayout rlCardCondition = ViewBindings.findChildViewById(rootView, id);
      if (rlCardCondition == null) {
        break missingId;
      }

      id = R.id.textViewCvvTip;
      TextView textViewCvvTip = ViewBindings.findChildViewById(rootView, id);
      if (textViewCvvTip == null) {
        break missingId;
      }

      id = R.id.tiCVV;
      TextInputLayout tiCVV = ViewBindings.findChildViewById(rootView, id);
      if (tiCVV == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tvCardExtraMessage;
      TextView tvCardExtraMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvCardExtraMessage == null) {
        break missingId;
      }

      id = R.id.tvCardNumber;
      TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tvCeaPayAvailableLimit;
      TextView tvCeaPayAvailableLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvCeaPayAvailableLimit == null) {
        break missingId;
      }

      id = R.id.tvCeaPayAvailableLimitLabel;
      TextView tvCeaPayAvailableLimitLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCeaPayAvailableLimitLabel == null) {
        break missingId;
      }

      id = R.id.tvCeaPayAvailableLimitUpdated;
      TextView tvCeaPayAvailableLimitUpdated = ViewBindings.findChildViewById(rootView, id);
      if (tvCeaPayAvailableLimitUpdated == null) {
        break missingId;
      }

      id = R.id.tvCondition;
      TextView tvCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvCondition == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      // Last of the 27 checks; reaching the return below means every lookup found a view.
      id = R.id.v3;
      View v3 = ViewBindings.findChildViewById(rootView, id);
      if (v3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a LinearLayout, for example
      // when bind is handed a view inflated from another layout.
      return new ItemListCheckoutCardBinding((LinearLayout) rootView, barrierCeaPay, btnAutoFill,
          btnCancelSelectCard, btnCondition, btnMoreInfo, btnOpenChild, btnRemoveCard, etCVV,
          etValue, ivCardType, lnParent, lnValue, rlCardCVV, rlCardCondition, textViewCvvTip, tiCVV,
          tv1, tv2, tv3, tvCardExtraMessage, tvCardNumber, tvCeaPayAvailableLimit,
          tvCeaPayAvailableLimitLabel, tvCeaPayAvailableLimitUpdated, tvCondition, v2, v3);
    }
    // Worked case: if tvCondition is the only missing id, the 24 lookups before it succeed, id
    // still holds R.id.tvCondition, the message ends with its full resource name, and v2 and v3
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
