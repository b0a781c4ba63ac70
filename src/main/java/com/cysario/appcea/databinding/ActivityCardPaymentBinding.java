/*
 * Wraps one inflated screen layout as an object whose final fields hold its child views, so
 * callers reach each view without repeated lookups. Control runs from inflate to bind to the
 * private constructor. inflate builds the view tree without attaching it. bind searches that tree
 * for 22 ids and turns two of the found views into nested form bindings. The constructor only
 * stores what bind found. No field is reassigned after construction, and getRoot hands back the
 * top-level CoordinatorLayout.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cysario.appcea.R;
import com.cysario.appcea.ui.view.CAButton;

public final class ActivityCardPaymentBinding implements ViewBinding {
  /**
   * Private and typed as CoordinatorLayout because bind casts the passed root to this type, so
   * only a layout whose top element is a CoordinatorLayout can be bound.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Declared with the app's own CAButton type, so the view found under this id must be that class
   * or the assignment in bind fails with ClassCastException; the same holds for every typed field
   * below.
   */
  @NonNull
  public final CAButton btnAddCardCredit;

  @NonNull
  public final MaterialButton btnCancelCard;

  @NonNull
  public final MaterialButton btnOkCard;

  @NonNull
  public final MaterialButton btnOneCard;

  @NonNull
  public final MaterialButton btnTwoCard;

  @NonNull
  public final LinearLayout lnCards;

  @NonNull
  public final TextView ombordingOneTitle;

  @NonNull
  public final TextView onbordingOneText;

  @NonNull
  public final RelativeLayout relHeader;

  @NonNull
  public final RelativeLayout rlAddNewCard;

  /**
   * Holds a nested binding rather than the raw view; rlCardFormTwo uses the same binding type, so
   * both forms expose the same set of fields.
   */
  @NonNull
  public final CardPaymentFormBinding rlCardFormOne;

  @NonNull
  public final CardPaymentFormBinding rlCardFormTwo;

  @NonNull
  public final RelativeLayout rlCreditCardView;

  @NonNull
  public final RelativeLayout rlDivider;

  @NonNull
  public final RelativeLayout rlOneCard;

  @NonNull
  public final RelativeLayout rlTwoCard;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Toolbar toolbarCard;

  @NonNull
  public final TextView tvCard1;

  @NonNull
  public final TextView tvCard2;

  /**
   * Typed as plain View, so any view class under this id is accepted; viewCard2 is the same.
   */
  @NonNull
  public final View viewCard1;

  @NonNull
  public final View viewCard2;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor itself checks nothing and just stores the references.
   */
  private ActivityCardPaymentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CAButton btnAddCardCredit, @NonNull MaterialButton btnCancelCard,
      @NonNull MaterialButton btnOkCard, @NonNull MaterialButton btnOneCard,
      @NonNull MaterialButton btnTwoCard, @NonNull LinearLayout lnCards,
      @NonNull TextView ombordingOneTitle, @NonNull TextView onbordingOneText,
      @NonNull RelativeLayout relHeader, @NonNull RelativeLayout rlAddNewCard,
      @NonNull CardPaymentFormBinding rlCardFormOne, @NonNull CardPaymentFormBinding rlCardFormTwo,
      @NonNull RelativeLayout rlCreditCardView, @NonNull RelativeLayout rlDivider,
      @NonNull RelativeLayout rlOneCard, @NonNull RelativeLayout rlTwoCard,
      @NonNull ScrollView scrollView, @NonNull Toolbar toolbarCard, @NonNull TextView tvCard1,
      @NonNull TextView tvCard2, @NonNull View viewCard1, @NonNull View viewCard2) {
    this.rootView = rootView;
    this.btnAddCardCredit = btnAddCardCredit;
    this.btnCancelCard = btnCancelCard;
    this.btnOkCard = btnOkCard;
    this.btnOneCard = btnOneCard;
    this.btnTwoCard = btnTwoCard;
    this.lnCards = lnCards;
    this.ombordingOneTitle = ombordingOneTitle;
    this.onbordingOneText = onbordingOneText;
    this.relHeader = relHeader;
    this.rlAddNewCard = rlAddNewCard;
    this.rlCardFormOne = rlCardFormOne;
    this.rlCardFormTwo = rlCardFormTwo;
    this.rlCreditCardView = rlCreditCardView;
    this.rlDivider = rlDivider;
    this.rlOneCard = rlOneCard;
    this.rlTwoCard = rlTwoCard;
    this.scrollView = scrollView;
    this.toolbarCard = toolbarCard;
    this.tvCard1 = tvCard1;
    this.tvCard2 = tvCard2;
    this.viewCard1 = viewCard1;
    this.viewCard2 = viewCard2;
  }

  /**
   * The return type is narrowed to CoordinatorLayout, so callers get the concrete root without a
   * cast while the ViewBinding contract is still met.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no parent layout params and stays detached, so the
   * caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityCardPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attaching, so the returned view is the layout's own root and
   * never the parent, which is what bind needs. The parent, when given, still supplies layout
   * params. A true attachToParent needs a non-null parent because addView is then called on it.
   */
  @NonNull
  public static ActivityCardPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_card_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in a fixed order inside a labeled block, and the block returns only if all 22
   * succeed. For example, if the third lookup (btn_ok_card) returns null, the two buttons already
   * found are discarded and control falls to the throw with id still holding that third id.
   */
  @NonNull
  public static ActivityCardPaymentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so the code after the block knows which view failed. Setting
      // it after the find would report the previous view's id.
      id = R.id.btn_add_card_credit;
      CAButton btnAddCardCredit = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCardCredit == null) {
        break missingId;
      }

      id = R.id.btn_cancel_card;
      MaterialButton btnCancelCard = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelCard == null) {
        break missingId;
      }

      id = R.id.btn_ok_card;
      MaterialButton btnOkCard = ViewBindings.findChildViewById(rootView, id);
      if (btnOkCard == null) {
        break missingId;
      }

      id = R.id.btnOneCard;
      MaterialButton btnOneCard = ViewBindings.findChildViewById(rootView, id);
      if (btnOneCard == null) {
        break missingId;
      }

      id = R.id.btnTwoCard;
      MaterialButton btnTwoCard = ViewBindings.findChildViewById(rootView, id);
      if (btnTwoCard == null) {
        break missingId;
      }

      id = R.id.lnCards;
      LinearLayout lnCards = ViewBindings.findChildViewById(rootView, id);
      if (lnCards == null) {
        break missingId;
      }

      id = R.id.ombording_one_title;
      TextView ombordingOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (ombordingOneTitle == null) {
        break missingId;
      }

      id = R.id.onbording_one_text;
      TextView onbordingOneText = ViewBindings.findChildViewById(rootView, id);
      if (onbordingOneText == null) {
        break missingId;
      }

      id = R.id.relHeader;
      RelativeLayout relHeader = ViewBindings.findChildViewById(rootView, id);
      if (relHeader == null) {
        break missingId;
      }

      id = R.id.rl_add_new_card;
      RelativeLayout rlAddNewCard = ViewBindings.findChildViewById(rootView, id);
      if (rlAddNewCard == null) {
        break missingId;
      }

      id = R.id.rlCardFormOne;
      // Looked up as a plain View because it only serves as the root handed to the form's own
      // bind; the form's inner views are resolved there, not here.
      View rlCardFormOne = ViewBindings.findChildViewById(rootView, id);
      if (rlCardFormOne == null) {
        break missingId;
      }
      // The nested binding is built before the next lookup, so any exception it throws leaves bind
      // at once, without the missing-view message below.
      CardPaymentFormBinding binding_rlCardFormOne = CardPaymentFormBinding.bind(rlCardFormOne);

      id = R.id.rlCardFormTwo;
      View rlCardFormTwo = ViewBindings.findChildViewById(rootView, id);
      if (rlCardFormTwo == null) {
        break missingId;
      }
      CardPaymentFormBinding binding_rlCardFormTwo = CardPaymentFormBinding.bind(rlCardFormTwo);

      id = R.id.rl_credit_card_view;
      RelativeLayout rlCreditCardView = ViewBindings.findChildViewById(rootView, id);
      if (rlCreditCardView == null) {
        break missingId;
      }

      id = R.id.rlDivider;
      RelativeLayout rlDivider = ViewBindings.findChildViewById(rootView, id);
      if (rlDivider == null) {
        break missingId;
      }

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

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar_card;
      Toolbar toolbarCard = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCard == null) {
        break missingId;
      }

      id = R.id.tvCard1;
      TextView tvCard1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCard1 == null) {
        break missingId;
      }

      id = R.id.tvCard2;
      TextView tvCard2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCard2 == null) {
        break missingId;
      }

      id = R.id.viewCard1;
      View viewCard1 = ViewBindings.findChildViewById(rootView, id);
      if (viewCard1 == null) {
        break missingId;
      }

      id = R.id.viewCard2;
      View viewCard2 = ViewBindings.findChildViewById(rootView, id);
      if (viewCard2 == null) {
        break missingId;
      }

      // The cast comes only after every lookup has succeeded, so a root of the wrong type fails
      // here with ClassCastException instead of the missing-view message.
      return new ActivityCardPaymentBinding((CoordinatorLayout) rootView, btnAddCardCredit,
          btnCancelCard, btnOkCard, btnOneCard, btnTwoCard, lnCards, ombordingOneTitle,
          onbordingOneText, relHeader, rlAddNewCard, binding_rlCardFormOne, binding_rlCardFormTwo,
          rlCreditCardView, rlDivider, rlOneCard, rlTwoCard, scrollView, toolbarCard, tvCard1,
          tvCard2, viewCard1, viewCard2);
    }
    // Reached only by a break, so id always holds one of the values set inside the block;
    // getResourceName turns it into the readable package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull promise that bind and both inflate
    // overloads make to callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
