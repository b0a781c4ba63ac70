/*
 * Gives typed access to the views of the activity_payment_methods_info layout. inflate builds the
 * tree and passes its root to bind. bind finds six views and one included error sub-layout,
 * wrapped in its own HomeErrorBinding, in a fixed order. Only when all of them are present does it
 * call the private constructor. The first missing id ends in a NullPointerException that names it.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;
import com.cysario.appcea.feature.paymentInfos.presentation.component.PaymentInfoComponent;

public final class ActivityPaymentMethodsInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding whose root is the view found under errorContainer; its fields reach that
   * sub-layout's children.
   */
  @NonNull
  public final HomeErrorBinding errorContainer;

  @NonNull
  public final PaymentInfoComponent mainPaymentMethodInfo;

  @NonNull
  public final RecyclerView otherMethodsRecyclerView;

  @NonNull
  public final TextView otherMethodsTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final TextView termsTextView;

  /**
   * Called only from bind after every check passed, so no argument here is null.
   */
  private ActivityPaymentMethodsInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull HomeErrorBinding errorContainer,
      @NonNull PaymentInfoComponent mainPaymentMethodInfo,
      @NonNull RecyclerView otherMethodsRecyclerView, @NonNull TextView otherMethodsTextView,
      @NonNull ProgressBar progressBar, @NonNull ScrollView scrollContainer,
      @NonNull TextView termsTextView) {
    this.rootView = rootView;
    this.errorContainer = errorContainer;
    this.mainPaymentMethodInfo = mainPaymentMethodInfo;
    this.otherMethodsRecyclerView = otherMethodsRecyclerView;
    this.otherMethodsTextView = otherMethodsTextView;
    this.progressBar = progressBar;
    this.scrollContainer = scrollContainer;
    this.termsTextView = termsTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentMethodsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentMethodsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching gives the root its layout params and still returns the
    // root, which bind needs. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_payment_methods_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentMethodsInfoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    // id is set before each lookup, so a break leaves the block with the missing view's id in
    // hand.
    missingId: {
      id = R.id.errorContainer;
      View errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }
      // Any failure inside HomeErrorBinding.bind comes from that call and stops the lookups that
      // follow.
      HomeErrorBinding binding_errorContainer = HomeErrorBinding.bind(errorContainer);

      id = R.id.mainPaymentMethodInfo;
      // The result is cast to PaymentInfoComponent at this assignment; a view of another class
      // under this id throws ClassCastException rather than the missing-view error.
      PaymentInfoComponent mainPaymentMethodInfo = ViewBindings.findChildViewById(rootView, id);
      if (mainPaymentMethodInfo == null) {
        break missingId;
      }

      id = R.id.otherMethodsRecyclerView;
      RecyclerView otherMethodsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (otherMethodsRecyclerView == null) {
        break missingId;
      }

      id = R.id.otherMethodsTextView;
      TextView otherMethodsTextView = ViewBindings.findChildViewById(rootView, id);
      if (otherMethodsTextView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollContainer;
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.termsTextView;
      TextView termsTextView = ViewBindings.findChildViewById(rootView, id);
      if (termsTextView == null) {
        break missingId;
      }

      // Assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityPaymentMethodsInfoBinding((ConstraintLayout) rootView,
          binding_errorContainer, mainPaymentMethodInfo, otherMethodsRecyclerView,
          otherMethodsTextView, progressBar, scrollContainer, termsTextView);
    }
    // Turns the stored id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
