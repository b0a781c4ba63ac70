/*
 * Hands a JSONObject Volley response for a cart-item request to CartController's add-products or
 * update-product handler. It passes along the controller, context, callback, cart id string and
 * item captured at construction. The constructor used fixes the id, and so the handler. Both
 * constructors take the same five values in a different order.
 */
package com.cysario.appcea.domian.controller;

import android.content.Context;

import com.android.volley.Response;
import com.cysario.appcea.domian.model.cart.CartItemModel;
import com.cysario.appcea.util.ServerCallback;

import org.json.JSONObject;

public final class CartItemResponseListener implements Response.Listener {
    public final int id;
    public final CartController controller;
    public final Context context;
    public final ServerCallback.BackCart callback;
    public final String cartId;
    public final CartItemModel item;

    /**
     * Fixes id to 0, so responses go to the add-products handler.
     */
    public CartItemResponseListener(CartController cartController, Context context, ServerCallback.BackCart backCart, String str, CartItemModel cartItemModel) {
        this.id = 0;
        this.controller = cartController;
        this.context = context;
        this.callback = backCart;
        this.cartId = str;
        this.item = cartItemModel;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object response) {
        // No constructor takes an id, so the default branch is reached only with id 1.
        switch (this.id) {
            case 0:
                CartController.handleAddProductsResponse(this.controller, this.context, this.callback, this.cartId, this.item, (JSONObject) response);
                return;
            default:
                CartController cartController = this.controller;
                CartItemModel cartItemModel = this.item;
                CartController.handleUpdateProductResponse(cartController, this.context, this.callback, this.cartId, cartItemModel, (JSONObject) response);
                return;
        }
    }

    /**
     * The same values in a different parameter order, which is what tells the two overloads apart.
     * Fixes id to 1, the update-product path.
     */
    public CartItemResponseListener(CartController cartController, CartItemModel cartItemModel, Context context, ServerCallback.BackCart backCart, String str) {
        this.id = 1;
        this.controller = cartController;
        this.item = cartItemModel;
        this.context = context;
        this.callback = backCart;
        this.cartId = str;
    }
}
