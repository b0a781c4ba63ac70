/*
 * Gives typed access to the root RelativeLayout, two CAButton views and one TextView of the
 * activity_pre_self_checkout layout. Both inflate overloads end in bind, which can also be called
 * directly on a view already inflated from that layout. bind builds an instance only when all
 * three views are found, so a returned binding never holds a null field.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;
import com.cysario.appcea.ui.view.CAButton;

public final class ActivityPreSelfCheckoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CAButton btPreSelfCheckout;

  @NonNull
  public final CAButton btPreSelfCheckoutSeeTutorial;

  @NonNull
  public final TextView tvPreSelfCheckout;

  private ActivityPreSelfCheckoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CAButton btPreSelfCheckout, @NonNull CAButton btPreSelfCheckoutSeeTutorial,
      @NonNull TextView tvPreSelfCheckout) {
    this.rootView = rootView;
    this.btPreSelfCheckout = btPreSelfCheckout;
    this.btPreSelfCheckoutSeeTutorial = btPreSelfCheckoutSeeTutorial;
    this.tvPreSelfCheckout = tvPreSelfCheckout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreSelfCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreSelfCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation from attaching, while parent still supplies layout params;
    // attaching happens below, so attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_pre_self_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreSelfCheckoutBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it still holds the ID of the first view not
    // found.
    int id;
    missingId: {
      id = R.id.btPreSelfCheckout;
      CAButton btPreSelfCheckout = ViewBindings.findChildViewById(rootView, id);
      if (btPreSelfCheckout == null) {
        break missingId;
      }

      id = R.id.btPreSelfCheckoutSeeTutorial;
      CAButton btPreSelfCheckoutSeeTutorial = ViewBindings.findChildViewById(rootView, id);
      if (btPreSelfCheckoutSeeTutorial == null) {
        break missingId;
      }

      id = R.id.tvPreSelfCheckout;
      TextView tvPreSelfCheckout = ViewBindings.findChildViewById(rootView, id);
      if (tvPreSelfCheckout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityPreSelfCheckoutBinding((RelativeLayout) rootView, btPreSelfCheckout,
          btPreSelfCheckoutSeeTutorial, tvPreSelfCheckout);
    }
    // Reports the resource name instead of the bare int, e.g. the name of
    // btPreSelfCheckoutSeeTutorial when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
