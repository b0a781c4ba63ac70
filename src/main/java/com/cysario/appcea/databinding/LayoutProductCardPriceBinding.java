/*
 * Binds the price block of a product card. It either inflates R.layout.layout_product_card_price
 * or takes an already inflated root, then looks up six text views by ID and stores them with the
 * LinearLayout root in final fields. Both inflate overloads end in bind, so every instance comes
 * from a root where all six lookups succeeded. A missing view stops construction with a
 * NullPointerException that names that view's resource. A root that is not a LinearLayout fails
 * the cast with a ClassCastException.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class LayoutProductCardPriceBinding implements ViewBinding {

    /**
     * Kept private and returned by getRoot, whose return type is narrowed to LinearLayout so
     * callers need no cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView productPrice;

    @NonNull
    public final AppCompatTextView productPriceComplement;

    @NonNull
    public final AppCompatTextView productPriceTvDescription;

    @NonNull
    public final AppCompatTextView productPriceTvDiscount;

    @NonNull
    public final AppCompatTextView productPriceTvOldPrice;

    @NonNull
    public final AppCompatTextView productPriceTvUnavailable;

    private LayoutProductCardPriceBinding(
            @NonNull LinearLayout rootView,
            @NonNull AppCompatTextView productPrice,
            @NonNull AppCompatTextView productPriceComplement,
            @NonNull AppCompatTextView productPriceTvDescription,
            @NonNull AppCompatTextView productPriceTvDiscount,
            @NonNull AppCompatTextView productPriceTvOldPrice,
            @NonNull AppCompatTextView productPriceTvUnavailable) {
        this.rootView = rootView;
        this.productPrice = productPrice;
        this.productPriceComplement = productPriceComplement;
        this.productPriceTvDescription = productPriceTvDescription;
        this.productPriceTvDiscount = productPriceTvDiscount;
        this.productPriceTvOldPrice = productPriceTvOldPrice;
        this.productPriceTvUnavailable = productPriceTvUnavailable;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent and does not attach, so the caller must add the returned root to a
     * container itself.
     */
    @NonNull
    public static LayoutProductCardPriceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutProductCardPriceBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build matching LayoutParams for the root.
        // Attaching stays false so this call returns the new root rather than the parent, and the
        // root is added explicitly below. When attachToParent is true, parent must be non-null or
        // addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.layout_product_card_price, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutProductCardPriceBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before searching, and the lookups run in declaration
        // order. Breaking out of this labelled block therefore leaves id naming the first view not
        // found. For example, if the discount and old-price views are both absent, the block stops
        // at product_price_tv_discount and only that name is reported.
        missingId: {
            id = R.id.product_price;
            AppCompatTextView productPrice = ViewBindings.findChildViewById(rootView, id);
            if (productPrice == null) {
                break missingId;
            }

            id = R.id.product_price_complement;
            AppCompatTextView productPriceComplement = ViewBindings.findChildViewById(rootView, id);
            if (productPriceComplement == null) {
                break missingId;
            }

            id = R.id.product_price_tv_description;
            AppCompatTextView productPriceTvDescription = ViewBindings.findChildViewById(rootView, id);
            if (productPriceTvDescription == null) {
                break missingId;
            }

            id = R.id.product_price_tv_discount;
            AppCompatTextView productPriceTvDiscount = ViewBindings.findChildViewById(rootView, id);
            if (productPriceTvDiscount == null) {
                break missingId;
            }

            id = R.id.product_price_tv_old_price;
            AppCompatTextView productPriceTvOldPrice = ViewBindings.findChildViewById(rootView, id);
            if (productPriceTvOldPrice == null) {
                break missingId;
            }

            id = R.id.product_price_tv_unavailable;
            AppCompatTextView productPriceTvUnavailable = ViewBindings.findChildViewById(rootView, id);
            if (productPriceTvUnavailable == null) {
                break missingId;
            }

            return new LayoutProductCardPriceBinding((LinearLayout) rootView, productPrice,
                    productPriceComplement, productPriceTvDescription, productPriceTvDiscount,
                    productPriceTvOldPrice, productPriceTvUnavailable);
        }
        // getResourceName turns the numeric ID into a name of the form package:type/entry, so the
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
