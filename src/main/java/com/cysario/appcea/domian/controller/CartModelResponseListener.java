/*
 * Forwards a JSONObject Volley response to one of three CartController handlers that work on a
 * CartModel: the discount-coupon totalizer fetch, coupon removal or gift selection. Each handler
 * receives the model, context, BackCart callback, controller and cart id string captured here. The
 * id picks the handler, and the five-argument constructor always sets it to 2.
 */
package com.cysario.appcea.domian.controller;

import android.content.Context;

import com.android.volley.Response;
import com.cysario.appcea.domian.model.cart.CartModel;
import com.cysario.appcea.util.ServerCallback;

import org.json.JSONObject;

public final class CartModelResponseListener implements Response.Listener {
    public final int id;
    public final CartModel model;
    public final Context context;
    public final ServerCallback.BackCart callback;
    public final CartController controller;
    public final String cartId;

    /**
     * Takes the id explicitly; any value other than 0 or 1 behaves like 2.
     */
    public CartModelResponseListener(CartModel cartModel, Context context, ServerCallback.BackCart backCart, CartController cartController, String str, int id) {
        this.id = id;
        this.model = cartModel;
        this.context = context;
        this.callback = backCart;
        this.controller = cartController;
        this.cartId = str;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object response) {
        // Example: a listener built with id 1 sends the response to the coupon-removal handler,
        // while id 2 or id 7 both reach gift selection.
        switch (this.id) {
            case 0:
                CartController.handleGetDiscountCouponTotalizerResponse(this.model, this.context, this.callback, this.controller, this.cartId, (JSONObject) response);
                return;
            case 1:
                CartController.handleDeleteDiscountCouponTotalizerResponse(this.model, this.context, this.callback, this.controller, this.cartId, (JSONObject) response);
                return;
            default:
                ServerCallback.BackCart backCart = this.callback;
                CartModel cartModel = this.model;
                CartController cartController = this.controller;
                String str = this.cartId;
                CartController.handleSelectGiftCartResponse(cartModel, this.context, backCart, cartController, str, (JSONObject) response);
                return;
        }
    }

    /**
     * Shortcut for the gift-selection listener. Its parameters come in a different order from the
     * six-argument constructor, and id is fixed to 2.
     */
    public CartModelResponseListener(ServerCallback.BackCart backCart, CartModel cartModel, CartController cartController, String str, Context context) {
        this.id = 2;
        this.callback = backCart;
        this.model = cartModel;
        this.controller = cartController;
        this.cartId = str;
        this.context = context;
    }
}
