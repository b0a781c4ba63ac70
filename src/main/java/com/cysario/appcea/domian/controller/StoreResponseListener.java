/*
 * Volley response listener that passes a JSON object response, with a stored list callback, to one
 * of two StoreController handlers chosen by a selector fixed at construction.
 */
package com.cysario.appcea.domian.controller;

import com.android.volley.Response;
import com.cysario.appcea.util.ServerCallback;

import org.json.JSONObject;

public final class StoreResponseListener implements Response.Listener {

    public final ServerCallback.BackListString callback;
    public final int selector;

    public StoreResponseListener(final ServerCallback.BackListString callback, final int selector) {
        this.callback = callback;
        this.selector = selector;
    }

    @Override
    public final void onResponse(Object object) {
        // Selector 0 routes to the neighborhoods handler and any other value to the cities
        // handler; a response that is not a JSONObject fails the cast with a ClassCastException.
        switch (selector) {
            case 0:
                StoreController.handleNeighborhoodsResponse(callback, (JSONObject) object);
                break;
            default:
                StoreController.handleCitiesResponse(callback, (JSONObject) object);
                break;
        }
    }
}
