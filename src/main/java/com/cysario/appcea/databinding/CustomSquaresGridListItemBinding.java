/*
 * Holds references to the views of the custom_squares_grid_list_item layout: a LinearLayout root
 * with a CustomSquaresGrid and a BannerHeader inside it. Both inflate methods end in bind, which
 * resolves every child by id once and refuses to build the object when a required child is absent,
 * so the public fields are never null.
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
import com.cysario.appcea.refactoring.platform.components.banners.header.BannerHeader;
import com.cysario.appcea.refactoring.platform.components.squaresGrid.CustomSquaresGrid;

public final class CustomSquaresGridListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomSquaresGrid csBanner;

  /**
   * Not a separate child: bind casts the root itself, so this field and getRoot() return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout llSquare;

  @NonNull
  public final BannerHeader sgHeader;

  private CustomSquaresGridListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CustomSquaresGrid csBanner, @NonNull LinearLayout llSquare,
      @NonNull BannerHeader sgHeader) {
    this.rootView = rootView;
    this.csBanner = csBanner;
    this.llSquare = llSquare;
    this.sgHeader = sgHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSquaresGridListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSquaresGridListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent lets the root's layout parameters be built for it, while
    // attaching is done by hand below; attachToParent true with a null parent fails at addView
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.custom_squares_grid_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSquaresGridListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.csBanner;
      CustomSquaresGrid csBanner = ViewBindings.findChildViewById(rootView, id);
      if (csBanner == null) {
        break missingId;
      }

      LinearLayout llSquare = (LinearLayout) rootView;

      id = R.id.sgHeader;
      BannerHeader sgHeader = ViewBindings.findChildViewById(rootView, id);
      if (sgHeader == null) {
        break missingId;
      }

      return new CustomSquaresGridListItemBinding((LinearLayout) rootView, csBanner, llSquare,
          sgHeader);
    }
    // id still holds the lookup that failed, for example R.id.sgHeader when csBanner was found but
    // sgHeader was not, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
