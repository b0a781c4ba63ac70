/*
 * Holds typed references to eleven child views of the item_product layout, which has a FrameLayout
 * root. One of them, the include under R.id.loading, is wrapped in a CaProgressBinding instead of
 * being kept as a raw view. Both inflate overloads inflate the layout and pass its root to bind.
 * bind looks up children one by one in a fixed order and stops at the first absent one to throw
 * with its resource name; otherwise it returns a binding that holds all of them.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;
import com.cysario.appcea.refactoring.feature.showcase.components.banner.CustomProductBannerView;
import com.cysario.appcea.ui.view.ColorGroupView;

public final class ItemProductBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvItemProductCard;

  /**
   * Guidelines are layout helpers that draw nothing, yet bind still requires them, so removing one
   * from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final CustomProductBannerView ivHighlightTag;

  @NonNull
  public final AppCompatImageView ivItemProductCard;

  @NonNull
  public final AppCompatImageView ivItemProductCardWishlist;

  /**
   * This is the nested binding for the included progress layout; its views are reached through
   * this object.
   */
  @NonNull
  public final CaProgressBinding loading;

  @NonNull
  public final TextView productSeller;

  @NonNull
  public final ColorGroupView tvItemProductCardColors;

  @NonNull
  public final AppCompatTextView tvItemProductCardName;

  @NonNull
  public final TextView tvItemProductCardPrice;

  private ItemProductBinding(@NonNull FrameLayout rootView, @NonNull CardView cvItemProductCard,
      @NonNull Guideline guideEnd, @NonNull Guideline guideStart,
      @NonNull CustomProductBannerView ivHighlightTag, @NonNull AppCompatImageView ivItemProductCard,
      @NonNull AppCompatImageView ivItemProductCardWishlist, @NonNull CaProgressBinding loading,
      @NonNull TextView productSeller, @NonNull ColorGroupView tvItemProductCardColors,
      @NonNull AppCompatTextView tvItemProductCardName, @NonNull TextView tvItemProductCardPrice) {
    this.rootView = rootView;
    this.cvItemProductCard = cvItemProductCard;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.ivHighlightTag = ivHighlightTag;
    this.ivItemProductCard = ivItemProductCard;
    this.ivItemProductCardWishlist = ivItemProductCardWishlist;
    this.loading = loading;
    this.productSeller = productSeller;
    this.tvItemProductCardColors = tvItemProductCardColors;
    this.tvItemProductCardName = tvItemProductCardName;
    this.tvItemProductCardPrice = tvItemProductCardPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root gets no parent-derived layout
    // params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params without attaching; attaching
    // is done next only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    // id is assigned before every lookup, so a break out of this block leaves it holding exactly
    // the id that came back empty, which the code after the block reports.
    missingId: {
      id = R.id.cv_itemProductCard;
      CardView cvItemProductCard = ViewBindings.findChildViewById(rootView, id);
      if (cvItemProductCard == null) {
        break missingId;
      }

      id = R.id.guideEnd;
      Guideline guideEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideEnd == null) {
        break missingId;
      }

      id = R.id.guideStart;
      Guideline guideStart = ViewBindings.findChildViewById(rootView, id);
      if (guideStart == null) {
        break missingId;
      }

      id = R.id.iv_highlightTag;
      CustomProductBannerView ivHighlightTag = ViewBindings.findChildViewById(rootView, id);
      if (ivHighlightTag == null) {
        break missingId;
      }

      id = R.id.iv_itemProductCard;
      AppCompatImageView ivItemProductCard = ViewBindings.findChildViewById(rootView, id);
      if (ivItemProductCard == null) {
        break missingId;
      }

      id = R.id.iv_itemProductCardWishlist;
      AppCompatImageView ivItemProductCardWishlist = ViewBindings.findChildViewById(rootView, id);
      if (ivItemProductCardWishlist == null) {
        break missingId;
      }

      id = R.id.loading;
      // The included layout is kept as a plain View here and handed to CaProgressBinding.bind,
      // which produces the nested object stored in the loading field.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      CaProgressBinding loadingBinding = CaProgressBinding.bind(loading);

      id = R.id.product_seller;
      TextView productSeller = ViewBindings.findChildViewById(rootView, id);
      if (productSeller == null) {
        break missingId;
      }

      id = R.id.tv_itemProductCardColors;
      ColorGroupView tvItemProductCardColors = ViewBindings.findChildViewById(rootView, id);
      if (tvItemProductCardColors == null) {
        break missingId;
      }

      id = R.id.tv_itemProductCardName;
      AppCompatTextView tvItemProductCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemProductCardName == null) {
        break missingId;
      }

      id = R.id.tv_itemProductCardPrice;
      TextView tvItemProductCardPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemProductCardPrice == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a FrameLayout, and the arguments must follow
      // the constructor's parameter order.
      return new ItemProductBinding((FrameLayout) rootView, cvItemProductCard, guideEnd, guideStart,
          ivHighlightTag, ivItemProductCard, ivItemProductCardWishlist, loadingBinding,
          productSeller, tvItemProductCardColors, tvItemProductCardName, tvItemProductCardPrice);
    }
    // Example: if iv_itemProductCardWishlist is absent, the five earlier lookups succeed, id is
    // left at R.id.iv_itemProductCardWishlist, and the message ends with that id's
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
