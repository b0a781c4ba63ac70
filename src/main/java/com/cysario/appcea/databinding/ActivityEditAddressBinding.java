/*
 * Binds the views of the activity_edit_address layout to typed fields, so callers reach them
 * without their own findViewById calls. Instances come only from bind. Callers can use bind
 * directly on an existing view tree, or use inflate, which inflates the layout and then calls
 * bind. bind looks up nineteen views under the root in a fixed order and throws on the first one
 * that is absent. The root itself must be a CoordinatorLayout. A finished binding only holds
 * references to those view objects and keeps no other state.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cysario.appcea.R;
import com.cysario.appcea.ui.view.CAButton;

/**
 * Every public field is final and is set once by the private constructor. bind calls that
 * constructor only after each lookup has returned non-null, so a returned binding never has a null
 * field.
 */
public final class ActivityEditAddressBinding implements ViewBinding {
  /**
   * The same view object that bind received, cast to CoordinatorLayout. It is kept private and
   * exposed only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CAButton btnAddAddress;

  @NonNull
  public final CheckBox cbMainAddress;

  @NonNull
  public final FrameLayout cbMainAddressContainer;

  @NonNull
  public final TextInputEditText edtRegisterAddressCity;

  @NonNull
  public final TextInputEditText edtRegisterAddressComplement;

  @NonNull
  public final TextInputEditText edtRegisterAddressNeighborhood;

  @NonNull
  public final TextInputEditText edtRegisterAddressNumber;

  @NonNull
  public final TextInputEditText edtRegisterAddressPostalCode;

  @NonNull
  public final TextInputEditText edtRegisterAddressReceiverName;

  /**
   * Unlike the other edt fields, this one is an AutoCompleteTextView rather than a
   * TextInputEditText. Code that handles the edt fields alike must allow for this narrower type.
   */
  @NonNull
  public final AutoCompleteTextView edtRegisterAddressState;

  @NonNull
  public final TextInputEditText edtRegisterAddressStreet;

  @NonNull
  public final TextInputLayout tilRegisterAddressCity;

  @NonNull
  public final TextInputLayout tilRegisterAddressComplement;

  @NonNull
  public final TextInputLayout tilRegisterAddressNeighborhood;

  @NonNull
  public final TextInputLayout tilRegisterAddressNumber;

  @NonNull
  public final TextInputLayout tilRegisterAddressPostalCode;

  @NonNull
  public final TextInputLayout tilRegisterAddressReceiverName;

  @NonNull
  public final TextInputLayout tilRegisterAddressState;

  @NonNull
  public final TextInputLayout tilRegisterAddressStreet;

  /**
   * Private, so bind is the only way to get an instance. It just stores references and checks
   * nothing, relying on bind to pass only non-null views.
   */
  private ActivityEditAddressBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CAButton btnAddAddress, @NonNull CheckBox cbMainAddress,
      @NonNull FrameLayout cbMainAddressContainer, @NonNull TextInputEditText edtRegisterAddressCity,
      @NonNull TextInputEditText edtRegisterAddressComplement,
      @NonNull TextInputEditText edtRegisterAddressNeighborhood,
      @NonNull TextInputEditText edtRegisterAddressNumber,
      @NonNull TextInputEditText edtRegisterAddressPostalCode,
      @NonNull TextInputEditText edtRegisterAddressReceiverName,
      @NonNull AutoCompleteTextView edtRegisterAddressState,
      @NonNull TextInputEditText edtRegisterAddressStreet,
      @NonNull TextInputLayout tilRegisterAddressCity,
      @NonNull TextInputLayout tilRegisterAddressComplement,
      @NonNull TextInputLayout tilRegisterAddressNeighborhood,
      @NonNull TextInputLayout tilRegisterAddressNumber,
      @NonNull TextInputLayout tilRegisterAddressPostalCode,
      @NonNull TextInputLayout tilRegisterAddressReceiverName,
      @NonNull TextInputLayout tilRegisterAddressState,
      @NonNull TextInputLayout tilRegisterAddressStreet) {
    this.rootView = rootView;
    this.btnAddAddress = btnAddAddress;
    this.cbMainAddress = cbMainAddress;
    this.cbMainAddressContainer = cbMainAddressContainer;
    this.edtRegisterAddressCity = edtRegisterAddressCity;
    this.edtRegisterAddressComplement = edtRegisterAddressComplement;
    this.edtRegisterAddressNeighborhood = edtRegisterAddressNeighborhood;
    this.edtRegisterAddressNumber = edtRegisterAddressNumber;
    this.edtRegisterAddressPostalCode = edtRegisterAddressPostalCode;
    this.edtRegisterAddressReceiverName = edtRegisterAddressReceiverName;
    this.edtRegisterAddressState = edtRegisterAddressState;
    this.edtRegisterAddressStreet = edtRegisterAddressStreet;
    this.tilRegisterAddressCity = tilRegisterAddressCity;
    this.tilRegisterAddressComplement = tilRegisterAddressComplement;
    this.tilRegisterAddressNeighborhood = tilRegisterAddressNeighborhood;
    this.tilRegisterAddressNumber = tilRegisterAddressNumber;
    this.tilRegisterAddressPostalCode = tilRegisterAddressPostalCode;
    this.tilRegisterAddressReceiverName = tilRegisterAddressReceiverName;
    this.tilRegisterAddressState = tilRegisterAddressState;
    this.tilRegisterAddressStreet = tilRegisterAddressStreet;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the stored field itself, the same object bind cast, not a new view.
    return rootView;
  }

  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the inflater has no parent to build the root's layout
    // parameters from, so any sizing of the root is left to whoever attaches it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view afterwards if asked. Passing
    // parent still lets the inflater build the root's layout parameters from it.
    View root = inflater.inflate(R.layout.activity_edit_address, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityEditAddressBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the one that was not found.
    int id;
    // A labeled block rather than a loop. Every failed lookup breaks out to the same error path
    // after the block, and only a full success reaches the return inside it.
    missingId: {
      // Each id is assigned before its lookup, so a break leaves id naming the view that failed.
      // If cb_main_address were absent, id would hold R.id.cb_main_address at the break. A lookup
      // placed before its own assignment would report the previous view's id instead.
      id = R.id.btn_add_address;
      // findChildViewById searches the root's children, not the root itself, so a root view
      // carrying this id would still not be found here.
      CAButton btnAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAddress == null) {
        break missingId;
      }

      id = R.id.cb_main_address;
      CheckBox cbMainAddress = ViewBindings.findChildViewById(rootView, id);
      if (cbMainAddress == null) {
        break missingId;
      }

      id = R.id.cb_main_address_container;
      FrameLayout cbMainAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (cbMainAddressContainer == null) {
        break missingId;
      }

      id = R.id.edt_register_address_city;
      TextInputEditText edtRegisterAddressCity = ViewBindings.findChildViewById(rootView, id);
      if (edtRegisterAddressCity == null) {
        break missingId;
      }

      id = R.id.edt_register_address_complement;
      TextInputEditText edtRegisterAddressComplement = ViewBindings.findChildViewById(rootView, id);
      if (edtRegisterAddressComplement == null) {
        break missingId;
      }

      id = R.id.edt_register_address_neighborhood;
      TextInputEditText edtRegisterAddressNeighborhood = ViewBindings.findChildViewById(rootView, id);
      if (edtRegisterAddressNeighborhood == null) {
        break missingId;
      }

      id = R.id.edt_register_address_number;
      TextInputEditText edtRegisterAddressNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtRegisterAddressNumber == null) {
        break missingId;
      }

      id = R.id.edt_register_address_postal_code;
      TextInputEditText edtRegisterAddressPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (edtRegisterAddressPostalCode == null) {
        break missingId;
      }

      id = R.id.edt_register_address_receiver_name;
      TextInputEditText edtRegisterAddressReceiverName = ViewBindings.findChildViewById(rootView, id);
      if (edtRegisterAddressReceiverName == null) {
        break missingId;
      }

      id = R.id.edt_register_address_state;
      AutoCompleteTextView edtRegisterAddressState = ViewBindings.findChildViewById(rootView, id);
      if (edtRegisterAddressState == null) {
        break missingId;
      }

      id = R.id.edt_register_address_street;
      TextInputEditText edtRegisterAddressStreet = ViewBindings.findChildViewById(rootView, id);
      if (edtRegisterAddressStreet == null) {
        break missingId;
      }

      // The til lookups come after all the edt lookups. When several views are missing, the first
      // absent one in this order is the one reported.
      id = R.id.til_register_address_city;
      TextInputLayout tilRegisterAddressCity = ViewBindings.findChildViewById(rootView, id);
      if (tilRegisterAddressCity == null) {
        break missingId;
      }

      id = R.id.til_register_address_complement;
      TextInputLayout tilRegisterAddressComplement = ViewBindings.findChildViewById(rootView, id);
      if (tilRegisterAddressComplement == null) {
        break missingId;
      }

      id = R.id.til_register_address_neighborhood;
      TextInputLayout tilRegisterAddressNeighborhood = ViewBindings.findChildViewById(rootView, id);
      if (tilRegisterAddressNeighborhood == null) {
        break missingId;
      }

      id = R.id.til_register_address_number;
      TextInputLayout tilRegisterAddressNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilRegisterAddressNumber == null) {
        break missingId;
      }

      id = R.id.til_register_address_postal_code;
      TextInputLayout tilRegisterAddressPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (tilRegisterAddressPostalCode == null) {
        break missingId;
      }

      id = R.id.til_register_address_receiver_name;
      TextInputLayout tilRegisterAddressReceiverName = ViewBindings.findChildViewById(rootView, id);
      if (tilRegisterAddressReceiverName == null) {
        break missingId;
      }

      id = R.id.til_register_address_state;
      TextInputLayout tilRegisterAddressState = ViewBindings.findChildViewById(rootView, id);
      if (tilRegisterAddressState == null) {
        break missingId;
      }

      id = R.id.til_register_address_street;
      TextInputLayout tilRegisterAddressStreet = ViewBindings.findChildViewById(rootView, id);
      if (tilRegisterAddressStreet == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout. It runs only
      // after all nineteen lookups succeed, so a missing view is reported before a wrong root
      // type.
      return new ActivityEditAddressBinding((CoordinatorLayout) rootView, btnAddAddress,
          cbMainAddress, cbMainAddressContainer, edtRegisterAddressCity,
          edtRegisterAddressComplement, edtRegisterAddressNeighborhood, edtRegisterAddressNumber,
          edtRegisterAddressPostalCode, edtRegisterAddressReceiverName, edtRegisterAddressState,
          edtRegisterAddressStreet, tilRegisterAddressCity, tilRegisterAddressComplement,
          tilRegisterAddressNeighborhood, tilRegisterAddressNumber, tilRegisterAddressPostalCode,
          tilRegisterAddressReceiverName, tilRegisterAddressState, tilRegisterAddressStreet);
    }
    // Reached only through a break. getResourceName turns the int id into its full
    // package:type/entry name, so the message ends with, for example,
    // id/til_register_address_street.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull return contract. The caller never
    // receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
