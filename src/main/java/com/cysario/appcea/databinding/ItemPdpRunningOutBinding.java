/*
 * Wraps the item_pdp_running_out layout, whose root is itself the only bound widget: the same
 * TextView is stored both as rootView and as textViewLabel. Both inflate overloads end in bind,
 * which does no ID lookup and only casts the root.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cysario.appcea.R;

public final class ItemPdpRunningOutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textViewLabel;

  private ItemPdpRunningOutBinding(@NonNull TextView rootView, @NonNull TextView textViewLabel) {
    this.rootView = rootView;
    this.textViewLabel = textViewLabel;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdpRunningOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdpRunningOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent without attaching, so the root takes its layout params from parent.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_pdp_running_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdpRunningOutBinding bind(@NonNull View rootView) {
    // Casting null to TextView would succeed and store null fields, so this check is what makes a
    // null root fail, with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a TextView; any other view type throws ClassCastException.
    TextView textViewLabel = (TextView) rootView;

    return new ItemPdpRunningOutBinding((TextView) rootView, textViewLabel);
  }
}
