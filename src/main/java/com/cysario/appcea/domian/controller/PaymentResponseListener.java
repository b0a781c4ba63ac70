/*
 * Routes a JSONObject Volley response for payment requests to one of five CartController handlers:
 * two-card payment, save checkout payment, get checkout payment, save card or update installments.
 * Each handler receives the captured context, BackPayment callback, controller and string, and the
 * id alone selects which one runs.
 */
package com.cysario.appcea.domian.controller;

import android.content.Context;

import com.android.volley.Response;
import com.cysario.appcea.util.ServerCallback;

import org.json.JSONObject;

public final class PaymentResponseListener implements Response.Listener {
    public final int id;
    public final Context context;
    public final ServerCallback.BackPayment callback;
    public final CartController controller;
    public final String url;

    /**
     * Fixes id to 1, the save-checkout-payment path. The parameter order differs from the
     * five-argument constructor.
     */
    public PaymentResponseListener(Context context, ServerCallback.BackPayment backPayment, CartController cartController, String url) {
        this.id = 1;
        this.context = context;
        this.callback = backPayment;
        this.controller = cartController;
        this.url = url;
    }

    /**
     * Takes the id explicitly. Values 0 to 3 map to their own handlers, and anything else, such as
     * 4 or -1, goes to update installments.
     */
    public PaymentResponseListener(ServerCallback.BackPayment backPayment, CartController cartController, Context context, String str, int id) {
        this.id = id;
        this.callback = backPayment;
        this.controller = cartController;
        this.context = context;
        this.url = str;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object response) {
        int id = this.id;
        CartController cartController = this.controller;
        ServerCallback.BackPayment backPayment = this.callback;
        Context context = this.context;
        // Held in a field named url and passed unchanged as each handler's string argument.
        String str = this.url;
        switch (id) {
            case 0:
                CartController.handlePaymentTwoCardResponse(context, backPayment, cartController, str, (JSONObject) response);
                return;
            case 1:
                CartController.handleSaveCheckoutPaymentResponse(context, backPayment, cartController, str, (JSONObject) response);
                return;
            case 2:
                CartController.handleGetCheckoutPaymentResponse(context, backPayment, cartController, str, (JSONObject) response);
                return;
            case 3:
                CartController.handleSaveCardResponse(context, backPayment, cartController, str, (JSONObject) response);
                return;
            default:
                CartController.handleUpdateInstallmentsResponse(context, backPayment, cartController, str, (JSONObject) response);
                return;
        }
    }
}
