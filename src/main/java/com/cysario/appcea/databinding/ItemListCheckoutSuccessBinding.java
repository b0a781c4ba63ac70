/*
 * Holds the four views of the item_list_checkout_success layout, an ImageView, a ConstraintLayout
 * and two TextViews, under a LinearLayout root. inflate builds the layout and passes its root to
 * bind, which checks the ids in the order ivCardType, rlCard, tvCardNumber,
 * tvInstallmentsDescription and constructs the holder only when all four exist. A missing id
 * raises a NullPointerException naming the first one absent.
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

public final class ItemListCheckoutSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCardType;

  /**
   * rlCard is typed ConstraintLayout; a view with this id of any other class makes the assignment
   * in bind throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rlCard;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvInstallmentsDescription;

  private ItemListCheckoutSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCardType, @NonNull ConstraintLayout rlCard,
      @NonNull TextView tvCardNumber, @NonNull TextView tvInstallmentsDescription) {
    this.rootView = rootView;
    this.ivCardType = ivCardType;
    this.rlCard = rlCard;
    this.tvCardNumber = tvCardNumber;
    this.tvInstallmentsDescription = tvInstallmentsDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListCheckoutSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListCheckoutSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view the layout root; parent only lends layout
    // params, and must be non-null when attachToParent is true since addView is called on it.
    View root = inflater.inflate(R.layout.item_list_checkout_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListCheckoutSuccessBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ivCardType;
      ImageView ivCardType = ViewBindings.findChildViewById(rootView, id);
      if (ivCardType == null) {
        break missingId;
      }

      id = R.id.rlCard;
      ConstraintLayout rlCard = ViewBindings.findChildViewById(rootView, id);
      if (rlCard == null) {
        break missingId;
      }

      id = R.id.tvCardNumber;
      TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tvInstallmentsDescription;
      TextView tvInstallmentsDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentsDescription == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; the cast requires the bound view to be
      // a LinearLayout.
      return new ItemListCheckoutSuccessBinding((LinearLayout) rootView, ivCardType, rlCard,
          tvCardNumber, tvInstallmentsDescription);
    }
    // If tvCardNumber alone is missing, id holds R.id.tvCardNumber here and
    // tvInstallmentsDescription is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
