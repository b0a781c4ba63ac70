/*
 * Gathers the views of the nav_header_main layout: a LinearLayout root and thirteen children.
 * Among them are a circular profile image, settings, notification and orders icons, five
 * LinearLayout groups and a discount banner. inflate turns the layout resource into a view tree
 * and passes it to bind, and bind can also take a tree inflated elsewhere. bind finds each child
 * by id in field order and stops at the first one that is absent. The returned object keeps the
 * references as final fields.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

import de.hdodenhof.circleimageview.CircleImageView;

import ela.cea.sdk.components.ElaTextView;

public final class NavHeaderMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Plain View type: the lookup accepts whatever widget the layout declares under divider.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ElaTextView elaTvProfile;

  @NonNull
  public final ImageView ivMyOrders;

  @NonNull
  public final ImageView ivNotificationCenter;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final LinearLayout llMenuHeader;

  @NonNull
  public final LinearLayout llMyAccount;

  @NonNull
  public final LinearLayout llMyOrders;

  @NonNull
  public final LinearLayout menuDiscount;

  @NonNull
  public final ImageView menuDiscountBanner;

  /**
   * CircleImageView comes from the de.hdodenhof library. The layout must declare that class or a
   * subclass at profilePictureCiv, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView profilePictureCiv;

  /**
   * Typed LinearLayout, so the view at rl_user_logged_actions must be a LinearLayout, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlUserLoggedActions;

  @NonNull
  public final ElaTextView tvMyOrders;

  private NavHeaderMainBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ElaTextView elaTvProfile, @NonNull ImageView ivMyOrders,
      @NonNull ImageView ivNotificationCenter, @NonNull ImageView ivSettings,
      @NonNull LinearLayout llMenuHeader, @NonNull LinearLayout llMyAccount,
      @NonNull LinearLayout llMyOrders, @NonNull LinearLayout menuDiscount,
      @NonNull ImageView menuDiscountBanner, @NonNull CircleImageView profilePictureCiv,
      @NonNull LinearLayout rlUserLoggedActions, @NonNull ElaTextView tvMyOrders) {
    this.rootView = rootView;
    this.divider = divider;
    this.elaTvProfile = elaTvProfile;
    this.ivMyOrders = ivMyOrders;
    this.ivNotificationCenter = ivNotificationCenter;
    this.ivSettings = ivSettings;
    this.llMenuHeader = llMenuHeader;
    this.llMyAccount = llMyAccount;
    this.llMyOrders = llMyOrders;
    this.menuDiscount = menuDiscount;
    this.menuDiscountBanner = menuDiscountBanner;
    this.profilePictureCiv = profilePictureCiv;
    this.rlUserLoggedActions = rlUserLoggedActions;
    this.tvMyOrders = tvMyOrders;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: with no parent, the header gets no parent-derived layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the header root itself for bind. The addView
    // below attaches it, and throws NullPointerException if attachToParent is true with a null
    // parent.
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in "id".
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ela_tv_profile;
      // The generic lookup is cast to ElaTextView on assignment, so a plain TextView at this id
      // throws ClassCastException rather than breaking out.
      ElaTextView elaTvProfile = ViewBindings.findChildViewById(rootView, id);
      if (elaTvProfile == null) {
        break missingId;
      }

      id = R.id.iv_my_orders;
      ImageView ivMyOrders = ViewBindings.findChildViewById(rootView, id);
      if (ivMyOrders == null) {
        break missingId;
      }

      id = R.id.iv_notification_center;
      ImageView ivNotificationCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationCenter == null) {
        break missingId;
      }

      id = R.id.iv_settings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.ll_menu_header;
      LinearLayout llMenuHeader = ViewBindings.findChildViewById(rootView, id);
      if (llMenuHeader == null) {
        break missingId;
      }

      id = R.id.ll_my_account;
      LinearLayout llMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (llMyAccount == null) {
        break missingId;
      }

      id = R.id.ll_my_orders;
      LinearLayout llMyOrders = ViewBindings.findChildViewById(rootView, id);
      if (llMyOrders == null) {
        break missingId;
      }

      id = R.id.menu_discount;
      LinearLayout menuDiscount = ViewBindings.findChildViewById(rootView, id);
      if (menuDiscount == null) {
        break missingId;
      }

      id = R.id.menu_discount_banner;
      ImageView menuDiscountBanner = ViewBindings.findChildViewById(rootView, id);
      if (menuDiscountBanner == null) {
        break missingId;
      }

      id = R.id.profilePictureCiv;
      CircleImageView profilePictureCiv = ViewBindings.findChildViewById(rootView, id);
      if (profilePictureCiv == null) {
        break missingId;
      }

      id = R.id.rl_user_logged_actions;
      LinearLayout rlUserLoggedActions = ViewBindings.findChildViewById(rootView, id);
      if (rlUserLoggedActions == null) {
        break missingId;
      }

      id = R.id.tv_my_orders;
      ElaTextView tvMyOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvMyOrders == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups return non-null; the root must be a LinearLayout,
      // or this cast throws ClassCastException.
      return new NavHeaderMainBinding((LinearLayout) rootView, divider, elaTvProfile, ivMyOrders,
          ivNotificationCenter, ivSettings, llMenuHeader, llMyAccount, llMyOrders, menuDiscount,
          menuDiscountBanner, profilePictureCiv, rlUserLoggedActions, tvMyOrders);
    }
    // Example: if only ll_my_account is absent, six lookups pass and the seventh breaks out with
    // id set to R.id.ll_my_account. Its package-qualified name becomes the message, and the last
    // six lookups are never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
