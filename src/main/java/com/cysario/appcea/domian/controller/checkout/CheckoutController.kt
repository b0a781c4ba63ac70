/*
 * Handles two checkout calls against the order form stored in the session's cart. changeDelivery
 * POSTs the chosen item ids and delivery SLA, and getCheckoutSummary GETs the current summary. The
 * success listeners of both share dealWithSummaryResponse, which turns the returned JSON array
 * into CheckoutItemViewModel objects with Gson. Exceptions thrown while handling a success
 * response are tracked and then reported through sendAppError, while network failures go to
 * makeErrorListener. If the session holds no cart, either method returns without sending a request
 * or calling the callback. Requests are queued on VolleySingleton under fixed tags.
 */
package com.cysario.appcea.domian.controller.checkout

import android.content.Context
import com.android.volley.Request
import com.android.volley.Response
import com.google.gson.Gson
import com.cysario.appcea.R
import com.cysario.appcea.domian.controller.CAController
import com.cysario.appcea.domian.controller.CustomJsonArrayRequest
import com.cysario.appcea.domian.model.cart.CartItemModel
import com.cysario.appcea.domian.model.cart.CartModel
import com.cysario.appcea.domian.model.checkout.CheckoutItemViewModel
import com.cysario.appcea.domian.model.checkout.delivery.CheckoutDeliverySlaViewModel
import com.cysario.appcea.domian.network.VolleySingleton
import com.cysario.appcea.util.Log
import com.cysario.appcea.util.ServerCallback
import com.cysario.appcea.util.SessionManager
import com.cysario.appcea.util.TrackingError
import org.json.JSONArray
import org.json.JSONObject

class CheckoutController : CAController() {
    public override fun cancelAllRequests() {
        destroyCartRequests()
    }

    fun changeDelivery(
        context: Context,
        items: List<CartItemModel>,
        sla: CheckoutDeliverySlaViewModel,
        callback: ServerCallback.BackCheckout
    ) {
        val session: SessionManager = SessionManager.getInstance(context)
        val cartId: CartModel? = session.cart

        // The cart supplies the orderFormId that appears in the endpoint path, so without it there
        // is no URL to call.
        if (cartId != null) {
            val baseUrlEndPoint = ("https://mobile.store.example/b2c-ecommerce/api/v1/_checkout/_orderForm/"
                    + cartId.orderFormId
                    + "/_cart/_summary/_delivery")
            val tagChangeDstb = "changeDelivery"

            val json = JSONObject()

            // The ids are quoted and joined into a JSON array literal before parsing, for example
            // ids 12 and 34 give ["12","34"], and an empty list gives [].
            val cartItems =
                items.joinToString(separator = ",", prefix = "[", postfix = "]") { "\"${it.itemId}\"" }
            val jsonRawArray = JSONArray(cartItems)

            json.put("items", jsonRawArray)
            json.put("sla", sla.id)

            // The delivery window is sent only for scheduled SLAs and is taken from the first
            // window of the selected date. If any link in the safe-call chain is null, org.json's
            // put with a null value leaves that key out, so deliveryWindows can go out as an empty
            // object.
            if (sla.isScheduled) {
                //"deliveryWindows":{"startDateUtc":...,"endDateUtc":...}
                val deliveryWindows = JSONObject()
                deliveryWindows.put("startDateUtc", sla.selectedDeliveryDate?.deliveryWindows?.get(0)?.startDateUtc)
                deliveryWindows.put("endDateUtc", sla.selectedDeliveryDate?.deliveryWindows?.get(0)?.endDateUtc)

                json.put("deliveryWindows", deliveryWindows)
            }

            // Gson or callback exceptions inside dealWithSummaryResponse are caught here and
            // turned into an app error against this endpoint.
            val responseListener = Response.Listener<JSONArray> { response ->
                try {
                    dealWithSummaryResponse(response, callback)
                } catch (e: java.lang.Exception) {
                    TrackingError.send(e)
                    Log.e(this::class.java.simpleName, "response", e)
                    sendAppError(
                        context.getString(R.string.error_unknown),
                        baseUrlEndPoint,
                        callback)
                }
            }
            // The POST body is handed to the error listener so failures can be reported together
            // with what was sent.
            val errorListener = makeErrorListener(context, baseUrlEndPoint, json, callback)

            val request: CustomJsonArrayRequest = object : CustomJsonArrayRequest(
                Request.Method.POST, baseUrlEndPoint, json,
                responseListener, errorListener
            ) {}

            request.tag = tagChangeDstb
            VolleySingleton.getInstance(context).addToRequestQueue(request)
        }
    }

    /**
     * This is a read-only GET of the same order form's summary, answered in the same shape that
     * changeDelivery's response is parsed from.
     */
    fun getCheckoutSummary(context: Context, callback: ServerCallback.BackCheckout) {

        val session = SessionManager.getInstance(context)
        val cart = session.cart

        if (cart != null) {
        val baseUrlEndPoint = ("https://mobile.store.example/b2c-ecommerce/api/v1/_checkout/_orderForm/"
                + cart.orderFormId
                + "/_cart/_summary")
        val tagSummary = "getCheckoutSummary"

        val responseListener = Response.Listener<JSONArray> { response ->
            if (response != null) {
                try {
                    dealWithSummaryResponse(response, callback)
                } catch (e: Exception) {
                    TrackingError.send(e)
                    Log.e(this::class.java.simpleName, "response", e)
                    sendAppError(context.getString(R.string.error_unknown), baseUrlEndPoint, callback)
                }
            } else {
                sendAppError(context.getString(R.string.error_unknown), baseUrlEndPoint, callback)
            }
        }
        // Null is passed as the body because this GET sends none.
        val errorListener = makeErrorListener(context, baseUrlEndPoint, null, callback)

        val request: CustomJsonArrayRequest = object : CustomJsonArrayRequest(
            Request.Method.GET, baseUrlEndPoint, null as String?,
            responseListener, errorListener
        ) {
            override fun getHeaders(): MutableMap<String, String> {
                return getCommonHeadersController(context)
            }
        }

            request.tag = tagSummary
        VolleySingleton.getInstance(context).addToRequestQueue(request)
        }
    }

    fun destroyCartRequests() {
        //Intenntionally left blank
    }

    private fun dealWithSummaryResponse(
        response: JSONArray,
        callback: ServerCallback.BackCheckout
    ) {

        // The whole array is serialised back to a string and parsed by Gson. The second onSuccess
        // argument is always null here.
        val items = Gson().fromJson(response.toString(), Array<CheckoutItemViewModel>::class.java).toList()
            callback.onSuccess(items, null)
    }
}
