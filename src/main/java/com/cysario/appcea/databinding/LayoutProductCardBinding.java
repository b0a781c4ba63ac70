/*
 * Binds the product card layout: a LinearLayout root with a CardView, two Guidelines, a
 * CustomImageWithProgress, an ImageView, two AppCompatTextViews, a ColorGroupView, a nested price
 * layout and a CustomProductBannerView. bind resolves each child by id in a fixed order and stops
 * at the first absent one, naming it in a NullPointerException. The price section is wrapped in
 * its own LayoutProductCardPriceBinding, so its inner views are reached through
 * tvItemProductCardPrice. Instances come only from inflate or bind, and getRoot returns the root
 * passed to bind.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;
import com.cysario.appcea.refactoring.feature.showcase.components.CustomImageWithProgress;
import com.cysario.appcea.refactoring.feature.showcase.components.banner.CustomProductBannerView;
import com.cysario.appcea.ui.view.ColorGroupView;

public final class LayoutProductCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView cvItemProductCard;

    @NonNull
    public final Guideline guideEnd;

    @NonNull
    public final Guideline guideStart;

    @NonNull
    public final CustomImageWithProgress ivItemProductCard;

    @NonNull
    public final ImageView ivItemProductCardWishlist;

    @NonNull
    public final AppCompatTextView productSeller;

    @NonNull
    public final ColorGroupView tvItemProductCardColors;

    @NonNull
    public final AppCompatTextView tvItemProductCardName;

    /**
     * Despite the tv prefix this is a binding, not a TextView: it wraps the included layout found
     * under the id tv_itemProductCardPrice.
     */
    @NonNull
    public final LayoutProductCardPriceBinding tvItemProductCardPrice;

    @NonNull
    public final CustomProductBannerView viewBanner;

    /**
     * Private; bind reaches it only after every lookup has succeeded, so no argument is null.
     */
    private LayoutProductCardBinding(@NonNull LinearLayout rootView,
            @NonNull CardView cvItemProductCard, @NonNull Guideline guideEnd,
            @NonNull Guideline guideStart, @NonNull CustomImageWithProgress ivItemProductCard,
            @NonNull ImageView ivItemProductCardWishlist, @NonNull AppCompatTextView productSeller,
            @NonNull ColorGroupView tvItemProductCardColors,
            @NonNull AppCompatTextView tvItemProductCardName,
            @NonNull LayoutProductCardPriceBinding tvItemProductCardPrice,
            @NonNull CustomProductBannerView viewBanner) {
        this.rootView = rootView;
        this.cvItemProductCard = cvItemProductCard;
        this.guideEnd = guideEnd;
        this.guideStart = guideStart;
        this.ivItemProductCard = ivItemProductCard;
        this.ivItemProductCardWishlist = ivItemProductCardWishlist;
        this.productSeller = productSeller;
        this.tvItemProductCardColors = tvItemProductCardColors;
        this.tvItemProductCardName = tvItemProductCardName;
        this.tvItemProductCardPrice = tvItemProductCardPrice;
        this.viewBanner = viewBanner;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutProductCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutProductCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params; the root is added with addView afterwards when
        // attachToParent is true, which throws NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.layout_product_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutProductCardBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Every failed lookup breaks to the same error code below, so the constructor only ever
        // sees a complete set of views.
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

            id = R.id.iv_itemProductCard;
            // The generic lookup result is cast on assignment, so a view of another class under
            // this id throws ClassCastException instead of breaking out.
            CustomImageWithProgress ivItemProductCard = ViewBindings.findChildViewById(rootView, id);
            if (ivItemProductCard == null) {
                break missingId;
            }

            id = R.id.iv_itemProductCardWishlist;
            ImageView ivItemProductCardWishlist = ViewBindings.findChildViewById(rootView, id);
            if (ivItemProductCardWishlist == null) {
                break missingId;
            }

            id = R.id.product_seller;
            AppCompatTextView productSeller = ViewBindings.findChildViewById(rootView, id);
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

            // Only the included layout's root is found here as a plain View;
            // LayoutProductCardPriceBinding.bind then resolves its children, and any exception it
            // throws propagates before viewBanner is looked up.
            id = R.id.tv_itemProductCardPrice;
            View tvItemProductCardPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvItemProductCardPrice == null) {
                break missingId;
            }
            LayoutProductCardPriceBinding binditvItemProductCardPrice = LayoutProductCardPriceBinding.bind(tvItemProductCardPrice);

            id = R.id.view_banner;
            CustomProductBannerView viewBanner = ViewBindings.findChildViewById(rootView, id);
            if (viewBanner == null) {
                break missingId;
            }

            // Reached only when all lookups succeed; the cast assumes the layout's root is a
            // LinearLayout and throws ClassCastException otherwise.
            return new LayoutProductCardBinding((LinearLayout) rootView, cvItemProductCard, guideEnd,
                    guideStart, ivItemProductCard, ivItemProductCardWishlist, productSeller,
                    tvItemProductCardColors, tvItemProductCardName, binditvItemProductCardPrice,
                    viewBanner);
        }
        // For example, if every view through tv_itemProductCardPrice is found but view_banner is
        // not, id equals R.id.view_banner and the message ends with id/view_banner.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
