/*
 * Binds the item_success_items layout: a LinearLayout root with a RecyclerView, three TextViews
 * and a divider view, each found by id. inflate creates the view and delegates to bind, and bind
 * can also be called on a view inflated elsewhere. bind fills every field or throws, naming the
 * first child it could not find.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class ItemSuccessItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only exposed here; the binding sets no adapter or layout manager on this RecyclerView.
   */
  @NonNull
  public final RecyclerView rvItemSuccessProducts;

  @NonNull
  public final TextView tvItemSuccessAddress;

  @NonNull
  public final TextView tvItemSuccessName;

  @NonNull
  public final TextView tvItemSuccessSpeed;

  @NonNull
  public final View vItemDivider;

  private ItemSuccessItemsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvItemSuccessProducts, @NonNull TextView tvItemSuccessAddress,
      @NonNull TextView tvItemSuccessName, @NonNull TextView tvItemSuccessSpeed,
      @NonNull View vItemDivider) {
    this.rootView = rootView;
    this.rvItemSuccessProducts = rvItemSuccessProducts;
    this.tvItemSuccessAddress = tvItemSuccessAddress;
    this.tvItemSuccessName = tvItemSuccessName;
    this.tvItemSuccessSpeed = tvItemSuccessSpeed;
    this.vItemDivider = vItemDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuccessItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuccessItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false at inflate time so parent only shapes the layout params; attachToParent true
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_success_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuccessItemsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Lookups run in a fixed order and each sets id first, so on failure id holds the first
      // absent view, for example tvItemSuccessAddress when it and vItemDivider are both missing.
      id = R.id.rvItemSuccessProducts;
      RecyclerView rvItemSuccessProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvItemSuccessProducts == null) {
        break missingId;
      }

      id = R.id.tvItemSuccessAddress;
      TextView tvItemSuccessAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSuccessAddress == null) {
        break missingId;
      }

      id = R.id.tvItemSuccessName;
      TextView tvItemSuccessName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSuccessName == null) {
        break missingId;
      }

      id = R.id.tvItemSuccessSpeed;
      TextView tvItemSuccessSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSuccessSpeed == null) {
        break missingId;
      }

      id = R.id.vItemDivider;
      View vItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (vItemDivider == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after every lookup succeeds, so another root type
      // throws ClassCastException here.
      return new ItemSuccessItemsBinding((LinearLayout) rootView, rvItemSuccessProducts,
          tvItemSuccessAddress, tvItemSuccessName, tvItemSuccessSpeed, vItemDivider);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which the
    // NullPointerException carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
