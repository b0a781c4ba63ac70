/*
 * Binds the address list item to typed references under a RelativeLayout root: an edit button, a
 * card, an inner RelativeLayout and two text views for the address name and locale. inflate builds
 * the layout and calls bind. bind checks the five ids in order and builds the binding only if all
 * are present, otherwise it throws naming the first missing id. Callers then set the texts and
 * handle the edit button through the public fields.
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

public final class ItemListAddressBinding implements ViewBinding {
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

  private ItemListAddressBinding(@NonNull RelativeLayout rootView,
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
  public static ItemListAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout parameters; attaching
    // happens below if requested.
    View root = inflater.inflate(R.layout.item_list_address, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListAddressBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // The order here, button, card, inner layout, locale, then name, decides which id is
      // reported when more than one is missing.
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

      // rlCardAddress is a child looked up by id, so it is a separate view from the RelativeLayout
      // root even though the two share a type.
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

      // The cast needs the layout root to be a RelativeLayout; any other type throws
      // ClassCastException after all five lookups have passed.
      return new ItemListAddressBinding((RelativeLayout) rootView, btnAddressEdit,
          cardViewEnderecos, rlCardAddress, txtAddressLocale, txtAddressName);
    }
    // Reached only through a break, so id holds the failed lookup, for example
    // R.id.txt_address_name if the name view is the only one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
