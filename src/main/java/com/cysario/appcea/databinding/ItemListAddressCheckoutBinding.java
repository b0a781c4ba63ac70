/*
 * Gives typed references to the views of the item_list_address_checkout layout: a MaterialButton,
 * a CardView, a RelativeLayout and two TextViews under a RelativeLayout root. Both inflate
 * overloads build the layout and hand its root to bind, which finds each required view by id in a
 * fixed order and only then calls the private constructor, so every public field is non-null once
 * an instance exists. bind can also wrap a view inflated elsewhere; the first id it cannot find
 * ends it with a NullPointerException that names that id.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cysario.appcea.R;

public final class ItemListAddressCheckoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnAddressEdit;

  @NonNull
  public final CardView cardViewEnderecos;

  @NonNull
  public final RelativeLayout rlCardAddress;

  @NonNull
  public final TextView txtAddressLocale;

  @NonNull
  public final TextView txtAddressName;

  private ItemListAddressCheckoutBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnAddressEdit, @NonNull CardView cardViewEnderecos,
      @NonNull RelativeLayout rlCardAddress, @NonNull TextView txtAddressLocale,
      @NonNull TextView txtAddressName) {
    this.rootView = rootView;
    this.btnAddressEdit = btnAddressEdit;
    this.cardViewEnderecos = cardViewEnderecos;
    this.rlCardAddress = rlCardAddress;
    this.txtAddressLocale = txtAddressLocale;
    this.txtAddressName = txtAddressName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListAddressCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListAddressCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value the layout root rather than the parent, which is
    // the view bind must search and cast; parent still supplies layout params, and because addView
    // attaches afterwards, parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_list_address_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListAddressCheckoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_address_edit;
      MaterialButton btnAddressEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnAddressEdit == null) {
        break missingId;
      }

      id = R.id.card_view_enderecos;
      CardView cardViewEnderecos = ViewBindings.findChildViewById(rootView, id);
      if (cardViewEnderecos == null) {
        break missingId;
      }

      id = R.id.rl_card_address;
      RelativeLayout rlCardAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlCardAddress == null) {
        break missingId;
      }

      id = R.id.txt_address_locale;
      TextView txtAddressLocale = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressLocale == null) {
        break missingId;
      }

      id = R.id.txt_address_name;
      TextView txtAddressName = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a RelativeLayout.
      return new ItemListAddressCheckoutBinding((RelativeLayout) rootView, btnAddressEdit,
          cardViewEnderecos, rlCardAddress, txtAddressLocale, txtAddressName);
    }
    // id still holds the value set before the failed lookup: if only card_view_enderecos is
    // absent, the message ends with its full resource name and the last three views are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
