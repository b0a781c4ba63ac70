/*
 * Volley response listener for checkout requests. It casts the response to a JSON array and
 * forwards it to one of two static CheckoutController handlers, along with the controller,
 * checkout callback, Context and a text value stored at construction.
 */
package com.cysario.appcea.domian.controller.checkout;

import android.content.Context;

import com.android.volley.Response;
import com.cysario.appcea.util.ServerCallback;

import org.json.JSONArray;

public final class CheckoutResponseListener implements Response.Listener {
    public final Context context;
    public final ServerCallback.BackCheckout checkout;
    public final CheckoutController controller;
    public final String text;
    public final int selector;

    public CheckoutResponseListener(final CheckoutController controller, final ServerCallback.BackCheckout checkout, final Context context, final String text, final int selector) {
        this.selector = selector;
        this.controller = controller;
        this.checkout = checkout;
        this.context = context;
        this.text = text;
    }

    @Override
    public final void onResponse(Object object) {
        // Selector 0 goes to the checkout handler and all other values to the items handler; both
        // expect a JSONArray, so an object response fails the cast before either handler runs.
        switch (selector) {
            case 0:
                CheckoutController.handleCheckoutResponse(controller, checkout, context, text, (JSONArray) object);
                return;
            default:
                CheckoutController.handleCheckoutItemsResponse(controller, checkout, context, text, (JSONArray) object);
        }
    }
}
