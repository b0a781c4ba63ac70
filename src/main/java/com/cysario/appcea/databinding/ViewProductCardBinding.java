/*
 * Holds typed references to the thirteen views of the product card layout so callers avoid
 * repeated id lookups. inflate adds the layout's views into a required parent, then hands that
 * parent to bind. bind looks up each child by id in a fixed order and builds the binding only
 * after every lookup has returned a view. The first lookup that fails ends the search and raises a
 * NullPointerException naming that id. All fields are final and set once, and getRoot returns the
 * view that was passed to bind.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;
import com.cysario.appcea.refactoring.feature.showcase.components.CustomImageWithProgress;
import com.cysario.appcea.refactoring.feature.showcase.components.banner.CustomProductBannerView;
import com.cysario.appcea.ui.view.ColorGroupView;

public final class ViewProductCardBinding implements ViewBinding {
  /**
   * The view bind was given; when the binding is created through inflate, this is the caller's
   * parent rather than a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CustomProductBannerView banner;

  @NonNull
  public final AppCompatImageView btnFavorite;

  @NonNull
  public final ColorGroupView colorGroupView;

  @NonNull
  public final CardView cvProduct;

  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final CustomImageWithProgress ivProduct;

  @NonNull
  public final RecyclerView rvInstallments;

  @NonNull
  public final AppCompatTextView tvDiscountPercentage;

  @NonNull
  public final AppCompatTextView tvOldPrice;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvProductName;

  @NonNull
  public final AppCompatTextView tvSeller;

  /**
   * Private so that only bind creates instances, and bind calls it only after every lookup
   * returned a view, so every public field is non-null.
   */
  private ViewProductCardBinding(@NonNull View rootView, @NonNull CustomProductBannerView banner,
      @NonNull AppCompatImageView btnFavorite, @NonNull ColorGroupView colorGroupView,
      @NonNull CardView cvProduct, @NonNull Guideline guideEnd, @NonNull Guideline guideStart,
      @NonNull CustomImageWithProgress ivProduct, @NonNull RecyclerView rvInstallments,
      @NonNull AppCompatTextView tvDiscountPercentage, @NonNull AppCompatTextView tvOldPrice,
      @NonNull AppCompatTextView tvPrice, @NonNull AppCompatTextView tvProductName,
      @NonNull AppCompatTextView tvSeller) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnFavorite = btnFavorite;
    this.colorGroupView = colorGroupView;
    this.cvProduct = cvProduct;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.ivProduct = ivProduct;
    this.rvInstallments = rvInstallments;
    this.tvDiscountPercentage = tvDiscountPercentage;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
    this.tvSeller = tvSeller;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument inflate call attaches the layout's views to parent, and bind then searches
   * parent, so the binding's root is the caller's container; that is why no variant without a
   * parent exists.
   */
  @NonNull
  public static ViewProductCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so this check fails fast with the
    // message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_product_card, parent);
    return bind(parent);
  }

  /**
   * Accepts any view that contains views with these ids; rootView is stored without a cast, so its
   * own type does not matter.
   */
  @NonNull
  public static ViewProductCardBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.banner;
      CustomProductBannerView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btnFavorite;
      AppCompatImageView btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.colorGroupView;
      ColorGroupView colorGroupView = ViewBindings.findChildViewById(rootView, id);
      if (colorGroupView == null) {
        break missingId;
      }

      id = R.id.cvProduct;
      CardView cvProduct = ViewBindings.findChildViewById(rootView, id);
      if (cvProduct == null) {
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

      id = R.id.ivProduct;
      CustomImageWithProgress ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.rvInstallments;
      RecyclerView rvInstallments = ViewBindings.findChildViewById(rootView, id);
      if (rvInstallments == null) {
        break missingId;
      }

      id = R.id.tvDiscountPercentage;
      AppCompatTextView tvDiscountPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPercentage == null) {
        break missingId;
      }

      id = R.id.tvOldPrice;
      AppCompatTextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      AppCompatTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvSeller;
      AppCompatTextView tvSeller = ViewBindings.findChildViewById(rootView, id);
      if (tvSeller == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded, so no argument here can be null.
      return new ViewProductCardBinding(rootView, banner, btnFavorite, colorGroupView, cvProduct,
          guideEnd, guideStart, ivProduct, rvInstallments, tvDiscountPercentage, tvOldPrice,
          tvPrice, tvProductName, tvSeller);
    }
    // id still holds the id of the lookup that failed; for example, if banner is found but
    // btnFavorite is not, id is R.id.btnFavorite and the message shows that resource in
    // getResourceName's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
