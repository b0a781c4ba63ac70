/*
 * Builds the body sent when adding products to a wishlist, which Gson writes with wishlistId as
 * "idList" and the ids as "products". The single-id constructors wrap the id in a one-element
 * list. The set constructors copy the set into a new list, so later changes to the caller's set
 * are not seen.
 */
package com.cysario.appcea.domian.network;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Model used for the request when adding products to a Wishlist
 */

@Deprecated
public class WishlistRequest {

    @SerializedName("idList")
    String wishlistId;

    @SerializedName("products")
    List<Integer> productIds;

    public WishlistRequest(int productId) {
        this("", productId);
    }

    public WishlistRequest(String wishlistId, int productId) {
        this.wishlistId = wishlistId;
        productIds = new ArrayList<>(1);
        productIds.add(productId);
    }

    public WishlistRequest(Set<Integer> productIds) {
        this("", productIds);
    }

    public WishlistRequest(String wishlistId, Set<Integer> productIds) {
        this.wishlistId = wishlistId;
        this.productIds = new ArrayList<>(productIds);
    }

    public List<Integer> getProductIds() {
        return this.productIds;
    }
}
