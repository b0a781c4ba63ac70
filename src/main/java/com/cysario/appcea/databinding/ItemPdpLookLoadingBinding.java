/*
 * Binds the item_pdp_look_loading layout, a FrameLayout root with one required child, to a holder.
 * bind finds that child by id, passes it through CaProgressBinding.bind, and stores the nested
 * holder rather than the raw view.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class ItemPdpLookLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the nested binding built from the pbLook child, not the child view itself.
   */
  @NonNull
  public final CaProgressBinding pbLook;

  private ItemPdpLookLoadingBinding(@NonNull FrameLayout rootView, @NonNull CaProgressBinding pbLook) {
    this.rootView = rootView;
    this.pbLook = pbLook;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdpLookLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdpLookLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pdp_look_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdpLookLoadingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.pbLook;
      // Typed as a plain View, since it is only passed on to CaProgressBinding.bind.
      View pbLook = ViewBindings.findChildViewById(rootView, id);
      if (pbLook == null) {
        break missingId;
      }
      // Runs after the null check, so the nested bind always receives a real view. Any exception
      // it throws is not caught here and passes to the caller.
      CaProgressBinding binding_pbLook = CaProgressBinding.bind(pbLook);

      return new ItemPdpLookLoadingBinding((FrameLayout) rootView, binding_pbLook);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
