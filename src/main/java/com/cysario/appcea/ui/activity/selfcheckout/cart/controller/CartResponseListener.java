/*
 * Adapts Volley success callbacks for cart requests to one of four static handlers on
 * CartSelfCheckoutController. The constructor captures the controller, a context, a BackCart
 * callback and a label. onResponse hands all of them, plus the response, to the handler that the
 * action selects.
 */
package com.cysario.appcea.ui.activity.selfcheckout.cart.controller;

import android.content.Context;

import com.android.volley.Response;
import com.cysario.appcea.util.ServerCallback;

import org.json.JSONObject;

// One Volley listener class for the cart requests; the action picks the handler.
public final class CartResponseListener implements Response.Listener {
    public final int action;
    public final CartSelfCheckoutController controller;
    public final Context context;
    public final ServerCallback.BackCart backCart;
    public final String label;

    public CartResponseListener(CartSelfCheckoutController controller2, Context context2, ServerCallback.BackCart backCart2, String label2, int action2) {
        this.action = action2;
        this.controller = controller2;
        this.context = context2;
        this.backCart = backCart2;
        this.label = label2;
    }

    @Override
    public final void onResponse(Object response) {
        // The raw Response.Listener type delivers an Object, and every branch casts it to
        // JSONObject, so a response of any other type throws ClassCastException.
        switch (this.action) {
            case 0:
                CartSelfCheckoutController.handleFirstCartResponse(this.controller, this.context, this.backCart, this.label, (JSONObject) response);
                return;
            case 1:
                CartSelfCheckoutController.handleSecondCartResponse(this.controller, this.context, this.backCart, this.label, (JSONObject) response);
                return;
            case 2:
                CartSelfCheckoutController.handleThirdCartResponse(this.controller, this.context, this.backCart, this.label, (JSONObject) response);
                return;
            // Every action other than 0, 1 and 2 goes to the fourth handler.
            default:
                CartSelfCheckoutController.handleFourthCartResponse(this.controller, this.context, this.backCart, this.label, (JSONObject) response);
                return;
        }
    }
}
