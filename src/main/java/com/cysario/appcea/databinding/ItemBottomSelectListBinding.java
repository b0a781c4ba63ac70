/*
 * Wraps the item_bottom_select_list layout, a lone TextView root, and exposes it both through
 * getRoot and as txtItemOrder. inflate creates the view and may attach it, and bind only checks
 * for null and casts.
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

public final class ItemBottomSelectListBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView txtItemOrder;

  private ItemBottomSelectListBinding(@NonNull TextView rootView, @NonNull TextView txtItemOrder) {
    this.rootView = rootView;
    this.txtItemOrder = txtItemOrder;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomSelectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so parent must be non-null whenever it is
    // true, while a null parent is fine otherwise.
    View root = inflater.inflate(R.layout.item_bottom_select_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomSelectListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no id lookup because the layout's single view is the text field; a non-TextView
    // root throws ClassCastException.
    TextView txtItemOrder = (TextView) rootView;

    return new ItemBottomSelectListBinding((TextView) rootView, txtItemOrder);
  }
}
