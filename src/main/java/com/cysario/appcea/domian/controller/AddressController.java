/*
 * Runs the address operations over Volley: look up an address by postal code, list the user's
 * addresses, and create, update or delete one. Each public method builds a request whose header,
 * error and response hooks call inherited helpers, tags it with a tag for that operation, and adds
 * it to the VolleySingleton queue. Results reach the caller only through the ServerCallback passed
 * in. Except in the list handler, a JSON body with a non-null "message" counts as an error.
 * cancelAllRequests drops pending work by those tags, and the four profile calls also attach a
 * session-expiry handler.
 */
package com.cysario.appcea.domian.controller;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.cysario.appcea.CeAApplication;
import com.cysario.appcea.R;
import com.cysario.appcea.domian.model.AddressViewModel;
import com.cysario.appcea.domian.model.ResolvedAddress;
import com.cysario.appcea.domian.network.VolleySingleton;
import com.cysario.appcea.util.ServerCallback;
import com.cysario.appcea.util.TrackingError;
import com.cysario.appcea.util.volley.CeaJsonObjectRequest;
import com.cysario.appcea.util.volley.onSessionExpired.AskLoginOnSessionExpired;
import com.cysario.appcea.util.volley.onSessionExpired.OnSessionExpired;
import com.cysario.appcea.util.volley.onSessionExpired.RequireLoginOnSessionExpired;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddressController extends CAController {

    /**
     * Volley compares these tag values when cancelling. cancelAllRequests passes each of these
     * five, so a request tagged with any other value is not cancelled by it.
     */
    private String tagGetAddressByCEP = "getAddressByCEP";
    private String tagGetAllAddress = "getAllAddress";
    private String tagUpdateAddress = "getUpdateAddress";
    private String tagSaveAddress = "saveAddress";
    private String tagDeleteAddress = "deleteAddress";

    /**
     * Built once, when the controller is constructed, from the base URL and the profile prefix.
     * Later changes to what Companion returns do not reach an existing instance.
     */
    private final String ADDRESS_URL = getAddressUrl();

    private String getAddressUrl() {
        return Companion.getBaseUrl() + Companion.useSensedia("/profile") + "/b2c-profile/api/v2/_profile/_address";
    }

    @Override
    public void cancelAllRequests() {
        CeAApplication.Companion.getInstance().getVolley().cancelPendingRequests(tagGetAddressByCEP);
        CeAApplication.Companion.getInstance().getVolley().cancelPendingRequests(tagGetAllAddress);
        CeAApplication.Companion.getInstance().getVolley().cancelPendingRequests(tagUpdateAddress);
        CeAApplication.Companion.getInstance().getVolley().cancelPendingRequests(tagSaveAddress);
        CeAApplication.Companion.getInstance().getVolley().cancelPendingRequests(tagDeleteAddress);
    }

    /*
        getAddressByCEP
     */
    public void getAddressByCEP(String cep, Context act, ServerCallback.BackResolvedAddress back) {
        // The postal code is appended as given, as the last path segment. Unlike the other calls,
        // this URL is fixed rather than built from the base URL.
        final String url = "https://mobile.shop.example/b2c-ecommerce/api/v1/_checkout/_postalCode/" + cep;

        // A plain JsonObjectRequest GET with no body and, unlike the profile calls below, no
        // session-expiry handler.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // isNull is true both when "message" is absent and when it is JSON null. Either
                // case counts as success, and the whole object becomes a ResolvedAddress.
                if (response.isNull("message")) {
                    // Sucesso
                    back.onSuccess(new ResolvedAddress(response));
                } else {
                    try {
                        // The request URL is passed into sendAppError along with the server's
                        // message.
                        sendAppError(response.getString("message"), url, back);
                    } catch (JSONException e) {
                        TrackingError.INSTANCE.send(e);
                    }
                }
            }
        }, makeErrorListener(act, url, null, back)) {
            @Override
            public Map<String, String> getHeaders() {
                return getCommonHeadersController(act);
            }

            // Tracks the error before the default handling, then returns what the default handling
            // gives.
            @Override
            public VolleyError parseNetworkError(VolleyError volleyError) {
                trackVolleyError(volleyError);
                return super.parseNetworkError(volleyError);
            }

            // Each raw response is tracked before the default JSON parse builds the object handed
            // to onResponse.
            @Override
            public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                trackNetworkResponse(response);
                return super.parseNetworkResponse(response);
            }
        };
        // Tagging lets cancelAllRequests drop this lookup while it is still pending.
        request.setTag(tagGetAddressByCEP);
        VolleySingleton.getInstance(act).addToRequestQueue(request);
    }

    /*
        getAllUserAddress
     */
    public void getAllUserAddress(final AppCompatActivity act, final ServerCallback.BackListAddress back) {

        final String url = ADDRESS_URL;

        // Built without an explicit method or body. The parsed object goes straight to
        // onAllAddressesResponse, which does not inspect "message".
        CeaJsonObjectRequest request = new CeaJsonObjectRequest(url, r -> {
            onAllAddressesResponse(back, act, r);
        }, makeErrorListener(act,url, back)) {
            @Override
            public Map<String, String> getHeaders() {
                return getCommonHeadersController(act);
            }

            @Override
            public VolleyError parseNetworkError(VolleyError volleyError) {
                trackVolleyError(volleyError);
                return super.parseNetworkError(volleyError);
            }

            @Override
            public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                trackNetworkResponse(response);
                return super.parseNetworkResponse(response);
            }
        };
        // Listing uses RequireLoginOnSessionExpired with the delivery-address flow, while the
        // write calls use AskLoginOnSessionExpired.
        request.setOnSessionExpired(new RequireLoginOnSessionExpired(act, OnSessionExpired.Flow.DELIVERY_ADDRESS, null));
        request.setTag(tagGetAllAddress);
        VolleySingleton.getInstance(act).addToRequestQueue(request);
    }

    /**
     * A null response, or any exception while reading "availableAddress", ends in onFailure with
     * the generic unknown-error text. An empty array gives onSuccess with an empty list. For
     * example, {"availableAddress":[a,b]} yields two AddressViewModel entries in server order.
     */
    private static void onAllAddressesResponse(ServerCallback.BackListAddress back, AppCompatActivity act, JSONObject response) {
        if (response != null) {
            ArrayList<AddressViewModel> listAddresses = new ArrayList<>();
            try {
                JSONArray jsonArray = response.getJSONArray("availableAddress");
                for (int i = 0; i < jsonArray.length(); i++) {
                    listAddresses.add(new AddressViewModel(jsonArray.getJSONObject(i)));
                }
                back.onSuccess(listAddresses);
            } catch (Exception e) {
                TrackingError.INSTANCE.send(e);
                back.onFailure(act.getString(R.string.error_unknown));
            }
        } else {
            back.onFailure(act.getString(R.string.error_unknown));
        }
    }

    /*
        saveAddress
     */
    public void saveAddress(final AskLoginOnSessionExpired.DismissListener loggedHandler, final AppCompatActivity act, final AddressViewModel newAddress, final ServerCallback.BackAddress back) {

        final String url = ADDRESS_URL;

        // The body is serialised once here and given to both the request and its error listener.
        final JSONObject jsonBody = newAddress.toJson();

        final CeaJsonObjectRequest request = new CeaJsonObjectRequest(Request.Method.POST, url, jsonBody, r -> {
            // The static bridge is handed this so the instance handler can use ADDRESS_URL.
            onSaveAddressResponse(this, back, act, r);
        }, makeErrorListener(act,url, jsonBody, back)) {
            @Override
            public Map<String, String> getHeaders() {
                return getCommonHeadersController(act);
            }

            @Override
            public VolleyError parseNetworkError(VolleyError volleyError) {
                trackVolleyError(volleyError);
                return super.parseNetworkError(volleyError);
            }

            @Override
            public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                trackNetworkResponse(response);
                return super.parseNetworkResponse(response);
            }
        };
        // The caller's loggedHandler goes to AskLoginOnSessionExpired together with the default
        // flow.
        request.setOnSessionExpired(new AskLoginOnSessionExpired(act, OnSessionExpired.Flow.DEFAULT, loggedHandler, null));
        request.setTag(tagSaveAddress);
        VolleySingleton.getInstance(act).addToRequestQueue(request);
    }

    private static void onSaveAddressResponse(AddressController ctrl, ServerCallback.BackAddress back, AppCompatActivity act, JSONObject response) {
        ctrl.handleSaveAddress(back, act, response);
    }

    /**
     * A null or missing "message" means success, and the response is read as the saved address.
     * Otherwise the message is reported; if it cannot be read, the generic server-error string is
     * reported instead. Both cases are reported against ADDRESS_URL.
     */
    private void handleSaveAddress(ServerCallback.BackAddress back, AppCompatActivity act, JSONObject response) {
        if (response.isNull("message")) {
            back.onSuccess(new AddressViewModel(response));
        } else {
            try {
                sendAppError(response.getString("message"), ADDRESS_URL, back);
            } catch (JSONException e) {
                TrackingError.INSTANCE.send(e);
                sendAppError(act.getString(R.string.error_sever), ADDRESS_URL, back);
            }
        }
    }

    /*
        deleteAddress
     */
    public void deleteAddress(final AskLoginOnSessionExpired.DismissListener loggedHandler, final String id, final AppCompatActivity act, final ServerCallback.Back back) {

        // The address id becomes the last path segment. DELETE sends no body here, so the
        // three-argument error listener is used.
        final String url = ADDRESS_URL + "/" + id;

        final CeaJsonObjectRequest request = new CeaJsonObjectRequest(Request.Method.DELETE, url, r -> {
            onDeleteAddressResponse(back, r);
        }, makeErrorListener(act, url, back)) {
            @Override
            public Map<String, String> getHeaders() {
                return getCommonHeadersController(act);
            }

            @Override
            public VolleyError parseNetworkError(VolleyError volleyError) {
                trackVolleyError(volleyError);
                return super.parseNetworkError(volleyError);
            }

            @Override
            public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                trackNetworkResponse(response);
                return super.parseNetworkResponse(response);
            }
        };
        request.setOnSessionExpired(new AskLoginOnSessionExpired(act, OnSessionExpired.Flow.DEFAULT, loggedHandler, null));
        request.setTag(tagDeleteAddress);
        VolleySingleton.getInstance(act).addToRequestQueue(request);
    }

    private static void onDeleteAddressResponse(ServerCallback.Back back, JSONObject response) {
        handleDeleteAddress(back, response);
    }

    /**
     * Unlike save and update, a server message goes straight to onFailure rather than through
     * sendAppError. A message that cannot be read is only tracked.
     */
    private static void handleDeleteAddress(ServerCallback.Back back, JSONObject response) {
        if (response.isNull("message")) {
            back.onSuccess();
        } else {
            try {
                back.onFailure(response.getString("message"));
            } catch (JSONException e) {
                TrackingError.INSTANCE.send(e);
            }
        }
    }

    /*
        updateAddress
     */
    public void updateAddress(final AskLoginOnSessionExpired.DismissListener loggedHandler, final String id, final AppCompatActivity act, final AddressViewModel newAddress, final ServerCallback.BackAddress back) {

        // Uses the same id path as delete, and the full serialised address is sent as the PUT
        // body.
        final String url = ADDRESS_URL + "/" + id;

        final JSONObject jsonBody = newAddress.toJson();

        final CeaJsonObjectRequest request = new CeaJsonObjectRequest(Request.Method.PUT, url, jsonBody, r -> {
            onUpdateAddressResponse(this, back, act, r);
        }, makeErrorListener(act, url, jsonBody, back)) {
            @Override
            public Map<String, String> getHeaders() {
                return getCommonHeadersController(act);
            }

            @Override
            public VolleyError parseNetworkError(VolleyError volleyError) {
                trackVolleyError(volleyError);
                return super.parseNetworkError(volleyError);
            }

            @Override
            public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                trackNetworkResponse(response);
                return super.parseNetworkResponse(response);
            }
        };
        request.setOnSessionExpired(new AskLoginOnSessionExpired(act, OnSessionExpired.Flow.DEFAULT, loggedHandler, null));
        request.setTag(tagUpdateAddress);
        VolleySingleton.getInstance(act).addToRequestQueue(request);
    }

    private static void onUpdateAddressResponse(AddressController ctrl, ServerCallback.BackAddress back, AppCompatActivity act, JSONObject response) {
        ctrl.handleUpdateAddress(back, act, response);
    }

    /**
     * Works like handleSaveAddress: success rebuilds the address from the response, and failures
     * are reported against ADDRESS_URL rather than the id-specific url.
     */
    private void handleUpdateAddress(ServerCallback.BackAddress back, AppCompatActivity act, JSONObject response) {
        if (response.isNull("message")) {
            back.onSuccess(new AddressViewModel(response));
        } else {
            try {
                sendAppError(response.getString("message"), ADDRESS_URL, back);
            } catch (JSONException e) {
                TrackingError.INSTANCE.send(e);
                sendAppError(act.getString(R.string.error_sever), ADDRESS_URL, back);
            }
        }
    }

}
