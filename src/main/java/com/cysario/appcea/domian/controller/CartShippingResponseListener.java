/*
 * Serves as both a Play Core review-task completion listener and a Volley response listener,
 * storing its five captured values as plain Object fields whose meaning depends on the role. In
 * the review role, onComplete casts them to the review task, ReviewManager, Activity, CEAAppReview
 * and CADataAvaliacao. In the Volley role, the id picks between an access-token handler on
 * CAController and the shipping-simulation handler on CartController, each with its own casts.
 */
package com.cysario.appcea.domian.controller;

import android.app.Activity;
import android.content.Context;

import com.android.volley.Response;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;
import com.cysario.appcea.domian.model.cart.CartModel;
import com.cysario.appcea.ui.util.CEAAppReview;
import com.cysario.appcea.util.ServerCallback;
import com.cysario.appcea.util.SessionManager;
import com.cysario.appcea.util.dateAvaliacao.CADataAvaliacao;

import org.json.JSONObject;

public final class CartShippingResponseListener implements OnCompleteListener, Response.Listener {
    public final int id;
    /**
     * The fields are typed as Object so that one set can hold either role's values. A wrong type
     * only surfaces as a ClassCastException when a callback fires.
     */
    public final Object model;
    public final Object callback;
    public final Object controller;
    public final Object context;
    public final Object url;

    public CartShippingResponseListener(Object model, Object callback, Object controller, Object context, Object url, int id) {
        this.id = id;
        this.model = model;
        this.callback = callback;
        this.controller = controller;
        this.context = context;
        this.url = url;
    }

    @Override // com.google.android.play.core.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        // Ignores id: every instance used as a review listener takes this path, with the fields
        // read in constructor order (model, callback, controller, context, url).
        CEAAppReview.onReviewFlowComplete((Task) this.model, (ReviewManager) this.callback, (Activity) this.controller, (CEAAppReview) this.context, (CADataAvaliacao) this.url, task);
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object response) {
        int id = this.id;
        Object url = this.url;
        Object context = this.context;
        Object controller = this.controller;
        Object callback = this.callback;
        Object model = this.model;
        // With id 0, model must hold a SessionManager and callback a BackString. Any other id
        // expects a CartModel and a BackTotalizersShipping.
        switch (id) {
            case 0:
                CAController.onAccessTokenResponse((SessionManager) model, (ServerCallback.BackString) callback, (CAController) controller, (Context) context, (String) url, (JSONObject) response);
                return;
            default:
                CartController.handleGetSimulateShippingResponse((CartModel) model, (Context) context, (ServerCallback.BackTotalizersShipping) callback, (CartController) controller, (String) url, (JSONObject) response);
                return;
        }
    }

    /**
     * Typed constructor for the shipping simulation. It sets id 1 and a fixed simulate-shipping
     * URL, so the casts in the default branch succeed for instances built here.
     */
    public CartShippingResponseListener(CartModel cartModel, Context context, ServerCallback.BackTotalizersShipping backTotalizersShipping, CartController cartController) {
        this.id = 1;
        this.model = cartModel;
        this.context = context;
        this.callback = backTotalizersShipping;
        this.controller = cartController;
        this.url = "https://mobile.shop.example/b2c-ecommerce/api/v3/_checkout/_shipping/_simulate";
    }
}
