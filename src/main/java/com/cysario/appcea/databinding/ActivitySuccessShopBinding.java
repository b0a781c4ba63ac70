/*
 * Turns the inflated layout R.layout.activity_success_shop into an object whose final fields give
 * typed access to its child views and to four nested bindings for included layouts. Callers either
 * use one of the two inflate methods or pass an already inflated root to bind. Both routes end in
 * bind, which looks up every required child by resource id, stops at the first one it cannot find,
 * and otherwise passes all of them to the private constructor. The object holds no other state,
 * and getRoot returns the same view that bind received, so each instance stays tied to that one
 * view tree.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.cysario.appcea.R;
import com.cysario.appcea.ui.view.CAButton;

/**
 * Instances can only come from bind, because the constructor is private. Every field is assigned
 * once there and never reassigned, so a binding keeps referring to the views it found even if the
 * tree later changes, for example if a view is removed or replaced.
 */
public final class ActivitySuccessShopBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot. bind casts its argument
   * to RelativeLayout only after all children were found, so a root of any other class fails at
   * that point with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btCeaPayStimulusPrimary;

  @NonNull
  public final MaterialButton btCeaPayStimulusSecondary;

  @NonNull
  public final MaterialButton btCopyBarcode;

  @NonNull
  public final CAButton btnHome;

  @NonNull
  public final CAButton btnPedidos;

  @NonNull
  public final MaterialButton btnShowBankSlip;

  /**
   * Holds a binding for an included layout rather than a view. bind finds the include's root by id
   * as a plain View and wraps it with CheckoutListProductBinding.bind, so the include's children
   * are reached through that inner object. iPromoterRating, layoutCeavcSuccessCheckout and
   * vCartResume follow the same pattern.
   */
  @NonNull
  public final CheckoutListProductBinding checkoutListProduct;

  @NonNull
  public final ConstraintLayout clCeaCardStimulus;

  @NonNull
  public final ConstraintLayout clCeaPayStimulus;

  @NonNull
  public final MaterialCardView cvCeaPayStimulusDiscount;

  @NonNull
  public final View dividerTitle;

  @NonNull
  public final ItemPromoterRatingBinding iPromoterRating;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView imgBell;

  @NonNull
  public final ImageView imgQrcode;

  @NonNull
  public final ImageView imgSeloSuccess;

  @NonNull
  public final ImageView ivBarcode;

  @NonNull
  public final AppCompatImageView ivCeaCard;

  @NonNull
  public final AppCompatImageView ivCeaPayStimulus;

  @NonNull
  public final LayoutCeavcSuccessCheckoutBinding layoutCeavcSuccessCheckout;

  @NonNull
  public final LinearLayout llPix;

  @NonNull
  public final LinearLayout llSelfCheckoutDesc;

  @NonNull
  public final LinearLayout lnTotals;

  /**
   * Typed LinearLayout, so the view under R.id.relativeLayout must be a LinearLayout or a
   * subclass. A view of any other class makes the assignment in bind throw ClassCastException
   * instead of the missing-view exception, because findChildViewById returns a generic type that
   * is checked at the assignment.
   */
  @NonNull
  public final LinearLayout relativeLayout;

  @NonNull
  public final RelativeLayout relativeLayoutQrCode;

  @NonNull
  public final RelativeLayout rlCartResumeValues;

  @NonNull
  public final RecyclerView rvPayment;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CoordinatorLayout snackbarMessage;

  @NonNull
  public final TextView tvBarcodeNumber;

  @NonNull
  public final TextView tvCeaCardDescription;

  @NonNull
  public final TextView tvCeaCardTitle;

  @NonNull
  public final TextView tvCeaPayStimulusDescription;

  @NonNull
  public final MaterialTextView tvCeaPayStimulusDiscount;

  @NonNull
  public final TextView tvCeaPayStimulusSubtitle;

  @NonNull
  public final TextView tvCeaPayStimulusTitle;

  @NonNull
  public final TextView tvDescriptionNumber;

  @NonNull
  public final TextView tvDescriptionOne;

  @NonNull
  public final TextView tvDescriptionRetirarAlarme;

  @NonNull
  public final TextView tvDescriptionSc;

  @NonNull
  public final TextView tvMenssageShop;

  @NonNull
  public final TextView tvNumberShop;

  @NonNull
  public final TextView tvOrderNumberLabel;

  @NonNull
  public final LayoutCartResumeBinding vCartResume;

  @NonNull
  public final ConstraintLayout waningBox;

  @NonNull
  public final TextView warningDesc;

  @NonNull
  public final TextView warningTitle;

  private ActivitySuccessShopBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btCeaPayStimulusPrimary,
      @NonNull MaterialButton btCeaPayStimulusSecondary, @NonNull MaterialButton btCopyBarcode,
      @NonNull CAButton btnHome, @NonNull CAButton btnPedidos, @NonNull MaterialButton btnShowBankSlip,
      @NonNull CheckoutListProductBinding checkoutListProduct,
      @NonNull ConstraintLayout clCeaCardStimulus, @NonNull ConstraintLayout clCeaPayStimulus,
      @NonNull MaterialCardView cvCeaPayStimulusDiscount, @NonNull View dividerTitle,
      @NonNull ItemPromoterRatingBinding iPromoterRating, @NonNull ImageView imageView19,
      @NonNull ImageView imgBell, @NonNull ImageView imgQrcode, @NonNull ImageView imgSeloSuccess,
      @NonNull ImageView ivBarcode, @NonNull AppCompatImageView ivCeaCard,
      @NonNull AppCompatImageView ivCeaPayStimulus,
      @NonNull LayoutCeavcSuccessCheckoutBinding layoutCeavcSuccessCheckout,
      @NonNull LinearLayout llPix, @NonNull LinearLayout llSelfCheckoutDesc,
      @NonNull LinearLayout lnTotals, @NonNull LinearLayout relativeLayout,
      @NonNull RelativeLayout relativeLayoutQrCode, @NonNull RelativeLayout rlCartResumeValues,
      @NonNull RecyclerView rvPayment, @NonNull NestedScrollView scrollView,
      @NonNull CoordinatorLayout snackbarMessage, @NonNull TextView tvBarcodeNumber,
      @NonNull TextView tvCeaCardDescription, @NonNull TextView tvCeaCardTitle,
      @NonNull TextView tvCeaPayStimulusDescription,
      @NonNull MaterialTextView tvCeaPayStimulusDiscount,
      @NonNull TextView tvCeaPayStimulusSubtitle, @NonNull TextView tvCeaPayStimulusTitle,
      @NonNull TextView tvDescriptionNumber, @NonNull TextView tvDescriptionOne,
      @NonNull TextView tvDescriptionRetirarAlarme, @NonNull TextView tvDescriptionSc,
      @NonNull TextView tvMenssageShop, @NonNull TextView tvNumberShop,
      @NonNull TextView tvOrderNumberLabel, @NonNull LayoutCartResumeBinding vCartResume,
      @NonNull ConstraintLayout waningBox, @NonNull TextView warningDesc,
      @NonNull TextView warningTitle) {
    this.rootView = rootView;
    this.btCeaPayStimulusPrimary = btCeaPayStimulusPrimary;
    this.btCeaPayStimulusSecondary = btCeaPayStimulusSecondary;
    this.btCopyBarcode = btCopyBarcode;
    this.btnHome = btnHome;
    this.btnPedidos = btnPedidos;
    this.btnShowBankSlip = btnShowBankSlip;
    this.checkoutListProduct = checkoutListProduct;
    this.clCeaCardStimulus = clCeaCardStimulus;
    this.clCeaPayStimulus = clCeaPayStimulus;
    this.cvCeaPayStimulusDiscount = cvCeaPayStimulusDiscount;
    this.dividerTitle = dividerTitle;
    this.iPromoterRating = iPromoterRating;
    this.imageView19 = imageView19;
    this.imgBell = imgBell;
    this.imgQrcode = imgQrcode;
    this.imgSeloSuccess = imgSeloSuccess;
    this.ivBarcode = ivBarcode;
    this.ivCeaCard = ivCeaCard;
    this.ivCeaPayStimulus = ivCeaPayStimulus;
    this.layoutCeavcSuccessCheckout = layoutCeavcSuccessCheckout;
    this.llPix = llPix;
    this.llSelfCheckoutDesc = llSelfCheckoutDesc;
    this.lnTotals = lnTotals;
    this.relativeLayout = relativeLayout;
    this.relativeLayoutQrCode = relativeLayoutQrCode;
    this.rlCartResumeValues = rlCartResumeValues;
    this.rvPayment = rvPayment;
    this.scrollView = scrollView;
    this.snackbarMessage = snackbarMessage;
    this.tvBarcodeNumber = tvBarcodeNumber;
    this.tvCeaCardDescription = tvCeaCardDescription;
    this.tvCeaCardTitle = tvCeaCardTitle;
    this.tvCeaPayStimulusDescription = tvCeaPayStimulusDescription;
    this.tvCeaPayStimulusDiscount = tvCeaPayStimulusDiscount;
    this.tvCeaPayStimulusSubtitle = tvCeaPayStimulusSubtitle;
    this.tvCeaPayStimulusTitle = tvCeaPayStimulusTitle;
    this.tvDescriptionNumber = tvDescriptionNumber;
    this.tvDescriptionOne = tvDescriptionOne;
    this.tvDescriptionRetirarAlarme = tvDescriptionRetirarAlarme;
    this.tvDescriptionSc = tvDescriptionSc;
    this.tvMenssageShop = tvMenssageShop;
    this.tvNumberShop = tvNumberShop;
    this.tvOrderNumberLabel = tvOrderNumberLabel;
    this.vCartResume = vCartResume;
    this.waningBox = waningBox;
    this.warningDesc = warningDesc;
    this.warningTitle = warningTitle;
  }

  /**
   * Fulfils ViewBinding by returning the exact RelativeLayout that bind received, with the return
   * type narrowed from View so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false). With no parent, the root gets no layout params
   * derived from a parent and nothing is attached, so the caller decides where the returned root
   * goes.
   */
  @NonNull
  public static ActivitySuccessShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and then binds it. parent may be null only when attachToParent is false,
   * because attaching calls parent.addView directly.
   */
  @NonNull
  public static ActivitySuccessShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment, even when the caller asked to attach. A non-null parent
    // is still used, so the root's layout attributes become LayoutParams that fit that parent.
    // Attaching is done separately below because inflating with attachment would return the parent
    // rather than the inflated root, and bind would then get the wrong view.
    View root = inflater.inflate(R.layout.activity_success_shop, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child. This happens before bind, so if a required child
      // is missing, the root is already in the parent when the exception is thrown.
      parent.addView(root);
    }
    // All lookups happen in bind, and any exception there propagates out of inflate unchanged.
    return bind(root);
  }

  /**
   * Builds a binding from a root view inflated elsewhere. The root must be a RelativeLayout, and
   * every id looked up below must be present among its descendants, or this method throws.
   */
  @NonNull
  public static ActivitySuccessShopBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in an
    // exception naming its resource id.
    int id;
    // The labeled block stands in for deeply nested ifs. Each failed lookup uses break missingId
    // to jump past the block, with id still holding the resource id that failed. A complete run
    // returns from inside the block and never reaches the throw.
    missingId: {
      // id is assigned before each lookup so that it always matches the lookup that may fail.
      // Moving a lookup without its id assignment would make the error message name the wrong
      // view.
      id = R.id.btCeaPayStimulusPrimary;
      MaterialButton btCeaPayStimulusPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btCeaPayStimulusPrimary == null) {
        break missingId;
      }

      id = R.id.btCeaPayStimulusSecondary;
      MaterialButton btCeaPayStimulusSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btCeaPayStimulusSecondary == null) {
        break missingId;
      }

      // Resource ids here mix naming styles, and the field and local names convert snake_case ids
      // to camelCase. So bt_copy_barcode is exposed as btCopyBarcode, and v_cartResume later
      // becomes vCartResume.
      id = R.id.bt_copy_barcode;
      MaterialButton btCopyBarcode = ViewBindings.findChildViewById(rootView, id);
      if (btCopyBarcode == null) {
        break missingId;
      }

      id = R.id.btn_home;
      CAButton btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btn_pedidos;
      CAButton btnPedidos = ViewBindings.findChildViewById(rootView, id);
      if (btnPedidos == null) {
        break missingId;
      }

      id = R.id.btnShowBankSlip;
      MaterialButton btnShowBankSlip = ViewBindings.findChildViewById(rootView, id);
      if (btnShowBankSlip == null) {
        break missingId;
      }

      id = R.id.checkoutListProduct;
      // Looked up as a plain View because the field stores the wrapping binding, not this view.
      // The null check still comes first, so a missing include ends in the same exception as any
      // other missing view.
      View checkoutListProduct = ViewBindings.findChildViewById(rootView, id);
      if (checkoutListProduct == null) {
        break missingId;
      }
      // The nested bind runs in sequence with the other lookups, so anything it throws surfaces
      // before the remaining ids of this layout are checked.
      CheckoutListProductBinding binding_checkoutListProduct = CheckoutListProductBinding.bind(checkoutListProduct);

      id = R.id.clCeaCardStimulus;
      ConstraintLayout clCeaCardStimulus = ViewBindings.findChildViewById(rootView, id);
      if (clCeaCardStimulus == null) {
        break missingId;
      }

      id = R.id.clCeaPayStimulus;
      ConstraintLayout clCeaPayStimulus = ViewBindings.findChildViewById(rootView, id);
      if (clCeaPayStimulus == null) {
        break missingId;
      }

      id = R.id.cvCeaPayStimulusDiscount;
      MaterialCardView cvCeaPayStimulusDiscount = ViewBindings.findChildViewById(rootView, id);
      if (cvCeaPayStimulusDiscount == null) {
        break missingId;
      }

      id = R.id.divider_title;
      View dividerTitle = ViewBindings.findChildViewById(rootView, id);
      if (dividerTitle == null) {
        break missingId;
      }

      id = R.id.i_promoter_rating;
      View iPromoterRating = ViewBindings.findChildViewById(rootView, id);
      if (iPromoterRating == null) {
        break missingId;
      }
      // Same include pattern as checkoutListProduct: the include is found as a View and then
      // wrapped by ItemPromoterRatingBinding.bind.
      ItemPromoterRatingBinding binding_iPromoterRating = ItemPromoterRatingBinding.bind(iPromoterRating);

      id = R.id.imageView19;
      ImageView imageView19 = ViewBindings.findChildViewById(rootView, id);
      if (imageView19 == null) {
        break missingId;
      }

      id = R.id.img_bell;
      ImageView imgBell = ViewBindings.findChildViewById(rootView, id);
      if (imgBell == null) {
        break missingId;
      }

      id = R.id.img_qrcode;
      ImageView imgQrcode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrcode == null) {
        break missingId;
      }

      id = R.id.img_selo_success;
      ImageView imgSeloSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imgSeloSuccess == null) {
        break missingId;
      }

      id = R.id.iv_barcode;
      ImageView ivBarcode = ViewBindings.findChildViewById(rootView, id);
      if (ivBarcode == null) {
        break missingId;
      }

      id = R.id.ivCeaCard;
      AppCompatImageView ivCeaCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCeaCard == null) {
        break missingId;
      }

      id = R.id.ivCeaPayStimulus;
      AppCompatImageView ivCeaPayStimulus = ViewBindings.findChildViewById(rootView, id);
      if (ivCeaPayStimulus == null) {
        break missingId;
      }

      id = R.id.layoutCeavcSuccessCheckout;
      View layoutCeavcSuccessCheckout = ViewBindings.findChildViewById(rootView, id);
      if (layoutCeavcSuccessCheckout == null) {
        break missingId;
      }
      // Third include, wrapped by LayoutCeavcSuccessCheckoutBinding.bind once the null check has
      // passed.
      LayoutCeavcSuccessCheckoutBinding binding_layoutCeavcSuccessCheckout = LayoutCeavcSuccessCheckoutBinding.bind(layoutCeavcSuccessCheckout);

      id = R.id.llPix;
      LinearLayout llPix = ViewBindings.findChildViewById(rootView, id);
      if (llPix == null) {
        break missingId;
      }

      id = R.id.ll_self_checkout_desc;
      LinearLayout llSelfCheckoutDesc = ViewBindings.findChildViewById(rootView, id);
      if (llSelfCheckoutDesc == null) {
        break missingId;
      }

      id = R.id.lnTotals;
      LinearLayout lnTotals = ViewBindings.findChildViewById(rootView, id);
      if (lnTotals == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      LinearLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.relativeLayoutQrCode;
      RelativeLayout relativeLayoutQrCode = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutQrCode == null) {
        break missingId;
      }

      id = R.id.rl_cart_resume_values;
      RelativeLayout rlCartResumeValues = ViewBindings.findChildViewById(rootView, id);
      if (rlCartResumeValues == null) {
        break missingId;
      }

      // Only the RecyclerView reference is captured. No adapter or layout manager is set here, so
      // that configuration is left to whatever code uses the binding.
      id = R.id.rvPayment;
      RecyclerView rvPayment = ViewBindings.findChildViewById(rootView, id);
      if (rvPayment == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.snackbarMessage;
      CoordinatorLayout snackbarMessage = ViewBindings.findChildViewById(rootView, id);
      if (snackbarMessage == null) {
        break missingId;
      }

      id = R.id.tv_barcode_number;
      TextView tvBarcodeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBarcodeNumber == null) {
        break missingId;
      }

      id = R.id.tvCeaCardDescription;
      TextView tvCeaCardDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCeaCardDescription == null) {
        break missingId;
      }

      id = R.id.tvCeaCardTitle;
      TextView tvCeaCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCeaCardTitle == null) {
        break missingId;
      }

      id = R.id.tvCeaPayStimulusDescription;
      TextView tvCeaPayStimulusDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCeaPayStimulusDescription == null) {
        break missingId;
      }

      id = R.id.tvCeaPayStimulusDiscount;
      MaterialTextView tvCeaPayStimulusDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvCeaPayStimulusDiscount == null) {
        break missingId;
      }

      id = R.id.tvCeaPayStimulusSubtitle;
      TextView tvCeaPayStimulusSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCeaPayStimulusSubtitle == null) {
        break missingId;
      }

      id = R.id.tvCeaPayStimulusTitle;
      TextView tvCeaPayStimulusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCeaPayStimulusTitle == null) {
        break missingId;
      }

      id = R.id.tv_description_number;
      TextView tvDescriptionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionNumber == null) {
        break missingId;
      }

      id = R.id.tv_description_one;
      TextView tvDescriptionOne = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionOne == null) {
        break missingId;
      }

      id = R.id.tv_description_retirar_alarme;
      TextView tvDescriptionRetirarAlarme = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionRetirarAlarme == null) {
        break missingId;
      }

      id = R.id.tv_description_sc;
      TextView tvDescriptionSc = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionSc == null) {
        break missingId;
      }

      id = R.id.tv_menssage_shop;
      TextView tvMenssageShop = ViewBindings.findChildViewById(rootView, id);
      if (tvMenssageShop == null) {
        break missingId;
      }

      id = R.id.tv_number_shop;
      TextView tvNumberShop = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberShop == null) {
        break missingId;
      }

      id = R.id.tv_order_number_label;
      TextView tvOrderNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumberLabel == null) {
        break missingId;
      }

      id = R.id.v_cartResume;
      View vCartResume = ViewBindings.findChildViewById(rootView, id);
      if (vCartResume == null) {
        break missingId;
      }
      // Last of the four includes, wrapped by LayoutCartResumeBinding.bind. The field name
      // vCartResume comes from the id v_cartResume.
      LayoutCartResumeBinding binding_vCartResume = LayoutCartResumeBinding.bind(vCartResume);

      id = R.id.waning_box;
      ConstraintLayout waningBox = ViewBindings.findChildViewById(rootView, id);
      if (waningBox == null) {
        break missingId;
      }

      id = R.id.warning_desc;
      TextView warningDesc = ViewBindings.findChildViewById(rootView, id);
      if (warningDesc == null) {
        break missingId;
      }

      // Lookups run strictly in the order written. For example, if both bt_copy_barcode and
      // img_bell are missing, the break at bt_copy_barcode fires first, img_bell is never
      // searched, and the message names only bt_copy_barcode.
      id = R.id.warning_title;
      TextView warningTitle = ViewBindings.findChildViewById(rootView, id);
      if (warningTitle == null) {
        break missingId;
      }

      // Reached only when all 47 lookups succeeded, and this is where the root cast happens. The
      // arguments must match the constructor's parameter order exactly: many neighbouring
      // parameters share a type, such as the run of TextViews, so a swap would still compile but
      // would bind the wrong view to a field.
      return new ActivitySuccessShopBinding((RelativeLayout) rootView,
          btCeaPayStimulusPrimary, btCeaPayStimulusSecondary, btCopyBarcode, btnHome, btnPedidos,
          btnShowBankSlip, binding_checkoutListProduct, clCeaCardStimulus, clCeaPayStimulus,
          cvCeaPayStimulusDiscount, dividerTitle, binding_iPromoterRating, imageView19, imgBell,
          imgQrcode, imgSeloSuccess, ivBarcode, ivCeaCard, ivCeaPayStimulus,
          binding_layoutCeavcSuccessCheckout, llPix, llSelfCheckoutDesc, lnTotals, relativeLayout,
          relativeLayoutQrCode, rlCartResumeValues, rvPayment, scrollView, snackbarMessage,
          tvBarcodeNumber, tvCeaCardDescription, tvCeaCardTitle, tvCeaPayStimulusDescription,
          tvCeaPayStimulusDiscount, tvCeaPayStimulusSubtitle, tvCeaPayStimulusTitle, tvDescriptionNumber,
          tvDescriptionOne, tvDescriptionRetirarAlarme, tvDescriptionSc, tvMenssageShop,
          tvNumberShop, tvOrderNumberLabel, binding_vCartResume, waningBox, warningDesc,
          warningTitle);
    }
    // Converts the numeric id that failed into its full resource name, in package:type/entry form,
    // so the message identifies the view. If the id has no name, getResourceName throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as an exception rather than returned as null, so callers of bind and
    // inflate never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
