/*
 * Gives typed access to the three views of the gift list item layout: a remove button, an inner
 * RelativeLayout and a text view. inflate builds the tree from the layout resource, attaches it if
 * asked, and passes the root to bind. bind looks each child up in a fixed order and builds the
 * holder only when all three are found. getRoot returns the RelativeLayout root for use as the
 * item's view.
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

import com.google.android.material.button.MaterialButton;
import com.cysario.appcea.R;

public final class ItemListGiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnRemoveGift;

  @NonNull
  public final RelativeLayout rlResultTicketOk;

  @NonNull
  public final TextView tvResultTicket;

  private ItemListGiftBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnRemoveGift, @NonNull RelativeLayout rlResultTicketOk,
      @NonNull TextView tvResultTicket) {
    this.rootView = rootView;
    this.btnRemoveGift = btnRemoveGift;
    this.rlResultTicketOk = rlResultTicketOk;
    this.tvResultTicket = tvResultTicket;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is never attached and gets no container to build its
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root. Attaching
    // during inflation would return parent instead, and bind would receive the container.
    View root = inflater.inflate(R.layout.item_list_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListGiftBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its id.
    int id;
    // id is overwritten before each lookup, so a break past the return leaves id holding the first
    // view not found. For example, if the button is found but the inner layout is not, id is
    // R.id.rlResultTicketOk.
    missingId: {
      id = R.id.btnRemoveGift;
      MaterialButton btnRemoveGift = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveGift == null) {
        break missingId;
      }

      id = R.id.rlResultTicketOk;
      RelativeLayout rlResultTicketOk = ViewBindings.findChildViewById(rootView, id);
      if (rlResultTicketOk == null) {
        break missingId;
      }

      id = R.id.tvResultTicket;
      TextView tvResultTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTicket == null) {
        break missingId;
      }

      // rootView is cast without a check, so bind needs a RelativeLayout root and throws
      // ClassCastException otherwise.
      return new ItemListGiftBinding((RelativeLayout) rootView, btnRemoveGift, rlResultTicketOk,
          tvResultTicket);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
