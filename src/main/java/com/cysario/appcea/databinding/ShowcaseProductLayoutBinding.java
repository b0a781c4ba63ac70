/*
 * Binds the showcase_product_layout views to typed fields: a product name, a shaped image, a price
 * section and a color group, the last two being app view classes. Inflation routes through bind,
 * which requires all four children and returns a binding only when each lookup succeeds. The first
 * failed lookup ends binding with an exception naming that id. The root is reachable only through
 * getRoot, not as a public field.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cysario.appcea.R;
import com.cysario.appcea.ui.activity.detailProduct.detail.priceSection.ProductDetailPriceSection;
import com.cysario.appcea.ui.view.ColorGroupView;

public final class ShowcaseProductLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColorGroupView colorGroupView;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final ProductDetailPriceSection priceSection;

  @NonNull
  public final TextView tvName;

  private ShowcaseProductLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColorGroupView colorGroupView, @NonNull ShapeableImageView ivImage,
      @NonNull ProductDetailPriceSection priceSection, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.colorGroupView = colorGroupView;
    this.ivImage = ivImage;
    this.priceSection = priceSection;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowcaseProductLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowcaseProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand after inflation, so the inflater only reads parent for
    // layout params.
    View root = inflater.inflate(R.layout.showcase_product_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowcaseProductLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.colorGroupView;
      // findChildViewById is generic, so the result is typed by this assignment; a view with this
      // id but of another class would fail the implicit cast with ClassCastException.
      ColorGroupView colorGroupView = ViewBindings.findChildViewById(rootView, id);
      if (colorGroupView == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.priceSection;
      ProductDetailPriceSection priceSection = ViewBindings.findChildViewById(rootView, id);
      if (priceSection == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast here, after all four lookups, so a wrong root type only shows up once
      // every child is present.
      return new ShowcaseProductLayoutBinding((ConstraintLayout) rootView, colorGroupView, ivImage,
          priceSection, tvName);
    }
    // If colorGroupView and ivImage are found but priceSection is missing, id is R.id.priceSection
    // and that name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
