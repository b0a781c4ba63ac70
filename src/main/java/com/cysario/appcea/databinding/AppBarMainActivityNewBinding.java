/*
 * Binds the main app bar layout, which includes a nested search and barcode bar with its own
 * binding class. bind looks up the children by ID in a fixed order. The barcode child is found as
 * a plain View, handed to SearchScanBarcodeBinding.bind, and the result is stored as the barcode
 * field. If any of this file's own lookups finds nothing, bind throws a NullPointerException that
 * names the missing ID.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cysario.appcea.R;

public final class AppBarMainActivityNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SearchScanBarcodeBinding barcode;

  @NonNull
  public final ImageView cALogo;

  @NonNull
  public final ImageView imgArrowUp;

  @NonNull
  public final ImageView newPin;

  @NonNull
  public final ConstraintLayout pinRegion;

  @NonNull
  public final ImageView regionTrue;

  @NonNull
  public final TextView tvRegionDisclaimer;

  private AppBarMainActivityNewBinding(@NonNull ConstraintLayout rootView, @NonNull SearchScanBarcodeBinding barcode, @NonNull ImageView cALogo, @NonNull ImageView imgArrowUp, @NonNull ImageView newPin, @NonNull ConstraintLayout pinRegion, @NonNull ImageView regionTrue, @NonNull TextView tvRegionDisclaimer) {
    this.rootView = rootView;
    this.barcode = barcode;
    this.cALogo = cALogo;
    this.imgArrowUp = imgArrowUp;
    this.newPin = newPin;
    this.pinRegion = pinRegion;
    this.regionTrue = regionTrue;
    this.tvRegionDisclaimer = tvRegionDisclaimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainActivityNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, then binds.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainActivityNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the bar's own root and not the parent passed in.
    View root = inflater.inflate(R.layout.app_bar_main_activity_new, parent, false);
    if (attachToParent) {
      // If parent is null while attachToParent is true, this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainActivityNewBinding bind(@NonNull View rootView) {
    // id always holds the ID of the latest lookup, so the throw below reports exactly the one that
    // failed.
    int id;
    missingId: {
      id = R.id.barcode;
      // The barcode child is fetched as a plain View because its typed binding is built from it on
      // the next step.
      View barcodeView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeView == null) {
        break missingId;
      }
      // This runs before the later lookups, so anything SearchScanBarcodeBinding.bind throws
      // surfaces before the remaining IDs are checked.
      SearchScanBarcodeBinding barcode = SearchScanBarcodeBinding.bind(barcodeView);
      id = R.id.c_a_logo;
      ImageView cALogo = ViewBindings.findChildViewById(rootView, id);
      if (cALogo == null) {
        break missingId;
      }
      id = R.id.imgArrowUp;
      ImageView imgArrowUp = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowUp == null) {
        break missingId;
      }
      id = R.id.newPin;
      ImageView newPin = ViewBindings.findChildViewById(rootView, id);
      if (newPin == null) {
        break missingId;
      }
      id = R.id.pin_region;
      // pin_region is a nested ConstraintLayout inside the bar, separate from the root that
      // getRoot returns.
      ConstraintLayout pinRegion = ViewBindings.findChildViewById(rootView, id);
      if (pinRegion == null) {
        break missingId;
      }
      id = R.id.regionTrue;
      ImageView regionTrue = ViewBindings.findChildViewById(rootView, id);
      if (regionTrue == null) {
        break missingId;
      }
      id = R.id.tvRegionDisclaimer;
      TextView tvRegionDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvRegionDisclaimer == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout, so a layout with any other root type throws
      // ClassCastException here.
      return new AppBarMainActivityNewBinding((ConstraintLayout) rootView, barcode, cALogo, imgArrowUp, newPin, pinRegion, regionTrue, tvRegionDisclaimer);
    }
    // The numeric id is turned into its resource name so the exception names the view that is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
