/*
 * Binds the item_cart_row layout, whose root is a LinearLayout, to 27 typed child fields covering
 * buttons, images, text views, nested layouts and a RecyclerView. The inflate overloads build the
 * tree from that layout and pass its root to bind, which can also wrap a tree inflated elsewhere.
 * bind looks up every child in a fixed order and either returns a holder with all fields set or
 * throws naming the first id it could not find. The holder keeps no state beyond references into
 * that one tree.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cysario.appcea.R;

public final class ItemCartRowBinding implements ViewBinding {
    /**
     * Unlike the other fields, the root is not looked up but cast from the view given to bind, so
     * it must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Field names are camel case while their ids mix underscores, such as bt_addItem for
     * btAddItem, rl_contentGift for rlContentGift and rlContent with none; a renamed layout id
     * must be matched in bind or its lookup returns null.
     */
    @NonNull
    public final MaterialButton btAddItem;

    /**
     * Typed as TextView, so any TextView subclass under bt_giftChange satisfies the lookup.
     */
    @NonNull
    public final TextView btGiftChange;

    @NonNull
    public final MaterialButton btRemove;

    @NonNull
    public final MaterialButton btRemoveItem;

    @NonNull
    public final ImageView ivAddItem;

    @NonNull
    public final ImageView ivGift;

    @NonNull
    public final AppCompatImageView ivProduct;

    @NonNull
    public final ImageView ivRemoveItem;

    @NonNull
    public final RelativeLayout rlContent;

    @NonNull
    public final RelativeLayout rlContentGift;

    @NonNull
    public final LinearLayout rlSelector;

    /**
     * This class only finds the RecyclerView; it sets no adapter or layout manager, so the caller
     * must supply both before it shows items.
     */
    @NonNull
    public final RecyclerView rvDeliveryOptions;

    @NonNull
    public final TextView tvColor;

    @NonNull
    public final TextView tvDiscountMessage;

    @NonNull
    public final TextView tvGiftDesc;

    @NonNull
    public final TextView tvGiftTitle;

    @NonNull
    public final TextView tvItemCartMessage;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvPriceDiscount;

    @NonNull
    public final TextView tvQtd;

    @NonNull
    public final TextView tvSeller;

    @NonNull
    public final TextView tvSize;

    /**
     * tvTitle and ivProduct use AppCompat types, so the views under those ids must be
     * AppCompatTextView and AppCompatImageView or subclasses, or the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * vAddItem, vBottom and vRemoveItem are RelativeLayouts and vContentDelivery a LinearLayout;
     * changing a container's type in the layout needs the matching type change here and in bind.
     */
    @NonNull
    public final RelativeLayout vAddItem;

    @NonNull
    public final RelativeLayout vBottom;

    @NonNull
    public final LinearLayout vContentDelivery;

    @NonNull
    public final RelativeLayout vRemoveItem;

    private ItemCartRowBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton btAddItem, @NonNull TextView btGiftChange,
            @NonNull MaterialButton btRemove, @NonNull MaterialButton btRemoveItem,
            @NonNull ImageView ivAddItem, @NonNull ImageView ivGift,
            @NonNull AppCompatImageView ivProduct, @NonNull ImageView ivRemoveItem,
            @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlContentGift,
            @NonNull LinearLayout rlSelector, @NonNull RecyclerView rvDeliveryOptions,
            @NonNull TextView tvColor, @NonNull TextView tvDiscountMessage,
            @NonNull TextView tvGiftDesc, @NonNull TextView tvGiftTitle,
            @NonNull TextView tvItemCartMessage, @NonNull TextView tvPrice,
            @NonNull TextView tvPriceDiscount, @NonNull TextView tvQtd, @NonNull TextView tvSeller,
            @NonNull TextView tvSize, @NonNull AppCompatTextView tvTitle,
            @NonNull RelativeLayout vAddItem, @NonNull RelativeLayout vBottom,
            @NonNull LinearLayout vContentDelivery, @NonNull RelativeLayout vRemoveItem) {
        this.rootView = rootView;
        this.btAddItem = btAddItem;
        this.btGiftChange = btGiftChange;
        this.btRemove = btRemove;
        this.btRemoveItem = btRemoveItem;
        this.ivAddItem = ivAddItem;
        this.ivGift = ivGift;
        this.ivProduct = ivProduct;
        this.ivRemoveItem = ivRemoveItem;
        this.rlContent = rlContent;
        this.rlContentGift = rlContentGift;
        this.rlSelector = rlSelector;
        this.rvDeliveryOptions = rvDeliveryOptions;
        this.tvColor = tvColor;
        this.tvDiscountMessage = tvDiscountMessage;
        this.tvGiftDesc = tvGiftDesc;
        this.tvGiftTitle = tvGiftTitle;
        this.tvItemCartMessage = tvItemCartMessage;
        this.tvPrice = tvPrice;
        this.tvPriceDiscount = tvPriceDiscount;
        this.tvQtd = tvQtd;
        this.tvSeller = tvSeller;
        this.tvSize = tvSize;
        this.tvTitle = tvTitle;
        this.vAddItem = vAddItem;
        this.vBottom = vBottom;
        this.vContentDelivery = vContentDelivery;
        this.vRemoveItem = vRemoveItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCartRowBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build layout params from, so the row
        // root's layout_* attributes are not kept.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCartRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is used only for layout params; attach is always false, and the addView below
        // runs when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.item_cart_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCartRowBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id so a missing view can be named in the exception.
        int id;
        // The 27 lookups run in declaration order and each sets id before searching; a break skips
        // the rest, so with several views missing only the first is reported. For example, if
        // tv_price and v_bottom are both absent, id holds tv_price when control leaves the block.
        missingId: {
            id = R.id.bt_addItem;
            // findChildViewById returns null when no descendant has the id; the generic result is
            // cast to MaterialButton on assignment, so a different view type under bt_addItem
            // throws ClassCastException instead of the missing-view exception.
            MaterialButton btAddItem = ViewBindings.findChildViewById(rootView, id);
            if (btAddItem == null) {
                break missingId;
            }

            id = R.id.bt_giftChange;
            TextView btGiftChange = ViewBindings.findChildViewById(rootView, id);
            if (btGiftChange == null) {
                break missingId;
            }

            id = R.id.bt_remove;
            MaterialButton btRemove = ViewBindings.findChildViewById(rootView, id);
            if (btRemove == null) {
                break missingId;
            }

            id = R.id.bt_removeItem;
            MaterialButton btRemoveItem = ViewBindings.findChildViewById(rootView, id);
            if (btRemoveItem == null) {
                break missingId;
            }

            id = R.id.iv_addItem;
            ImageView ivAddItem = ViewBindings.findChildViewById(rootView, id);
            if (ivAddItem == null) {
                break missingId;
            }

            id = R.id.iv_gift;
            ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
            if (ivGift == null) {
                break missingId;
            }

            id = R.id.iv_product;
            AppCompatImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
            if (ivProduct == null) {
                break missingId;
            }

            id = R.id.iv_removeItem;
            ImageView ivRemoveItem = ViewBindings.findChildViewById(rootView, id);
            if (ivRemoveItem == null) {
                break missingId;
            }

            id = R.id.rlContent;
            RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
            if (rlContent == null) {
                break missingId;
            }

            id = R.id.rl_contentGift;
            RelativeLayout rlContentGift = ViewBindings.findChildViewById(rootView, id);
            if (rlContentGift == null) {
                break missingId;
            }

            id = R.id.rl_selector;
            LinearLayout rlSelector = ViewBindings.findChildViewById(rootView, id);
            if (rlSelector == null) {
                break missingId;
            }

            id = R.id.rv_deliveryOptions;
            RecyclerView rvDeliveryOptions = ViewBindings.findChildViewById(rootView, id);
            if (rvDeliveryOptions == null) {
                break missingId;
            }

            id = R.id.tv_color;
            TextView tvColor = ViewBindings.findChildViewById(rootView, id);
            if (tvColor == null) {
                break missingId;
            }

            id = R.id.tv_discountMessage;
            TextView tvDiscountMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountMessage == null) {
                break missingId;
            }

            id = R.id.tv_giftDesc;
            TextView tvGiftDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftDesc == null) {
                break missingId;
            }

            id = R.id.tv_giftTitle;
            TextView tvGiftTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftTitle == null) {
                break missingId;
            }

            id = R.id.tv_itemCartMessage;
            TextView tvItemCartMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvItemCartMessage == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_priceDiscount;
            TextView tvPriceDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceDiscount == null) {
                break missingId;
            }

            id = R.id.tv_qtd;
            TextView tvQtd = ViewBindings.findChildViewById(rootView, id);
            if (tvQtd == null) {
                break missingId;
            }

            id = R.id.tv_seller;
            TextView tvSeller = ViewBindings.findChildViewById(rootView, id);
            if (tvSeller == null) {
                break missingId;
            }

            id = R.id.tv_size;
            TextView tvSize = ViewBindings.findChildViewById(rootView, id);
            if (tvSize == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v_addItem;
            RelativeLayout vAddItem = ViewBindings.findChildViewById(rootView, id);
            if (vAddItem == null) {
                break missingId;
            }

            id = R.id.v_bottom;
            RelativeLayout vBottom = ViewBindings.findChildViewById(rootView, id);
            if (vBottom == null) {
                break missingId;
            }

            id = R.id.v_contentDelivery;
            LinearLayout vContentDelivery = ViewBindings.findChildViewById(rootView, id);
            if (vContentDelivery == null) {
                break missingId;
            }

            id = R.id.v_removeItem;
            RelativeLayout vRemoveItem = ViewBindings.findChildViewById(rootView, id);
            if (vRemoveItem == null) {
                break missingId;
            }

            // The LinearLayout cast runs only after every child lookup succeeds, so a wrong root
            // type surfaces as ClassCastException, and only for a layout that has all 27 ids.
            return new ItemCartRowBinding((LinearLayout) rootView, btAddItem, btGiftChange, btRemove,
                    btRemoveItem, ivAddItem, ivGift, ivProduct, ivRemoveItem, rlContent, rlContentGift,
                    rlSelector, rvDeliveryOptions, tvColor, tvDiscountMessage, tvGiftDesc, tvGiftTitle,
                    tvItemCartMessage, tvPrice, tvPriceDiscount, tvQtd, tvSeller, tvSize, tvTitle,
                    vAddItem, vBottom, vContentDelivery, vRemoveItem);
        }
        // For example, an absent v_removeItem gives "Missing required view with ID:
        // com.cysario.appcea:id/v_removeItem".
        String missingId = rootView.getResources().getResourceName(id);
        // Every break from the labeled block ends at this throw, so no partly filled binding is
        // ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
