/*
 * Binds the success checkout layout, R.layout.layout_ceavc_success_checkout, to ten typed fields
 * under a ConstraintLayout root. bind finds nine children by id in a fixed order and breaks to the
 * error path at the first absent one. The container field is not looked up but taken from the root
 * itself, so it and getRoot refer to the same view. Both inflate overloads route through bind, so
 * every instance has passed these checks.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;
import com.cysario.appcea.ui.view.CAButton;

public final class LayoutCeavcSuccessCheckoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier is a helper View, so it is found and required like any visible
   * child.
   */
  @NonNull
  public final Barrier barrierAmperAndSubtitle;

  @NonNull
  public final CAButton btnCeavcSuccessCheckoutAction;

  @NonNull
  public final TextView ceavcSuccessCheckoutBody;

  /**
   * Same object as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout ceavcSuccessCheckoutContainer;

  @NonNull
  public final TextView ceavcSuccessCheckoutDescription;

  @NonNull
  public final FrameLayout ceavcSuccessCheckoutHeader;

  @NonNull
  public final TextView ceavcSuccessCheckoutSubtitle;

  @NonNull
  public final TextView ceavcSuccessCheckoutTitle;

  @NonNull
  public final AppCompatImageView imgAmper;

  @NonNull
  public final AppCompatImageView imgTenPercentOff;

  private LayoutCeavcSuccessCheckoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierAmperAndSubtitle, @NonNull CAButton btnCeavcSuccessCheckoutAction,
      @NonNull TextView ceavcSuccessCheckoutBody,
      @NonNull ConstraintLayout ceavcSuccessCheckoutContainer,
      @NonNull TextView ceavcSuccessCheckoutDescription,
      @NonNull FrameLayout ceavcSuccessCheckoutHeader,
      @NonNull TextView ceavcSuccessCheckoutSubtitle, @NonNull TextView ceavcSuccessCheckoutTitle,
      @NonNull AppCompatImageView imgAmper, @NonNull AppCompatImageView imgTenPercentOff) {
    this.rootView = rootView;
    this.barrierAmperAndSubtitle = barrierAmperAndSubtitle;
    this.btnCeavcSuccessCheckoutAction = btnCeavcSuccessCheckoutAction;
    this.ceavcSuccessCheckoutBody = ceavcSuccessCheckoutBody;
    this.ceavcSuccessCheckoutContainer = ceavcSuccessCheckoutContainer;
    this.ceavcSuccessCheckoutDescription = ceavcSuccessCheckoutDescription;
    this.ceavcSuccessCheckoutHeader = ceavcSuccessCheckoutHeader;
    this.ceavcSuccessCheckoutSubtitle = ceavcSuccessCheckoutSubtitle;
    this.ceavcSuccessCheckoutTitle = ceavcSuccessCheckoutTitle;
    this.imgAmper = imgAmper;
    this.imgTenPercentOff = imgTenPercentOff;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCeavcSuccessCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCeavcSuccessCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for layout params only; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.layout_ceavc_success_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCeavcSuccessCheckoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks here with id left at the identifier just tried. Example: if the
    // body view is missing, the third check breaks with id equal to
    // R.id.ceavc_success_checkout_body, and the container assignment and later lookups never run.
    missingId: {
      id = R.id.barrier_amper_and_subtitle;
      Barrier barrierAmperAndSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (barrierAmperAndSubtitle == null) {
        break missingId;
      }

      id = R.id.btn_ceavc_success_checkout_action;
      CAButton btnCeavcSuccessCheckoutAction = ViewBindings.findChildViewById(rootView, id);
      if (btnCeavcSuccessCheckoutAction == null) {
        break missingId;
      }

      id = R.id.ceavc_success_checkout_body;
      TextView ceavcSuccessCheckoutBody = ViewBindings.findChildViewById(rootView, id);
      if (ceavcSuccessCheckoutBody == null) {
        break missingId;
      }

      // The container is the root view, and findChildViewById searches only below the root, so it
      // is taken by casting rather than by id; a root of another type throws ClassCastException
      // here, before the remaining lookups.
      ConstraintLayout ceavcSuccessCheckoutContainer = (ConstraintLayout) rootView;

      id = R.id.ceavc_success_checkout_description;
      TextView ceavcSuccessCheckoutDescription = ViewBindings.findChildViewById(rootView, id);
      if (ceavcSuccessCheckoutDescription == null) {
        break missingId;
      }

      id = R.id.ceavc_success_checkout_header;
      FrameLayout ceavcSuccessCheckoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (ceavcSuccessCheckoutHeader == null) {
        break missingId;
      }

      id = R.id.ceavc_success_checkout_subtitle;
      TextView ceavcSuccessCheckoutSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (ceavcSuccessCheckoutSubtitle == null) {
        break missingId;
      }

      id = R.id.ceavc_success_checkout_title;
      TextView ceavcSuccessCheckoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (ceavcSuccessCheckoutTitle == null) {
        break missingId;
      }

      id = R.id.img_amper;
      AppCompatImageView imgAmper = ViewBindings.findChildViewById(rootView, id);
      if (imgAmper == null) {
        break missingId;
      }

      // Last required child; control reaches the constructor call only when this one is found too.
      id = R.id.img_ten_percent_off;
      AppCompatImageView imgTenPercentOff = ViewBindings.findChildViewById(rootView, id);
      if (imgTenPercentOff == null) {
        break missingId;
      }

      // The root is cast a second time here, and the same object also arrives as
      // ceavcSuccessCheckoutContainer.
      return new LayoutCeavcSuccessCheckoutBinding((ConstraintLayout) rootView,
          barrierAmperAndSubtitle, btnCeavcSuccessCheckoutAction, ceavcSuccessCheckoutBody,
          ceavcSuccessCheckoutContainer, ceavcSuccessCheckoutDescription, ceavcSuccessCheckoutHeader,
          ceavcSuccessCheckoutSubtitle, ceavcSuccessCheckoutTitle, imgAmper, imgTenPercentOff);
    }
    // getResourceName gives the package:type/entry name for id, which the message appends so the
    // absent child can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
