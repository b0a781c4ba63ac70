/*
 * Gives typed access to the views of the barcode entry screen, where a code is typed in and then
 * searched for. Callers either inflate R.layout.activity_barcode_input through one of the inflate
 * overloads or pass an existing root to bind. bind looks up the seven named children under that
 * root, checking them in a fixed order. It returns the binding only when all are present;
 * otherwise it throws, naming the first one that is absent.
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

import com.andremion.counterfab.CounterFab;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cysario.appcea.R;
import com.cysario.appcea.ui.view.CAButton;

public final class ActivityBarcodeInputBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CAButton barcodeInputSearch;

  /**
   * The edit field and the layout that wraps it are looked up separately, and both must exist
   * under the root for bind to succeed.
   */
  @NonNull
  public final TextInputEditText barcodeInputText;

  @NonNull
  public final TextInputLayout barcodeInputTextLayout;

  /**
   * The CounterFab type comes from an outside library; bind only checks that a view with this id
   * exists and assigns it as this type.
   */
  @NonNull
  public final CounterFab fabBagSelfcheckout;

  @NonNull
  public final ImageView imageDialogTable;

  @NonNull
  public final TextView tvBarcodeInputDesc;

  @NonNull
  public final TextView tvBarcodeInputTitle;

  /**
   * Receives views that bind has already confirmed non-null, and stores them without further
   * checks.
   */
  private ActivityBarcodeInputBinding(@NonNull RelativeLayout rootView,
      @NonNull CAButton barcodeInputSearch, @NonNull TextInputEditText barcodeInputText,
      @NonNull TextInputLayout barcodeInputTextLayout, @NonNull CounterFab fabBagSelfcheckout,
      @NonNull ImageView imageDialogTable, @NonNull TextView tvBarcodeInputDesc,
      @NonNull TextView tvBarcodeInputTitle) {
    this.rootView = rootView;
    this.barcodeInputSearch = barcodeInputSearch;
    this.barcodeInputText = barcodeInputText;
    this.barcodeInputTextLayout = barcodeInputTextLayout;
    this.fabBagSelfcheckout = fabBagSelfcheckout;
    this.imageDialogTable = imageDialogTable;
    this.tvBarcodeInputDesc = tvBarcodeInputDesc;
    this.tvBarcodeInputTitle = tvBarcodeInputTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBarcodeInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root stands alone until the caller
    // places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBarcodeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent is used only for layout
    // parameters and the flag below controls attaching.
    View root = inflater.inflate(R.layout.activity_barcode_input, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, before any view is bound.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBarcodeInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labelled block lets every failed lookup share one throw below, with id already set to
    // the id that was not found.
    missingId: {
      id = R.id.barcode_input_search;
      // The result is assigned to a CAButton variable, so a view with this id of an incompatible
      // type fails at this assignment instead of being reported as missing.
      CAButton barcodeInputSearch = ViewBindings.findChildViewById(rootView, id);
      if (barcodeInputSearch == null) {
        break missingId;
      }

      id = R.id.barcode_input_text;
      TextInputEditText barcodeInputText = ViewBindings.findChildViewById(rootView, id);
      if (barcodeInputText == null) {
        break missingId;
      }

      id = R.id.barcode_input_text_layout;
      TextInputLayout barcodeInputTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (barcodeInputTextLayout == null) {
        break missingId;
      }

      id = R.id.fab_bag_selfcheckout;
      CounterFab fabBagSelfcheckout = ViewBindings.findChildViewById(rootView, id);
      if (fabBagSelfcheckout == null) {
        break missingId;
      }

      id = R.id.image_dialog_table;
      ImageView imageDialogTable = ViewBindings.findChildViewById(rootView, id);
      if (imageDialogTable == null) {
        break missingId;
      }

      // The ids are used exactly as declared in the resources, camel case included, because they
      // must match the layout's id names.
      id = R.id.tvBarcodeInputDesc;
      TextView tvBarcodeInputDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBarcodeInputDesc == null) {
        break missingId;
      }

      id = R.id.tvBarcodeInputTitle;
      TextView tvBarcodeInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBarcodeInputTitle == null) {
        break missingId;
      }

      return new ActivityBarcodeInputBinding((RelativeLayout) rootView, barcodeInputSearch,
          barcodeInputText, barcodeInputTextLayout, fabBagSelfcheckout, imageDialogTable,
          tvBarcodeInputDesc, tvBarcodeInputTitle);
    }
    // For example, if image_dialog_table is absent, the four earlier lookups succeed, id holds
    // R.id.image_dialog_table, and that resource's full name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
