/*
 * Wraps a layout whose root is itself a PaymentInfoComponent, so no child lookups are needed. The
 * inflate overloads create payment_method_info_view_holder and pass the root to bind. bind checks
 * the root for null, casts it, and stores it both as the root and as the paymentInfoComponent
 * field.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cysario.appcea.R;
import com.cysario.appcea.feature.paymentInfos.presentation.component.PaymentInfoComponent;

public final class PaymentMethodInfoViewHolderBinding implements ViewBinding {
  @NonNull
  private final PaymentInfoComponent rootView;

  @NonNull
  public final PaymentInfoComponent paymentInfoComponent;

  private PaymentMethodInfoViewHolderBinding(@NonNull PaymentInfoComponent rootView,
      @NonNull PaymentInfoComponent paymentInfoComponent) {
    this.rootView = rootView;
    this.paymentInfoComponent = paymentInfoComponent;
  }

  @Override
  @NonNull
  public PaymentInfoComponent getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodInfoViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentMethodInfoViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_method_info_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMethodInfoViewHolderBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException with the message rootView before the cast
    // would run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is another view type; this field and getRoot hold the
    // same object.
    PaymentInfoComponent paymentInfoComponent = (PaymentInfoComponent) rootView;

    return new PaymentMethodInfoViewHolderBinding((PaymentInfoComponent) rootView,
        paymentInfoComponent);
  }
}
