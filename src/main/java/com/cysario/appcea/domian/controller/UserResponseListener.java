/*
 * Volley response listener that forwards a JSON object response, plus the owning UserController
 * and a user callback, to one of two static UserController handlers chosen by a fixed selector.
 */
package com.cysario.appcea.domian.controller;

import com.android.volley.Response;
import com.cysario.appcea.util.ServerCallback;

import org.json.JSONObject;

public final class UserResponseListener implements Response.Listener {
    public final UserController controller;
    public final ServerCallback.BackUser user;
    public final int selector;

    public UserResponseListener(final UserController controller, final ServerCallback.BackUser user, final int selector) {
        this.selector = selector;
        this.controller = controller;
        this.user = user;
    }

    @Override
    public final void onResponse(Object object) {
        // Selector 0 goes to the user handler and any other value to the user data handler; the
        // controller is passed explicitly because both handlers are static.
        switch (selector) {
            case 0:
                UserController.handleUserResponse(controller, user, (JSONObject) object);
                return;
            default:
                UserController.handleUserDataResponse(controller, user, (JSONObject) object);
        }
    }
}
