/*
 * Sends the self-checkout cart calls to the backend through Volley: creating a cart, reloading it,
 * adding and removing items, and polling payment status. Every method except cart creation reads
 * the stored cart from SessionManager for its id, builds a JSON request with the inherited common
 * headers plus per-call headers, tags it and queues it. Cart responses go through one handler that
 * parses them with Gson into a CartModel, writes it back to SessionManager and then calls the
 * BackCart callback, so the session cart saved by one call supplies the id for the next. Payment
 * status becomes a small integer event sent to a callback or, when none is given, to EventBus.
 */
package com.cysario.appcea.ui.activity.selfcheckout.cart.controller

import android.content.Context
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.google.gson.Gson
import com.cysario.appcea.R
import com.cysario.appcea.domian.controller.CartController
import com.cysario.appcea.domian.model.cart.CartModel
import com.cysario.appcea.domian.network.VolleySingleton
import com.cysario.appcea.ui.activity.selfcheckout.SelfCheckoutWaitingPaymentActivity
import com.cysario.appcea.util.ServerCallback
import com.cysario.appcea.util.SessionManager
import com.cysario.appcea.util.TrackingError
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * Extends CartController and takes from it getCommonHeadersController, makeErrorListener, the two
 * tracking hooks, sendAppError, addToQueue and destroyCartRequests, all used below.
 */
class CartSelfCheckoutController : CartController() {


    /**
     * Delegates to the inherited destroyCartRequests.
     */
    override fun cancelAllRequests() {
        destroyCartRequests()
    }

    /**
     * Volley tags, one per kind of call; a tag lets queued requests of that kind be cancelled
     * together through the queue's cancelAll(tag).
     */
    private val tagCreateCart = "tagCreateCart"
    private val tagGetCart = "tagGetCart"
    private val tagAddProduct = "tagAddProduct"
    private val tagRemoveProduct = "tagRemoveProduct"
    private val tagStatusPayment = "tagStatusPayment"


    fun createSelfCheckoutCart(context: Context,
                               callback: ServerCallback.BackCart) {

        // No stored cart is needed here: the POST carries no body, and the server's reply becomes
        // the session cart that later calls read their ids from.
        val url = "https://mobile.shop.example/b2c-ecommerce/api/v1/_checkout/_orderForm/_cart"

        // Inside the listener, this is the controller and not the request, because the listener is
        // built among the superclass constructor arguments, outside the object body; the static
        // companion callbacks therefore get the controller passed in.
        val jsonRequest: Request<JSONObject> = object : JsonObjectRequest(Method.POST, url, null,
            Response.Listener { response ->
                createSelfCheckoutCartCallback(this, context, callback, url, response)
            },
            makeErrorListener(context, url, null, callback)) {

            override fun getHeaders(): Map<String, String> {
                val headers = getCommonHeadersController(context).toMutableMap()

                // The email header is added only for a logged-in session; guests send only the
                // common headers.
                if(SessionManager.getInstance(context).isLoggedIn)
                    headers["email"] = SessionManager.getInstance(context).emailOrEmpty !!

                return headers
            }

            // Both parse overrides only record the error or raw response through the inherited
            // trackers and then keep Volley's default parsing, so the listeners get the same
            // result as a plain JsonObjectRequest.
            override fun parseNetworkError(volleyError: VolleyError?): VolleyError {
                trackVolleyError(volleyError)
                return super.parseNetworkError(volleyError)
            }

            override fun parseNetworkResponse(response: NetworkResponse?): Response<JSONObject> {
                trackNetworkResponse(response)
                return super.parseNetworkResponse(response)
            }
        }

        jsonRequest.setTag(tagCreateCart)
        VolleySingleton.getInstance(context).addToRequestQueue(jsonRequest)
    }

    override fun getResumeCart(context: Context, callback: ServerCallback.BackCart) {
        // Without a stored cart the method returns before queueing anything, so the callback is
        // never called.
        val cart = SessionManager.getInstance(context).cart ?: return

        val url = "https://mobile.shop.example/self-checkout/_cart/" + cart.orderFormId

        val jsonRequest: Request<JSONObject> = object : JsonObjectRequest(Method.GET, url, null,
            Response.Listener {
                    response -> getResumeCartCallback(this, context, callback, url, response)
            },
            makeErrorListener(context, url, null, callback)) {

            override fun getHeaders(): Map<String, String> {
                val headers = getCommonHeadersController(context).toMutableMap()

                // When the session disables cart caching, the request asks the server not to serve
                // a cached cart.
                if (!SessionManager.getInstance(context).isCartCacheEnabled) {
                    headers["x-cache-strategy"] = "no-cache"
                }

                // The after-login flag is consumed here: it is cleared as soon as the header is
                // set, so only the first header build after login sends came-by-login=true.
                if (SessionManager.getInstance(context).isSummarySelfCheckoutAfterLogin) {
                    headers["came-by-login"] = "true"
                    SessionManager.getInstance(context).isSummarySelfCheckoutAfterLogin = false
                }

                return headers
            }

            override fun parseNetworkError(volleyError: VolleyError?): VolleyError {
                trackVolleyError(volleyError)
                return super.parseNetworkError(volleyError)
            }

            override fun parseNetworkResponse(response: NetworkResponse?): Response<JSONObject> {
                trackNetworkResponse(response)
                return super.parseNetworkResponse(response)
            }
        }

        jsonRequest.setTag(tagGetCart)
        // Unlike the other calls, this one is queued through the inherited addToQueue rather than
        // through VolleySingleton directly.
        addToQueue(context, jsonRequest)
    }

    fun getStatusPayment(context: Context, timeout: Boolean = false, callback: ServerCallback.BackStatusPayment? = null) {
        // Returns without a request when no cart is stored; the optional callback is not called.
        val cart = SessionManager.getInstance(context).cart ?: return

        // The poll is keyed by orderId, not orderFormId, and the flag is sent as text, so orderId
        // 123 with the default gives .../_status/123?timeout=false.
        val url = "https://mobile.shop.example/self-checkout/_cart/_status/" + cart.orderId + "?timeout=$timeout"

        val jsonRequest: Request<JSONObject> = object : JsonObjectRequest(Method.GET, url, null,
                Response.Listener {
                    response ->
                    getStatusPaymentCallback(context, callback, response)
                },
                makeErrorListener(context, null, false, 403)) {

            // Only the common headers are sent; status polling adds no email header.
            override fun getHeaders(): Map<String, String> {
                return getCommonHeadersController(context)
            }

            override fun parseNetworkError(volleyError: VolleyError?): VolleyError {
                trackVolleyError(volleyError)
                return super.parseNetworkError(volleyError)
            }

            override fun parseNetworkResponse(response: NetworkResponse?): Response<JSONObject> {
                trackNetworkResponse(response)
                return super.parseNetworkResponse(response)
            }
        }

        jsonRequest.setTag(tagStatusPayment)
        VolleySingleton.getInstance(context).addToRequestQueue(jsonRequest)
    }

    fun addProduct(context: Context, itemId: String, callback: ServerCallback.BackCart) {
        val cart = SessionManager.getInstance(context).cart

        // A missing stored cart skips both the request and the callback, the same as the early
        // returns in the other methods.
        if (cart != null) {
            val url = "https://mobile.shop.example/self-checkout/_cart/" + "${cart.orderFormId}/_items"

            // The body names the item only, as {"item": itemId}; no quantity is sent, unlike
            // removal.
            val postData = JSONObject()
            postData.put("item", itemId)

            val jsonRequest: Request<JSONObject> = object : JsonObjectRequest(Method.POST, url, postData,
                    Response.Listener { response ->
                        addProductCallback(this, context, callback, url, response)
                    },
                    makeErrorListener(context, url, postData, callback)) {

                override fun getHeaders(): Map<String, String> {
                    val headers = getCommonHeadersController(context).toMutableMap()

                    if(SessionManager.getInstance(context).isLoggedIn)
                        headers["email"] = SessionManager.getInstance(context).emailOrEmpty !!

                    return headers
                }

                override fun parseNetworkError(volleyError: VolleyError?): VolleyError {
                    trackVolleyError(volleyError)
                    return super.parseNetworkError(volleyError)
                }

                override fun parseNetworkResponse(response: NetworkResponse?): Response<JSONObject> {
                    trackNetworkResponse(response)
                    return super.parseNetworkResponse(response)
                }
            }

            jsonRequest.setTag(tagAddProduct)
            VolleySingleton.getInstance(context).addToRequestQueue(jsonRequest)
        }
    }

    fun removeProduct(context: Context, itemId: String, quantity: Int, callback: ServerCallback.BackCart) {
        // Returns without a request when no cart is stored, so the callback is not called.
        val cart = SessionManager.getInstance(context).cart ?: return

        val url = "https://mobile.shop.example/self-checkout/_cart/" +
                "${cart.orderFormId}/_items/_remove"

        val postData = JSONObject()
        // Removing two units of item 123 sends {"itemId": "123", "quantityToRemove": 2}.
        postData.put("itemId", itemId)
        postData.put("quantityToRemove", quantity)

        val jsonRequest: Request<JSONObject> = object : JsonObjectRequest(Method.POST, url, postData,
            Response.Listener { response ->
                removeProductCallback(this,context, callback, url, response)
            },
            makeErrorListener(context, url, postData, callback)) {

            override fun getHeaders(): Map<String, String> {
                val headers = getCommonHeadersController(context).toMutableMap()

                if(SessionManager.getInstance(context).isLoggedIn)
                    headers["email"] = SessionManager.getInstance(context).emailOrEmpty!!

                return headers
            }

            override fun parseNetworkError(volleyError: VolleyError?): VolleyError {
                trackVolleyError(volleyError)
                return super.parseNetworkError(volleyError)
            }

            override fun parseNetworkResponse(response: NetworkResponse?): Response<JSONObject> {
                trackNetworkResponse(response)
                return super.parseNetworkResponse(response)
            }
        }

        jsonRequest.setTag(tagRemoveProduct)
        VolleySingleton.getInstance(context).addToRequestQueue(jsonRequest)
    }

    companion object {
        /**
         * The four cart callbacks share one shape: a non-null response goes to handleSuccessCart,
         * and a null one is reported through sendAppError with the generic unknown-error text and
         * the request url.
         */
        private fun createSelfCheckoutCartCallback(
            controller: CartSelfCheckoutController,
            context: Context,
            cartCallback: ServerCallback.BackCart,
            url: String,
            response: JSONObject?,
        ) {
            if (response != null) {
                controller.handleSuccessCart(response, context, cartCallback)
            } else {
                controller.sendAppError(context.getString(R.string.error_unknown), url, cartCallback)
            }
        }

        private fun getResumeCartCallback(
            controller: CartSelfCheckoutController,
            context: Context,
            cartCallback: ServerCallback.BackCart,
            url: String,
            response: JSONObject?,
        ) {
            if (response != null) {
                controller.handleSuccessCart(response, context, cartCallback)
            } else {
                controller.sendAppError(context.getString(R.string.error_unknown), url, cartCallback)
            }
        }

        private fun addProductCallback(
            controller: CartSelfCheckoutController,
            context: Context,
            cartCallback: ServerCallback.BackCart,
            url: String,
            response: JSONObject?,
        ) {
            if (response != null) {
                controller.handleSuccessCart(response, context, cartCallback)
            } else {
                controller.sendAppError(context.getString(R.string.error_unknown), url, cartCallback)
            }
        }

        private fun removeProductCallback(
            controller: CartSelfCheckoutController,
            context: Context,
            cartCallback: ServerCallback.BackCart,
            url: String,
            response: JSONObject?,
        ) {
            if (response != null) {
                controller.handleSuccessCart(response, context, cartCallback)
            } else {
                controller.sendAppError(context.getString(R.string.error_unknown), url, cartCallback)
            }
        }

        /**
         * With a null response and no callback nothing happens; a response without an orderStatus
         * key makes getString throw a JSONException inside the listener.
         */
        private fun getStatusPaymentCallback(
            context: Context,
            statusPaymentCallback: ServerCallback.BackStatusPayment?,
            response: JSONObject?,
        ) {
            if (response != null) {
                val orderStatus = response.getString("orderStatus")
                // The match ignores case: "APPROVED" gives status 1, "Canceled" gives 0, and any
                // other text such as "pending" gives -1.
                if (orderStatus != null) {
                    // 0 = canceled, 1 = approved, -1 = still waiting
                    val statusPayment = SelfCheckoutWaitingPaymentActivity.StatusPaymentEvent(
                        if (orderStatus.lowercase() == "canceled")
                            0
                        else if (orderStatus.lowercase() == "approved")
                            1 else
                                -1)
                    // The status is also kept in the session as text, so approved is stored as "1"
                    // and waiting as "-1".
                    SessionManager.getInstance(context).statusPayment = statusPayment.status.toString()
                    // An explicit callback takes priority; the event is posted on the default
                    // EventBus only when none was passed.
                    if (statusPaymentCallback != null) {
                        statusPaymentCallback.onSuccess(statusPayment)
                    } else {
                        EventBus.getDefault().post(statusPayment)
                    }
                }
            } else {
                if (statusPaymentCallback != null) {
                    statusPaymentCallback.onFailure(context.getString(R.string.error_unknown))
                }
            }
        }
    }

    /**
     * Shared end point of all four cart calls; any exception from parsing through to the callback
     * itself is caught, sent to TrackingError and turned into the generic error with an empty url.
     */
    private fun handleSuccessCart(response: JSONObject?, context: Context, cartCallback: ServerCallback.BackCart) {
        try {
            val cart = Gson().fromJson(response.toString(), CartModel::class.java)
            // Drop the delivery ("entrega") totalizer from the self-checkout cart
            if (cart.totalizers != null && cart.totalizers!!.values != null) {
                // Removing through the iterator is what lets entries be dropped during the walk;
                // calling remove on the list inside a for-each would fail with
                // ConcurrentModificationException.
                val it = cart.totalizers!!.values!!.iterator()
                while (it.hasNext()) {
                    val totalizerHolder = it.next()
                    // For totalizers Items, Entrega and Discounts the cart keeps Items and
                    // Discounts; a name written "ENTREGA" is dropped as well.
                    if (totalizerHolder.name.equals("entrega", ignoreCase = true)) {
                        it.remove()
                    }
                }
            }
            // The cart is saved before the callback runs, so code reacting to onSuccess and any
            // later call read the new orderFormId and items from the session.
            SessionManager.getInstance(context).cart = cart

            // optString gives an empty string when the key is missing, so the callback gets a
            // non-null message either way.
            val message = response?.optString("message") ?: ""
            cartCallback.onSuccess(cart, message)
        } catch (e: Exception) {
            TrackingError.send(e)
            sendAppError(context.getString(R.string.error_unknown), "", cartCallback)
        }
    }
}
