/*
 * Volley response listener that hands a JSON object response, together with a stored user callback
 * and Android Context, to a user handler picked by a selector fixed at construction.
 */
package com.cysario.appcea.domian.controller;

import android.content.Context;

import com.android.volley.Response;
import com.cysario.appcea.util.ServerCallback;

import org.json.JSONObject;

public final class UserContextResponseListener implements Response.Listener {

    public final ServerCallback.BackUser user;
    public final Context context;
    public final int selector;

    public UserContextResponseListener(final ServerCallback.BackUser user, final Context context, final int selector) {
        this.user = user;
        this.context = context;
        this.selector = selector;
    }

    @Override
    public final void onResponse(Object object) {
        // Selector 0 goes to UserController and every other value to UserControllerKotlin, so the
        // two paths live in different classes even though both receive the same three arguments.
        switch (selector) {
            case 0:
                UserController.handleContextUserResponse(user, context, (JSONObject) object);
                break;
            default:
                UserControllerKotlin.handleUserUpdateResponse(user, context, (JSONObject) object);
                break;
        }
    }
}
