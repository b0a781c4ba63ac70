/*
 * Holds the four views of the item_list_credit layout, an ImageView, a RelativeLayout and two
 * TextViews, under a RelativeLayout root. inflate builds the layout and passes its root to bind,
 * which finds ivCheck, rlContent, tvDescription and tvValue in that order and constructs the
 * holder only if none is null; otherwise it throws a NullPointerException naming the first missing
 * id.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class ItemListCreditBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout; rlContent is a separate RelativeLayout that bind
   * looks for under this root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvValue;

  private ItemListCreditBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCheck,
      @NonNull RelativeLayout rlContent, @NonNull TextView tvDescription,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.rlContent = rlContent;
    this.tvDescription = tvDescription;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListCreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root for bind; attaching happens through
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_list_credit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListCreditBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout, else it throws
      // ClassCastException.
      return new ItemListCreditBinding((RelativeLayout) rootView, ivCheck, rlContent, tvDescription,
          tvValue);
    }
    // With only tvValue missing, the three earlier lookups pass and the message names tvValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
