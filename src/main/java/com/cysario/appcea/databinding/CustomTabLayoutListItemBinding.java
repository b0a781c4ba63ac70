/*
 * Holds a reference to the CustomTabLayout inside the custom_tab_layout_list_item layout, whose
 * root is a LinearLayout; inflate feeds into bind, which throws instead of returning a binding
 * when that child is missing.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;
import com.cysario.appcea.refactoring.platform.components.tabLayout.CustomTabLayout;

public final class CustomTabLayoutListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTabLayout tlListItem;

  private CustomTabLayoutListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTabLayout tlListItem) {
    this.rootView = rootView;
    this.tlListItem = tlListItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabLayoutListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated detached, so no layout parameters are generated for it
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabLayoutListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_tab_layout_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabLayoutListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.tlListItem;
      CustomTabLayout tlListItem = ViewBindings.findChildViewById(rootView, id);
      if (tlListItem == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a LinearLayout fails
      // here with ClassCastException.
      return new CustomTabLayoutListItemBinding((LinearLayout) rootView, tlListItem);
    }
    // Only the break leads here, leaving id set to R.id.tlListItem for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
