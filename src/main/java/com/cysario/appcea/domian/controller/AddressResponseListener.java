/*
 * Routes a Volley response for an address request to one of two static AddressController handlers,
 * passing along the controller, callback and activity captured at construction. The int id picks
 * the handler, so one class serves both the save request and the update request.
 */
package com.cysario.appcea.domian.controller;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Response;
import com.cysario.appcea.util.ServerCallback;

import org.json.JSONObject;

public final class AddressResponseListener implements Response.Listener {
    /**
     * Selects the handler: 0 means save, and any other value (not just 1) means update.
     */
    public final int id;
    public final AddressController controller;
    public final ServerCallback.BackAddress callback;
    public final AppCompatActivity activity;

    public AddressResponseListener(AddressController addressController, ServerCallback.BackAddress backAddress, AppCompatActivity appCompatActivity, int id) {
        this.id = id;
        this.controller = addressController;
        this.callback = backAddress;
        this.activity = appCompatActivity;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object response) {
        int id = this.id;
        ServerCallback.BackAddress backAddress = this.callback;
        AddressController addressController = this.controller;
        AppCompatActivity appCompatActivity = this.activity;
        switch (id) {
            case 0:
                // The response is cast to JSONObject, so the request this listener is attached to
                // must deliver a JSONObject or the cast throws ClassCastException.
                AddressController.onSaveAddressResponse(addressController, backAddress, appCompatActivity, (JSONObject) response);
                return;
            default:
                AddressController.onUpdateAddressResponse(addressController, backAddress, appCompatActivity, (JSONObject) response);
                return;
        }
    }
}
