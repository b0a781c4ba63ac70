/*
 * Binds the views of the search_scan_barcode layout to typed fields, so callers reach the barcode
 * icon and its containers without their own lookups. Both inflate overloads end in bind, which
 * finds each required child by id and builds the instance only when all are found.
 * searchScanBarcodeContainer is the root itself, cast rather than looked up.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class SearchScanBarcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icBarcode;

  @NonNull
  public final LinearLayout searchScanBarcode;

  @NonNull
  public final LinearLayout searchScanBarcodeContainer;

  private SearchScanBarcodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView icBarcode,
      @NonNull LinearLayout searchScanBarcode, @NonNull LinearLayout searchScanBarcodeContainer) {
    this.rootView = rootView;
    this.icBarcode = icBarcode;
    this.searchScanBarcode = searchScanBarcode;
    this.searchScanBarcodeContainer = searchScanBarcodeContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchScanBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchScanBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while attaching is left to the
    // next step; parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.search_scan_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchScanBarcodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ic_barcode;
      ImageView icBarcode = ViewBindings.findChildViewById(rootView, id);
      if (icBarcode == null) {
        break missingId;
      }

      id = R.id.search_scan_barcode;
      LinearLayout searchScanBarcode = ViewBindings.findChildViewById(rootView, id);
      if (searchScanBarcode == null) {
        break missingId;
      }

      // No lookup here, since the container is the root, so a root that is not a LinearLayout
      // fails with a ClassCastException.
      LinearLayout searchScanBarcodeContainer = (LinearLayout) rootView;

      return new SearchScanBarcodeBinding((LinearLayout) rootView, icBarcode, searchScanBarcode,
          searchScanBarcodeContainer);
    }
    // id still holds the lookup that failed: if ic_barcode is found but search_scan_barcode is
    // not, it is R.id.search_scan_barcode, named as a package:id/search_scan_barcode string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
