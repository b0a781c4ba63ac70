/*
 * Binds activity_qrcode_scanner_layout: a RelativeLayout root holding a scanner view, a toolbar
 * with a title TextView and an up ImageView, a flashlight ImageView, a viewfinder RelativeLayout,
 * a centre TextView and a CAButton. A caller inflates through either inflate overload or passes an
 * existing root to bind. bind resolves the nine views in declaration order and constructs the
 * binding only when none is null. Otherwise it throws a NullPointerException that names the first
 * missing ID.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.cysario.appcea.R;
import com.cysario.appcea.ui.view.CAButton;

public final class ActivityQrcodeScannerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView barcodeTopLeftCorner;

  @NonNull
  public final ImageView btnFlashLight;

  @NonNull
  public final Toolbar qrcodeToolbar;

  @NonNull
  public final RelativeLayout rlBarcodeViewfinder;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Looked up by the ID tvCenterText, written in camel case unlike the IDs around it, so the XML
   * must keep that exact spelling.
   */
  @NonNull
  public final TextView tvCenterText;

  @NonNull
  public final CAButton typeBarcode;

  @NonNull
  public final ImageView upButton;

  @NonNull
  public final DecoratedBarcodeView zxingBarcodeScanner;

  private ActivityQrcodeScannerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView barcodeTopLeftCorner, @NonNull ImageView btnFlashLight,
      @NonNull Toolbar qrcodeToolbar, @NonNull RelativeLayout rlBarcodeViewfinder,
      @NonNull TextView toolbarTitle, @NonNull TextView tvCenterText, @NonNull CAButton typeBarcode,
      @NonNull ImageView upButton, @NonNull DecoratedBarcodeView zxingBarcodeScanner) {
    this.rootView = rootView;
    this.barcodeTopLeftCorner = barcodeTopLeftCorner;
    this.btnFlashLight = btnFlashLight;
    this.qrcodeToolbar = qrcodeToolbar;
    this.rlBarcodeViewfinder = rlBarcodeViewfinder;
    this.toolbarTitle = toolbarTitle;
    this.tvCenterText = tvCenterText;
    this.typeBarcode = typeBarcode;
    this.upButton = upButton;
    this.zxingBarcodeScanner = zxingBarcodeScanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrcodeScannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created standalone and attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrcodeScannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only provides layout params here; if attachToParent is true it must be
    // non-null, because addView below is called on it.
    View root = inflater.inflate(R.layout.activity_qrcode_scanner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrcodeScannerLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID under test; it is declared outside the labeled block so the error path can
    // still name it.
    int id;
    missingId: {
      id = R.id.barcode_top_left_corner;
      ImageView barcodeTopLeftCorner = ViewBindings.findChildViewById(rootView, id);
      if (barcodeTopLeftCorner == null) {
        break missingId;
      }

      id = R.id.btn_flash_light;
      ImageView btnFlashLight = ViewBindings.findChildViewById(rootView, id);
      if (btnFlashLight == null) {
        break missingId;
      }

      id = R.id.qrcode_toolbar;
      Toolbar qrcodeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeToolbar == null) {
        break missingId;
      }

      id = R.id.rl_barcode_viewfinder;
      RelativeLayout rlBarcodeViewfinder = ViewBindings.findChildViewById(rootView, id);
      if (rlBarcodeViewfinder == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Checked sixth; a null here skips the remaining three lookups.
      id = R.id.tvCenterText;
      TextView tvCenterText = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterText == null) {
        break missingId;
      }

      id = R.id.type_barcode;
      CAButton typeBarcode = ViewBindings.findChildViewById(rootView, id);
      if (typeBarcode == null) {
        break missingId;
      }

      id = R.id.up_button;
      ImageView upButton = ViewBindings.findChildViewById(rootView, id);
      if (upButton == null) {
        break missingId;
      }

      id = R.id.zxing_barcode_scanner;
      DecoratedBarcodeView zxingBarcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (zxingBarcodeScanner == null) {
        break missingId;
      }

      // All nine views exist; the cast throws ClassCastException if the root is not a
      // RelativeLayout.
      return new ActivityQrcodeScannerLayoutBinding((RelativeLayout) rootView, barcodeTopLeftCorner,
          btnFlashLight, qrcodeToolbar, rlBarcodeViewfinder, toolbarTitle, tvCenterText, typeBarcode,
          upButton, zxingBarcodeScanner);
    }
    // Converts the failing int ID into its resource name so the message is readable, e.g. the
    // tvCenterText ID when that is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
