/*
 * Holds typed references to the four required children of the item_pickup_store layout, including
 * a CAButton, under a LinearLayout root. The inflate overloads feed the inflated root to bind.
 * bind finds each child by id in a fixed order and either builds the binding or throws naming the
 * first id it could not find.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;
import com.cysario.appcea.ui.view.CAButton;

public final class ItemPickupStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CAButton btItemPickupStoreSpeed;

  @NonNull
  public final TextView tvItemPickupStoreAbout;

  @NonNull
  public final TextView tvItemPickupStoreName;

  @NonNull
  public final TextView tvItemPickupStoreSpeedDesc;

  private ItemPickupStoreBinding(@NonNull LinearLayout rootView,
      @NonNull CAButton btItemPickupStoreSpeed, @NonNull TextView tvItemPickupStoreAbout,
      @NonNull TextView tvItemPickupStoreName, @NonNull TextView tvItemPickupStoreSpeedDesc) {
    this.rootView = rootView;
    this.btItemPickupStoreSpeed = btItemPickupStoreSpeed;
    this.tvItemPickupStoreAbout = tvItemPickupStoreAbout;
    this.tvItemPickupStoreName = tvItemPickupStoreName;
    this.tvItemPickupStoreSpeedDesc = tvItemPickupStoreSpeedDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickupStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickupStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the inflater returns the layout's own root; it is added to
    // parent afterwards only when attachToParent is set.
    View root = inflater.inflate(R.layout.item_pickup_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickupStoreBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the error
    // report, with id still holding the id that was just searched for.
    missingId: {
      id = R.id.btItemPickupStoreSpeed;
      // findChildViewById is generic, so the result is cast to CAButton on assignment; a view of
      // another class under this id throws ClassCastException rather than taking the missing-view
      // path.
      CAButton btItemPickupStoreSpeed = ViewBindings.findChildViewById(rootView, id);
      if (btItemPickupStoreSpeed == null) {
        break missingId;
      }

      id = R.id.tvItemPickupStoreAbout;
      TextView tvItemPickupStoreAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPickupStoreAbout == null) {
        break missingId;
      }

      id = R.id.tvItemPickupStoreName;
      TextView tvItemPickupStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPickupStoreName == null) {
        break missingId;
      }

      id = R.id.tvItemPickupStoreSpeedDesc;
      TextView tvItemPickupStoreSpeedDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPickupStoreSpeedDesc == null) {
        break missingId;
      }

      // This is reached only when all four lookups found a view.
      return new ItemPickupStoreBinding((LinearLayout) rootView, btItemPickupStoreSpeed,
          tvItemPickupStoreAbout, tvItemPickupStoreName, tvItemPickupStoreSpeedDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
