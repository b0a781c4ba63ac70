/*
 * Binds an item_child_filter_department layout whose LinearLayout root holds a MaterialButton, a
 * RecyclerView and a divider view. Callers get a binding either by inflating through the two
 * inflate overloads or by wrapping an existing view with bind. Every child is resolved once in
 * bind and kept in a final field.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cysario.appcea.R;

public final class ItemChildFilterDepartmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnDepartment;

  @NonNull
  public final RecyclerView rvItemDepartment;

  @NonNull
  public final View vItemDepartmentDivider;

  private ItemChildFilterDepartmentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnDepartment, @NonNull RecyclerView rvItemDepartment,
      @NonNull View vItemDepartmentDivider) {
    this.rootView = rootView;
    this.btnDepartment = btnDepartment;
    this.rvItemDepartment = rvItemDepartment;
    this.vItemDepartmentDivider = vItemDepartmentDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildFilterDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildFilterDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView lets the parent shape the layout
    // params while the root stays the view that gets bound. A true attachToParent with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_child_filter_department, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildFilterDepartmentBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in a fixed order. Each stores its ID first, so if rvItemDepartment is
    // absent, id still equals R.id.rvItemDepartment when the break exits this block.
    missingId: {
      id = R.id.btn_department;
      MaterialButton btnDepartment = ViewBindings.findChildViewById(rootView, id);
      if (btnDepartment == null) {
        break missingId;
      }

      id = R.id.rvItemDepartment;
      RecyclerView rvItemDepartment = ViewBindings.findChildViewById(rootView, id);
      if (rvItemDepartment == null) {
        break missingId;
      }

      id = R.id.vItemDepartmentDivider;
      View vItemDepartmentDivider = ViewBindings.findChildViewById(rootView, id);
      if (vItemDepartmentDivider == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different root type fails here.
      return new ItemChildFilterDepartmentBinding((LinearLayout) rootView, btnDepartment,
          rvItemDepartment, vItemDepartmentDivider);
    }
    // Builds the message from the name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
