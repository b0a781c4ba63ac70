/*
 * Binds the activity_qrcode_layout screen: a RelativeLayout holding a barcode scanner view, a
 * toolbar with a title and an up image, a flashlight image, a viewfinder frame and a CAButton.
 * Each inflate path ends in bind, which looks up all eight views by ID in a fixed order and stops
 * at the first one missing. Only when every lookup succeeds is the constructor called, so all
 * public fields are non-null for the life of the instance.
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

public final class ActivityQrcodeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView barcodeTopLeftCorner;

  @NonNull
  public final ImageView btnFlashLight;

  @NonNull
  public final Toolbar qrcodeToolbar;

  /**
   * A RelativeLayout found under the root and separate from rootView; findChildViewById searches
   * the root's children, so this ID cannot match the root itself.
   */
  @NonNull
  public final RelativeLayout rlBarcodeViewfinder;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final CAButton typeBarcode;

  @NonNull
  public final ImageView upButton;

  /**
   * Its type comes from the imported barcode scanner library; bind assigns the lookup to this
   * type, so a view of another class under zxing_barcode_scanner throws ClassCastException.
   */
  @NonNull
  public final DecoratedBarcodeView zxingBarcodeScanner;

  private ActivityQrcodeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView barcodeTopLeftCorner, @NonNull ImageView btnFlashLight,
      @NonNull Toolbar qrcodeToolbar, @NonNull RelativeLayout rlBarcodeViewfinder,
      @NonNull TextView toolbarTitle, @NonNull CAButton typeBarcode, @NonNull ImageView upButton,
      @NonNull DecoratedBarcodeView zxingBarcodeScanner) {
    this.rootView = rootView;
    this.barcodeTopLeftCorner = barcodeTopLeftCorner;
    this.btnFlashLight = btnFlashLight;
    this.qrcodeToolbar = qrcodeToolbar;
    this.rlBarcodeViewfinder = rlBarcodeViewfinder;
    this.toolbarTitle = toolbarTitle;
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
  public static ActivityQrcodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrcodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and adding the view afterwards places it the same way as
    // attaching directly, but it lets bind receive the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_qrcode_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrcodeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id, looks the view up and breaks out on null; the statements after the block
    // run only on such a break.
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

      // Reached only when all eight lookups succeeded; the root must be a RelativeLayout for the
      // cast to pass.
      return new ActivityQrcodeLayoutBinding((RelativeLayout) rootView, barcodeTopLeftCorner,
          btnFlashLight, qrcodeToolbar, rlBarcodeViewfinder, toolbarTitle, typeBarcode, upButton,
          zxingBarcodeScanner);
    }
    // For example, if only up_button is missing, the six earlier lookups pass, id equals
    // R.id.up_button, and the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
