/*
 * Gives typed references to the ten required children of the item_checkout_delivery_option layout,
 * under a RelativeLayout root. Both inflate overloads inflate the layout detached, attach it only
 * on request, and then call bind. bind builds the instance only after every lookup succeeds.
 * Otherwise it throws a NullPointerException naming the first absent id, in the order the lookups
 * are written.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

/**
 * Built only through bind. Its fields and root are final and are set once, in the private
 * constructor.
 */
public final class ItemCheckoutDeliveryOptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TextView, so only TextView members are reachable through this field without a cast.
   */
  @NonNull
  public final TextView btCheckoutDeliveryOptionSelectDateShipping;

  @NonNull
  public final ImageView ivCheckoutDeliveryOptionCheck;

  @NonNull
  public final LinearLayout llCheckoutDeliveryOptionSelectDate;

  /**
   * Bound from the id relative_item; the snake_case id is exposed as a camelCase field name.
   */
  @NonNull
  public final RelativeLayout relativeItem;

  /**
   * Held as a reference only; nothing in this class configures the list.
   */
  @NonNull
  public final RecyclerView rvCheckoutDeliveryOptionSelectDateListSchedule;

  @NonNull
  public final TextView tvCheckoutDeliveryOptionSelectDateTitle;

  @NonNull
  public final TextView tvCheckoutDeliveryOptionSpeed;

  @NonNull
  public final TextView tvCheckoutDeliveryOptionType;

  @NonNull
  public final TextView tvCheckoutDeliveryOptionValue;

  @NonNull
  public final View vItemDivider;

  /**
   * Assigns the references bind has already confirmed non-null; no lookup or check happens here.
   */
  private ItemCheckoutDeliveryOptionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btCheckoutDeliveryOptionSelectDateShipping,
      @NonNull ImageView ivCheckoutDeliveryOptionCheck,
      @NonNull LinearLayout llCheckoutDeliveryOptionSelectDate,
      @NonNull RelativeLayout relativeItem,
      @NonNull RecyclerView rvCheckoutDeliveryOptionSelectDateListSchedule,
      @NonNull TextView tvCheckoutDeliveryOptionSelectDateTitle,
      @NonNull TextView tvCheckoutDeliveryOptionSpeed,
      @NonNull TextView tvCheckoutDeliveryOptionType,
      @NonNull TextView tvCheckoutDeliveryOptionValue, @NonNull View vItemDivider) {
    this.rootView = rootView;
    this.btCheckoutDeliveryOptionSelectDateShipping = btCheckoutDeliveryOptionSelectDateShipping;
    this.ivCheckoutDeliveryOptionCheck = ivCheckoutDeliveryOptionCheck;
    this.llCheckoutDeliveryOptionSelectDate = llCheckoutDeliveryOptionSelectDate;
    this.relativeItem = relativeItem;
    this.rvCheckoutDeliveryOptionSelectDateListSchedule = rvCheckoutDeliveryOptionSelectDateListSchedule;
    this.tvCheckoutDeliveryOptionSelectDateTitle = tvCheckoutDeliveryOptionSelectDateTitle;
    this.tvCheckoutDeliveryOptionSpeed = tvCheckoutDeliveryOptionSpeed;
    this.tvCheckoutDeliveryOptionType = tvCheckoutDeliveryOptionType;
    this.tvCheckoutDeliveryOptionValue = tvCheckoutDeliveryOptionValue;
    this.vItemDivider = vItemDivider;
  }

  /**
   * Narrowed return type means no cast is needed to use the RelativeLayout root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckoutDeliveryOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned view is unattached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckoutDeliveryOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that root is the layout's own root. Without that, bind
    // would receive parent instead.
    View root = inflater.inflate(R.layout.item_checkout_delivery_option, parent, false);
    // A true flag with a null parent ends in NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckoutDeliveryOptionBinding bind(@NonNull View rootView) {
    // Tracks the id being searched, so the exception after the block can name the view that was
    // missing.
    int id;
    missingId: {
      // Lookups stop at the first null. If the first view is missing, none of the other nine ids
      // are searched.
      id = R.id.btCheckoutDeliveryOptionSelectDateShipping;
      TextView btCheckoutDeliveryOptionSelectDateShipping = ViewBindings.findChildViewById(rootView, id);
      if (btCheckoutDeliveryOptionSelectDateShipping == null) {
        break missingId;
      }

      id = R.id.ivCheckoutDeliveryOptionCheck;
      ImageView ivCheckoutDeliveryOptionCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckoutDeliveryOptionCheck == null) {
        break missingId;
      }

      id = R.id.llCheckoutDeliveryOptionSelectDate;
      LinearLayout llCheckoutDeliveryOptionSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (llCheckoutDeliveryOptionSelectDate == null) {
        break missingId;
      }

      // The layout id is relative_item, while the Java field is relativeItem; a rename in the
      // layout must change this reference.
      id = R.id.relative_item;
      RelativeLayout relativeItem = ViewBindings.findChildViewById(rootView, id);
      if (relativeItem == null) {
        break missingId;
      }

      id = R.id.rvCheckoutDeliveryOptionSelectDateListSchedule;
      RecyclerView rvCheckoutDeliveryOptionSelectDateListSchedule = ViewBindings.findChildViewById(rootView, id);
      if (rvCheckoutDeliveryOptionSelectDateListSchedule == null) {
        break missingId;
      }

      id = R.id.tvCheckoutDeliveryOptionSelectDateTitle;
      TextView tvCheckoutDeliveryOptionSelectDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutDeliveryOptionSelectDateTitle == null) {
        break missingId;
      }

      id = R.id.tvCheckoutDeliveryOptionSpeed;
      TextView tvCheckoutDeliveryOptionSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutDeliveryOptionSpeed == null) {
        break missingId;
      }

      id = R.id.tvCheckoutDeliveryOptionType;
      TextView tvCheckoutDeliveryOptionType = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutDeliveryOptionType == null) {
        break missingId;
      }

      id = R.id.tvCheckoutDeliveryOptionValue;
      TextView tvCheckoutDeliveryOptionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutDeliveryOptionValue == null) {
        break missingId;
      }

      id = R.id.vItemDivider;
      View vItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (vItemDivider == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The root is cast to RelativeLayout only at
      // this point.
      return new ItemCheckoutDeliveryOptionBinding((RelativeLayout) rootView,
          btCheckoutDeliveryOptionSelectDateShipping, ivCheckoutDeliveryOptionCheck,
          llCheckoutDeliveryOptionSelectDate, relativeItem,
          rvCheckoutDeliveryOptionSelectDateListSchedule,
          tvCheckoutDeliveryOptionSelectDateTitle, tvCheckoutDeliveryOptionSpeed,
          tvCheckoutDeliveryOptionType, tvCheckoutDeliveryOptionValue, vItemDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full resource name, so the message identifies the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
