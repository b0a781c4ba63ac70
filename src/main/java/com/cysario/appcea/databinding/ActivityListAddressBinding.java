/*
 * Binds the activity_list_address layout, whose CoordinatorLayout root carries ten required
 * children. They are a floating add button, a Guideline, three RelativeLayout containers, an
 * image, a list, two TextViews, and an included progress layout wrapped in CaProgressBinding. Both
 * inflate overloads inflate this layout and finish in bind, the only caller of the private
 * constructor. bind resolves the children one at a time in field order and, on the first id it
 * cannot find, throws a NullPointerException naming it. Callers therefore never receive a partly
 * filled binding.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cysario.appcea.R;

public final class ActivityListAddressBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton addAddress;

  /**
   * A Guideline is a layout helper that draws nothing, yet it is still a required lookup here.
   */
  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final ImageView imgBgNoAddress;

  /**
   * A nested binding over the included progress layout; the view found under R.id.loading is its
   * root.
   */
  @NonNull
  public final CaProgressBinding loading;

  @NonNull
  public final RelativeLayout rlListAddress;

  @NonNull
  public final RelativeLayout rlListEmpty;

  @NonNull
  public final RecyclerView rvAddress;

  @NonNull
  public final TextView txtAddNewAddress;

  @NonNull
  public final TextView txtEmpityAddress;

  private ActivityListAddressBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton addAddress, @NonNull Guideline centerGuideline,
      @NonNull RelativeLayout content, @NonNull ImageView imgBgNoAddress,
      @NonNull CaProgressBinding loading, @NonNull RelativeLayout rlListAddress,
      @NonNull RelativeLayout rlListEmpty, @NonNull RecyclerView rvAddress,
      @NonNull TextView txtAddNewAddress, @NonNull TextView txtEmpityAddress) {
    this.rootView = rootView;
    this.addAddress = addAddress;
    this.centerGuideline = centerGuideline;
    this.content = content;
    this.imgBgNoAddress = imgBgNoAddress;
    this.loading = loading;
    this.rlListAddress = rlListAddress;
    this.rlListEmpty = rlListEmpty;
    this.rvAddress = rvAddress;
    this.txtAddNewAddress = txtAddNewAddress;
    this.txtEmpityAddress = txtEmpityAddress;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false whatever the caller asked, so the explicit addView adds the
    // view instead. A true attachToParent with a null parent makes that addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_list_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Ten lookups follow in field order. If, say, add_address and center_guideline are present
      // but content is missing, the third check breaks out and the message names content.
      id = R.id.add_address;
      FloatingActionButton addAddress = ViewBindings.findChildViewById(rootView, id);
      if (addAddress == null) {
        break missingId;
      }

      id = R.id.center_guideline;
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.img_bg_noAddress;
      ImageView imgBgNoAddress = ViewBindings.findChildViewById(rootView, id);
      if (imgBgNoAddress == null) {
        break missingId;
      }

      id = R.id.loading;
      // Found as a plain View because its contents are reached only through CaProgressBinding.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Wrapping happens partway through the sequence, so any exception from the nested bind
      // surfaces before rl_list_address and the later ids are checked.
      CaProgressBinding binding_loading = CaProgressBinding.bind(loading);

      id = R.id.rl_list_address;
      RelativeLayout rlListAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlListAddress == null) {
        break missingId;
      }

      id = R.id.rl_list_empty;
      RelativeLayout rlListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rlListEmpty == null) {
        break missingId;
      }

      id = R.id.rv_address;
      RecyclerView rvAddress = ViewBindings.findChildViewById(rootView, id);
      if (rvAddress == null) {
        break missingId;
      }

      id = R.id.txt_add_new_address;
      TextView txtAddNewAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddNewAddress == null) {
        break missingId;
      }

      id = R.id.txt_empity_address;
      TextView txtEmpityAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpityAddress == null) {
        break missingId;
      }

      // The CoordinatorLayout cast happens only after all ten lookups succeed.
      return new ActivityListAddressBinding((CoordinatorLayout) rootView, addAddress,
          centerGuideline, content, imgBgNoAddress, binding_loading, rlListAddress, rlListEmpty,
          rvAddress, txtAddNewAddress, txtEmpityAddress);
    }
    // id still holds the value set just before the failed lookup, which is why each step assigns
    // id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
