/*
 * Gives typed access to the views of the checkout_payment_credit_card_component layout. Each
 * inflate overload builds the view tree from that layout and passes it to bind, which looks up
 * fifteen child ids, checks each result for null and calls the private constructor with all of
 * them. bind can also be called directly on a tree inflated elsewhere. The root RelativeLayout
 * fills both rootView and rlCreditCardContainer, so those two fields point at the same object. A
 * tree that lacks any looked-up child yields no binding: bind throws instead.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cysario.appcea.R;

/**
 * Every field is final and set once in the private constructor, so instances are made only by
 * bind, either directly or through inflate.
 */
public final class CheckoutPaymentCreditCardComponentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows ViewBinding's View return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btn1card;

  @NonNull
  public final MaterialButton btn2cards;

  @NonNull
  public final MaterialButton btnToogleCreditCard;

  /**
   * Typed as plain View, so bind accepts any widget class under this id, with no cast narrower
   * than View.
   */
  @NonNull
  public final View ivCard;

  @NonNull
  public final ImageView ivCheckCreditCard;

  @NonNull
  public final ImageView ivIconCreditCard;

  @NonNull
  public final LinearLayout lnCard;

  @NonNull
  public final LinearLayout lnCreditCardContent;

  @NonNull
  public final RelativeLayout rlCreditCard;

  /**
   * Not found by id: bind stores the root here, so this is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlCreditCardContainer;

  @NonNull
  public final RelativeLayout rlOneCard;

  @NonNull
  public final RelativeLayout rlTwoCard;

  @NonNull
  public final RecyclerView rvListCards;

  @NonNull
  public final TextView tvOneCard;

  @NonNull
  public final TextView tvSelectCard;

  @NonNull
  public final TextView tvTwoCard;

  /**
   * Stores references without checking them; bind has already rejected every null before calling
   * it.
   */
  private CheckoutPaymentCreditCardComponentBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btn1card, @NonNull MaterialButton btn2cards,
      @NonNull MaterialButton btnToogleCreditCard, @NonNull View ivCard,
      @NonNull ImageView ivCheckCreditCard, @NonNull ImageView ivIconCreditCard,
      @NonNull LinearLayout lnCard, @NonNull LinearLayout lnCreditCardContent,
      @NonNull RelativeLayout rlCreditCard, @NonNull RelativeLayout rlCreditCardContainer,
      @NonNull RelativeLayout rlOneCard, @NonNull RelativeLayout rlTwoCard,
      @NonNull RecyclerView rvListCards, @NonNull TextView tvOneCard,
      @NonNull TextView tvSelectCard, @NonNull TextView tvTwoCard) {
    this.rootView = rootView;
    this.btn1card = btn1card;
    this.btn2cards = btn2cards;
    this.btnToogleCreditCard = btnToogleCreditCard;
    this.ivCard = ivCard;
    this.ivCheckCreditCard = ivCheckCreditCard;
    this.ivIconCreditCard = ivIconCreditCard;
    this.lnCard = lnCard;
    this.lnCreditCardContent = lnCreditCardContent;
    this.rlCreditCard = rlCreditCard;
    this.rlCreditCardContainer = rlCreditCardContainer;
    this.rlOneCard = rlOneCard;
    this.rlTwoCard = rlTwoCard;
    this.rvListCards = rvListCards;
    this.tvOneCard = tvOneCard;
    this.tvSelectCard = tvSelectCard;
    this.tvTwoCard = tvTwoCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no container to produce layout
   * params, and the view is left detached for the caller to add.
   */
  @NonNull
  public static CheckoutPaymentCreditCardComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutPaymentCreditCardComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always asking the inflater not to attach lets parent build the root's
    // layout params from the XML, and leaves attaching to the explicit addView below, so the view
    // is added at most once.
    View root = inflater.inflate(R.layout.checkout_payment_credit_card_component, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated tree whose root is a RelativeLayout. A child found under an id but of
   * another class fails with ClassCastException where the generic lookup result is assigned to its
   * typed local.
   */
  @NonNull
  public static CheckoutPaymentCreditCardComponentBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block and is reported by its resource name.
    int id;
    // Lookups run in a fixed order, and only the earliest absent id is reported. For example, if
    // both btn2cards and tvTwoCard are missing, the message names btn2cards. Every break follows
    // an assignment to id, which is what lets id be read after the block.
    missingId: {
      id = R.id.btn1card;
      MaterialButton btn1card = ViewBindings.findChildViewById(rootView, id);
      if (btn1card == null) {
        break missingId;
      }

      id = R.id.btn2cards;
      MaterialButton btn2cards = ViewBindings.findChildViewById(rootView, id);
      if (btn2cards == null) {
        break missingId;
      }

      id = R.id.btnToogleCreditCard;
      MaterialButton btnToogleCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (btnToogleCreditCard == null) {
        break missingId;
      }

      id = R.id.ivCard;
      View ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.ivCheckCreditCard;
      ImageView ivCheckCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckCreditCard == null) {
        break missingId;
      }

      id = R.id.ivIconCreditCard;
      ImageView ivIconCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (ivIconCreditCard == null) {
        break missingId;
      }

      id = R.id.lnCard;
      LinearLayout lnCard = ViewBindings.findChildViewById(rootView, id);
      if (lnCard == null) {
        break missingId;
      }

      id = R.id.lnCreditCardContent;
      LinearLayout lnCreditCardContent = ViewBindings.findChildViewById(rootView, id);
      if (lnCreditCardContent == null) {
        break missingId;
      }

      id = R.id.rlCreditCard;
      RelativeLayout rlCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (rlCreditCard == null) {
        break missingId;
      }

      // The root is used directly rather than searched for, because the lookups scan only below
      // it. It is the one entry not null-checked, being the non-null parameter itself, and a
      // non-RelativeLayout root fails here with ClassCastException after nine lookups have
      // succeeded.
      RelativeLayout rlCreditCardContainer = (RelativeLayout) rootView;

      id = R.id.rlOneCard;
      RelativeLayout rlOneCard = ViewBindings.findChildViewById(rootView, id);
      if (rlOneCard == null) {
        break missingId;
      }

      id = R.id.rlTwoCard;
      RelativeLayout rlTwoCard = ViewBindings.findChildViewById(rootView, id);
      if (rlTwoCard == null) {
        break missingId;
      }

      id = R.id.rvListCards;
      RecyclerView rvListCards = ViewBindings.findChildViewById(rootView, id);
      if (rvListCards == null) {
        break missingId;
      }

      id = R.id.tvOneCard;
      TextView tvOneCard = ViewBindings.findChildViewById(rootView, id);
      if (tvOneCard == null) {
        break missingId;
      }

      id = R.id.tvSelectCard;
      TextView tvSelectCard = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCard == null) {
        break missingId;
      }

      id = R.id.tvTwoCard;
      TextView tvTwoCard = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoCard == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The root is cast again for the rootView
      // field, so rootView and rlCreditCardContainer are one object.
      return new CheckoutPaymentCreditCardComponentBinding((RelativeLayout) rootView, btn1card,
          btn2cards, btnToogleCreditCard, ivCard, ivCheckCreditCard, ivIconCreditCard, lnCard,
          lnCreditCardContent, rlCreditCard, rlCreditCardContainer, rlOneCard, rlTwoCard,
          rvListCards, tvOneCard, tvSelectCard, tvTwoCard);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. The
    // failure is raised as NullPointerException, so a caller catching a missing view must catch
    // that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
