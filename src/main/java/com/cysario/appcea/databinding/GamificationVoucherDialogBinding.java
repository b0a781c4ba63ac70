/*
 * Binds the views of the voucher dialog layout to typed fields, so callers can reach each view
 * without looking it up themselves. Either inflate overload builds the view tree from
 * R.layout.gamification_voucher_dialog and hands it to bind. bind can also be called directly on a
 * tree that was inflated elsewhere. bind looks up sixteen child ids in a fixed order and throws on
 * the first one that is absent. Only when all of them are present does it build the binding
 * through the private constructor. The fields are final, so a binding keeps the views it was built
 * with.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class GamificationVoucherDialogBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot(). bind fills it with the same object as layoutMain.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCopyVoucher;

  @NonNull
  public final TextView btnGoProducts;

  @NonNull
  public final CardView cardMain;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ImageView imgReward;

  /**
   * Not looked up by id: bind fills it with the root view itself, so this field and getRoot()
   * return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final ImageView lineDivisor;

  /**
   * linearClick and linearTopClick are typed as plain View, so a view of any class carrying their
   * ids satisfies bind. The other fields need that exact class or a subclass, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final View linearClick;

  @NonNull
  public final ConstraintLayout linearLayout6;

  @NonNull
  public final ConstraintLayout linearLayout7;

  @NonNull
  public final View linearTopClick;

  @NonNull
  public final ImageView semiCircle;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView voucherCode;

  @NonNull
  public final ConstraintLayout voucherContainer;

  @NonNull
  public final TextView voucherDescription;

  /**
   * Private, so a binding exists only after bind has found every view. Each argument is stored as
   * given.
   */
  private GamificationVoucherDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCopyVoucher, @NonNull TextView btnGoProducts,
      @NonNull CardView cardMain, @NonNull ImageView icClose, @NonNull ImageView imgReward,
      @NonNull LinearLayout layoutMain, @NonNull ImageView lineDivisor,
      @NonNull View linearClick, @NonNull ConstraintLayout linearLayout6,
      @NonNull ConstraintLayout linearLayout7, @NonNull View linearTopClick,
      @NonNull ImageView semiCircle, @NonNull TextView tvDescription, @NonNull TextView tvTitle,
      @NonNull TextView voucherCode, @NonNull ConstraintLayout voucherContainer,
      @NonNull TextView voucherDescription) {
    this.rootView = rootView;
    this.btnCopyVoucher = btnCopyVoucher;
    this.btnGoProducts = btnGoProducts;
    this.cardMain = cardMain;
    this.icClose = icClose;
    this.imgReward = imgReward;
    this.layoutMain = layoutMain;
    this.lineDivisor = lineDivisor;
    this.linearClick = linearClick;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.linearTopClick = linearTopClick;
    this.semiCircle = semiCircle;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.voucherCode = voucherCode;
    this.voucherContainer = voucherContainer;
    this.voucherDescription = voucherDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamificationVoucherDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without parent layout params and is not attached
    // to anything. The caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamificationVoucherDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when it attaches later, so the return value is the layout's
    // own root, which bind needs. With true, LayoutInflater would return the parent instead.
    // Passing parent still lets the inflater build the root's layout params from it.
    View root = inflater.inflate(R.layout.gamification_voucher_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamificationVoucherDialogBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_copy_voucher;
      // findChildViewById searches the views below rootView, not rootView itself. A null result
      // means no descendant has this id, and the break leaves id set to R.id.btn_copy_voucher.
      TextView btnCopyVoucher = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyVoucher == null) {
        break missingId;
      }

      id = R.id.btn_go_products;
      TextView btnGoProducts = ViewBindings.findChildViewById(rootView, id);
      if (btnGoProducts == null) {
        break missingId;
      }

      id = R.id.cardMain;
      CardView cardMain = ViewBindings.findChildViewById(rootView, id);
      if (cardMain == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.img_reward;
      ImageView imgReward = ViewBindings.findChildViewById(rootView, id);
      if (imgReward == null) {
        break missingId;
      }

      // The root is cast directly. If rootView is not a LinearLayout, this throws
      // ClassCastException here, before the remaining ten lookups run.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.line_divisor;
      ImageView lineDivisor = ViewBindings.findChildViewById(rootView, id);
      if (lineDivisor == null) {
        break missingId;
      }

      id = R.id.linearClick;
      View linearClick = ViewBindings.findChildViewById(rootView, id);
      if (linearClick == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      ConstraintLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      ConstraintLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.linearTopClick;
      View linearTopClick = ViewBindings.findChildViewById(rootView, id);
      if (linearTopClick == null) {
        break missingId;
      }

      id = R.id.semi_circle;
      ImageView semiCircle = ViewBindings.findChildViewById(rootView, id);
      if (semiCircle == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.voucher_code;
      TextView voucherCode = ViewBindings.findChildViewById(rootView, id);
      if (voucherCode == null) {
        break missingId;
      }

      id = R.id.voucher_container;
      ConstraintLayout voucherContainer = ViewBindings.findChildViewById(rootView, id);
      if (voucherContainer == null) {
        break missingId;
      }

      id = R.id.voucher_description;
      TextView voucherDescription = ViewBindings.findChildViewById(rootView, id);
      if (voucherDescription == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups return views. Because this return leaves the labeled
      // block, the code after it runs only after a break.
      return new GamificationVoucherDialogBinding((LinearLayout) rootView, btnCopyVoucher,
          btnGoProducts, cardMain, icClose, imgReward, layoutMain, lineDivisor, linearClick,
          linearLayout6, linearLayout7, linearTopClick, semiCircle, tvDescription, tvTitle,
          voucherCode, voucherContainer, voucherDescription);
    }
    // getResourceName gives the full name, for example "com.cysario.appcea:id/tv_title", so the
    // message reads "Missing required view with ID: com.cysario.appcea:id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers are not forced to catch it. Because id still holds the value set just
    // before the failing lookup, the message names exactly that view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
