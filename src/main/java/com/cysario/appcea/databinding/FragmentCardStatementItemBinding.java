/*
 * Gives typed access to fragment_card_statement_item: a CoordinatorLayout root with an empty-state
 * text, a background image, a title, currency and tax link texts with their containers, an invoice
 * container, a RecyclerView, and three included parts held as nested bindings. bind resolves all
 * twelve children in a fixed order and builds the binding only when each is present; otherwise it
 * throws with the first missing id. inflate only creates the tree and delegates to bind, and
 * callers then read views through public final fields that never change.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

import ela.cea.sdk.components.ElaTextView;

public final class FragmentCardStatementItemBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ElaTextView cardDetailEmptyState;

  /**
   * Nested binding for the included error view; its inner views are reached through it, not
   * through fields here.
   */
  @NonNull
  public final HomeErrorRefactoringBinding cardListError;

  @NonNull
  public final ImageView cardStatementBg;

  @NonNull
  public final ConstraintLayout cardStatementsContainer;

  @NonNull
  public final TextView cardStatementsCurrencyLink;

  @NonNull
  public final LinearLayout cardStatementsInvoiceContainer;

  @NonNull
  public final RecyclerView cardStatementsRc;

  @NonNull
  public final LinearLayout cardStatementsTaxContainer;

  @NonNull
  public final TextView cardStatementsTaxLink;

  @NonNull
  public final ElaTextView cardStatementsTitle;

  /**
   * Nested binding produced by ItemCardDetailInvoiceNewBinding.bind for the included invoice item.
   */
  @NonNull
  public final ItemCardDetailInvoiceNewBinding itemCardDetailInvoiceNew;

  /**
   * Nested binding whose root FragmentCardStatementItemShimmerBinding.bind casts to
   * ShimmerFrameLayout.
   */
  @NonNull
  public final FragmentCardStatementItemShimmerBinding vCardShimmer;

  private FragmentCardStatementItemBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ElaTextView cardDetailEmptyState,
      @NonNull HomeErrorRefactoringBinding cardListError, @NonNull ImageView cardStatementBg,
      @NonNull ConstraintLayout cardStatementsContainer,
      @NonNull TextView cardStatementsCurrencyLink,
      @NonNull LinearLayout cardStatementsInvoiceContainer,
      @NonNull RecyclerView cardStatementsRc,
      @NonNull LinearLayout cardStatementsTaxContainer,
      @NonNull TextView cardStatementsTaxLink, @NonNull ElaTextView cardStatementsTitle,
      @NonNull ItemCardDetailInvoiceNewBinding itemCardDetailInvoiceNew,
      @NonNull FragmentCardStatementItemShimmerBinding vCardShimmer) {
    // The private constructor is reached only through bind, so every field has passed the null
    // checks there.
    this.rootView = rootView;
    this.cardDetailEmptyState = cardDetailEmptyState;
    this.cardListError = cardListError;
    this.cardStatementBg = cardStatementBg;
    this.cardStatementsContainer = cardStatementsContainer;
    this.cardStatementsCurrencyLink = cardStatementsCurrencyLink;
    this.cardStatementsInvoiceContainer = cardStatementsInvoiceContainer;
    this.cardStatementsRc = cardStatementsRc;
    this.cardStatementsTaxContainer = cardStatementsTaxContainer;
    this.cardStatementsTaxLink = cardStatementsTaxLink;
    this.cardStatementsTitle = cardStatementsTitle;
    this.itemCardDetailInvoiceNew = itemCardDetailInvoiceNew;
    this.vCardShimmer = vCardShimmer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardStatementItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardStatementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout params during inflation; the view is attached separately, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_card_statement_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardStatementItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error can name the missing view.
    int id;
    // Lookups stop at the first absent id. If card_statement_bg and card_statements_title are both
    // missing, only card_statement_bg is reported, because it is checked earlier and the break
    // skips the rest.
    missingId: {
      id = R.id.card_detail_empty_state;
      // The generic lookup returns whatever type the variable declares, so a child of another
      // class under this id throws ClassCastException here instead of reaching the missing-view
      // error.
      ElaTextView cardDetailEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailEmptyState == null) {
        break missingId;
      }

      id = R.id.card_list_error;
      View cardListError = ViewBindings.findChildViewById(rootView, id);
      if (cardListError == null) {
        break missingId;
      }
      // Wrapping happens as soon as the error view is found, so a failure inside
      // HomeErrorRefactoringBinding.bind propagates before later ids such as card_statement_bg are
      // checked.
      HomeErrorRefactoringBinding binding_cardListError = HomeErrorRefactoringBinding.bind(cardListError);

      id = R.id.card_statement_bg;
      ImageView cardStatementBg = ViewBindings.findChildViewById(rootView, id);
      if (cardStatementBg == null) {
        break missingId;
      }

      id = R.id.card_statements_container;
      ConstraintLayout cardStatementsContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardStatementsContainer == null) {
        break missingId;
      }

      id = R.id.card_statements_currency_link;
      TextView cardStatementsCurrencyLink = ViewBindings.findChildViewById(rootView, id);
      if (cardStatementsCurrencyLink == null) {
        break missingId;
      }

      id = R.id.card_statements_invoice_container;
      LinearLayout cardStatementsInvoiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardStatementsInvoiceContainer == null) {
        break missingId;
      }

      id = R.id.card_statements_rc;
      RecyclerView cardStatementsRc = ViewBindings.findChildViewById(rootView, id);
      if (cardStatementsRc == null) {
        break missingId;
      }

      id = R.id.card_statements_tax_container;
      LinearLayout cardStatementsTaxContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardStatementsTaxContainer == null) {
        break missingId;
      }

      id = R.id.card_statements_tax_link;
      TextView cardStatementsTaxLink = ViewBindings.findChildViewById(rootView, id);
      if (cardStatementsTaxLink == null) {
        break missingId;
      }

      id = R.id.card_statements_title;
      ElaTextView cardStatementsTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardStatementsTitle == null) {
        break missingId;
      }

      id = R.id.itemCardDetailInvoiceNew;
      View itemCardDetailInvoiceNew = ViewBindings.findChildViewById(rootView, id);
      if (itemCardDetailInvoiceNew == null) {
        break missingId;
      }
      // The included invoice item follows the same pattern as the error view: it is bound
      // immediately, and any exception from its bind escapes this method.
      ItemCardDetailInvoiceNewBinding binding_itemCardDetailInvoiceNew = ItemCardDetailInvoiceNewBinding.bind(itemCardDetailInvoiceNew);

      id = R.id.v_card_shimmer;
      View vCardShimmer = ViewBindings.findChildViewById(rootView, id);
      if (vCardShimmer == null) {
        break missingId;
      }
      FragmentCardStatementItemShimmerBinding binding_vCardShimmer = FragmentCardStatementItemShimmerBinding.bind(vCardShimmer);

      // Arguments follow the alphabetical order of the fields. The two TextView links share a
      // type, and so do the two LinearLayout containers, so swapping either pair would still
      // compile and bind the wrong views.
      return new FragmentCardStatementItemBinding((CoordinatorLayout) rootView,
          cardDetailEmptyState, binding_cardListError, cardStatementBg, cardStatementsContainer,
          cardStatementsCurrencyLink, cardStatementsInvoiceContainer, cardStatementsRc,
          cardStatementsTaxContainer, cardStatementsTaxLink, cardStatementsTitle,
          binding_itemCardDetailInvoiceNew, binding_vCardShimmer);
    }
    // For a missing card_statements_rc the message reads "Missing required view with ID:
    // com.cysario.appcea:id/card_statements_rc".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
