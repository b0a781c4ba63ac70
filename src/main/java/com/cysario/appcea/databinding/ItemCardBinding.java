/*
 * Holds typed references to the views of the item_card layout, so callers reach each view without
 * repeated lookups. A caller either inflates the layout through one of the two inflate methods,
 * which both end in bind, or passes an already inflated view straight to bind. bind finds eight
 * child views by id in a fixed order and builds the binding only when every one is present.
 * Otherwise it throws, naming the first id it could not find, and the fields never change after
 * construction.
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

import ela.cea.sdk.components.ElaTextView;

public final class ItemCardBinding implements ViewBinding {
  /**
   * Top view of the layout, which bind casts to LinearLayout; getRoot hands it back so it can be
   * added to a screen or list.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cardBrand;

  @NonNull
  public final ImageView cardCeaLogo;

  @NonNull
  public final ElaTextView cardExpirationDate;

  @NonNull
  public final ElaTextView cardExpirationDateTitle;

  @NonNull
  public final ConstraintLayout cardListRoot;

  @NonNull
  public final ElaTextView cardNumber;

  @NonNull
  public final ImageView cardReflection;

  @NonNull
  public final TextView cardType;

  /**
   * Private, so an instance exists only after bind has found every view non-null.
   */
  private ItemCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView cardBrand,
      @NonNull ImageView cardCeaLogo, @NonNull ElaTextView cardExpirationDate,
      @NonNull ElaTextView cardExpirationDateTitle, @NonNull ConstraintLayout cardListRoot,
      @NonNull ElaTextView cardNumber, @NonNull ImageView cardReflection,
      @NonNull TextView cardType) {
    this.rootView = rootView;
    this.cardBrand = cardBrand;
    this.cardCeaLogo = cardCeaLogo;
    this.cardExpirationDate = cardExpirationDate;
    this.cardExpirationDateTitle = cardExpirationDateTitle;
    this.cardListRoot = cardListRoot;
    this.cardNumber = cardNumber;
    this.cardReflection = cardReflection;
    this.cardType = cardType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while a non-null parent can still supply
    // layout parameters; attaching, when asked for, happens just below.
    View root = inflater.inflate(R.layout.item_card, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so after a break the variable still holds the id that
    // failed and the message below names exactly that view; ids later in the order are not
    // checked.
    missingId: {
      id = R.id.card_brand;
      // findChildViewById returns a generic type, so if the view with this id has another class,
      // the assignment throws ClassCastException instead of returning null.
      ImageView cardBrand = ViewBindings.findChildViewById(rootView, id);
      if (cardBrand == null) {
        break missingId;
      }

      id = R.id.card_cea_logo;
      ImageView cardCeaLogo = ViewBindings.findChildViewById(rootView, id);
      if (cardCeaLogo == null) {
        break missingId;
      }

      id = R.id.card_expiration_date;
      ElaTextView cardExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (cardExpirationDate == null) {
        break missingId;
      }

      id = R.id.card_expiration_date_title;
      ElaTextView cardExpirationDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardExpirationDateTitle == null) {
        break missingId;
      }

      id = R.id.card_list_root;
      ConstraintLayout cardListRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardListRoot == null) {
        break missingId;
      }

      id = R.id.card_number;
      ElaTextView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.card_reflection;
      ImageView cardReflection = ViewBindings.findChildViewById(rootView, id);
      if (cardReflection == null) {
        break missingId;
      }

      id = R.id.card_type;
      TextView cardType = ViewBindings.findChildViewById(rootView, id);
      if (cardType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, for example a view
      // from another layout.
      return new ItemCardBinding((LinearLayout) rootView, cardBrand, cardCeaLogo,
          cardExpirationDate, cardExpirationDateTitle, cardListRoot, cardNumber, cardReflection,
          cardType);
    }
    // For example, if card_cea_logo is absent, id still equals R.id.card_cea_logo, getResourceName
    // gives a name of the form package:id/card_cea_logo, and the exception message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
