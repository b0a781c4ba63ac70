/*
 * Volley response listener that sends refinement responses to one of three static
 * RefinarController handlers, chosen by a selector fixed at construction. Each handler also
 * receives a generic filter callback, the controller and a Context.
 */
package com.cysario.appcea.domian.controller.refinar;

import android.content.Context;

import com.android.volley.Response;
import com.cysario.appcea.util.ServerCallback;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RefinarResponseListener implements Response.Listener {

    public final ServerCallback.BackGenericFilter filter;
    public final RefinarController controller;
    public final Context context;
    public final int selector;

    public RefinarResponseListener(final ServerCallback.BackGenericFilter filter, final RefinarController controller, final Context context, final int selector) {
        this.filter = filter;
        this.controller = controller;
        this.context = context;
        this.selector = selector;
    }

    @Override
    public final void onResponse(Object object) {
        // The expected response shape depends on the selector: 0 and 1 cast to JSONObject, while
        // any other value casts to JSONArray, so the selector must match the kind of request that
        // produced the response.
        switch (selector) {
            case 0:
                RefinarController.onRefinarDepartamentoResponse(filter, controller, context, (JSONObject) object);
                break;
            case 1:
                RefinarController.onRefinarCategoriaResponse(filter, controller, context, (JSONObject) object);
                break;
            default:
                RefinarController.onRefinarFilterResponse(filter, controller, context, (JSONArray) object);
                break;
        }
    }
}
