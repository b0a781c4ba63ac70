/*
 * Volley response listener that forwards a JSON object response to one of two static
 * UserController handlers, along with the controller, a string callback and a text value captured
 * when the listener was built.
 */
package com.cysario.appcea.domian.controller;

import com.android.volley.Response;
import com.cysario.appcea.util.ServerCallback;

import org.json.JSONObject;

public final class UserStringResponseListener implements Response.Listener {

    public final ServerCallback.BackString callback;
    public final UserController controller;
    /**
     * Carried unchanged into both handlers; this class never reads or alters it.
     */
    public final String text;
    public final int selector;

    public UserStringResponseListener(final UserController controller, final ServerCallback.BackString callback, final String text, final int selector) {
        this.controller = controller;
        this.callback = callback;
        this.text = text;
        this.selector = selector;
    }

    @Override
    public final void onResponse(Object object) {
        // Selector 0 selects the plain string handler and any other value the update handler; both
        // expect a JSONObject.
        switch (selector) {
            case 0:
                UserController.handleStringResponse(controller, callback, text, (JSONObject) object);
                break;
            default:
                UserController.handleStringUpdateResponse(controller, callback, text, (JSONObject) object);
                break;
        }
    }
}
