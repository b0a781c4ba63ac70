/*
 * Gives typed access to a discount screen layout with a ConstraintLayout root and fifteen required
 * children: LinearLayout and CoordinatorLayout containers, a banner ImageView and ImageButton,
 * several ElaTextView texts and an ElaButton. Creation always flows through bind, either directly
 * on an existing view or after an inflate overload loads discount_fragment. bind returns only once
 * every child is found, so every public field is non-null for the binding's lifetime. The fields
 * are final, so each binding stays tied to the view tree it was built from, and inflating again
 * yields a new tree and a new binding.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

import ela.cea.sdk.components.ElaButton;
import ela.cea.sdk.components.ElaTextView;

public final class DiscountFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bg;

  @NonNull
  public final ImageView discountBanner;

  @NonNull
  public final ImageButton discountBannerIcon;

  @NonNull
  public final ElaTextView discountBannerSubtitle;

  @NonNull
  public final ElaTextView discountBannerTitle;

  @NonNull
  public final ElaButton discountButton;

  @NonNull
  public final ElaTextView discountDescription;

  @NonNull
  public final ElaTextView discountTitle;

  @NonNull
  public final CoordinatorLayout discountUnavailable;

  @NonNull
  public final ElaTextView discountVoucher;

  @NonNull
  public final LinearLayout discountWrapperVoucher;

  @NonNull
  public final LinearLayout wrapUnavailable;

  @NonNull
  public final LinearLayout wrapperSlide;

  @NonNull
  public final CoordinatorLayout wrapperTxt;

  @NonNull
  public final CoordinatorLayout wrapperVoucher;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument. The argument order matches the lookup order in bind.
   */
  private DiscountFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bg,
      @NonNull ImageView discountBanner, @NonNull ImageButton discountBannerIcon,
      @NonNull ElaTextView discountBannerSubtitle, @NonNull ElaTextView discountBannerTitle,
      @NonNull ElaButton discountButton, @NonNull ElaTextView discountDescription,
      @NonNull ElaTextView discountTitle, @NonNull CoordinatorLayout discountUnavailable,
      @NonNull ElaTextView discountVoucher, @NonNull LinearLayout discountWrapperVoucher,
      @NonNull LinearLayout wrapUnavailable, @NonNull LinearLayout wrapperSlide,
      @NonNull CoordinatorLayout wrapperTxt, @NonNull CoordinatorLayout wrapperVoucher) {
    this.rootView = rootView;
    this.bg = bg;
    this.discountBanner = discountBanner;
    this.discountBannerIcon = discountBannerIcon;
    this.discountBannerSubtitle = discountBannerSubtitle;
    this.discountBannerTitle = discountBannerTitle;
    this.discountButton = discountButton;
    this.discountDescription = discountDescription;
    this.discountTitle = discountTitle;
    this.discountUnavailable = discountUnavailable;
    this.discountVoucher = discountVoucher;
    this.discountWrapperVoucher = discountWrapperVoucher;
    this.wrapUnavailable = wrapUnavailable;
    this.wrapperSlide = wrapperSlide;
    this.wrapperTxt = wrapperTxt;
    this.wrapperVoucher = wrapperVoucher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Runs fifteen lookups in alphabetical order of their ID names, from bg to wrapper_voucher, and
   * stops at the first null. For instance, if discount_voucher is absent, the nine earlier lookups
   * succeed and id holds R.id.discount_voucher at the break. The five later lookups are never
   * tried, so only that one name appears in the exception even if more views are missing.
   */
  @NonNull
  public static DiscountFragmentBinding bind(@NonNull View rootView) {
    // Every required child must exist; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.bg;
      LinearLayout bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.discount_banner;
      ImageView discountBanner = ViewBindings.findChildViewById(rootView, id);
      if (discountBanner == null) {
        break missingId;
      }

      id = R.id.discount_banner_icon;
      ImageButton discountBannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (discountBannerIcon == null) {
        break missingId;
      }

      id = R.id.discount_banner_subtitle;
      // findChildViewById is generic, so the view's class is checked at this assignment. A view
      // with this ID that is not an ElaTextView throws ClassCastException rather than taking the
      // missing-ID path.
      ElaTextView discountBannerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (discountBannerSubtitle == null) {
        break missingId;
      }

      id = R.id.discount_banner_title;
      ElaTextView discountBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (discountBannerTitle == null) {
        break missingId;
      }

      id = R.id.discount_button;
      ElaButton discountButton = ViewBindings.findChildViewById(rootView, id);
      if (discountButton == null) {
        break missingId;
      }

      id = R.id.discount_description;
      ElaTextView discountDescription = ViewBindings.findChildViewById(rootView, id);
      if (discountDescription == null) {
        break missingId;
      }

      id = R.id.discount_title;
      ElaTextView discountTitle = ViewBindings.findChildViewById(rootView, id);
      if (discountTitle == null) {
        break missingId;
      }

      id = R.id.discount_unavailable;
      CoordinatorLayout discountUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (discountUnavailable == null) {
        break missingId;
      }

      id = R.id.discount_voucher;
      ElaTextView discountVoucher = ViewBindings.findChildViewById(rootView, id);
      if (discountVoucher == null) {
        break missingId;
      }

      id = R.id.discount_wrapper_voucher;
      LinearLayout discountWrapperVoucher = ViewBindings.findChildViewById(rootView, id);
      if (discountWrapperVoucher == null) {
        break missingId;
      }

      id = R.id.wrap_unavailable;
      LinearLayout wrapUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (wrapUnavailable == null) {
        break missingId;
      }

      id = R.id.wrapper_slide;
      LinearLayout wrapperSlide = ViewBindings.findChildViewById(rootView, id);
      if (wrapperSlide == null) {
        break missingId;
      }

      id = R.id.wrapper_txt;
      CoordinatorLayout wrapperTxt = ViewBindings.findChildViewById(rootView, id);
      if (wrapperTxt == null) {
        break missingId;
      }

      id = R.id.wrapper_voucher;
      CoordinatorLayout wrapperVoucher = ViewBindings.findChildViewById(rootView, id);
      if (wrapperVoucher == null) {
        break missingId;
      }

      // The root cast runs only after all fifteen children are found. A root that is not a
      // ConstraintLayout therefore fails here with ClassCastException, not with the missing-ID
      // message.
      return new DiscountFragmentBinding((ConstraintLayout) rootView, bg, discountBanner,
          discountBannerIcon, discountBannerSubtitle, discountBannerTitle, discountButton,
          discountDescription, discountTitle, discountUnavailable, discountVoucher,
          discountWrapperVoucher, wrapUnavailable, wrapperSlide, wrapperTxt, wrapperVoucher);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, and it throws Resources.NotFoundException if the id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * This convenience overload inflates with no parent, so the layout_ attributes on the root tag
   * have no container to build params from. The view is left detached.
   */
  @NonNull
  public static DiscountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself; parent only supplies layout params. addView runs
   * when attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static DiscountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.discount_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
