/*
 * Binds the views of the item_my_order layout to typed fields so callers reach them without
 * looking up each id. Either inflate overload inflates the layout, attaches it to a parent only
 * when asked, and passes the root to bind. bind finds each of the sixteen required child views in
 * a fixed order and builds the binding, or throws a NullPointerException naming the first missing
 * id. getRoot returns the outer LinearLayout, which is what a caller adds to a screen or list.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cysario.appcea.R;

public final class ItemMyOrderBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btProductReturn;

  @NonNull
  public final TextView btnMoreInfo;

  @NonNull
  public final LinearLayout lnInfo;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlOrder;

  @NonNull
  public final TextView tvDateOrder;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvNumberOrder;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitleDate;

  @NonNull
  public final TextView tvTitleNumber;

  @NonNull
  public final TextView tvTitleValue;

  @NonNull
  public final TextView tvValueOrder;

  @NonNull
  public final View vwColor;

  @NonNull
  public final View vwColorHeader;

  @NonNull
  public final View vwDivider;

  /**
   * Private, so instances come only from bind, which has already checked that none of these views
   * is null; the constructor only stores the references.
   */
  private ItemMyOrderBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btProductReturn, @NonNull TextView btnMoreInfo,
      @NonNull LinearLayout lnInfo, @NonNull RelativeLayout rlHeader,
      @NonNull RelativeLayout rlOrder, @NonNull TextView tvDateOrder, @NonNull TextView tvHeader,
      @NonNull TextView tvNumberOrder, @NonNull TextView tvStatus, @NonNull TextView tvTitleDate,
      @NonNull TextView tvTitleNumber, @NonNull TextView tvTitleValue,
      @NonNull TextView tvValueOrder, @NonNull View vwColor, @NonNull View vwColorHeader,
      @NonNull View vwDivider) {
    this.rootView = rootView;
    this.btProductReturn = btProductReturn;
    this.btnMoreInfo = btnMoreInfo;
    this.lnInfo = lnInfo;
    this.rlHeader = rlHeader;
    this.rlOrder = rlOrder;
    this.tvDateOrder = tvDateOrder;
    this.tvHeader = tvHeader;
    this.tvNumberOrder = tvNumberOrder;
    this.tvStatus = tvStatus;
    this.tvTitleDate = tvTitleDate;
    this.tvTitleNumber = tvTitleNumber;
    this.tvTitleValue = tvTitleValue;
    this.tvValueOrder = tvValueOrder;
    this.vwColor = vwColor;
    this.vwColorHeader = vwColorHeader;
    this.vwDivider = vwDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, so the views held in the fields all sit
    // beneath it.
    return rootView;
  }

  @NonNull
  public static ItemMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot build layout parameters for the root, and the view is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attachToRoot is false here and addView below does the attaching, so the view is added at
    // most once.
    View root = inflater.inflate(R.layout.item_my_order, parent, false);
    // A true flag needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view still throws even though the root may already
    // be inside the parent.
    return bind(root);
  }

  @NonNull
  public static ItemMyOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Only the first missing view is reported: if tvStatus and vwDivider were both absent, id
    // would hold R.id.tvStatus when the block is left, and vwDivider would never be looked up.
    missingId: {
      id = R.id.btProductReturn;
      // findChildViewById searches the views beneath rootView for the id and gives null when none
      // matches, which is what triggers the break.
      MaterialButton btProductReturn = ViewBindings.findChildViewById(rootView, id);
      if (btProductReturn == null) {
        break missingId;
      }

      id = R.id.btnMoreInfo;
      TextView btnMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreInfo == null) {
        break missingId;
      }

      // ln_info, rl_header and rl_order are underscore ids mapped to camel-case fields, so
      // searching the layout for a field name will not find these three.
      id = R.id.ln_info;
      LinearLayout lnInfo = ViewBindings.findChildViewById(rootView, id);
      if (lnInfo == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rl_order;
      RelativeLayout rlOrder = ViewBindings.findChildViewById(rootView, id);
      if (rlOrder == null) {
        break missingId;
      }

      id = R.id.tvDateOrder;
      TextView tvDateOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvDateOrder == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvNumberOrder;
      TextView tvNumberOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOrder == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTitleDate;
      TextView tvTitleDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDate == null) {
        break missingId;
      }

      id = R.id.tvTitleNumber;
      TextView tvTitleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNumber == null) {
        break missingId;
      }

      id = R.id.tvTitleValue;
      TextView tvTitleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleValue == null) {
        break missingId;
      }

      id = R.id.tvValueOrder;
      TextView tvValueOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvValueOrder == null) {
        break missingId;
      }

      id = R.id.vwColor;
      View vwColor = ViewBindings.findChildViewById(rootView, id);
      if (vwColor == null) {
        break missingId;
      }

      id = R.id.vwColorHeader;
      View vwColorHeader = ViewBindings.findChildViewById(rootView, id);
      if (vwColorHeader == null) {
        break missingId;
      }

      id = R.id.vwDivider;
      View vwDivider = ViewBindings.findChildViewById(rootView, id);
      if (vwDivider == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast assumes the layout's top element
      // is a LinearLayout and throws ClassCastException otherwise.
      return new ItemMyOrderBinding((LinearLayout) rootView, btProductReturn, btnMoreInfo, lnInfo,
          rlHeader, rlOrder, tvDateOrder, tvHeader, tvNumberOrder, tvStatus, tvTitleDate,
          tvTitleNumber, tvTitleValue, tvValueOrder, vwColor, vwColorHeader, vwDivider);
    }
    // The full resource name is used, for example "com.cysario.appcea:id/tvStatus" when tvStatus is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only after a lookup has come back null; no binding exists at that point.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
