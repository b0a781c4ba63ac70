/*
 * Wraps the item_pdp_shipping layout: a ConstraintLayout root holding a Group, a CategoryView
 * header, a RecyclerView, a SimulateShippingView and a divider View, all required. Both inflate
 * overloads end in bind, which resolves the children by ID in that order. bind throws for the
 * first absent child and otherwise builds a binding whose fields never change.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;
import com.cysario.appcea.ui.activity.pdp.adapter.shipping.SimulateShippingView;
import com.cysario.appcea.ui.view.CategoryView;

public final class ItemPdpShippingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group is a helper that refers to other views by ID. It is still looked up
   * like any child, and its absence fails the bind.
   */
  @NonNull
  public final Group contentZipCode;

  @NonNull
  public final CategoryView cvHeader;

  @NonNull
  public final RecyclerView rvFreights;

  @NonNull
  public final SimulateShippingView ssZipCode;

  @NonNull
  public final View vDivider;

  private ItemPdpShippingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group contentZipCode, @NonNull CategoryView cvHeader,
      @NonNull RecyclerView rvFreights, @NonNull SimulateShippingView ssZipCode,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.contentZipCode = contentZipCode;
    this.cvHeader = cvHeader;
    this.rvFreights = rvFreights;
    this.ssZipCode = ssZipCode;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdpShippingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdpShippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but not for attaching. attachToParent with a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_pdp_shipping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdpShippingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it naming the child that was not found. The
    // children listed after that one are never searched.
    missingId: {
      id = R.id.contentZipCode;
      Group contentZipCode = ViewBindings.findChildViewById(rootView, id);
      if (contentZipCode == null) {
        break missingId;
      }

      id = R.id.cvHeader;
      CategoryView cvHeader = ViewBindings.findChildViewById(rootView, id);
      if (cvHeader == null) {
        break missingId;
      }

      id = R.id.rvFreights;
      RecyclerView rvFreights = ViewBindings.findChildViewById(rootView, id);
      if (rvFreights == null) {
        break missingId;
      }

      id = R.id.ssZipCode;
      SimulateShippingView ssZipCode = ViewBindings.findChildViewById(rootView, id);
      if (ssZipCode == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The root is cast only after all five children resolve. A root of another layout type
      // throws ClassCastException rather than the missing-ID error.
      return new ItemPdpShippingBinding((ConstraintLayout) rootView, contentZipCode, cvHeader,
          rvFreights, ssZipCode, vDivider);
    }
    // Example: if rvFreights is absent, contentZipCode and cvHeader resolve and the third lookup
    // breaks. id still holds R.id.rvFreights, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
