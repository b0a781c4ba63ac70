/*
 * Dispatches a JSONObject Volley response for cart and order requests to one of five
 * CartController handlers: create cart, remove item by id, post checkout transaction, get resume
 * cart or change delivery. Every handler gets the same context, controller, BackCart callback and
 * string, so instances differ only by id. Three of the four constructors fix the id and differ in
 * parameter order; the fourth takes the id explicitly.
 */
package com.cysario.appcea.domian.controller;

import android.content.Context;

import com.android.volley.Response;
import com.cysario.appcea.util.ServerCallback;

import org.json.JSONObject;

public final class CartOrderResponseListener implements Response.Listener {
    public final int id;
    public final Context context;
    public final CartController controller;
    public final ServerCallback.BackCart callback;
    /**
     * Passed through unchanged as each handler's string argument. The three-argument constructor
     * sets it to a fixed order-form URL instead of taking it from the caller.
     */
    public final String url;

    /**
     * Fixes id to 3, the get-resume-cart handler.
     */
    public CartOrderResponseListener(Context context, CartController cartController, ServerCallback.BackCart backCart, String url) {
        this.id = 3;
        this.context = context;
        this.controller = cartController;
        this.callback = backCart;
        this.url = url;
    }

    /**
     * Takes the id explicitly; 4, or any value above 3, reaches the change-delivery handler.
     */
    public CartOrderResponseListener(CartController cartController, Context context, ServerCallback.BackCart backCart, String str, int id) {
        this.id = id;
        this.controller = cartController;
        this.context = context;
        this.callback = backCart;
        this.url = str;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object response) {
        int id = this.id;
        ServerCallback.BackCart backCart = this.callback;
        CartController cartController = this.controller;
        Context context = this.context;
        String str = this.url;
        switch (id) {
            case 0:
                CartController.handleCreateCartResponse(context, cartController, backCart, str, (JSONObject) response);
                return;
            case 1:
                CartController.handleRemoveItemByIdResponse(context, cartController, backCart, str, (JSONObject) response);
                return;
            case 2:
                CartController.handlePostCheckoutTransactionResponse(context, cartController, backCart, str, (JSONObject) response);
                return;
            case 3:
                CartController.handleGetResumeCartResponse(context, cartController, backCart, str, (JSONObject) response);
                return;
            default:
                CartController.handleChangeDeliveryResponse(context, cartController, backCart, str, (JSONObject) response);
                return;
        }
    }

    /**
     * Fixes id to 0 (create cart) and supplies the string itself, so callers of this overload
     * cannot choose it.
     */
    public CartOrderResponseListener(Context context, ServerCallback.BackCart backCart, CartController cartController) {
        this.id = 0;
        this.context = context;
        this.callback = backCart;
        this.controller = cartController;
        this.url = "https://mobile.shop.example/b2c-ecommerce/api/v1/_checkout/_orderForm";
    }

    /**
     * Fixes id to 2, the checkout-transaction handler. Unlike the first constructor, the
     * controller comes first and the string second.
     */
    public CartOrderResponseListener(CartController cartController, String url, ServerCallback.BackCart backCart, Context context) {
        this.id = 2;
        this.controller = cartController;
        this.url = url;
        this.callback = backCart;
        this.context = context;
    }
}
