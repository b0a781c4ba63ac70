/*
 * Binds the activity_self_checkout_waiting_payment layout, whose NestedScrollView root holds five
 * ImageViews, a ProgressBar and four TextViews. Each inflate overload creates the tree and passes
 * it to bind. bind looks up the ten required IDs in declaration order, stops at the first one not
 * found, and otherwise builds the binding through the private constructor. A missing view ends in
 * a NullPointerException carrying that view's resource name, never in a null field, so the public
 * fields need no null checks.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class ActivitySelfCheckoutWaitingPaymentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is NestedScrollView rather than
   * View, so callers get the scroll container without casting.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivSCWaitingPaymentCheck;

  @NonNull
  public final ImageView ivSCWaitingPaymentNumber1;

  @NonNull
  public final ImageView ivSCWaitingPaymentNumber2;

  @NonNull
  public final ImageView ivSCWaitingPaymentNumber3;

  @NonNull
  public final ImageView ivSummaryHeaderArrow;

  @NonNull
  public final ProgressBar pbSCWaitingPayment;

  @NonNull
  public final TextView tvSCWaitingPaymentDesc1;

  @NonNull
  public final TextView tvSCWaitingPaymentDesc2;

  @NonNull
  public final TextView tvSCWaitingPaymentValue;

  @NonNull
  public final TextView tvSummaryHeaderNumber;

  /**
   * Private, so the only route in is bind, which has already confirmed that each argument is
   * present.
   */
  private ActivitySelfCheckoutWaitingPaymentBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivSCWaitingPaymentCheck, @NonNull ImageView ivSCWaitingPaymentNumber1,
      @NonNull ImageView ivSCWaitingPaymentNumber2, @NonNull ImageView ivSCWaitingPaymentNumber3,
      @NonNull ImageView ivSummaryHeaderArrow, @NonNull ProgressBar pbSCWaitingPayment,
      @NonNull TextView tvSCWaitingPaymentDesc1, @NonNull TextView tvSCWaitingPaymentDesc2,
      @NonNull TextView tvSCWaitingPaymentValue, @NonNull TextView tvSummaryHeaderNumber) {
    this.rootView = rootView;
    this.ivSCWaitingPaymentCheck = ivSCWaitingPaymentCheck;
    this.ivSCWaitingPaymentNumber1 = ivSCWaitingPaymentNumber1;
    this.ivSCWaitingPaymentNumber2 = ivSCWaitingPaymentNumber2;
    this.ivSCWaitingPaymentNumber3 = ivSCWaitingPaymentNumber3;
    this.ivSummaryHeaderArrow = ivSummaryHeaderArrow;
    this.pbSCWaitingPayment = pbSCWaitingPayment;
    this.tvSCWaitingPaymentDesc1 = tvSCWaitingPaymentDesc1;
    this.tvSCWaitingPaymentDesc2 = tvSCWaitingPaymentDesc2;
    this.tvSCWaitingPaymentValue = tvSCWaitingPaymentValue;
    this.tvSummaryHeaderNumber = tvSummaryHeaderNumber;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelfCheckoutWaitingPaymentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's layout params are resolved without a parent and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelfCheckoutWaitingPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the explicit addView step does that instead. The
    // returned View is therefore always the layout root, and parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_self_checkout_waiting_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelfCheckoutWaitingPaymentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives the break and names the
    // missing view.
    int id;
    missingId: {
      // Example: if the layout lacks ivSCWaitingPaymentNumber2, the first two lookups succeed and
      // id is set to that view's ID. The third check then breaks, the message names
      // ivSCWaitingPaymentNumber2, and the remaining seven IDs are never searched.
      id = R.id.ivSCWaitingPaymentCheck;
      ImageView ivSCWaitingPaymentCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivSCWaitingPaymentCheck == null) {
        break missingId;
      }

      id = R.id.ivSCWaitingPaymentNumber1;
      ImageView ivSCWaitingPaymentNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSCWaitingPaymentNumber1 == null) {
        break missingId;
      }

      id = R.id.ivSCWaitingPaymentNumber2;
      ImageView ivSCWaitingPaymentNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSCWaitingPaymentNumber2 == null) {
        break missingId;
      }

      id = R.id.ivSCWaitingPaymentNumber3;
      ImageView ivSCWaitingPaymentNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (ivSCWaitingPaymentNumber3 == null) {
        break missingId;
      }

      id = R.id.ivSummaryHeaderArrow;
      ImageView ivSummaryHeaderArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSummaryHeaderArrow == null) {
        break missingId;
      }

      id = R.id.pbSCWaitingPayment;
      ProgressBar pbSCWaitingPayment = ViewBindings.findChildViewById(rootView, id);
      if (pbSCWaitingPayment == null) {
        break missingId;
      }

      id = R.id.tvSCWaitingPaymentDesc1;
      TextView tvSCWaitingPaymentDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSCWaitingPaymentDesc1 == null) {
        break missingId;
      }

      id = R.id.tvSCWaitingPaymentDesc2;
      TextView tvSCWaitingPaymentDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSCWaitingPaymentDesc2 == null) {
        break missingId;
      }

      id = R.id.tvSCWaitingPaymentValue;
      TextView tvSCWaitingPaymentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSCWaitingPaymentValue == null) {
        break missingId;
      }

      id = R.id.tvSummaryHeaderNumber;
      TextView tvSummaryHeaderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryHeaderNumber == null) {
        break missingId;
      }

      // The scroll-view cast happens only after all ten lookups succeed, so a root of another type
      // throws ClassCastException here instead of the missing-ID error.
      return new ActivitySelfCheckoutWaitingPaymentBinding((NestedScrollView) rootView,
          ivSCWaitingPaymentCheck, ivSCWaitingPaymentNumber1, ivSCWaitingPaymentNumber2,
          ivSCWaitingPaymentNumber3, ivSummaryHeaderArrow, pbSCWaitingPayment,
          tvSCWaitingPaymentDesc1, tvSCWaitingPaymentDesc2, tvSCWaitingPaymentValue,
          tvSummaryHeaderNumber);
    }
    // getResourceName maps the numeric ID back to its resource name; it runs only on the failure
    // path, after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
