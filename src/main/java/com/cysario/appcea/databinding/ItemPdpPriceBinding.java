/*
 * Binds the item_pdp_price layout, a constraint root with a TextView and a
 * ProductDetailPriceSection, to a holder with one field per view. inflate builds the layout and
 * passes its root to bind. bind checks both children and throws naming the first missing id, so a
 * returned holder always has both.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;
import com.cysario.appcea.ui.activity.detailProduct.detail.priceSection.ProductDetailPriceSection;

public final class ItemPdpPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView knowMorePaymentMethodsInfo;

  /**
   * Typed as ProductDetailPriceSection, so the element with this id must be that class or a
   * subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ProductDetailPriceSection priceSection;

  private ItemPdpPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView knowMorePaymentMethodsInfo,
      @NonNull ProductDetailPriceSection priceSection) {
    this.rootView = rootView;
    this.knowMorePaymentMethodsInfo = knowMorePaymentMethodsInfo;
    this.priceSection = priceSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdpPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdpPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pdp_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Reached after the optional attaching, so bind sees the same root whether or not it was added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ItemPdpPriceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.knowMorePaymentMethodsInfo;
      TextView knowMorePaymentMethodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (knowMorePaymentMethodsInfo == null) {
        break missingId;
      }

      id = R.id.priceSection;
      ProductDetailPriceSection priceSection = ViewBindings.findChildViewById(rootView, id);
      if (priceSection == null) {
        break missingId;
      }

      return new ItemPdpPriceBinding((ConstraintLayout) rootView, knowMorePaymentMethodsInfo,
          priceSection);
    }
    // Reached only by a break. id names the first null lookup, and knowMorePaymentMethodsInfo is
    // checked before priceSection.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
