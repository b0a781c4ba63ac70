/*
 * Wraps one delivery-summary row so callers reach its root LinearLayout and six text views through
 * fields instead of repeated id lookups. Either inflate method builds the
 * item_summary_delivery_list layout and hands its root to bind, which looks up each required child
 * in a fixed order and creates the instance only when all six are found. A missing child ends
 * binding with a NullPointerException naming that child's resource, so a layout edit that drops or
 * renames an id fails at the first bind rather than leaving a null field.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and every view field is
 * set once there.
 */
public final class ItemSummaryDeliveryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btItemSummaryDeliveryDetailChange;

  @NonNull
  public final AppCompatTextView tvEntreguePor;

  @NonNull
  public final AppCompatTextView tvItemSummaryDeliveryDetailHomeType;

  @NonNull
  public final AppCompatTextView tvItemSummaryDeliveryDetailSpeed;

  @NonNull
  public final AppCompatTextView tvItemSummaryDeliveryDetailTitle;

  @NonNull
  public final AppCompatTextView tvItemSummaryDeliveryStoreName;

  private ItemSummaryDeliveryListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btItemSummaryDeliveryDetailChange, @NonNull AppCompatTextView tvEntreguePor,
      @NonNull AppCompatTextView tvItemSummaryDeliveryDetailHomeType,
      @NonNull AppCompatTextView tvItemSummaryDeliveryDetailSpeed,
      @NonNull AppCompatTextView tvItemSummaryDeliveryDetailTitle,
      @NonNull AppCompatTextView tvItemSummaryDeliveryStoreName) {
    this.rootView = rootView;
    this.btItemSummaryDeliveryDetailChange = btItemSummaryDeliveryDetailChange;
    this.tvEntreguePor = tvEntreguePor;
    this.tvItemSummaryDeliveryDetailHomeType = tvItemSummaryDeliveryDetailHomeType;
    this.tvItemSummaryDeliveryDetailSpeed = tvItemSummaryDeliveryDetailSpeed;
    this.tvItemSummaryDeliveryDetailTitle = tvItemSummaryDeliveryDetailTitle;
    this.tvItemSummaryDeliveryStoreName = tvItemSummaryDeliveryStoreName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSummaryDeliveryListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to take layout params from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSummaryDeliveryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false still lets the inflater build layout params suited to
    // that parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_summary_delivery_list, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because parent is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSummaryDeliveryListBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Each lookup stores its id before searching, so when a view is absent, id holds exactly that
    // view's id; if several are missing, the earliest in this order is reported. Example: if
    // btItemSummaryDeliveryDetailChange exists but tvEntreguePor does not, the block exits after
    // the second lookup with id equal to R.id.tvEntreguePor.
    missingId: {
      id = R.id.btItemSummaryDeliveryDetailChange;
      TextView btItemSummaryDeliveryDetailChange = ViewBindings.findChildViewById(rootView, id);
      if (btItemSummaryDeliveryDetailChange == null) {
        break missingId;
      }

      id = R.id.tvEntreguePor;
      AppCompatTextView tvEntreguePor = ViewBindings.findChildViewById(rootView, id);
      if (tvEntreguePor == null) {
        break missingId;
      }

      id = R.id.tvItemSummaryDeliveryDetailHomeType;
      AppCompatTextView tvItemSummaryDeliveryDetailHomeType = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSummaryDeliveryDetailHomeType == null) {
        break missingId;
      }

      id = R.id.tvItemSummaryDeliveryDetailSpeed;
      AppCompatTextView tvItemSummaryDeliveryDetailSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSummaryDeliveryDetailSpeed == null) {
        break missingId;
      }

      id = R.id.tvItemSummaryDeliveryDetailTitle;
      AppCompatTextView tvItemSummaryDeliveryDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSummaryDeliveryDetailTitle == null) {
        break missingId;
      }

      id = R.id.tvItemSummaryDeliveryStoreName;
      AppCompatTextView tvItemSummaryDeliveryStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSummaryDeliveryStoreName == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view; the cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new ItemSummaryDeliveryListBinding((LinearLayout) rootView,
          btItemSummaryDeliveryDetailChange, tvEntreguePor, tvItemSummaryDeliveryDetailHomeType,
          tvItemSummaryDeliveryDetailSpeed, tvItemSummaryDeliveryDetailTitle,
          tvItemSummaryDeliveryStoreName);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
