/*
 * Dispatches a JSONObject Volley response to one of three static handlers that report a yes/no
 * outcome through a BackBoolean callback, with the id given at construction picking the handler.
 */
package com.cysario.appcea.domian.controller;

import com.android.volley.Response;
import com.cysario.appcea.util.ServerCallback;

import org.json.JSONObject;

public final class BooleanResponseListener implements Response.Listener {
    public final int id;
    public final ServerCallback.BackBoolean callback;

    public BooleanResponseListener(ServerCallback.BackBoolean backBoolean, int id) {
        this.id = id;
        this.callback = backBoolean;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object response) {
        int id = this.id;
        ServerCallback.BackBoolean backBoolean = this.callback;
        // 0 saves the checkout profile and 1 uses the legacy account deletion. Every other id
        // falls through to the separate class's deletion handler, so an unexpected id is treated
        // as that deletion response.
        switch (id) {
            case 0:
                CartController.handleSaveCheckoutProfileResponse(backBoolean, (JSONObject) response);
                return;
            case 1:
                CartController.handleLegacyDeleteAccountResponse(backBoolean, (JSONObject) response);
                return;
            default:
                CartController$deleteAccountSensedia$1.handleDeleteResponse(backBoolean, (JSONObject) response);
                return;
        }
    }
}
