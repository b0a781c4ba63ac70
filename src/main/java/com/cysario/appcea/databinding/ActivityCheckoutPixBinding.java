/*
 * Holds typed, non-null references to the views of the activity_checkout_pix layout, whose root is
 * a ScrollView. Each inflate overload inflates the layout and hands its root to bind. bind looks
 * up 21 child ids in a fixed order, takes one more reference straight from the root, and passes
 * all of them to the private constructor. The first id that cannot be found stops the process, and
 * bind throws a NullPointerException naming that id instead of returning a partly filled binding.
 * Every field is final, so a binding stays tied to the single tree it was created from.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.cysario.appcea.R;
import com.cysario.appcea.ui.view.CAButton;

public final class ActivityCheckoutPixBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; it is the same object as the public rootCheckoutPix field.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CAButton btCopyQrcode;

  @NonNull
  public final TextView btShowQrcode;

  @NonNull
  public final MaterialCardView cardview;

  @NonNull
  public final ConstraintLayout constraintLayoutQrcode;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View dividerCartTotal;

  @NonNull
  public final ImageView imgCopyQrcodeHint;

  @NonNull
  public final ImageView imgPaymentStep;

  @NonNull
  public final ImageView imgPixLogo;

  @NonNull
  public final ImageView imgQrcode;

  @NonNull
  public final ImageView imgShowQrcodeHint;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot always
   * return the same instance.
   */
  @NonNull
  public final ScrollView rootCheckoutPix;

  @NonNull
  public final TextView txtCartTotalItemsLabel;

  @NonNull
  public final TextView txtCartTotalItemsQuantity;

  @NonNull
  public final TextView txtCartTotalValue;

  @NonNull
  public final TextView txtCopyQrcodeHint;

  @NonNull
  public final TextView txtPaymentStep;

  @NonNull
  public final TextView txtPaymentStepLabel;

  @NonNull
  public final TextView txtPixQrcode;

  @NonNull
  public final TextView txtRevisionLabel;

  @NonNull
  public final TextView txtShowQrcodeHint;

  @NonNull
  public final TextView txtTimer;

  @NonNull
  public final TextView txtTimerLabel;

  /**
   * Only bind calls this, after all 21 lookups have returned non-null, so none of the NonNull
   * fields can receive null from the shown code.
   */
  private ActivityCheckoutPixBinding(@NonNull ScrollView rootView, @NonNull CAButton btCopyQrcode,
      @NonNull TextView btShowQrcode, @NonNull MaterialCardView cardview,
      @NonNull ConstraintLayout constraintLayoutQrcode, @NonNull View dividerCartTotal,
      @NonNull ImageView imgCopyQrcodeHint, @NonNull ImageView imgPaymentStep,
      @NonNull ImageView imgPixLogo, @NonNull ImageView imgQrcode,
      @NonNull ImageView imgShowQrcodeHint, @NonNull ScrollView rootCheckoutPix,
      @NonNull TextView txtCartTotalItemsLabel, @NonNull TextView txtCartTotalItemsQuantity,
      @NonNull TextView txtCartTotalValue, @NonNull TextView txtCopyQrcodeHint,
      @NonNull TextView txtPaymentStep, @NonNull TextView txtPaymentStepLabel,
      @NonNull TextView txtPixQrcode, @NonNull TextView txtRevisionLabel,
      @NonNull TextView txtShowQrcodeHint, @NonNull TextView txtTimer,
      @NonNull TextView txtTimerLabel) {
    this.rootView = rootView;
    this.btCopyQrcode = btCopyQrcode;
    this.btShowQrcode = btShowQrcode;
    this.cardview = cardview;
    this.constraintLayoutQrcode = constraintLayoutQrcode;
    this.dividerCartTotal = dividerCartTotal;
    this.imgCopyQrcodeHint = imgCopyQrcodeHint;
    this.imgPaymentStep = imgPaymentStep;
    this.imgPixLogo = imgPixLogo;
    this.imgQrcode = imgQrcode;
    this.imgShowQrcodeHint = imgShowQrcodeHint;
    this.rootCheckoutPix = rootCheckoutPix;
    this.txtCartTotalItemsLabel = txtCartTotalItemsLabel;
    this.txtCartTotalItemsQuantity = txtCartTotalItemsQuantity;
    this.txtCartTotalValue = txtCartTotalValue;
    this.txtCopyQrcodeHint = txtCopyQrcodeHint;
    this.txtPaymentStep = txtPaymentStep;
    this.txtPaymentStepLabel = txtPaymentStepLabel;
    this.txtPixQrcode = txtPixQrcode;
    this.txtRevisionLabel = txtRevisionLabel;
    this.txtShowQrcodeHint = txtShowQrcodeHint;
    this.txtTimer = txtTimer;
    this.txtTimerLabel = txtTimerLabel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent, so the root gets no layout params from a container; the caller
   * places the returned root itself.
   */
  @NonNull
  public static ActivityCheckoutPixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckoutPixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes LayoutInflater return the inflated root rather than the
    // parent, while a non-null parent still lets it build layout params for that root.
    View root = inflater.inflate(R.layout.activity_checkout_pix, parent, false);
    if (attachToParent) {
      // The root is added by hand so that bind still receives the layout's own root; when
      // attachToParent is true, parent is dereferenced here and must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckoutPixBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The block exits by returning a binding when every lookup succeeds; each break jumps past
    // that return to the throw at the end, with id left holding the lookup that failed.
    missingId: {
      id = R.id.bt_copy_qrcode;
      // findChildViewById looks only among the views below rootView, so the root's own id cannot
      // satisfy any of these lookups.
      CAButton btCopyQrcode = ViewBindings.findChildViewById(rootView, id);
      if (btCopyQrcode == null) {
        break missingId;
      }

      id = R.id.bt_show_qrcode;
      TextView btShowQrcode = ViewBindings.findChildViewById(rootView, id);
      if (btShowQrcode == null) {
        break missingId;
      }

      id = R.id.cardview;
      MaterialCardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.constraint_layout_qrcode;
      ConstraintLayout constraintLayoutQrcode = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutQrcode == null) {
        break missingId;
      }

      id = R.id.divider_cart_total;
      View dividerCartTotal = ViewBindings.findChildViewById(rootView, id);
      if (dividerCartTotal == null) {
        break missingId;
      }

      id = R.id.img_copy_qrcode_hint;
      ImageView imgCopyQrcodeHint = ViewBindings.findChildViewById(rootView, id);
      if (imgCopyQrcodeHint == null) {
        break missingId;
      }

      id = R.id.img_payment_step;
      ImageView imgPaymentStep = ViewBindings.findChildViewById(rootView, id);
      if (imgPaymentStep == null) {
        break missingId;
      }

      id = R.id.img_pix_logo;
      ImageView imgPixLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgPixLogo == null) {
        break missingId;
      }

      id = R.id.img_qrcode;
      ImageView imgQrcode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrcode == null) {
        break missingId;
      }

      id = R.id.img_show_qrcode_hint;
      ImageView imgShowQrcodeHint = ViewBindings.findChildViewById(rootView, id);
      if (imgShowQrcodeHint == null) {
        break missingId;
      }

      // This needs no null check, since rootView is the non-null argument, but the cast throws
      // ClassCastException for a non-ScrollView root before the remaining text lookups run. In
      // that case no missing text view is reported.
      ScrollView rootCheckoutPix = (ScrollView) rootView;

      id = R.id.txt_cart_total_items_label;
      TextView txtCartTotalItemsLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtCartTotalItemsLabel == null) {
        break missingId;
      }

      id = R.id.txt_cart_total_items_quantity;
      TextView txtCartTotalItemsQuantity = ViewBindings.findChildViewById(rootView, id);
      if (txtCartTotalItemsQuantity == null) {
        break missingId;
      }

      id = R.id.txt_cart_total_value;
      TextView txtCartTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (txtCartTotalValue == null) {
        break missingId;
      }

      id = R.id.txt_copy_qrcode_hint;
      TextView txtCopyQrcodeHint = ViewBindings.findChildViewById(rootView, id);
      if (txtCopyQrcodeHint == null) {
        break missingId;
      }

      id = R.id.txt_payment_step;
      TextView txtPaymentStep = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentStep == null) {
        break missingId;
      }

      id = R.id.txt_payment_step_label;
      TextView txtPaymentStepLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentStepLabel == null) {
        break missingId;
      }

      id = R.id.txt_pix_qrcode;
      TextView txtPixQrcode = ViewBindings.findChildViewById(rootView, id);
      if (txtPixQrcode == null) {
        break missingId;
      }

      id = R.id.txt_revision_label;
      TextView txtRevisionLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtRevisionLabel == null) {
        break missingId;
      }

      id = R.id.txt_show_qrcode_hint;
      TextView txtShowQrcodeHint = ViewBindings.findChildViewById(rootView, id);
      if (txtShowQrcodeHint == null) {
        break missingId;
      }

      id = R.id.txt_timer;
      TextView txtTimer = ViewBindings.findChildViewById(rootView, id);
      if (txtTimer == null) {
        break missingId;
      }

      id = R.id.txt_timer_label;
      TextView txtTimerLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtTimerLabel == null) {
        break missingId;
      }

      // By this point every lookup has returned a view, and the repeated cast matches the one used
      // for rootCheckoutPix, so rootView and rootCheckoutPix receive the same object.
      return new ActivityCheckoutPixBinding((ScrollView) rootView, btCopyQrcode, btShowQrcode,
          cardview, constraintLayoutQrcode, dividerCartTotal, imgCopyQrcodeHint, imgPaymentStep,
          imgPixLogo, imgQrcode, imgShowQrcodeHint, rootCheckoutPix, txtCartTotalItemsLabel,
          txtCartTotalItemsQuantity, txtCartTotalValue, txtCopyQrcodeHint, txtPaymentStep,
          txtPaymentStepLabel, txtPixQrcode, txtRevisionLabel, txtShowQrcodeHint, txtTimer,
          txtTimerLabel);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so an absent
    // txt_timer produces a message ending in id/txt_timer. Only the first missing view in lookup
    // order is named, even when several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
