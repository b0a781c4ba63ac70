/*
 * Binds the custom_carousel_border_list_item layout: a LinearLayout root holding a BannerHeader
 * and a CustomCarouselBorder. bind finds the header, then the border view, and exposes the root a
 * second time as llCarouselBorder. The inflate overloads only load the layout and defer to bind,
 * so the lookup rules are the same for inflated and existing views.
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
import com.cysario.appcea.refactoring.platform.components.carouselBorder.CustomCarouselBorder;

public final class CustomCarouselBorderListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerHeader cbHeader;

  @NonNull
  public final CustomCarouselBorder cbItem;

  @NonNull
  public final LinearLayout llCarouselBorder;

  private CustomCarouselBorderListItemBinding(@NonNull LinearLayout rootView,
      @NonNull BannerHeader cbHeader, @NonNull CustomCarouselBorder cbItem,
      @NonNull LinearLayout llCarouselBorder) {
    this.rootView = rootView;
    this.cbHeader = cbHeader;
    this.cbItem = cbItem;
    this.llCarouselBorder = llCarouselBorder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCarouselBorderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's own layout params from the XML are not applied, which matters if
    // the root is later added to a container by hand.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCarouselBorderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_carousel_border_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCarouselBorderListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The header is looked up first; if both views are absent the exception names cbHeader, and
      // cbItem is never searched.
      id = R.id.cbHeader;
      BannerHeader cbHeader = ViewBindings.findChildViewById(rootView, id);
      if (cbHeader == null) {
        break missingId;
      }

      id = R.id.cbItem;
      CustomCarouselBorder cbItem = ViewBindings.findChildViewById(rootView, id);
      if (cbItem == null) {
        break missingId;
      }

      // The root is cast, not searched, so llCarouselBorder is the same object getRoot returns.
      LinearLayout llCarouselBorder = (LinearLayout) rootView;

      return new CustomCarouselBorderListItemBinding((LinearLayout) rootView, cbHeader, cbItem,
          llCarouselBorder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
