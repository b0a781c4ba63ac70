/*
 * Binds the custom_barcode_scanner layout: a RelativeLayout root with two ImageViews, a
 * BarcodeView from the journeyapps barcode scanner library, a status TextView and a
 * CAViewfinderView. inflate loads the layout and hands the root to bind, which looks the five
 * children up in a fixed order and stops at the first one absent. The binding holds those
 * references for the caller, with no state beyond them.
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

import com.journeyapps.barcodescanner.BarcodeView;
import com.cysario.appcea.R;
import com.cysario.appcea.ui.view.CAViewfinderView;

public final class CustomBarcodeScannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeScanner;

  @NonNull
  public final ImageView scannerInfo;

  @NonNull
  public final BarcodeView zxingBarcodeSurface;

  @NonNull
  public final TextView zxingStatusView;

  @NonNull
  public final CAViewfinderView zxingViewfinderView;

  private CustomBarcodeScannerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeScanner, @NonNull ImageView scannerInfo,
      @NonNull BarcodeView zxingBarcodeSurface, @NonNull TextView zxingStatusView,
      @NonNull CAViewfinderView zxingViewfinderView) {
    this.rootView = rootView;
    this.closeScanner = closeScanner;
    this.scannerInfo = scannerInfo;
    this.zxingBarcodeSurface = zxingBarcodeSurface;
    this.zxingStatusView = zxingStatusView;
    this.zxingViewfinderView = zxingViewfinderView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding separately keeps the attach step under the flag, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_barcode_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBarcodeScannerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run close_scanner, scanner_info, zxing_barcode_surface, zxing_status_view, then
    // zxing_viewfinder_view; if the first two exist and the surface does not, the block exits with
    // id still set to zxing_barcode_surface, so only that first absent view is reported even when
    // later ones are also absent.
    missingId: {
      id = R.id.close_scanner;
      ImageView closeScanner = ViewBindings.findChildViewById(rootView, id);
      if (closeScanner == null) {
        break missingId;
      }

      id = R.id.scanner_info;
      ImageView scannerInfo = ViewBindings.findChildViewById(rootView, id);
      if (scannerInfo == null) {
        break missingId;
      }

      id = R.id.zxing_barcode_surface;
      BarcodeView zxingBarcodeSurface = ViewBindings.findChildViewById(rootView, id);
      if (zxingBarcodeSurface == null) {
        break missingId;
      }

      id = R.id.zxing_status_view;
      TextView zxingStatusView = ViewBindings.findChildViewById(rootView, id);
      if (zxingStatusView == null) {
        break missingId;
      }

      id = R.id.zxing_viewfinder_view;
      // findChildViewById returns the view cast to the declared variable's type, so a view with
      // this id but of another class fails with ClassCastException here rather than being reported
      // as absent.
      CAViewfinderView zxingViewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (zxingViewfinderView == null) {
        break missingId;
      }

      return new CustomBarcodeScannerBinding((RelativeLayout) rootView, closeScanner, scannerInfo,
          zxingBarcodeSurface, zxingStatusView, zxingViewfinderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
