/*
 * Asks the checkout service to simulate shipping for one item from one seller at a postal code,
 * and turns the reply into FreightViewModel entries plus a message for the callback. The request
 * goes out as a POST on the shared Volley queue under a single tag so it can be cancelled as a
 * group. Headers, the error listener and response and error tracking come from CAController
 * helpers.
 */
package com.cysario.appcea.domian.controller;

import android.content.Context;
import android.net.Uri;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.cysario.appcea.CeAApplication;
import com.cysario.appcea.R;
import com.cysario.appcea.domian.model.FreightViewModel;
import com.cysario.appcea.domian.model.SellerViewModel;
import com.cysario.appcea.domian.model.detail.Item;
import com.cysario.appcea.domian.network.VolleySingleton;
import com.cysario.appcea.util.ServerCallback;
import com.cysario.appcea.util.TrackingError;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FreightController extends CAController {

  /**
   * Every freight request gets this tag; destroyMenuRequests cancels by it.
   */
  private String tagFreight = "getFreight";

  /**
   * The response lambda calls this static entry, which forwards to the private handler.
   */
  public static void onFreightResult(ServerCallback.BackListFreight listener, JSONObject response) {
    FreightController.handleFreightResult(listener, response);
  }

  @Override
  public void cancelAllRequests() {
    destroyMenuRequests();
  }

  public void destroyMenuRequests() {
    CeAApplication
      .Companion.getInstance().getVolley().cancelPendingRequests(tagFreight);
  }

  public void getFreight(Context context, String postalCode, Item item, SellerViewModel seller, ServerCallback.BackListFreight listener) {

    Uri.Builder builder = new Uri.Builder()
        .scheme("https")
        .authority("store-api.example")
        .appendPath("b2c-ecommerce")
        .appendPath("api")
        .appendPath("v3")
        .appendPath("_checkout")
        .appendPath("_shipping")
        .appendPath("_simulate")
        ;

    String url = builder.build().toString();

    // Body shape: {"postalCode": "...", "country": "BRA", "items": [{"id": ..., "quantity": 1,
    // "seller": ...}]}, with exactly one item and the quantity fixed at 1.
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("postalCode", postalCode);
      jsonObject.put("country", "BRA");

      JSONArray items = new JSONArray();

        JSONObject product = new JSONObject();
        product.put("id", item.getId());
        product.put("quantity", 1);
        product.put("seller", seller.getSellerId());

        items.put(product);

      jsonObject.put("items", items);

    } catch (JSONException e) {
      TrackingError.INSTANCE.send(e);
      listener.onFailure(e.getLocalizedMessage());
    } catch (NullPointerException ex) {
        // A null item or seller fails at getId or getSellerId and ends up here; the return stops
        // the request from being queued.
        TrackingError.INSTANCE.send(ex);
        listener.onFailure(context.getString(R.string.error_item_null));
        return;
    }
    // Success goes through onFreightResult; failures go to the base error listener, which is given
    // the URL and body.
    JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, response -> {
      onFreightResult(listener, response);
    }, makeErrorListener(context, url, jsonObject, listener)) {

      @Override public Map<String, String> getHeaders() {
        return getCommonHeadersController(context);
      }

      @Override public VolleyError parseNetworkError(VolleyError volleyError) {
        trackVolleyError(volleyError);
        return super.parseNetworkError(volleyError);
      }

      @Override
      public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        trackNetworkResponse(response);
        return super.parseNetworkResponse(response);
      }

    };
    // The tag is set before the request is queued so that cancelling by tagFreight can match it.
    jsonObjectRequest.setTag(tagFreight);
    VolleySingleton.getInstance(context).addToRequestQueue(jsonObjectRequest);

  }

  /**
   * Always calls onSuccess, even when parsing fails. If "slas" is missing or null, the listener
   * gets an empty list and an empty message. If one entry throws, the entries parsed before it are
   * kept and the message stays empty: with three slas and a malformed third, the listener gets two
   * items and "".
   */
  private static void handleFreightResult(ServerCallback.BackListFreight listener, JSONObject response) {

    ArrayList<FreightViewModel> freightList = new ArrayList<>();
    String message = "";

    if (!response.isNull("slas")) {
      try {
        JSONArray slasArray = response.getJSONArray("slas");

        for (int i = 0; i < slasArray.length(); i++) {
          freightList.add(new FreightViewModel(slasArray.getJSONObject(i)));
        }

        // The message is read after the loop, so a missing "message" key still leaves the full
        // list but delivers "".
        message = response.getString("message");

      } catch (JSONException e) {
        TrackingError.INSTANCE.send(e);
      }
    }

    listener.onSuccess(freightList, message);
  }

}
