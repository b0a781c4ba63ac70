/*
 * Gives typed access to the 36 views of the card_payment_form layout: the card entry fields,
 * installments, a main-address checkbox and an address section, each with its TextInputLayout
 * wrappers. Either inflate overload loads the layout and passes its root to bind, and bind can
 * also be called on a view the caller inflated. bind runs 35 required id lookups in a fixed order,
 * takes the root itself for rl1card, and passes everything to the private constructor. A returned
 * instance therefore always holds every view. A single missing id makes bind throw, naming that
 * id, instead of returning a partial binding. All fields are final and are set only once, in the
 * constructor.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cysario.appcea.R;

public final class CardPaymentFormBinding implements ViewBinding {
  /**
   * This is the same object as rl1card, since bind builds both from the view it receives.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbMainAddress;

  @NonNull
  public final FrameLayout cbMainAddressContainer;

  /**
   * This begins the seven edtCardAddress inputs for the address section. They are required like
   * every other view, so a layout without them cannot be bound at all.
   */
  @NonNull
  public final TextInputEditText edtCardAddressCity;

  @NonNull
  public final TextInputEditText edtCardAddressComplement;

  @NonNull
  public final TextInputEditText edtCardAddressNeighborhood;

  @NonNull
  public final TextInputEditText edtCardAddressNumber;

  @NonNull
  public final TextInputEditText edtCardAddressPostalCode;

  /**
   * This is the only address input typed as AutoCompleteTextView rather than TextInputEditText. If
   * a view with this id has another type, bind fails with ClassCastException when it assigns the
   * lookup result.
   */
  @NonNull
  public final AutoCompleteTextView edtCardAddressState;

  @NonNull
  public final TextInputEditText edtCardAddressStreet;

  /**
   * Each etAddCard field and etInstallments has a like-named TextInputLayout field below. Each
   * pair is looked up separately by its own id, so bind does not check that an edit field sits
   * inside its layout.
   */
  @NonNull
  public final TextInputEditText etAddCardCodeSecurity;

  @NonNull
  public final TextInputEditText etAddCardDateVal;

  @NonNull
  public final TextInputEditText etAddCardDocument;

  @NonNull
  public final TextInputEditText etAddCardName;

  @NonNull
  public final TextInputEditText etAddCardNumber;

  @NonNull
  public final TextInputEditText etAddCardValue;

  @NonNull
  public final TextInputEditText etInstallments;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  /**
   * This field is not found by id. bind sets it to the root view, so rl1card and getRoot() return
   * the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rl1card;

  @NonNull
  public final RelativeLayout rlCardAddress;

  /**
   * These TextInputLayout fields are held apart from the edit fields above. Settings that belong
   * to the layout, such as error text, are reached through these fields, not through the edit
   * texts.
   */
  @NonNull
  public final TextInputLayout tilAddCardCodeSecurity;

  @NonNull
  public final TextInputLayout tilAddCardDateVal;

  @NonNull
  public final TextInputLayout tilAddCardDocument;

  @NonNull
  public final TextInputLayout tilAddCardName;

  @NonNull
  public final TextInputLayout tilAddCardNumber;

  @NonNull
  public final TextInputLayout tilAddCardValue;

  @NonNull
  public final TextInputLayout tilCardAddressCity;

  @NonNull
  public final TextInputLayout tilCardAddressComplement;

  @NonNull
  public final TextInputLayout tilCardAddressNeighborhood;

  @NonNull
  public final TextInputLayout tilCardAddressNumber;

  @NonNull
  public final TextInputLayout tilCardAddressPostalCode;

  @NonNull
  public final TextInputLayout tilCardAddressState;

  @NonNull
  public final TextInputLayout tilCardAddressStreet;

  @NonNull
  public final TextInputLayout tilInstallments;

  @NonNull
  public final TextView tvOurCard;

  @NonNull
  public final TextView tvTitleCard;

  /**
   * The parameters follow field order, 37 views including the root. The constructor is private,
   * and only bind calls it, after every lookup has returned a non-null view.
   */
  private CardPaymentFormBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbMainAddress,
      @NonNull FrameLayout cbMainAddressContainer, @NonNull TextInputEditText edtCardAddressCity,
      @NonNull TextInputEditText edtCardAddressComplement,
      @NonNull TextInputEditText edtCardAddressNeighborhood,
      @NonNull TextInputEditText edtCardAddressNumber,
      @NonNull TextInputEditText edtCardAddressPostalCode,
      @NonNull AutoCompleteTextView edtCardAddressState,
      @NonNull TextInputEditText edtCardAddressStreet,
      @NonNull TextInputEditText etAddCardCodeSecurity, @NonNull TextInputEditText etAddCardDateVal,
      @NonNull TextInputEditText etAddCardDocument, @NonNull TextInputEditText etAddCardName,
      @NonNull TextInputEditText etAddCardNumber, @NonNull TextInputEditText etAddCardValue,
      @NonNull TextInputEditText etInstallments, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout3, @NonNull RelativeLayout rl1card,
      @NonNull RelativeLayout rlCardAddress,
      @NonNull TextInputLayout tilAddCardCodeSecurity,
      @NonNull TextInputLayout tilAddCardDateVal, @NonNull TextInputLayout tilAddCardDocument,
      @NonNull TextInputLayout tilAddCardName, @NonNull TextInputLayout tilAddCardNumber,
      @NonNull TextInputLayout tilAddCardValue, @NonNull TextInputLayout tilCardAddressCity,
      @NonNull TextInputLayout tilCardAddressComplement,
      @NonNull TextInputLayout tilCardAddressNeighborhood,
      @NonNull TextInputLayout tilCardAddressNumber,
      @NonNull TextInputLayout tilCardAddressPostalCode,
      @NonNull TextInputLayout tilCardAddressState,
      @NonNull TextInputLayout tilCardAddressStreet, @NonNull TextInputLayout tilInstallments,
      @NonNull TextView tvOurCard, @NonNull TextView tvTitleCard) {
    this.rootView = rootView;
    this.cbMainAddress = cbMainAddress;
    this.cbMainAddressContainer = cbMainAddressContainer;
    this.edtCardAddressCity = edtCardAddressCity;
    this.edtCardAddressComplement = edtCardAddressComplement;
    this.edtCardAddressNeighborhood = edtCardAddressNeighborhood;
    this.edtCardAddressNumber = edtCardAddressNumber;
    this.edtCardAddressPostalCode = edtCardAddressPostalCode;
    this.edtCardAddressState = edtCardAddressState;
    this.edtCardAddressStreet = edtCardAddressStreet;
    this.etAddCardCodeSecurity = etAddCardCodeSecurity;
    this.etAddCardDateVal = etAddCardDateVal;
    this.etAddCardDocument = etAddCardDocument;
    this.etAddCardName = etAddCardName;
    this.etAddCardNumber = etAddCardNumber;
    this.etAddCardValue = etAddCardValue;
    this.etInstallments = etInstallments;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.rl1card = rl1card;
    this.rlCardAddress = rlCardAddress;
    this.tilAddCardCodeSecurity = tilAddCardCodeSecurity;
    this.tilAddCardDateVal = tilAddCardDateVal;
    this.tilAddCardDocument = tilAddCardDocument;
    this.tilAddCardName = tilAddCardName;
    this.tilAddCardNumber = tilAddCardNumber;
    this.tilAddCardValue = tilAddCardValue;
    this.tilCardAddressCity = tilCardAddressCity;
    this.tilCardAddressComplement = tilCardAddressComplement;
    this.tilCardAddressNeighborhood = tilCardAddressNeighborhood;
    this.tilCardAddressNumber = tilCardAddressNumber;
    this.tilCardAddressPostalCode = tilCardAddressPostalCode;
    this.tilCardAddressState = tilCardAddressState;
    this.tilCardAddressStreet = tilCardAddressStreet;
    this.tilInstallments = tilInstallments;
    this.tvOurCard = tvOurCard;
    this.tvTitleCard = tvTitleCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPaymentFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false leaves the root without layout params from a parent and
    // detached from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPaymentFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can generate layout params for the root. attachToRoot stays
    // false because LayoutInflater would otherwise return the parent, and bind needs the inflated
    // root itself.
    View root = inflater.inflate(R.layout.card_payment_form, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    // The root is added only after inflation, so bind runs on a root that is already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPaymentFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in the order shown, and the first null leaves the block. The exception names
    // only the first missing view, and the views after it are never searched.
    missingId: {
      // For example, if only til_installments is absent, the first 32 lookups succeed and the 33rd
      // breaks with id set to R.id.til_installments. tv_our_card and tvTitleCard are then never
      // looked up.
      id = R.id.cb_main_address;
      CheckBox cbMainAddress = ViewBindings.findChildViewById(rootView, id);
      if (cbMainAddress == null) {
        break missingId;
      }

      id = R.id.cb_main_address_container;
      FrameLayout cbMainAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (cbMainAddressContainer == null) {
        break missingId;
      }

      id = R.id.edt_card_address_city;
      TextInputEditText edtCardAddressCity = ViewBindings.findChildViewById(rootView, id);
      if (edtCardAddressCity == null) {
        break missingId;
      }

      id = R.id.edt_card_address_complement;
      TextInputEditText edtCardAddressComplement = ViewBindings.findChildViewById(rootView, id);
      if (edtCardAddressComplement == null) {
        break missingId;
      }

      id = R.id.edt_card_address_neighborhood;
      TextInputEditText edtCardAddressNeighborhood = ViewBindings.findChildViewById(rootView, id);
      if (edtCardAddressNeighborhood == null) {
        break missingId;
      }

      id = R.id.edt_card_address_number;
      TextInputEditText edtCardAddressNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtCardAddressNumber == null) {
        break missingId;
      }

      id = R.id.edt_card_address_postal_code;
      TextInputEditText edtCardAddressPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCardAddressPostalCode == null) {
        break missingId;
      }

      id = R.id.edt_card_address_state;
      // The result is assigned to AutoCompleteTextView, so a view with this id of any other type
      // throws ClassCastException here rather than a NullPointerException.
      AutoCompleteTextView edtCardAddressState = ViewBindings.findChildViewById(rootView, id);
      if (edtCardAddressState == null) {
        break missingId;
      }

      id = R.id.edt_card_address_street;
      TextInputEditText edtCardAddressStreet = ViewBindings.findChildViewById(rootView, id);
      if (edtCardAddressStreet == null) {
        break missingId;
      }

      id = R.id.et_add_card_code_security;
      TextInputEditText etAddCardCodeSecurity = ViewBindings.findChildViewById(rootView, id);
      if (etAddCardCodeSecurity == null) {
        break missingId;
      }

      id = R.id.et_add_card_date_val;
      TextInputEditText etAddCardDateVal = ViewBindings.findChildViewById(rootView, id);
      if (etAddCardDateVal == null) {
        break missingId;
      }

      id = R.id.et_add_card_document;
      TextInputEditText etAddCardDocument = ViewBindings.findChildViewById(rootView, id);
      if (etAddCardDocument == null) {
        break missingId;
      }

      id = R.id.et_add_card_name;
      TextInputEditText etAddCardName = ViewBindings.findChildViewById(rootView, id);
      if (etAddCardName == null) {
        break missingId;
      }

      id = R.id.et_add_card_number;
      TextInputEditText etAddCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (etAddCardNumber == null) {
        break missingId;
      }

      id = R.id.et_add_card_value;
      TextInputEditText etAddCardValue = ViewBindings.findChildViewById(rootView, id);
      if (etAddCardValue == null) {
        break missingId;
      }

      id = R.id.et_installments;
      TextInputEditText etInstallments = ViewBindings.findChildViewById(rootView, id);
      if (etInstallments == null) {
        break missingId;
      }

      // linearLayout2 and linearLayout3 use camel-case ids like their field names, while most ids
      // here are snake_case. The R.id name must match the layout exactly.
      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      // No lookup is done here, because ViewBindings.findChildViewById skips the view it is given
      // and searches only its descendants. The root is cast directly, so a root that is not a
      // RelativeLayout throws ClassCastException here, before the lookups below run.
      RelativeLayout rl1card = (RelativeLayout) rootView;

      // rlCardAddress is a nested RelativeLayout found by id, unlike rl1card, which is the root.
      id = R.id.rl_card_address;
      RelativeLayout rlCardAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlCardAddress == null) {
        break missingId;
      }

      id = R.id.til_add_card_code_security;
      TextInputLayout tilAddCardCodeSecurity = ViewBindings.findChildViewById(rootView, id);
      if (tilAddCardCodeSecurity == null) {
        break missingId;
      }

      id = R.id.til_add_card_date_val;
      TextInputLayout tilAddCardDateVal = ViewBindings.findChildViewById(rootView, id);
      if (tilAddCardDateVal == null) {
        break missingId;
      }

      id = R.id.til_add_card_document;
      TextInputLayout tilAddCardDocument = ViewBindings.findChildViewById(rootView, id);
      if (tilAddCardDocument == null) {
        break missingId;
      }

      id = R.id.til_add_card_name;
      TextInputLayout tilAddCardName = ViewBindings.findChildViewById(rootView, id);
      if (tilAddCardName == null) {
        break missingId;
      }

      id = R.id.til_add_card_number;
      TextInputLayout tilAddCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilAddCardNumber == null) {
        break missingId;
      }

      id = R.id.til_add_card_value;
      TextInputLayout tilAddCardValue = ViewBindings.findChildViewById(rootView, id);
      if (tilAddCardValue == null) {
        break missingId;
      }

      id = R.id.til_card_address_city;
      TextInputLayout tilCardAddressCity = ViewBindings.findChildViewById(rootView, id);
      if (tilCardAddressCity == null) {
        break missingId;
      }

      id = R.id.til_card_address_complement;
      TextInputLayout tilCardAddressComplement = ViewBindings.findChildViewById(rootView, id);
      if (tilCardAddressComplement == null) {
        break missingId;
      }

      id = R.id.til_card_address_neighborhood;
      TextInputLayout tilCardAddressNeighborhood = ViewBindings.findChildViewById(rootView, id);
      if (tilCardAddressNeighborhood == null) {
        break missingId;
      }

      id = R.id.til_card_address_number;
      TextInputLayout tilCardAddressNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilCardAddressNumber == null) {
        break missingId;
      }

      id = R.id.til_card_address_postal_code;
      TextInputLayout tilCardAddressPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (tilCardAddressPostalCode == null) {
        break missingId;
      }

      id = R.id.til_card_address_state;
      TextInputLayout tilCardAddressState = ViewBindings.findChildViewById(rootView, id);
      if (tilCardAddressState == null) {
        break missingId;
      }

      id = R.id.til_card_address_street;
      TextInputLayout tilCardAddressStreet = ViewBindings.findChildViewById(rootView, id);
      if (tilCardAddressStreet == null) {
        break missingId;
      }

      id = R.id.til_installments;
      TextInputLayout tilInstallments = ViewBindings.findChildViewById(rootView, id);
      if (tilInstallments == null) {
        break missingId;
      }

      id = R.id.tv_our_card;
      TextView tvOurCard = ViewBindings.findChildViewById(rootView, id);
      if (tvOurCard == null) {
        break missingId;
      }

      // This is the last lookup. Passing it means all 35 lookups returned a view, and the
      // constructor call below is reached.
      id = R.id.tvTitleCard;
      TextView tvTitleCard = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCard == null) {
        break missingId;
      }

      // rootView is cast again for the rootView field. It passed the same cast when rl1card was
      // assigned, so it cannot fail here.
      return new CardPaymentFormBinding((RelativeLayout) rootView, cbMainAddress,
          cbMainAddressContainer, edtCardAddressCity, edtCardAddressComplement,
          edtCardAddressNeighborhood, edtCardAddressNumber, edtCardAddressPostalCode,
          edtCardAddressState, edtCardAddressStreet, etAddCardCodeSecurity, etAddCardDateVal,
          etAddCardDocument, etAddCardName, etAddCardNumber, etAddCardValue, etInstallments,
          linearLayout2, linearLayout3, rl1card, rlCardAddress, tilAddCardCodeSecurity,
          tilAddCardDateVal, tilAddCardDocument, tilAddCardName, tilAddCardNumber, tilAddCardValue,
          tilCardAddressCity, tilCardAddressComplement, tilCardAddressNeighborhood,
          tilCardAddressNumber, tilCardAddressPostalCode, tilCardAddressState,
          tilCardAddressStreet, tilInstallments, tvOurCard, tvTitleCard);
    }
    // Reached only through a break, with id still holding the failed lookup. getResourceName turns
    // it into a full name such as package:id/til_installments, which makes up the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
