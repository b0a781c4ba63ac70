/*
 * Maps one inflated layout with a RelativeLayout root onto typed final fields, one per required
 * child view. inflate creates the tree without attaching it and passes the tree to bind. bind
 * looks up 19 ids in a fixed order, and three of the found views become nested bindings of three
 * different layout types. Callers then reach every view, including the contents of those included
 * sections, through this single object, and getRoot returns the top-level container.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;
import com.cysario.appcea.ui.activity.selfcheckout.cart.promoter.view.PromoterCustomView;
import com.cysario.appcea.ui.view.CAButton;
import com.cysario.appcea.ui.view.WarningActionView;

public final class ActivityCartBinding implements ViewBinding {
  /**
   * The only field kept private. bind casts whatever root it receives to RelativeLayout, so this
   * binding fits only a layout whose outermost element has that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CAButton btCart;

  @NonNull
  public final CAButton btCartShopping;

  @NonNull
  public final AppCompatTextView btnFreeShippingInfo;

  @NonNull
  public final ConstraintLayout clFreeShippingInfo;

  @NonNull
  public final AppCompatImageView icShippingCar;

  @NonNull
  public final LinearLayout minhaceaInfo;

  @NonNull
  public final NestedScrollView nsvCartRoot;

  /**
   * A project-specific custom view type, so the view under this id must be that exact class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final PromoterCustomView referralView;

  /**
   * Both RecyclerView fields are only found and stored; adapters and layout managers are not set
   * in this class and have to be attached by the caller.
   */
  @NonNull
  public final RecyclerView rvCartGiftCart;

  @NonNull
  public final RecyclerView rvCartItems;

  @NonNull
  public final AppCompatTextView tvFreeShippingInfoDesc;

  @NonNull
  public final AppCompatTextView tvFreeShippingInfoTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout vCart;

  /**
   * This field and the next two are nested bindings, so callers go through them (for example
   * vCartResume) to reach views inside each included section instead of holding a raw View.
   */
  @NonNull
  public final LayoutCartCalculateDeliveryBinding vCartCalculateDelivery;

  @NonNull
  public final LayoutCartDiscountBinding vCartDiscount;

  @NonNull
  public final LayoutCartResumeBinding vCartResume;

  @NonNull
  public final LinearLayout vNone;

  @NonNull
  public final WarningActionView vWarningActionView;

  /**
   * Private, so an instance can only come from bind after all 19 lookups have returned non-null;
   * the constructor trusts that and performs no checks of its own.
   */
  private ActivityCartBinding(@NonNull RelativeLayout rootView, @NonNull CAButton btCart,
      @NonNull CAButton btCartShopping, @NonNull AppCompatTextView btnFreeShippingInfo,
      @NonNull ConstraintLayout clFreeShippingInfo, @NonNull AppCompatImageView icShippingCar,
      @NonNull LinearLayout minhaceaInfo, @NonNull NestedScrollView nsvCartRoot,
      @NonNull PromoterCustomView referralView, @NonNull RecyclerView rvCartGiftCart,
      @NonNull RecyclerView rvCartItems, @NonNull AppCompatTextView tvFreeShippingInfoDesc,
      @NonNull AppCompatTextView tvFreeShippingInfoTitle, @NonNull TextView tvTitle,
      @NonNull LinearLayout vCart, @NonNull LayoutCartCalculateDeliveryBinding vCartCalculateDelivery,
      @NonNull LayoutCartDiscountBinding vCartDiscount,
      @NonNull LayoutCartResumeBinding vCartResume, @NonNull LinearLayout vNone,
      @NonNull WarningActionView vWarningActionView) {
    this.rootView = rootView;
    this.btCart = btCart;
    this.btCartShopping = btCartShopping;
    this.btnFreeShippingInfo = btnFreeShippingInfo;
    this.clFreeShippingInfo = clFreeShippingInfo;
    this.icShippingCar = icShippingCar;
    this.minhaceaInfo = minhaceaInfo;
    this.nsvCartRoot = nsvCartRoot;
    this.referralView = referralView;
    this.rvCartGiftCart = rvCartGiftCart;
    this.rvCartItems = rvCartItems;
    this.tvFreeShippingInfoDesc = tvFreeShippingInfoDesc;
    this.tvFreeShippingInfoTitle = tvFreeShippingInfoTitle;
    this.tvTitle = tvTitle;
    this.vCart = vCart;
    this.vCartCalculateDelivery = vCartCalculateDelivery;
    this.vCartDiscount = vCartDiscount;
    this.vCartResume = vCartResume;
    this.vNone = vNone;
    this.vWarningActionView = vWarningActionView;
  }

  /**
   * Declared to return RelativeLayout instead of View, so a caller can use root-specific methods
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching: the root gets no parent layout params
   * and the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * false is always passed to the inflater so that it returns the layout's own root, not the
   * parent, and bind can search the right tree. When attachToParent is true the root is added by
   * hand, which needs a non-null parent.
   */
  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sits inside a labeled block and is guarded by a null check, so the first absent
   * view ends the search and skips every later lookup. Only a full pass of all 19 lookups reaches
   * the return; any break falls through to the throw after the block.
   */
  @NonNull
  public static ActivityCartBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is updated before each find so that, after a break, it still names the failing view;
      // the exception message depends on this ordering.
      id = R.id.bt_cart;
      CAButton btCart = ViewBindings.findChildViewById(rootView, id);
      if (btCart == null) {
        break missingId;
      }

      id = R.id.bt_cartShopping;
      CAButton btCartShopping = ViewBindings.findChildViewById(rootView, id);
      if (btCartShopping == null) {
        break missingId;
      }

      id = R.id.btnFreeShippingInfo;
      AppCompatTextView btnFreeShippingInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnFreeShippingInfo == null) {
        break missingId;
      }

      id = R.id.clFreeShippingInfo;
      ConstraintLayout clFreeShippingInfo = ViewBindings.findChildViewById(rootView, id);
      if (clFreeShippingInfo == null) {
        break missingId;
      }

      id = R.id.icShippingCar;
      AppCompatImageView icShippingCar = ViewBindings.findChildViewById(rootView, id);
      if (icShippingCar == null) {
        break missingId;
      }

      id = R.id.minhacea_info;
      LinearLayout minhaceaInfo = ViewBindings.findChildViewById(rootView, id);
      if (minhaceaInfo == null) {
        break missingId;
      }

      id = R.id.nsv_cartRoot;
      NestedScrollView nsvCartRoot = ViewBindings.findChildViewById(rootView, id);
      if (nsvCartRoot == null) {
        break missingId;
      }

      id = R.id.referralView;
      PromoterCustomView referralView = ViewBindings.findChildViewById(rootView, id);
      if (referralView == null) {
        break missingId;
      }

      id = R.id.rv_cartGiftCart;
      RecyclerView rvCartGiftCart = ViewBindings.findChildViewById(rootView, id);
      if (rvCartGiftCart == null) {
        break missingId;
      }

      id = R.id.rv_cartItems;
      RecyclerView rvCartItems = ViewBindings.findChildViewById(rootView, id);
      if (rvCartItems == null) {
        break missingId;
      }

      id = R.id.tvFreeShippingInfoDesc;
      AppCompatTextView tvFreeShippingInfoDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeShippingInfoDesc == null) {
        break missingId;
      }

      id = R.id.tvFreeShippingInfoTitle;
      AppCompatTextView tvFreeShippingInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeShippingInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_cart;
      LinearLayout vCart = ViewBindings.findChildViewById(rootView, id);
      if (vCart == null) {
        break missingId;
      }

      id = R.id.v_cartCalculateDelivery;
      // Found as a plain View and used only as the root for the section's own bind, which resolves
      // that section's inner views itself.
      View vCartCalculateDelivery = ViewBindings.findChildViewById(rootView, id);
      if (vCartCalculateDelivery == null) {
        break missingId;
      }
      // Converted into its nested binding before the next lookup runs, so any exception it throws
      // leaves this method directly and never reaches the missing-view message.
      LayoutCartCalculateDeliveryBinding binding_vCartCalculateDelivery = LayoutCartCalculateDeliveryBinding.bind(vCartCalculateDelivery);

      id = R.id.v_cartDiscount;
      View vCartDiscount = ViewBindings.findChildViewById(rootView, id);
      if (vCartDiscount == null) {
        break missingId;
      }
      // Same pattern as the delivery section: this view becomes the root of its own nested
      // binding, built before the next lookup.
      LayoutCartDiscountBinding binding_vCartDiscount = LayoutCartDiscountBinding.bind(vCartDiscount);

      id = R.id.v_cartResume;
      View vCartResume = ViewBindings.findChildViewById(rootView, id);
      if (vCartResume == null) {
        break missingId;
      }
      // Last of the three nested bindings; each of the three uses a different binding type.
      LayoutCartResumeBinding binding_vCartResume = LayoutCartResumeBinding.bind(vCartResume);

      id = R.id.v_none;
      LinearLayout vNone = ViewBindings.findChildViewById(rootView, id);
      if (vNone == null) {
        break missingId;
      }

      id = R.id.vWarningActionView;
      WarningActionView vWarningActionView = ViewBindings.findChildViewById(rootView, id);
      if (vWarningActionView == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass, so a root of the wrong type raises
      // ClassCastException here instead of the missing-view message.
      return new ActivityCartBinding((RelativeLayout) rootView, btCart, btCartShopping,
          btnFreeShippingInfo, clFreeShippingInfo, icShippingCar, minhaceaInfo, nsvCartRoot,
          referralView, rvCartGiftCart, rvCartItems, tvFreeShippingInfoDesc,
          tvFreeShippingInfoTitle, tvTitle, vCart, binding_vCartCalculateDelivery, binding_vCartDiscount,
          binding_vCartResume, vNone, vWarningActionView);
    }
    // getResourceName turns the numeric id left by the break into its package:type/entry name, so
    // the message can say which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown instead of returning null, which keeps the @NonNull result of
    // bind and of both inflate methods true for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
