/*
 * Wraps the card payment layout, rooted at a NestedScrollView, with one final reference for each
 * of seventeen looked-up views. inflate turns the layout resource into views and gives the root to
 * bind, which checks the seventeen ids in a fixed order and throws on the first absent one. Two of
 * them, layoutCardHeader and v_card_payment_shimmer, are wrapped in their own binding classes; the
 * rest are kept as the view types their lookups assign to. Instances are not changed after
 * construction.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cysario.appcea.R;

import ela.cea.sdk.components.ElaTextView;

public final class FragmentCardPaymentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ElaTextView cardPaymentBarcode;

  @NonNull
  public final MaterialButton cardPaymentButton;

  @NonNull
  public final ConstraintLayout cardPaymentContainer;

  /**
   * Held as a plain View, so any view class under card_payment_div_1 is accepted; the same holds
   * for cardPaymentDiv2.
   */
  @NonNull
  public final View cardPaymentDiv1;

  @NonNull
  public final View cardPaymentDiv2;

  @NonNull
  public final ElaTextView cardPaymentInvoiceExpirationDate;

  @NonNull
  public final ElaTextView cardPaymentInvoiceExpirationTitle;

  @NonNull
  public final ElaTextView cardPaymentInvoiceMin;

  @NonNull
  public final ElaTextView cardPaymentInvoiceMinTitle;

  @NonNull
  public final ElaTextView cardPaymentInvoiceStatus;

  @NonNull
  public final ElaTextView cardPaymentInvoiceTotal;

  @NonNull
  public final ElaTextView cardPaymentTitle;

  @NonNull
  public final ElaTextView cardPaymentTitleBarcode;

  @NonNull
  public final ElaTextView cardPaymentTitleInvoice;

  /**
   * Uses the same LayoutCardHeaderBinding class as the card detail screen, bound here from the
   * view under the layoutCardHeader id.
   */
  @NonNull
  public final LayoutCardHeaderBinding layoutCardHeader;

  /**
   * A separate LinearLayout found under its own id, layout_card_header_include; the code does not
   * tie it to layoutCardHeader, which is found under a different id.
   */
  @NonNull
  public final LinearLayout layoutCardHeaderInclude;

  /**
   * Uses FragmentCardShimmerBinding, the same class as the card list's shimmer and not the detail
   * screen's.
   */
  @NonNull
  public final FragmentCardShimmerBinding vCardPaymentShimmer;

  /**
   * Takes the views in the order bind looks them up and assigns them without checks; bind is its
   * only caller and has already rejected any null.
   */
  private FragmentCardPaymentBinding(@NonNull NestedScrollView rootView,
      @NonNull ElaTextView cardPaymentBarcode, @NonNull MaterialButton cardPaymentButton,
      @NonNull ConstraintLayout cardPaymentContainer, @NonNull View cardPaymentDiv1,
      @NonNull View cardPaymentDiv2, @NonNull ElaTextView cardPaymentInvoiceExpirationDate,
      @NonNull ElaTextView cardPaymentInvoiceExpirationTitle,
      @NonNull ElaTextView cardPaymentInvoiceMin,
      @NonNull ElaTextView cardPaymentInvoiceMinTitle,
      @NonNull ElaTextView cardPaymentInvoiceStatus, @NonNull ElaTextView cardPaymentInvoiceTotal,
      @NonNull ElaTextView cardPaymentTitle, @NonNull ElaTextView cardPaymentTitleBarcode,
      @NonNull ElaTextView cardPaymentTitleInvoice,
      @NonNull LayoutCardHeaderBinding layoutCardHeader,
      @NonNull LinearLayout layoutCardHeaderInclude,
      @NonNull FragmentCardShimmerBinding vCardPaymentShimmer) {
    this.rootView = rootView;
    this.cardPaymentBarcode = cardPaymentBarcode;
    this.cardPaymentButton = cardPaymentButton;
    this.cardPaymentContainer = cardPaymentContainer;
    this.cardPaymentDiv1 = cardPaymentDiv1;
    this.cardPaymentDiv2 = cardPaymentDiv2;
    this.cardPaymentInvoiceExpirationDate = cardPaymentInvoiceExpirationDate;
    this.cardPaymentInvoiceExpirationTitle = cardPaymentInvoiceExpirationTitle;
    this.cardPaymentInvoiceMin = cardPaymentInvoiceMin;
    this.cardPaymentInvoiceMinTitle = cardPaymentInvoiceMinTitle;
    this.cardPaymentInvoiceStatus = cardPaymentInvoiceStatus;
    this.cardPaymentInvoiceTotal = cardPaymentInvoiceTotal;
    this.cardPaymentTitle = cardPaymentTitle;
    this.cardPaymentTitleBarcode = cardPaymentTitleBarcode;
    this.cardPaymentTitleInvoice = cardPaymentTitleInvoice;
    this.layoutCardHeader = layoutCardHeader;
    this.layoutCardHeaderInclude = layoutCardHeaderInclude;
    this.vCardPaymentShimmer = vCardPaymentShimmer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no parent-derived layout params and is left unattached.
   */
  @NonNull
  public static FragmentCardPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at parent.addView; otherwise parent only supplies
   * layout params.
   */
  @NonNull
  public static FragmentCardPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand because an inflate with attachToRoot true would return the parent,
    // while bind needs the layout's own root.
    View root = inflater.inflate(R.layout.fragment_card_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The declared type of each local sets the class expected for that id, so a view of another
   * class under a found id fails with a ClassCastException at that assignment, before later ids
   * are checked.
   */
  @NonNull
  public static FragmentCardPaymentBinding bind(@NonNull View rootView) {
    int id;
    // A break from any step lands after this block with id naming the failed view; the last step
    // returns, so the block is never left by falling off its end.
    missingId: {
      id = R.id.card_payment_barcode;
      ElaTextView cardPaymentBarcode = ViewBindings.findChildViewById(rootView, id);
      if (cardPaymentBarcode == null) {
        break missingId;
      }

      id = R.id.card_payment_button;
      MaterialButton cardPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (cardPaymentButton == null) {
        break missingId;
      }

      id = R.id.card_payment_container;
      ConstraintLayout cardPaymentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardPaymentContainer == null) {
        break missingId;
      }

      id = R.id.card_payment_div_1;
      View cardPaymentDiv1 = ViewBindings.findChildViewById(rootView, id);
      if (cardPaymentDiv1 == null) {
        break missingId;
      }

      id = R.id.card_payment_div_2;
      View cardPaymentDiv2 = ViewBindings.findChildViewById(rootView, id);
      if (cardPaymentDiv2 == null) {
        break missingId;
      }

      id = R.id.card_payment_invoice_expiration_date;
      ElaTextView cardPaymentInvoiceExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (cardPaymentInvoiceExpirationDate == null) {
        break missingId;
      }

      id = R.id.card_payment_invoice_expiration_title;
      ElaTextView cardPaymentInvoiceExpirationTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardPaymentInvoiceExpirationTitle == null) {
        break missingId;
      }

      id = R.id.card_payment_invoice_min;
      ElaTextView cardPaymentInvoiceMin = ViewBindings.findChildViewById(rootView, id);
      if (cardPaymentInvoiceMin == null) {
        break missingId;
      }

      id = R.id.card_payment_invoice_min_title;
      ElaTextView cardPaymentInvoiceMinTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardPaymentInvoiceMinTitle == null) {
        break missingId;
      }

      // For example, if only card_payment_invoice_status is missing, nine views have already been
      // found, the exception names card_payment_invoice_status, and the seven later ids are not
      // checked.
      id = R.id.card_payment_invoice_status;
      ElaTextView cardPaymentInvoiceStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardPaymentInvoiceStatus == null) {
        break missingId;
      }

      id = R.id.card_payment_invoice_total;
      ElaTextView cardPaymentInvoiceTotal = ViewBindings.findChildViewById(rootView, id);
      if (cardPaymentInvoiceTotal == null) {
        break missingId;
      }

      id = R.id.card_payment_title;
      ElaTextView cardPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardPaymentTitle == null) {
        break missingId;
      }

      id = R.id.card_payment_title_barcode;
      ElaTextView cardPaymentTitleBarcode = ViewBindings.findChildViewById(rootView, id);
      if (cardPaymentTitleBarcode == null) {
        break missingId;
      }

      id = R.id.card_payment_title_invoice;
      ElaTextView cardPaymentTitleInvoice = ViewBindings.findChildViewById(rootView, id);
      if (cardPaymentTitleInvoice == null) {
        break missingId;
      }

      id = R.id.layoutCardHeader;
      // Kept as a View until found, then converted by LayoutCardHeaderBinding.bind, which handles
      // the header's own children.
      View layoutCardHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardHeader == null) {
        break missingId;
      }
      LayoutCardHeaderBinding binding_layoutCardHeader = LayoutCardHeaderBinding.bind(layoutCardHeader);

      id = R.id.layout_card_header_include;
      LinearLayout layoutCardHeaderInclude = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardHeaderInclude == null) {
        break missingId;
      }

      id = R.id.v_card_payment_shimmer;
      View vCardPaymentShimmer = ViewBindings.findChildViewById(rootView, id);
      if (vCardPaymentShimmer == null) {
        break missingId;
      }
      FragmentCardShimmerBinding binding_vCardPaymentShimmer = FragmentCardShimmerBinding.bind(vCardPaymentShimmer);

      // The root cast runs only after all seventeen lookups succeed.
      return new FragmentCardPaymentBinding((NestedScrollView) rootView, cardPaymentBarcode,
          cardPaymentButton, cardPaymentContainer, cardPaymentDiv1, cardPaymentDiv2,
          cardPaymentInvoiceExpirationDate, cardPaymentInvoiceExpirationTitle, cardPaymentInvoiceMin,
          cardPaymentInvoiceMinTitle, cardPaymentInvoiceStatus, cardPaymentInvoiceTotal,
          cardPaymentTitle, cardPaymentTitleBarcode, cardPaymentTitleInvoice,
          binding_layoutCardHeader, layoutCardHeaderInclude, binding_vCardPaymentShimmer);
    }
    // The message carries the full resource name, for example
    // "com.cysario.appcea:id/card_payment_barcode", rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
