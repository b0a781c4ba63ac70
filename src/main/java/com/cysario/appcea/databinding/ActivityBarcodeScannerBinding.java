/*
 * Binds the views of the barcode scanning screen: a scanner view, a viewfinder with four corner
 * images and a laser line, a button to type a code instead, and a counter button. Either inflate
 * overload builds R.layout.activity_barcode_scanner and passes its root to bind. bind checks the
 * nine required children in alphabetical order of their ids and builds the binding only when every
 * one is found. getRoot returns the RelativeLayout at the top of the tree.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andremion.counterfab.CounterFab;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.cysario.appcea.R;
import com.cysario.appcea.ui.view.CAButton;

public final class ActivityBarcodeScannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each of the four corner fields is a separate ImageView, and bind requires all four; losing one
   * from the layout makes bind throw.
   */
  @NonNull
  public final ImageView barcodeBottomLeftCorner;

  @NonNull
  public final ImageView barcodeBottomRightCorner;

  /**
   * Typed as plain View, so any kind of view with this id satisfies bind.
   */
  @NonNull
  public final View barcodeLaserView;

  @NonNull
  public final ImageView barcodeTopLeftCorner;

  @NonNull
  public final ImageView barcodeTopRightCorner;

  @NonNull
  public final CounterFab fabBagSelfcheckout;

  /**
   * The viewfinder container and the views inside it are all looked up from rootView, so bind does
   * not require the corners or the laser line to sit inside this layout.
   */
  @NonNull
  public final RelativeLayout rlBarcodeViewfinder;

  @NonNull
  public final CAButton typeBarcode;

  /**
   * The scanner view's type comes from an outside barcode library; bind only requires that a view
   * with this id exists under the root.
   */
  @NonNull
  public final DecoratedBarcodeView zxingBarcodeScanner;

  /**
   * Every argument is already checked non-null by bind; the root is passed separately from the
   * children because getRoot must return it as a RelativeLayout.
   */
  private ActivityBarcodeScannerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView barcodeBottomLeftCorner, @NonNull ImageView barcodeBottomRightCorner,
      @NonNull View barcodeLaserView, @NonNull ImageView barcodeTopLeftCorner,
      @NonNull ImageView barcodeTopRightCorner, @NonNull CounterFab fabBagSelfcheckout,
      @NonNull RelativeLayout rlBarcodeViewfinder, @NonNull CAButton typeBarcode,
      @NonNull DecoratedBarcodeView zxingBarcodeScanner) {
    this.rootView = rootView;
    this.barcodeBottomLeftCorner = barcodeBottomLeftCorner;
    this.barcodeBottomRightCorner = barcodeBottomRightCorner;
    this.barcodeLaserView = barcodeLaserView;
    this.barcodeTopLeftCorner = barcodeTopLeftCorner;
    this.barcodeTopRightCorner = barcodeTopRightCorner;
    this.fabBagSelfcheckout = fabBagSelfcheckout;
    this.rlBarcodeViewfinder = rlBarcodeViewfinder;
    this.typeBarcode = typeBarcode;
    this.zxingBarcodeScanner = zxingBarcodeScanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the caller to attach the root, for example by setting it
    // as activity content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false builds fitting layout parameters for the root without
    // adding it, and the addView call below decides whether to attach.
    View root = inflater.inflate(R.layout.activity_barcode_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only the subtree of this freshly inflated root, not the parent it may now be
    // attached to.
    return bind(root);
  }

  @NonNull
  public static ActivityBarcodeScannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The checks run in alphabetical order of id, so with both the top-left corner and the scanner
    // view missing, the reported id is barcode_top_left_corner.
    missingId: {
      id = R.id.barcode_bottom_left_corner;
      ImageView barcodeBottomLeftCorner = ViewBindings.findChildViewById(rootView, id);
      if (barcodeBottomLeftCorner == null) {
        break missingId;
      }

      id = R.id.barcode_bottom_right_corner;
      ImageView barcodeBottomRightCorner = ViewBindings.findChildViewById(rootView, id);
      if (barcodeBottomRightCorner == null) {
        break missingId;
      }

      id = R.id.barcode_laser_view;
      View barcodeLaserView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeLaserView == null) {
        break missingId;
      }

      id = R.id.barcode_top_left_corner;
      ImageView barcodeTopLeftCorner = ViewBindings.findChildViewById(rootView, id);
      if (barcodeTopLeftCorner == null) {
        break missingId;
      }

      id = R.id.barcode_top_right_corner;
      ImageView barcodeTopRightCorner = ViewBindings.findChildViewById(rootView, id);
      if (barcodeTopRightCorner == null) {
        break missingId;
      }

      // This id is shared with the barcode input screen's layout, but each binding class looks it
      // up only inside its own root.
      id = R.id.fab_bag_selfcheckout;
      CounterFab fabBagSelfcheckout = ViewBindings.findChildViewById(rootView, id);
      if (fabBagSelfcheckout == null) {
        break missingId;
      }

      id = R.id.rl_barcode_viewfinder;
      RelativeLayout rlBarcodeViewfinder = ViewBindings.findChildViewById(rootView, id);
      if (rlBarcodeViewfinder == null) {
        break missingId;
      }

      id = R.id.type_barcode;
      CAButton typeBarcode = ViewBindings.findChildViewById(rootView, id);
      if (typeBarcode == null) {
        break missingId;
      }

      id = R.id.zxing_barcode_scanner;
      DecoratedBarcodeView zxingBarcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (zxingBarcodeScanner == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all nine lookups succeed, and it throws
      // ClassCastException if the root is some other layout type.
      return new ActivityBarcodeScannerBinding((RelativeLayout) rootView, barcodeBottomLeftCorner,
          barcodeBottomRightCorner, barcodeLaserView, barcodeTopLeftCorner, barcodeTopRightCorner,
          fabBagSelfcheckout, rlBarcodeViewfinder, typeBarcode, zxingBarcodeScanner);
    }
    // For example, a layout without type_barcode passes the first seven checks and then breaks
    // with id equal to R.id.type_barcode, which getResourceName turns into its full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
