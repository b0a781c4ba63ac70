/*
 * Wraps the card detail layout, whose root is a NestedScrollView, in an object holding a final,
 * typed reference to each view the screen works with. The inflate methods turn the layout resource
 * into views and hand the root to bind, which looks up sixteen ids in a fixed order and throws on
 * the first one it cannot find. Six of those ids are included layouts: the found view is passed to
 * that layout's own binding class, and the resulting binding is stored instead of the raw view.
 * Once constructed, an instance does no further lookups.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cysario.appcea.R;

import ela.cea.sdk.components.ElaTextView;

/**
 * All fields are final and set once by the private constructor, so an instance can only come from
 * inflate or bind.
 */
public final class FragmentCardDetailBinding implements ViewBinding {
  /**
   * Exposed through getRoot; its type matches the cast at the end of bind, so a layout whose
   * outermost element is not a NestedScrollView fails there with a ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout cardDetailContainer;

  @NonNull
  public final LinearLayout cardDetailEmptyStateContainer;

  /**
   * A binding over the view found under card_detail_error, built by
   * HomeErrorRefactoringBinding.bind, so that included layout's children are reached through this
   * object.
   */
  @NonNull
  public final HomeErrorRefactoringBinding cardDetailError;

  @NonNull
  public final LinearLayout cardDetailLimitBuyContainer;

  @NonNull
  public final LinearLayout cardDetailLimitWithdrawContainer;

  @NonNull
  public final RecyclerView cardDetailRc;

  @NonNull
  public final MaterialButton cardDetailStatement;

  @NonNull
  public final ConstraintLayout cardDetailStatementContainer;

  @NonNull
  public final TextView cardDetailStatementDisclaimer;

  @NonNull
  public final TextView cardDetailStatementNew;

  @NonNull
  public final ElaTextView cardDetailTitle;

  @NonNull
  public final ItemCardDetailInvoiceBinding itemCardDetailInvoice;

  @NonNull
  public final LayoutCardHeaderBinding layoutCardHeader;

  /**
   * Both limit fields use LayoutCardLimitsBinding, each bound from a different id, so they wrap
   * two separate view trees of the same kind.
   */
  @NonNull
  public final LayoutCardLimitsBinding layoutCardLimitsBuy;

  @NonNull
  public final LayoutCardLimitsBinding layoutCardLimitsWithdraw;

  /**
   * Built by FragmentCardDetailShimmerBinding.bind, which only null-checks and casts, so the view
   * under v_card_shimmer must itself be a ShimmerFrameLayout.
   */
  @NonNull
  public final FragmentCardDetailShimmerBinding vCardShimmer;

  /**
   * Does no checks of its own; bind has confirmed every argument is non-null before calling it.
   */
  private FragmentCardDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout cardDetailContainer,
      @NonNull LinearLayout cardDetailEmptyStateContainer,
      @NonNull HomeErrorRefactoringBinding cardDetailError,
      @NonNull LinearLayout cardDetailLimitBuyContainer,
      @NonNull LinearLayout cardDetailLimitWithdrawContainer, @NonNull RecyclerView cardDetailRc,
      @NonNull MaterialButton cardDetailStatement,
      @NonNull ConstraintLayout cardDetailStatementContainer,
      @NonNull TextView cardDetailStatementDisclaimer, @NonNull TextView cardDetailStatementNew,
      @NonNull ElaTextView cardDetailTitle,
      @NonNull ItemCardDetailInvoiceBinding itemCardDetailInvoice,
      @NonNull LayoutCardHeaderBinding layoutCardHeader,
      @NonNull LayoutCardLimitsBinding layoutCardLimitsBuy,
      @NonNull LayoutCardLimitsBinding layoutCardLimitsWithdraw,
      @NonNull FragmentCardDetailShimmerBinding vCardShimmer) {
    this.rootView = rootView;
    this.cardDetailContainer = cardDetailContainer;
    this.cardDetailEmptyStateContainer = cardDetailEmptyStateContainer;
    this.cardDetailError = cardDetailError;
    this.cardDetailLimitBuyContainer = cardDetailLimitBuyContainer;
    this.cardDetailLimitWithdrawContainer = cardDetailLimitWithdrawContainer;
    this.cardDetailRc = cardDetailRc;
    this.cardDetailStatement = cardDetailStatement;
    this.cardDetailStatementContainer = cardDetailStatementContainer;
    this.cardDetailStatementDisclaimer = cardDetailStatementDisclaimer;
    this.cardDetailStatementNew = cardDetailStatementNew;
    this.cardDetailTitle = cardDetailTitle;
    this.itemCardDetailInvoice = itemCardDetailInvoice;
    this.layoutCardHeader = layoutCardHeader;
    this.layoutCardLimitsBuy = layoutCardLimitsBuy;
    this.layoutCardLimitsWithdraw = layoutCardLimitsWithdraw;
    this.vCardShimmer = vCardShimmer;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView, so callers need no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent, so the returned root is left unattached.
   */
  @NonNull
  public static FragmentCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from parent without
    // attaching; attaching by hand afterwards keeps bind receiving the layout's own root, since an
    // attaching inflate would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_card_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the views below rootView, not rootView itself, and stops at the first
   * miss: if card_detail_rc is absent, the five ids before it have been found, the exception names
   * card_detail_rc, and the later ids are never checked.
   */
  @NonNull
  public static FragmentCardDetailBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block to the shared error path below, with id
    // still holding the id that failed.
    missingId: {
      id = R.id.card_detail_container;
      LinearLayout cardDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailContainer == null) {
        break missingId;
      }

      id = R.id.card_detail_empty_state_container;
      LinearLayout cardDetailEmptyStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailEmptyStateContainer == null) {
        break missingId;
      }

      id = R.id.card_detail_error;
      // Kept as a plain View because HomeErrorRefactoringBinding.bind takes it and handles that
      // included layout's own children.
      View cardDetailError = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailError == null) {
        break missingId;
      }
      HomeErrorRefactoringBinding binding_cardDetailError = HomeErrorRefactoringBinding.bind(cardDetailError);

      id = R.id.card_detail_limit_buy_container;
      LinearLayout cardDetailLimitBuyContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailLimitBuyContainer == null) {
        break missingId;
      }

      id = R.id.card_detail_limit_withdraw_container;
      LinearLayout cardDetailLimitWithdrawContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailLimitWithdrawContainer == null) {
        break missingId;
      }

      id = R.id.card_detail_rc;
      RecyclerView cardDetailRc = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailRc == null) {
        break missingId;
      }

      id = R.id.card_detail_statement;
      MaterialButton cardDetailStatement = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailStatement == null) {
        break missingId;
      }

      id = R.id.card_detail_statement_container;
      ConstraintLayout cardDetailStatementContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailStatementContainer == null) {
        break missingId;
      }

      id = R.id.card_detail_statement_disclaimer;
      TextView cardDetailStatementDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailStatementDisclaimer == null) {
        break missingId;
      }

      id = R.id.card_detail_statement_new;
      TextView cardDetailStatementNew = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailStatementNew == null) {
        break missingId;
      }

      id = R.id.card_detail_title;
      ElaTextView cardDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailTitle == null) {
        break missingId;
      }

      id = R.id.itemCardDetailInvoice;
      View itemCardDetailInvoice = ViewBindings.findChildViewById(rootView, id);
      if (itemCardDetailInvoice == null) {
        break missingId;
      }
      ItemCardDetailInvoiceBinding binding_itemCardDetailInvoice = ItemCardDetailInvoiceBinding.bind(itemCardDetailInvoice);

      id = R.id.layoutCardHeader;
      View layoutCardHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardHeader == null) {
        break missingId;
      }
      LayoutCardHeaderBinding binding_layoutCardHeader = LayoutCardHeaderBinding.bind(layoutCardHeader);

      id = R.id.layoutCardLimitsBuy;
      View layoutCardLimitsBuy = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardLimitsBuy == null) {
        break missingId;
      }
      LayoutCardLimitsBinding binding_layoutCardLimitsBuy = LayoutCardLimitsBinding.bind(layoutCardLimitsBuy);

      id = R.id.layoutCardLimitsWithdraw;
      View layoutCardLimitsWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardLimitsWithdraw == null) {
        break missingId;
      }
      LayoutCardLimitsBinding binding_layoutCardLimitsWithdraw = LayoutCardLimitsBinding.bind(layoutCardLimitsWithdraw);

      id = R.id.v_card_shimmer;
      View vCardShimmer = ViewBindings.findChildViewById(rootView, id);
      if (vCardShimmer == null) {
        break missingId;
      }
      FragmentCardDetailShimmerBinding binding_vCardShimmer = FragmentCardDetailShimmerBinding.bind(vCardShimmer);

      // The root cast runs only after every lookup has succeeded, so a missing view is reported
      // before a wrong root type would be.
      return new FragmentCardDetailBinding((NestedScrollView) rootView, cardDetailContainer,
          cardDetailEmptyStateContainer, binding_cardDetailError, cardDetailLimitBuyContainer,
          cardDetailLimitWithdrawContainer, cardDetailRc, cardDetailStatement,
          cardDetailStatementContainer, cardDetailStatementDisclaimer, cardDetailStatementNew,
          cardDetailTitle, binding_itemCardDetailInvoice, binding_layoutCardHeader,
          binding_layoutCardLimitsBuy, binding_layoutCardLimitsWithdraw, binding_vCardShimmer);
    }
    // Reached only through a break. The numeric id becomes its full resource name, for example
    // "com.cysario.appcea:id/card_detail_rc".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
