/*
 * Fetches one seller's details by id with a GET request and hands the result to a
 * ServerCallback.BackSeller. A reply without a usable "message" field is mapped by Gson into a
 * SellerViewModel and passed to onSuccess. Otherwise the message text goes to onFailure, and
 * network errors go through the inherited error listener. Every request carries a fixed tag, so
 * cancelAllRequests can drop any that are still pending.
 */
package com.cysario.appcea.domian.controller;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.cysario.appcea.CeAApplication;
import com.cysario.appcea.domian.model.SellerViewModel;
import com.cysario.appcea.domian.network.VolleySingleton;
import com.cysario.appcea.util.ServerCallback;
import com.cysario.appcea.util.TrackingError;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SellerController extends CAController {
    /**
     * Tag shared by every request built in getSeller; cancelAllRequests cancels by this value.
     */
    private final String tagGetSeller = "getSeller";

    public SellerController() {
    }

    @Override
    public void cancelAllRequests() {
        CeAApplication.Companion
                .getInstance()
                .getVolley()
                .cancelPendingRequests(tagGetSeller);
    }

    public void getSeller(String sellerId, Context context, final ServerCallback.BackSeller callback) {


        final String url = "https://mobile.shop.example/b2c-ecommerce/api/v1/_catalog/_seller/" + sellerId;


        Request<JSONObject> request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                // isNull is true both when the key is absent and when it holds JSON null, so
                // either case counts as success.
                if (response.isNull("message")) {
                    //SUCESSO
                    Gson gson = new Gson();
                    SellerViewModel seller = gson.fromJson(response.toString(), SellerViewModel.class);
                    callback.onSuccess(seller);
                } else {
//                    ERRO
                    try {
                        callback.onFailure(response.getString("message"));
                    } catch (JSONException e) {
                        TrackingError.INSTANCE.send(e);
                        // Fallback text for when the message can't be read, so the caller still
                        // gets exactly one onFailure.
                        callback.onFailure("Ocorreu um erro desconhecido");
                    }
                }
            }
        }, makeErrorListener(context, url, callback)) {
            @Override
            public Map<String, String> getHeaders() {
                return getCommonHeadersController(context);
            }
        };

        request.setTag(tagGetSeller);
        VolleySingleton.getInstance(context).addToRequestQueue(request);

    }
}
