/*
 * Binds the checkout_list_product layout to typed view fields. Both inflate overloads build the
 * view tree and pass its root to bind, which looks up each required child by id, stops at the
 * first one absent and throws with its resource name, or else hands every view to the private
 * constructor. Since bind is the only path to the constructor, an instance exists only when all
 * eleven children were found, so every public field is final and non-null. The root must be a
 * ConstraintLayout, because bind casts it to one.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class CheckoutListProductBinding implements ViewBinding {
    /**
     * Top of the inflated tree; kept private and exposed only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout containerHomeDelivery;

    @NonNull
    public final ConstraintLayout containerStorePickup;

    @NonNull
    public final ImageView imageView19;

    @NonNull
    public final ImageView imgStorePickup;

    /**
     * Neither list gets an adapter or layout manager here; the caller must set both before items
     * appear.
     */
    @NonNull
    public final RecyclerView rvSuccessShopItems;

    @NonNull
    public final RecyclerView rvSuccessShopItemsHomeDelivery;

    @NonNull
    public final View separatorAddress;

    @NonNull
    public final TextView tvItemHomeDeliveryType;

    @NonNull
    public final TextView tvItemHomeSuccessAddress;

    @NonNull
    public final TextView tvItemHomeSuccessName;

    @NonNull
    public final TextView tvItemSuccessDeliveryType;

    /**
     * Private, so only bind, after every lookup has succeeded, can create an instance; the
     * references are stored without being checked again.
     */
    private CheckoutListProductBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout containerHomeDelivery,
            @NonNull ConstraintLayout containerStorePickup, @NonNull ImageView imageView19,
            @NonNull ImageView imgStorePickup, @NonNull RecyclerView rvSuccessShopItems,
            @NonNull RecyclerView rvSuccessShopItemsHomeDelivery,
            @NonNull View separatorAddress, @NonNull TextView tvItemHomeDeliveryType,
            @NonNull TextView tvItemHomeSuccessAddress, @NonNull TextView tvItemHomeSuccessName,
            @NonNull TextView tvItemSuccessDeliveryType) {
        this.rootView = rootView;
        this.containerHomeDelivery = containerHomeDelivery;
        this.containerStorePickup = containerStorePickup;
        this.imageView19 = imageView19;
        this.imgStorePickup = imgStorePickup;
        this.rvSuccessShopItems = rvSuccessShopItems;
        this.rvSuccessShopItemsHomeDelivery = rvSuccessShopItemsHomeDelivery;
        this.separatorAddress = separatorAddress;
        this.tvItemHomeDeliveryType = tvItemHomeDeliveryType;
        this.tvItemHomeSuccessAddress = tvItemHomeSuccessAddress;
        this.tvItemHomeSuccessName = tvItemHomeSuccessName;
        this.tvItemSuccessDeliveryType = tvItemSuccessDeliveryType;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use layout
     * methods without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no layout params from a container until the caller attaches
     * it, for example with setContentView or addView.
     */
    @NonNull
    public static CheckoutListProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckoutListProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root rather than the parent,
        // which is what bind must receive; the parent, if given, only supplies layout params.
        View root = inflater.inflate(R.layout.checkout_list_product, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckoutListProductBinding bind(@NonNull View rootView) {
        // Any missing child view leaves the block with its id for the error message.
        int id;
        // Lookups run in this fixed order, so when several children are absent the message names
        // the first, container_home_delivery ahead of the rest.
        missingId: {
            id = R.id.container_home_delivery;
            // findChildViewById searches only the descendants of rootView and returns null when
            // the root is not a ViewGroup, so such a root fails on this first lookup.
            ConstraintLayout containerHomeDelivery = ViewBindings.findChildViewById(rootView, id);
            if (containerHomeDelivery == null) {
                break missingId;
            }

            id = R.id.container_store_pickup;
            ConstraintLayout containerStorePickup = ViewBindings.findChildViewById(rootView, id);
            if (containerStorePickup == null) {
                break missingId;
            }

            id = R.id.imageView19;
            ImageView imageView19 = ViewBindings.findChildViewById(rootView, id);
            if (imageView19 == null) {
                break missingId;
            }

            id = R.id.img_store_pickup;
            ImageView imgStorePickup = ViewBindings.findChildViewById(rootView, id);
            if (imgStorePickup == null) {
                break missingId;
            }

            id = R.id.rvSuccessShopItems;
            RecyclerView rvSuccessShopItems = ViewBindings.findChildViewById(rootView, id);
            if (rvSuccessShopItems == null) {
                break missingId;
            }

            id = R.id.rvSuccessShopItemsHomeDelivery;
            RecyclerView rvSuccessShopItemsHomeDelivery = ViewBindings.findChildViewById(rootView, id);
            if (rvSuccessShopItemsHomeDelivery == null) {
                break missingId;
            }

            id = R.id.separator_address;
            View separatorAddress = ViewBindings.findChildViewById(rootView, id);
            if (separatorAddress == null) {
                break missingId;
            }

            id = R.id.tvItemHomeDeliveryType;
            TextView tvItemHomeDeliveryType = ViewBindings.findChildViewById(rootView, id);
            if (tvItemHomeDeliveryType == null) {
                break missingId;
            }

            id = R.id.tvItemHomeSuccessAddress;
            TextView tvItemHomeSuccessAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvItemHomeSuccessAddress == null) {
                break missingId;
            }

            id = R.id.tvItemHomeSuccessName;
            TextView tvItemHomeSuccessName = ViewBindings.findChildViewById(rootView, id);
            if (tvItemHomeSuccessName == null) {
                break missingId;
            }

            id = R.id.tvItemSuccessDeliveryType;
            TextView tvItemSuccessDeliveryType = ViewBindings.findChildViewById(rootView, id);
            if (tvItemSuccessDeliveryType == null) {
                break missingId;
            }

            // The root cast throws ClassCastException when the root is not a ConstraintLayout; it
            // is reached only after all eleven lookups succeed.
            return new CheckoutListProductBinding((ConstraintLayout) rootView, containerHomeDelivery,
                    containerStorePickup, imageView19, imgStorePickup, rvSuccessShopItems,
                    rvSuccessShopItemsHomeDelivery, separatorAddress, tvItemHomeDeliveryType,
                    tvItemHomeSuccessAddress, tvItemHomeSuccessName, tvItemSuccessDeliveryType);
        }
        // id still holds the lookup that failed. getResourceName expands it to a full name such as
        // "com.cysario.appcea:id/separator_address".
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means a caller never receives a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
