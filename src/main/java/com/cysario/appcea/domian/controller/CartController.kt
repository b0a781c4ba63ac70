/*
 * Wraps the cart and checkout HTTP calls. Each public method reads the session cart from
 * SessionManager, builds a URL from its orderFormId and, for most calls, a JSON body. It pairs
 * them with a success listener and an error listener from makeErrorListener, tags the request and
 * passes it to addToQueue. Success listeners parse the JSON reply with Gson, and most write the
 * result back into the session cart, often through updateCart, before calling the callback; null
 * or unparsable replies end in sendAppError with a localized message. postCheckoutTransaction
 * builds its URL and body from the session cart and the session accountCheckout list, so those
 * must be filled first. Pix payments and the token-based account deletion call getAccessToken
 * first, and the internal overloads of postCheckoutTransaction and saveCheckoutPayment take the
 * flag and token as parameters.
 */
package com.cysario.appcea.domian.controller

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.android.volley.Response
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.cysario.appcea.R
import com.cysario.appcea.domian.model.AddressViewModel
import com.cysario.appcea.domian.model.CardViewModel
import com.cysario.appcea.domian.model.CreditViewModel
import com.cysario.appcea.domian.model.GiftCardModel
import com.cysario.appcea.domian.model.GiftCardViewModel
import com.cysario.appcea.domian.model.GiftCartViewModel
import com.cysario.appcea.domian.model.PaymentModel
import com.cysario.appcea.domian.model.cart.CartItemDeliveryOptionsViewModel
import com.cysario.appcea.domian.model.cart.CartItemModel
import com.cysario.appcea.domian.model.cart.CartModel
import com.cysario.appcea.domian.model.cart.CartShippingViewModel
import com.cysario.appcea.domian.model.cart.CartTotalizersViewModel
import com.cysario.appcea.domian.model.cart.MergedCartModel
import com.cysario.appcea.domian.model.cart.Transactions
import com.cysario.appcea.domian.model.checkout.CheckoutItemViewModel
import com.cysario.appcea.refactoring.feature.region.domain.extensions.parseRegion
import com.cysario.appcea.ui.activity.pdp.service.dto.SlaItemDTO
import com.cysario.appcea.util.Log
import com.cysario.appcea.util.ServerCallback
import com.cysario.appcea.util.SessionManager
import com.cysario.appcea.util.TrackingError
import com.cysario.appcea.util.tracking.TrackingUtils
import com.cysario.appcea.util.volley.onSessionExpired.AskLoginOnSessionExpired
import com.cysario.appcea.util.volley.onSessionExpired.OnSessionExpired
import com.cysario.appcea.util.volley.onSessionExpired.RequireLoginOnSessionExpired
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Implements KoinComponent so that the by inject() delegate below can resolve TrackingUtils from
 * Koin; the class is open, and its getResumeCart overloads are open, so they can be overridden.
 */
open class CartController : CAController(), KoinComponent {

    /**
     * Resolved lazily on first access; among the methods shown, it is used only after a successful
     * checkout transaction, to report the purchase.
     */
    private val trackingUtils: TrackingUtils by inject()

    /**
     * Volley tags attached with setTag, one per endpoint, so that requests of one kind can be
     * found or cancelled by tag in the request queue.
     */
    private val tagCreateCart = "tagCreateCart"
    private val tagSaveAddress = "saveAddress"
    private val tagAddProduct = "tagAddProduct"
    private val tagUpdateProduct = "tagUpdateProduct"
    private val tagGetCart = "tagGetCart"
    private val tagAddListToCart = "tagAddListToCart"
    private val tagGetSimulateShipping = "tagGetSimulateShipping"
    private val tagGetDiscountCouponTotalizer = "tagGetDiscountCouponTotalizer"
    private val tagSaveCard = "tagSaveCard"
    private val tagGetCheckoutPayment = "tagGetCheckoutPayment"
    private val tagSaveCheckoutPayment = "tagSaveCheckoutPayment"
    private val tagPostCheckoutTransaction = "tagPostCheckoutTransaction"
    private val tagPaymentTwoCard = "tagPaymentTwoCard"
    /**
     * Internal rather than private, so it is visible to other classes in the same module.
     */
    internal val tagDeleteAccount = "tagDeleteAccount"
    private val tagSaveCheckoutProfile = "tagSaveCheckoutProfile"
    private val tagDeleteDiscountCouponTotalizer = "tagDeleteDiscountCouponTotalizer"
    private val tagSelectGiftCart = "tagSelectGiftCart"
    private val tagChangeDelivery = "tagChangeDelivery"
    private val tagRemoveItemById = "tagRemoveItemById"
    private val tagUpdateInstallments = "tagUpdateInstallments"

    internal var accessTokenRequestCount: Int = 0

    override fun cancelAllRequests() {
        destroyCartRequests()
    }

    fun destroyCartRequests() {
    }

    /**
     * Chooses the endpoint for placing the order. It uses the payments API when any account in the
     * session accountCheckout list is Pix and selected, and otherwise the v2 cart transaction
     * path. Both embed the session cart's orderFormId, and a null id is rendered as the text null
     * by the string template.
     */
    private fun getUrlPostCheckoutTransaction(context: Context): String {
        val cart: CartModel = SessionManager.getInstance(context).cart
        val lAccountCheckout: List<CardViewModel> =
            SessionManager.getInstance(context).accountCheckout
        // Pix (payment system 125) is ordered through the digital-shop payments API
        val isPix = lAccountCheckout.any { it.paymentSystem == "125" && it.isSelected }
        val orderFormId = cart.orderFormId

        return if (isPix) {
            "https://api.shop.example/digital-shop/v1/payments/${orderFormId}/order"
        } else {
            "https://mobile.shop.example/b2c-ecommerce/api/v2/_checkout/_orderForm/${orderFormId}/_cart/_transaction"
        }
    }

    /**
     * Builds the body that matches getUrlPostCheckoutTransaction, applying the same Pix test so
     * that URL and body always agree. The Pix branch describes the order by reference id and
     * total. The other branch sends only an accounts array of card data, each entry carrying the
     * cart's shipping address.
     */
    private fun getJsonPostCheckoutTransaction(context: Context): JSONObject {
        val cart: CartModel = SessionManager.getInstance(context).cart
        val lAccountCheckout: MutableList<CardViewModel> =
            SessionManager.getInstance(context).accountCheckout
        val isPix = lAccountCheckout.any { it.paymentSystem == "125" && it.isSelected }
        // A var because the non-Pix loop replaces it; the Pix branch fills this first instance
        // directly.
        var jBodyTransaction = JSONObject()
        val jArrAccounts = JSONArray()

        if (isPix) {
            try {
                jBodyTransaction.put("referenceId", cart.orderFormId)
                jBodyTransaction.put("savePersonalData", true)
                jBodyTransaction.put("interestValue", 0)
                jBodyTransaction.put("optinNewsLetter", true)
                // referenceValue and value both take the cart total; when totalizers is null,
                // JSONObject.put with a null value removes the key, so neither is sent.
                jBodyTransaction.put("referenceValue", cart.totalizers?.totalValue)
                jBodyTransaction.put("value", cart.totalizers?.totalValue)

                // Names the order-form sections the server is asked to return with the placed
                // order.
                val jSectionArr = JSONArray()
                jSectionArr.put("items")
                jSectionArr.put("totalizers")
                jSectionArr.put("clientProfileData")
                jSectionArr.put("shippingData")
                jSectionArr.put("paymentData")
                jSectionArr.put("sellers")
                jSectionArr.put("messages")
                jSectionArr.put("marketingData")
                jSectionArr.put("clientPreferencesData")
                jSectionArr.put("storePreferencesData")
                jBodyTransaction.put("expectedOrderFormSections", jSectionArr)
            } catch (e: Exception) {
                TrackingError.send(e)
            }
        } else {
            try {
                lAccountCheckout.indices.forEach { i ->
                    val paymentSystem = lAccountCheckout[i].paymentSystem
                    val credit = paymentSystem == "6"
                    val privateLabel = paymentSystem == "403"
                    val selected = lAccountCheckout[i].isSelected

                    // Skips every account with payment system 6 and keeps 403 only when it is
                    // selected; every other system is kept whether selected or not. Example: [6
                    // selected, 403 unselected, 403 selected] yields one entry, the selected 403.
                    if (!credit && (!privateLabel || (privateLabel && selected))) {
                        // Replacing the body on each kept account leaves no stray keys, because
                        // only the accounts array is put into it, after the loop.
                        jBodyTransaction = JSONObject()
                        val jAddress = JSONObject()
                        // The shipping address of the session cart is repeated in every account
                        // entry; if any link of that chain is null, put removes the key.
                        jAddress.put(
                            "address",
                            cart.shippingData?.addressViewModel?.toJson()
                        )
                        jAddress.put("accountId", lAccountCheckout[i].accountId)
                        jAddress.put("cardNumber", lAccountCheckout[i].cardNumber)
                        jAddress.put("document", lAccountCheckout[i].document)
                        jAddress.put("dueDate", lAccountCheckout[i].dueDate)
                        jAddress.put("holderName", lAccountCheckout[i].holderName)
                        jAddress.put(
                            "paymentSystem",
                            lAccountCheckout[i].paymentSystem
                        )
                        jAddress.put("validationCode", lAccountCheckout[i].validationCode)
                        jArrAccounts.put(jAddress)
                    }
                }

                // Runs after the loop, so the final body holds only accounts; an empty array is
                // sent when no account qualified.
                jBodyTransaction.put("accounts", jArrAccounts)
            } catch (e: Exception) {
                TrackingError.send(e)
            }
        }

        return jBodyTransaction
    }

    /**
     * Create a new cart and store it in the session
     */
    fun createCart(context: Context, callback: ServerCallback.BackCart) {
        val url = "https://mobile.shop.example/b2c-ecommerce/api/v1/_checkout/_orderForm"
        // On success the parsed cart replaces the session cart wholesale before the callback runs,
        // so later calls that read SessionManager use the new orderFormId.
        val listener = Response.Listener<JSONObject> { response ->
            if (response != null) {
                try {
                    // Any Gson failure is reported and turned into a generic error callback
                    // instead of propagating out of the Volley listener.
                    val cart = Gson().fromJson(response.toString(), CartModel::class.java)
                    SessionManager.getInstance(context).cart = cart
                    callback.onSuccess(cart, null)
                } catch (e: Exception) {
                    TrackingError.send(e)
                    sendAppError(context.getString(R.string.error_unknown), url, callback)
                }
            } else {
                sendAppError(context.getString(R.string.error_unknown), url, callback)
            }
        }
        // Receives a null body argument, matching this body-less request.
        var errorListener: Response.ErrorListener = makeErrorListener(context, url, null, callback)
        val request =
            CreateCartRequest(
                url,
                this,
                context,
                listener,
                errorListener
            )

        request.setTag(tagCreateCart)
        addToQueue(context, request)
    }

    fun updateProduct(
        context: Context,
        cart: CartModel,
        cartItem: CartItemModel,
        callback: ServerCallback.BackCart
    ) {
        val url = "https://mobile.shop.example/b2c-ecommerce/api/v3/_checkout/_orderForm/${cart.orderFormId}/_cart/_items"

        // updateProductRequestV3 builds the body from cartItem alone; the target cart is
        // identified only by the orderFormId in the URL.
        val jBody = CartItemDeliveryOptionsViewModel.STATIC.updateProductRequestV3(cartItem)

        val listener = Response.Listener<JSONObject> { response ->
            if (response != null) {
                val cartResponse = Gson().fromJson(response.toString(), CartModel::class.java)
                // Merges the reply into the session cart and records cartItem, the item as the
                // caller passed it, as the last added item.
                updateCart(cartResponse, cartItem, context)
                // optString returns an empty string when the reply has no message, so the callback
                // never receives null here.
                callback.onSuccess(cartResponse, response.optString("message"))
            } else {
                sendAppError(context.getString(R.string.error_unknown), url, callback)
            }
        }

        var errorListener = makeErrorListener(context, url, jBody, callback)
        val request = UpdateProductRequest(
            url,
            jBody,
            this,
            context,
            listener,
            errorListener
        )

        request.setTag(tagUpdateProduct)
        addToQueue(context, request)
    }

    /**
     * Save an address to the current cart
     */
    fun saveAddress(
        context: Context,
        isNextStep: Boolean?,
        addressViewModel: AddressViewModel,
        callback: ServerCallback.BackCheckout
    ) {
        val cart: CartModel? = SessionManager.getInstance(context).cart
        // parseRegion supplies the orderFormId used in the URL; when the cart or its region is
        // null, the method returns without a request and without calling the callback.
        val region = cart?.parseRegion(context)

        if (region !== null) {
            val url = "https://mobile.shop.example/b2c-ecommerce/api/v1/_checkout/_orderForm/${region.orderFormId}/_cart/_address"
            val jBody = addressViewModel.toJson()
            // This endpoint answers with a JSON array, so the listener is typed for JSONArray and
            // maps it to a list of CheckoutItemViewModel.
            val listener = Response.Listener<JSONArray> { response ->
                try {
                    callback.onSuccess(
                        Gson().fromJson(response.toString(), Array<CheckoutItemViewModel>::class.java).toList(),
                        null
                    )
                } catch (e: JSONException) {
                    TrackingError.send(e)
                    sendAppError(context.getString(R.string.error_request), url, callback)
                }
            }
            val errorListener: Response.ErrorListener = makeErrorListener(context, url, jBody, callback)
            val request =
                SaveAddressRequest(
                    url,
                    jBody,
                    this,
                    context,
                    listener,
                    errorListener
                )
            request.setTag(tagSaveAddress)
            addToQueue(context, request)
        }
    }

    /**
     * Add an item to the cart
     */
    fun addProducts(
        context: Context,
        cart: CartModel,
        newItemCart: CartItemModel,
        postalCode: String?,
        callback: ServerCallback.BackCart
    ) {
        val url = "https://mobile.shop.example/b2c-ecommerce/api/v3/_checkout/_orderForm/${cart.orderFormId}/_cart/_items"
        // addProductRequestV3 builds the body from the current cart, the new item and the optional
        // postal code.
        val jBody = CartItemDeliveryOptionsViewModel.STATIC.addProductRequestV3(cart, newItemCart, postalCode)
        val listener = Response.Listener<JSONObject> { response ->
            if (response != null) {
                val cartResponse = Gson().fromJson(response.toString(), CartModel::class.java)
                // Looks up the added item by itemId in the returned cart, so lastAddedItem holds
                // the server's version; if no item matches, null is passed and updateCart leaves
                // lastAddedItem unchanged.
                val addedItem = cartResponse.items.firstOrNull { it.itemId == newItemCart.itemId }
                updateCart(cartResponse, addedItem, context)
                callback.onSuccess(cartResponse, response.optString("message"))
                // Leaves the lambda early, so the error call below runs only for a null response.
                return@Listener
            }
            sendAppError(context.getString(R.string.error_unknown), url, callback)
        }
        val errorListener: Response.ErrorListener = makeErrorListener(context, url, jBody, callback)
        val request = AddProductsRequest(
            url,
            jBody,
            this,
            context,
            listener,
            errorListener
        )

        request.setTag(tagAddProduct)
        addToQueue(context, request)
    }

    /**
     * Posts to newCart's products endpoint the items of oldCart that newCart lacks, and hands the
     * parsed MergedCartModel to the callback. The session cart is not written here; only the cart
     * cache flag is changed.
     */
    fun addCurrentProductsToNewCart(
        context: Context,
        oldCart: CartModel,
        newCart: CartModel,
        callback: ServerCallback.BackMergedCart
    ) {
        val jBody = createRequestProductsList(oldCart, newCart)
        val url = "https://mobile.shop.example/checkout/orderForm/${newCart.orderFormId}/products"
        val listener = Response.Listener<JSONObject> { response ->
            SessionManager.getInstance(context).setCartCacheEnabled()
            if (response != null) {
                try {
                    callback.onSuccess(Gson().fromJson(response.toString(), MergedCartModel::class.java))
                } catch (e: Exception) {
                    Log.e(TAG_LOG, "response", e)
                    TrackingError.send(e)
                    sendAppError(context.getString(R.string.error_unknown), url, callback)
                }
            } else {
                sendAppError(context.getString(R.string.error_unknown), url, callback)
            }
        }
        // Unlike the other requests, this one receives the callback itself and no listener built
        // by makeErrorListener.
        val request =
            AddCurrentProductsToNewCartRequest(
                url,
                jBody,
                this,
                context,
                callback,
                listener
            )

        request.setTag(tagAddListToCart)
        addToQueue(context, request)
    }

    fun changeDelivery(
        context: Context,
        itemId: String?,
        cartItemDelivery: CartItemDeliveryOptionsViewModel,
        postalCode: String?,
        callback: ServerCallback.BackCart
    ) {
        // Returns silently when there is no session cart; the callback is not called then.
        val cart: CartModel = SessionManager.getInstance(context).cart ?: return
        val url = "https://mobile.shop.example/b2c-ecommerce/api/v3/_checkout/_orderForm/${cart.orderFormId}/_cart/_items/_delivery"
        // changeRequest builds the body from the session cart, the item id and the postal code.
        val jBody = cartItemDelivery.changeRequest(cart,itemId, postalCode)
        val listener = Response.Listener<JSONObject> { response ->
            if (response != null) {
                val cartResponse = Gson().fromJson(response.toString(), CartModel::class.java)
                // Called without newItem, so lastAddedItem keeps its previous value.
                updateCart(cartResponse, context = context)
                callback.onSuccess(cartResponse, response.optString("message"))
            } else {
                sendAppError(context.getString(R.string.error_unknown), url, callback)
            }
        }
        val errorListener: Response.ErrorListener = makeErrorListener(context, url, jBody, callback)
        val request = ChangeDeliveryRequest(url,
                jBody,
                this,
                context,
                listener,
                errorListener)

        request.setTag(tagChangeDelivery)
        addToQueue(context, request)
    }


    /**
     * Fetches the full cart of the given order form and replaces the session cart wholesale
     * (updateAll = true), whereas the item calls merge only selected fields.
     */
    open fun getResumeCart(
        orderFormId: String,
        context: Context,
        callback: ServerCallback.BackCart
    ) {
        val url = "https://mobile.shop.example/b2c-ecommerce/api/v3/_checkout/_orderForm/${orderFormId}/_cart"
        val listener = Response.Listener<JSONObject> { response ->
            SessionManager.getInstance(context).setCartCacheEnabled()
            if (response != null) {
                try {
                    val cartResponse = Gson().fromJson(response.toString(), CartModel::class.java)
                    updateCart(cartResponse, context = context, updateAll = true)
                    callback.onSuccess(cartResponse, response.optString("message"))
                } catch (e: Exception) {
                    Log.e(TAG_LOG, "response", e)
                    sendAppError(context.getString(R.string.error_unknown), url, callback)
                }
            } else {
                sendAppError(context.getString(R.string.error_unknown), url, callback)
            }
        }
        val errorListener: Response.ErrorListener = makeErrorListener(context, url, null, callback)
        val request = GetResumeCartRequest(url, this, context, listener, errorListener)
        request.setTag(tagGetCart)
        addToQueue(context, request)
    }

    /**
     * Convenience overload that uses the session cart's orderFormId; when that id is null, nothing
     * is requested and the callback is never called.
     */
    open fun getResumeCart(context: Context, callback: ServerCallback.BackCart) {
        SessionManager.getInstance(context).cart.orderFormId?.let {
            getResumeCart(it, context, callback)
        }
    }

    fun getSimulateShipping(
        context: Context,
        zipcode: String,
        callback: ServerCallback.BackTotalizersShipping
    ) {
        val cart: CartModel = SessionManager.getInstance(context).cart ?: return
        // The body carries the zip code, the fixed country code and the session order form id.
        val jBody = serializeShippingRequest(zipcode, cart.orderFormId)
        var url = "https://mobile.shop.example/b2c-ecommerce/api/v3/_checkout/_shipping/_simulate"
        val listener = Response.Listener<JSONObject> { response ->
            if (response != null) {
                try {
                    val gson = Gson()
                    // Reads the slas array directly from the raw reply with JsonParser, rather
                    // than parsing the whole reply into a model.
                    val slas = JsonParser().parse(response.toString()).asJsonObject
                        .getAsJsonArray("slas")
                    val shippings = ArrayList<CartShippingViewModel>()
                    // Converts each SLA through SlaItemDTO, keeping the server's order, since
                    // entry i is inserted at position i.
                    slas.forEachIndexed { index, sla ->
                        shippings.add(index, gson.fromJson(sla, SlaItemDTO::class.java).toCartShippingViewModel())
                    }
                    // Stores the simulated options on the session cart's totalizers and saves the
                    // cart; if totalizers is null, the list is dropped but the cart is still
                    // saved.
                    cart.totalizers?.shippings = shippings
                    SessionManager.getInstance(context).cart = cart
                    // A non-empty message turns the reply into an error that carries that message,
                    // even though the shipping options were already saved above.
                    if (response.has("message") && response.getString("message").isNotEmpty()) {
                        if (response.has("message") && response.getString("message").isNotEmpty()) {
                            sendAppError(response.getString("message"), url, callback)
                        } else {
                            sendAppError(context.getString(R.string.error_unknown), url, callback)
                        }
                    } else {
                        // The callback receives the totalizers object, which may be null.
                        callback.onSuccess(cart.totalizers)
                    }
                } catch (e: Exception) {
                    // The error reporting is itself wrapped, so an exception thrown while
                    // reporting is also sent to TrackingError and the generic error is attempted
                    // once more.
                    try {
                        TrackingError.send(e)
                        sendAppError(context.getString(R.string.error_unknown), url, callback)
                    } catch (e1: Exception) {
                        TrackingError.send(e1)
                        sendAppError(context.getString(R.string.error_unknown), url, callback)
                    }
                }
            } else {
                sendAppError(context.getString(R.string.error_unknown), url, callback)
            }
        }
        var errorListener: Response.ErrorListener = makeErrorListener(context, url, jBody, callback)
        val request = GetSimulateShippingRequest(url,
            jBody,
            this,
            context,
            listener,
            errorListener)

        request.setTag(tagGetSimulateShipping)
        addToQueue(context, request)
    }

    /**
     * Produces {postalCode, country, orderFormId}; a null orderFormId removes that key, because
     * org.json drops null values on put.
     */
    private fun serializeShippingRequest(zipcode: String, orderFormId: String?): JSONObject {
        val jsonBody = JSONObject()

        try {
            jsonBody.put("postalCode", zipcode)
            jsonBody.put("country", COUNTRY)
            jsonBody.put("orderFormId", orderFormId)
        } catch (e: JSONException) {
            TrackingError.send(e)
        }

        return jsonBody
    }

    fun getDiscountCouponTotalizer(
        context: Context,
        code: String,
        callback: ServerCallback.BackCart
    ) {
        val cart: CartModel = SessionManager.getInstance(context).cart ?: return
        val url = "https://mobile.shop.example/b2c-ecommerce/api/v3/_checkout/_orderForm/${cart.orderFormId}/_cart/_coupons"
        // The body is {"coupon": code}; a put failure is only reported, and the request is still
        // sent.
        val jBody = JSONObject()

        try {
            jBody.put("coupon", code)
        } catch (e: JSONException) {
            TrackingError.send(e)
        }

        // Writes into the session cart object read before the request, not into a freshly read
        // one.
        val listener = Response.Listener<JSONObject> { response ->
            if (response != null) {
                try {
                    val cartResponse = Gson().fromJson(response.toString(), CartModel::class.java)
                    // An empty message means the coupon was accepted: the flag is set and the
                    // applied code is taken from discountCoupon. A non-empty message is stored for
                    // display and clears the flag. getString throws when the key is missing, which
                    // lands in the catch below.
                    if (response.getString("message").isEmpty()) {
                        cart.messageDiscount = ""
                        cart.isHasDiscount = true
                        cart.discountCoupon = response.getString("discountCoupon")
                    } else {
                        cart.messageDiscount = response.getString("message")
                        cart.isHasDiscount = false
                    }
                    // Totals, order form id and items are copied from the reply in both branches.
                    // The session is written directly rather than through updateCart, so
                    // bagProducts and lastAddedItem are untouched.
                    cart.totalizers = cartResponse.totalizers
                    cart.orderFormId = cartResponse.orderFormId
                    cart.items = cartResponse.items
                    SessionManager.getInstance(context).cart = cart
                    callback.onSuccess(cart, null)
                } catch (e: Exception) {
                    TrackingError.send(e)
                    sendAppError(context.getString(R.string.error_unknown), url, callback)
                }
            } else {
                sendAppError(context.getString(R.string.error_unknown), url, callback)
            }
        }
        val errorListener: Response.ErrorListener = makeErrorListener(context, url, jBody, callback)
        val request = GetDiscountCouponTotalizerRequest(
            url,
            jBody,
            this,
            context,
            listener,
            errorListener
        )

        request.setTag(tagGetDiscountCouponTotalizer)
        addToQueue(context, request)
    }

    fun deleteDiscountCouponTotalizer(context: Context, callback: ServerCallback.BackCart) {
        val cart: CartModel? = SessionManager.getInstance(context).cart
        if (cart == null) return

        val url = "https://mobile.shop.example/b2c-ecommerce/api/v3/_checkout/_orderForm/" + cart.orderFormId + "/_cart/_coupons"
        val jBody = JSONObject()

        try {
            // Uses the same endpoint and body shape as getDiscountCouponTotalizer, with an empty
            // coupon value.
            jBody.put("coupon", "")
        } catch (e: JSONException) {
            TrackingError.send(e)
        }

        val listener = Response.Listener<JSONObject> { response ->
            if (response != null) {
                try {
                    val cartResponse = Gson().fromJson(response.toString(), CartModel::class.java)
                    // Both branches clear isHasDiscount; a non-empty server message is stored as
                    // the fixed text removed instead of the message itself.
                    if (response.getString("message").isEmpty()) {
                        cart.messageDiscount = ""
                        cart.isHasDiscount = false
                    } else {
                        cart.messageDiscount = "removed"
                        cart.isHasDiscount = false
                    }
                    // Unlike the apply path, orderFormId is not copied from the reply here.
                    cart.discountCoupon = response.getString("discountCoupon")
                    cart.totalizers = cartResponse.totalizers
                    cart.items = cartResponse.items
                    SessionManager.getInstance(context).cart = cart
                    callback.onSuccess(cart, null)
                } catch (e: Exception) {
                    TrackingError.send(e)
                    sendAppError(context.getString(R.string.error_unknown), url, callback)
                }
            } else {
                sendAppError(context.getString(R.string.error_unknown), url, callback)
            }
        }
        val errorLister: Response.ErrorListener = makeErrorListener(context, url, jBody, callback)
        val request = DeleteDiscountCouponTotalizerRequest(url,
                jBody,
                this,
                context,
                listener,
                errorLister)

        request.setTag(tagDeleteDiscountCouponTotalizer)
        addToQueue(context, request)
    }

    fun removeItemById(
        context: Context,
        cart: CartModel,
        cartItem: CartItemModel,
        callback: ServerCallback.BackCart
    ) {
        // The item to remove is identified only by its itemId in the URL; the request has no body,
        // hence the null body argument below.
        val url = "https://mobile.shop.example/b2c-ecommerce/api/v3/_checkout/_orderForm/${cart.orderFormId}/_cart/_items/${cartItem.itemId}"
        val listener = Response.Listener<JSONObject> { response ->
            if (response != null) {
                val cartResponse = Gson().fromJson(response.toString(), CartModel::class.java)
                // Merges the reply without a newItem, so lastAddedItem is left as it was.
                updateCart(cartResponse, context = context)
                callback.onSuccess(cartResponse, response.optString("message"))
            } else {
                sendAppError(context.getString(R.string.error_unknown), url, callback)
            }
        }
        val errorLister: Response.ErrorListener = makeErrorListener(context, url, null, callback)
        val request = RemoveItemByIdRequest(url, this, context, listener, errorLister)

        request.setTag(tagRemoveItemById)
        addToQueue(context, request)
    }

    fun selectGiftCart(
        context: Context,
        giftCartViewModel: GiftCartViewModel,
        callback: ServerCallback.BackCart
    ) {
        val cart: CartModel = SessionManager.getInstance(context).cart ?: return
        val url = "https://mobile.shop.example/b2c-ecommerce/api/v1/_checkout/_orderForm/${cart.orderFormId}/_giftitem"
        val jBody = JSONObject()
        // selectedGift is a single object, not an array; when no gift is selected it stays empty
        // and is still sent under selectedGifts.
        val selectedGift = JSONObject()

        try {
            jBody.put("id", giftCartViewModel.id)

            // Only the first selected gift is sent
            for (i in giftCartViewModel.availableGifts.indices) {
                if (giftCartViewModel.availableGifts[i].isSelected) {
                    selectedGift.put(
                        "itemId",
                        giftCartViewModel.availableGifts[i].itemId
                    )
                    selectedGift.put("seller", giftCartViewModel.availableGifts[i].seller)
                    break
                }
            }

            jBody.put("selectedGifts", selectedGift)
        } catch (e: JSONException) {
            TrackingError.send(e)
        }

        val listener = Response.Listener<JSONObject> { response ->
            if (response != null) {
                try {
                    // On success the callback gets the session cart as it was before the request;
                    // the reply body is not merged into it.
                    if (response.getString("message").isEmpty()) {
                        callback.onSuccess(cart, null)
                    } else {
                        sendAppError(response.getString("message"), url, callback)
                    }
                } catch (e: Exception) {
                    TrackingError.send(e)
                    sendAppError(context.getString(R.string.error_unknown), url, callback)
                }
            } else {
                sendAppError(context.getString(R.string.error_unknown), url, callback)
            }
        }
        val errorListener: Response.ErrorListener = makeErrorListener(context, url, jBody, callback)
        val request = SelectGiftCartRequest(url, jBody, this, context, listener, errorListener)

        request.setTag(tagSelectGiftCart)
        addToQueue(context, request)
    }

    fun getCheckoutPayment(context: Context, callback: ServerCallback.BackPayment) {
        val cart: CartModel = SessionManager.getInstance(context).cart ?: return
        val url = "https://mobile.shop.example/b2c-ecommerce/api/v2/_checkout/_orderForm/${cart.orderFormId}/_cart/_payments"
        val listener = Response.Listener<JSONObject> { response ->
            if (response != null) {
                try {
                    val gson = Gson()
                    // paymentData is read twice, once as a JSONObject to reach availableAccounts
                    // and once as a string for PaymentModel; the accounts and the top-level
                    // totalizers are then set on the model explicitly.
                    val jPaymentData = response.getJSONObject("paymentData")
                    val payment = gson.fromJson(response.getString("paymentData").toString(), PaymentModel::class.java)
                    val accounts = gson.fromJson(
                        jPaymentData.getString("availableAccounts").toString(),
                        Array<CardViewModel>::class.java
                    )
                    val totalizers = gson.fromJson(
                        response.getString("totalizers").toString(),
                        CartTotalizersViewModel::class.java
                    )
                    payment.availableAccounts = listOf(*accounts)
                    payment.totalizers = totalizers
                    callback.onSuccess(payment)
                } catch (e: Exception) {
                    TrackingError.send(e)
                    sendAppError(context.getString(R.string.error_unknown), url, callback)
                }
            } else {
                sendAppError(context.getString(R.string.error_unknown), url, callback)
            }
        }
        val errorListener: Response.ErrorListener = makeErrorListener(context, url, null, callback)
        val request = GetCheckoutPaymentRequest(url, this, context, listener, errorListener)

        // Precondition: context must be an AppCompatActivity, otherwise this cast throws
        // ClassCastException. An expired session is handled by RequireLoginOnSessionExpired for
        // the CART flow.
        request.onSessionExpired = (
            RequireLoginOnSessionExpired(
                context as AppCompatActivity,
                OnSessionExpired.Flow.CART
            )
        )

        request.setTag(tagGetCheckoutPayment)
        addToQueue(context, request)
    }

    fun paymentTwoCard(
        onDismissListener: AskLoginOnSessionExpired.DismissListener, context: Context, lCard: List<CardViewModel>?, callback: ServerCallback.BackPayment
    ) {
        val cart: CartModel = SessionManager.getInstance(context).cart ?: return
        val url = "https://mobile.shop.example/b2c-ecommerce/api/v2/_checkout/_orderForm/${cart.orderFormId}/_cart/_payments"
        var jBody: JSONObject? = null

        try {
            // Builds the payments body with no gift cards and oneCard set to false, so a single
            // qualifying card is sent twice, and a null lCard yields two entries of payment system
            // 2.
            jBody = getJsonBodyCardPayment(lCard, null, false)
        } catch (e: Exception) {
            Log.e(TAG_LOG, e.message)
            sendAppError(context.getString(R.string.error_unknown), url, callback)
            return
        }

        // getJsonBodyCardPayment returns null only when it added no key; with oneCard false it
        // always adds payments.
        if(jBody != null) {
            val listener = Response.Listener<JSONObject> { response ->
                if (response != null) {
                    try {
                        val gson = Gson()
                        val payment = gson.fromJson(response.getString("paymentData").toString(), PaymentModel::class.java)
                        // The returned PaymentModel is completed with the reply's top-level
                        // totalizers; the session cart is not updated.
                        payment.totalizers = gson.fromJson(
                            response.getString("totalizers").toString(),
                            CartTotalizersViewModel::class.java
                        )
                        callback.onSuccess(payment)
                    } catch (e: Exception) {
                        TrackingError.send(e)
                        sendAppError(context.getString(R.string.error_unknown), url, callback)
                    }
                } else {
                    sendAppError(context.getString(R.string.error_unknown), url, callback)
                }
            }
            val errorListener: Response.ErrorListener = makeErrorListener(context, url, null, callback)
            val request = PaymentTwoCardRequest(url, jBody, this, context, listener, errorListener)
            // An expired session asks for login in the two-card save flow and reports dismissal to
            // onDismissListener.
            val onSessionExpired: AskLoginOnSessionExpired = AskLoginOnSessionExpired(
                context as AppCompatActivity,
                OnSessionExpired.Flow.CART_PAYMENT_TWO_CARD_SAVE,
                onDismissListener
            )

            request.setTag(tagPaymentTwoCard)
            request.onSessionExpired = (onSessionExpired)
            addToQueue(context, request)
        } else {
            sendAppError(context.getString(R.string.error_unknown), url, callback)
        }
    }

    /**
     * Builds the payments array for the payments endpoints. Put failures are not caught here, so
     * callers wrap the call in try. Only accounts that are selected, or that have payment system
     * 6, get an entry.
     */
    @Throws(JSONException::class)
    private fun getJsonBodyCardPayment(lCard: List<CardViewModel>?, lGiftCardViewModel: List<GiftCardViewModel>?, oneCard: Boolean): JSONObject? {
        val json = JSONObject()
        val jPayments = JSONArray()

        if (lCard != null) {
            lCard.indices.forEach { i ->
                val jCard = JSONObject()
                if (lCard[i].isSelected || lCard[i].paymentSystem == "6") {
                    jCard.put("accountId", lCard[i].accountId)

                    // When gift cards are present and their usedValue total covers this card's
                    // value, paymentSystem is sent as an empty string. Example: gift values 30 +
                    // 20 = 50 against a card value of 50 gives an empty string, while against 80
                    // the card keeps its own system.
                    val system = when {
                        lGiftCardViewModel == null || lGiftCardViewModel.isEmpty() -> {
                            lCard[i].paymentSystem
                        }
                        else -> {
                            var valueGiftWith = 0.0
                            lGiftCardViewModel.forEach { giftcard ->
                                valueGiftWith += giftcard.usedValue
                            }
                            if (valueGiftWith >= lCard[i].value) {
                                ""
                            } else {
                                lCard[i].paymentSystem
                            }
                        }
                    }
                    // check is true when exactly two accounts in the whole list are selected, or
                    // when the caller passed oneCard; it is recomputed for every entry but is the
                    // same for all of them.
                    val paymentWithIsSelected = lCard.filter { it.isSelected }
                    val check = (paymentWithIsSelected.size == 2) || oneCard
                    jCard.put("paymentSystem", system)

                    // System 6 is always sent as one installment whose installment value equals
                    // the full value.
                    if (lCard[i].paymentSystem == "6") {
                        jCard.put("installments", "1")
                        jCard.put("value", lCard[i].value)
                        jCard.put("installmentsValue", lCard[i].value)
                    }
                    else if (lCard[i].paymentSystem == "125"){
                        val amount = lCard[i].value
                        jCard.put("group", "instantPaymentPaymentGroup")
                        jCard.put("installments", "1")
                        jCard.put("installmentsInterestRate", 0)
                        jCard.put("installmentsValue", amount)
                        jCard.put("paymentSystemName", "Pix")
                        jCard.put("referenceValue", amount)
                        jCard.put("value", amount)
                    }
                    else if (check) {
                        // Precondition: cardNumber must have at least six characters, otherwise
                        // substring throws, which both callers catch as a generic error.
                        jCard.put("bin", lCard[i].cardNumber.substring(0 ,6))
                        jCard.put("holderName", lCard[i].holderName)
                        jCard.put("cardNumber", lCard[i].cardNumber)
                        jCard.put("validationCode", lCard[i].validationCode)
                        jCard.put("dueDate", lCard[i].dueDate)
                        jCard.put("document", lCard[i].document)
                        // A value of exactly 0.0 is sent as 1, and installments are added only
                        // when positive.
                        jCard.put("value", if (lCard[i].value == 0.0) 1 else lCard[i].value)
                        if (lCard[i].installments > 0) {
                            jCard.put("installments", lCard[i].installments)
                            jCard.put("installmentsValue", lCard[i].installmentsValue)
                        }
                    }

                    jPayments.put(jCard)
                }
            }

            // A single payment is sent twice when the request is not for one card
            if ((jPayments.length() == 1) && !oneCard) {
                jPayments.put(jPayments[0])

            }
            json.put("payments", jPayments)
        }

        // With no card list and oneCard false, the same object with payment system 2 is put twice.
        if (lCard == null && !oneCard) {
            val giftCard = JSONObject()
            giftCard.put("paymentSystem", "2")
            jPayments.put(giftCard)
            jPayments.put(giftCard)

            json.put("payments", jPayments)
        }

        // The result is null only when no key was added, which happens when lCard is null and
        // oneCard is true.
        if (json.length() > 0) {
            return json
        }

        return null
    }

    fun postCheckoutTransaction(
        onDismissListener: AskLoginOnSessionExpired.DismissListener,
        context: Context,
        callback: ServerCallback.BackCart
    ) {
        // Requests an access token and passes a PostCheckoutTransactionCallback that holds the
        // context, this controller, the dismiss listener and the callback.
        getAccessToken(context, PostCheckoutTransactionCallback(
            context, this, onDismissListener, callback
        ))
    }

    /**
     * Performs the order request with a flag and token obtained beforehand; both go unchanged into
     * PostCheckoutTransactionRequest.
     */
    internal fun postCheckoutTransaction(
        onDismissListener: AskLoginOnSessionExpired.DismissListener,
        context: Context,
        callback: ServerCallback.BackCart,
        useSensedia: Boolean,
        accessToken: String
    ) {
        val cart: CartModel? = SessionManager.getInstance(context).cart

        if (cart == null) return


        // Both URL and body come from the session, so the cart and the accountCheckout list must
        // already hold the chosen payment.
        val url = getUrlPostCheckoutTransaction(context)
        val jBody = getJsonPostCheckoutTransaction(context)
        val listener = Response.Listener<JSONObject> { response ->
            if (response != null) {
                try {
                    val gson = Gson()
                    // A non-empty message means the order failed. When it contains the
                    // order-not-confirmed phrase, a Payment Fail line is also logged to
                    // Crashlytics before the error callback.
                    if (response.has("message") && response.getString("message").isNotEmpty()) {
                        if (response.getString("message").contains("o pedido n\u00e3o foi confirmado")) {
                            FirebaseCrashlytics.getInstance().log("Payment Fail")
                        }
                        sendAppError(response.getString("message"), url, callback)
                    } else {
                        val cartResponse = gson.fromJson(response.toString(), CartModel::class.java)
                        // The success path updates the session cart rather than adopting the
                        // reply: order id, payments and transactions are copied across from
                        // paymentData.
                        val sessionCart = SessionManager.getInstance(context).cart
                        sessionCart.orderId = cartResponse.orderId
                        val jPaymentData = response.getJSONObject("paymentData")
                        val payments = gson.fromJson(
                            jPaymentData.getString("payments").toString(),
                            Array<PaymentModel>::class.java
                        )
                        sessionCart.lPayments = listOf(*payments)
                        val transactions = gson.fromJson(
                            jPaymentData.getString("transactions").toString(),
                            Array<Transactions>::class.java
                        )
                        sessionCart.transactions = transactions?.toList()
                        // When the reply's totalizers lack values, the previous session values are
                        // kept.
                        if (cartResponse.totalizers?.values == null) {
                            cartResponse.totalizers?.values = sessionCart.totalizers?.values
                        }
                        sessionCart.totalizers = cartResponse.totalizers
                        sessionCart.metrics = cartResponse.metrics
                        // Deliveries are replaced only when the reply contains them.
                        if (cartResponse.deliveries != null) {
                            sessionCart.deliveries = cartResponse.deliveries
                        }
                        // updateCart stores the cart and refreshes the bag count; pix is set
                        // afterwards and the cart is stored again on the next line.
                        updateCart(sessionCart, context = context)
                        sessionCart.pix = cartResponse.pix
                        SessionManager.getInstance(context).cart = sessionCart
                        // Copies additionalInfo from delivered home items onto the cart items with
                        // the same id; this runs after the cart was stored above.
                        cartResponse.deliveries?.home?.forEach { seller ->
                            seller?.items?.forEach { item ->
                                for (cartItem in sessionCart.items) {
                                    if (cartItem.itemId == item.id) {
                                        cartItem.additionalInfo = item.additionalInfo
                                    }
                                }
                            }
                        }
                        // The purchase is reported to tracking before the callback receives the
                        // session cart.
                        trackingUtils.purchase(sessionCart)
                        callback.onSuccess(sessionCart, null)
                    }
                } catch (e: Exception) {
                    TrackingError.send(e)
                    sendAppError(context.getString(R.string.error_unknown), url, callback)
                }
            } else {
                sendAppError(context.getString(R.string.error_unknown), url, callback)
            }
        }
        val errorListener: Response.ErrorListener = makeErrorListener(context, url, jBody, callback)
        val request = PostCheckoutTransactionRequest(url, jBody, this, context, useSensedia, accessToken, listener, errorListener)
        val onSessionExpired: AskLoginOnSessionExpired = AskLoginOnSessionExpired(
            context as AppCompatActivity,
            OnSessionExpired.Flow.CART,
            onDismissListener
        )

        // A dedicated retry policy replaces the request's default one.
        request.setRetryPolicy(CeaTransactionRetryPolicy())
        request.onSessionExpired = (onSessionExpired)
        request.setTag(tagPostCheckoutTransaction)
        addToQueue(context, request)
    }

    @Deprecated("This method is not working and should be migrated to HOST_SENSEDIA endpoint")
    fun legacyDeleteAccount(
        onDismissListener: AskLoginOnSessionExpired.DismissListener, context: Context, accountId: String,
        callback: ServerCallback.BackBoolean
    ) {
        val cart = SessionManager.getInstance(context).cart ?: return

        val url = "https://mobile.shop.example/b2c-ecommerce/api/v2/_checkout/_orderForm/${cart.orderFormId}/_cart/_payments/_card/${accountId}"
        // Reports true for any non-null reply and false for null; network failures go through the
        // error listener.
        val listener = Response.Listener<JSONObject> { response ->
            if (response != null) {
                callback.onSuccess(true)
            } else {
                callback.onSuccess(false)
            }
        }
        val errorListener = makeErrorListener(context, url, null, callback)
        val request = LegacyDeleteAccountRequest(url, this, context, listener, errorListener)

        request.setTag(tagDeleteAccount)
        request.onSessionExpired = (
            AskLoginOnSessionExpired(
                context as AppCompatActivity, OnSessionExpired.Flow.CART_PAYMENT_REMOVE, onDismissListener
            )
        )

        addToQueue(context, request)
    }

    /**
     * Does nothing, and never calls back, when there is no session cart. Otherwise it requests an
     * access token with a DeleteAccountCallback that carries the account id, this controller, the
     * context, the callback and the session manager.
     */
    fun deleteAccountSensedia(context: Context, accountId: String, callback: ServerCallback.BackBoolean) {
        val sessionManager = SessionManager.getInstance(context)

        if (sessionManager.cart != null) {
            getAccessToken(context, DeleteAccountCallback(
                accountId, this, context, callback, sessionManager
            ))
        }
    }

    /**
     * Save Credit Card
     *
     */
    fun saveCard(
        onDismissListener: AskLoginOnSessionExpired.DismissListener, context: Context, lCardViewModel: List<CardViewModel>,
        giftCards: List<GiftCardModel>?, callback: ServerCallback.BackPayment
    ) {
        val cart: CartModel = SessionManager.getInstance(context).cart
        val url = "https://mobile.shop.example/b2c-ecommerce/api/v2/_checkout/_orderForm/${cart.orderFormId}/_cart/_payments"
        val jBody = JSONObject()
        val arrPayments = JSONArray()

        try {
            // Each card serializes itself with toJson; the payments key is added only when there
            // is at least one card.
            lCardViewModel.indices.forEach { i ->
                arrPayments.put(lCardViewModel[i].toJson())
            }
            if(arrPayments.length() > 0) {
                jBody.put("payments", arrPayments)
            }
            // Gift cards are added under giftcards only when the list is non-null and not empty.
            if(giftCards != null && giftCards.isNotEmpty()) {
                val arrGiftcards = JSONArray()
                giftCards.indices.forEach { i ->
                    arrGiftcards.put(giftCards[i].toJson())
                }
                jBody.put("giftcards", arrGiftcards)
            }
        } catch (e: Exception) {
            TrackingError.send(e)
        }

        val listener = Response.Listener<JSONObject> { response ->
            if (response != null) {
                try {
                    // The callback receives only the parsed paymentData; the session cart is not
                    // updated.
                    callback.onSuccess(
                        Gson().fromJson(response.getString("paymentData").toString(), PaymentModel::class.java)
                    )
                } catch (e: Exception) {
                    TrackingError.send(e)
                    sendAppError(context.getString(R.string.error_unknown), url, callback)
                }
            } else {
                sendAppError(context.getString(R.string.error_unknown), url, callback)
            }
        }
        val errorListener: Response.ErrorListener = makeErrorListener(context, url, jBody, callback)
        val request = SaveCardRequest(url, jBody, this, context, listener, errorListener)
        // An expired session asks for login in the card-save flow and reports dismissal to
        // onDismissListener.
        val onSessionExpired: AskLoginOnSessionExpired = AskLoginOnSessionExpired(
            context as AppCompatActivity,
            OnSessionExpired.Flow.CART_PAYMENT_SAVE,
            onDismissListener
        )

        request.setTag(tagSaveCard)
        request.onSessionExpired = (onSessionExpired)
        addToQueue(context, request)
    }

    /**
     * Lists the oldCart items whose itemId does not appear in newCart. Example: old {A x2, B x1}
     * and new {B} gives one entry with id A and quantity 2; a null seller removes the seller key.
     */
    private fun createRequestProductsList(oldCart: CartModel, newCart: CartModel): JSONObject {
        val body = JSONObject()
        val items = JSONArray()
        for (item in oldCart.items) {
            val indexToFind = newCart.items.firstOrNull { itemNewCart ->
                itemNewCart.itemId == item.itemId
            }
            if (indexToFind == null) {
                val jsonItem = JSONObject()
                jsonItem.put("id", item.itemId)
                jsonItem.put("quantity", item.quantity)
                jsonItem.put("seller", item.seller?.sellerId)
                items.put(jsonItem)
            }
        }
        body.put("items", items)
        return body
    }

    /**
     * Maps the SLA fields one to one; shippingEstimateDesc and priceText become the formatted
     * estimate and price.
     */
    private fun SlaItemDTO.toCartShippingViewModel(): CartShippingViewModel {
        val cartShipping = CartShippingViewModel()
        cartShipping.name = name
        cartShipping.shippingEstimate = shippingEstimate
        cartShipping.shippingEstimateFormatted = shippingEstimateDesc
        cartShipping.price = price
        cartShipping.priceFormatted = priceText
        cartShipping.sellerName = sellerName
        return cartShipping
    }

    /**
     * Update the session cart and/or set the last added item
     *
     * @param cartNew New cart data
     * @param newItem (not set by all callers)
     * @param context Context
     * @param updateAll replace the whole cart or just update the required fields
     */
    fun updateCart(
        cartNew: CartModel,
        newItem: CartItemModel? = null,
        context: Context,
        updateAll: Boolean = false
    ) {
        val cart = SessionManager.getInstance(context).cart

        // The partial merge mutates the session cart in place. Totals, items and metrics always
        // take the new values, even null, while paymentData, orderFormId and orderId keep their
        // old values when the new ones are null.
        val updatedCart = if (!updateAll) {
            cart.apply {
                paymentData = cartNew.paymentData ?: paymentData
                totalizers = cartNew.totalizers
                items = cartNew.items
                orderFormId = cartNew.orderFormId ?: orderFormId
                metrics = cartNew.metrics
                orderId = cartNew.orderId ?: orderId
            }
        } else {
            // A full replace keeps only what cartNew carries, so local fields such as the coupon
            // message come from cartNew as well.
            cartNew
        }

        newItem?.let {
            updatedCart.lastAddedItem = newItem
        }

        // The cart is stored before the discount flag is set on the same object below.
        SessionManager.getInstance(context).cart = updatedCart
        // A positive discountsValue sets isHasDiscount; zero or a null value never clears it here.
        if ((updatedCart.totalizers?.discountsValue ?: 0.0) > 0.0) {
            updatedCart.isHasDiscount = true
        }
        // In self-checkout the bag product count is left unchanged.
        if (!SessionManager.getInstance(context).isSelfCheckout) {
            //Atualiza number-view bag dos produtos
            val setNumberCartItems = SessionManager.getInstance(context)
            setNumberCartItems.bagProducts = updatedCart.getTotalItens()
        }
    }

    /**
     * Save the checkout profile of the current cart
     */
    fun saveCheckoutProfile(context: Context, callback: ServerCallback.BackBoolean) {
        // The region supplies the order form id; without a session cart or region, the method
        // returns and the callback is never called.
        val region = SessionManager.getInstance(context).cart?.parseRegion(context)

        if (region == null) return

        val url = "https://mobile.shop.example/b2c-ecommerce/api/v2/_checkout/_orderForm/${region.orderFormId}/_cart/_profile"
        // Reports true for any non-null reply and false for null; the request has no body.
        val listener = Response.Listener<JSONObject> { response ->
            if (response != null) {
                callback.onSuccess(true)
            } else {
                callback.onSuccess(false)
            }
        }
        val errorListener: Response.ErrorListener = makeErrorListener(context, url, null, callback)
        val request = SaveCheckoutProfileRequest(url, this, context, listener, errorListener)
        // Precondition: context must be an AppCompatActivity for this cast. An expired session
        // requires login in the CART flow.
        request.onSessionExpired = (RequireLoginOnSessionExpired(context as AppCompatActivity,
            OnSessionExpired.Flow.CART))

        request.setTag(tagSaveCheckoutProfile)
        addToQueue(context, request)
    }

    internal fun saveCheckoutPayment(
        askOnSessionExpired: AskLoginOnSessionExpired,
        context: Context,
        lAccountCheckout: List<CardViewModel>,
        lCreditViewModel: List<CreditViewModel>,
        lGiftCardViewModel: List<GiftCardViewModel>,
        useSensedia: Boolean,
        accessToken: String,
        callback: ServerCallback.BackPayment
    ){
        val cart: CartModel? = SessionManager.getInstance(context).cart
        if (cart == null) return

        // The flag selects the payments API path over the v2 cart payments path; both use the
        // session orderFormId.
        val url = if (useSensedia){
            "https://api.shop.example/digital-shop/v1/payments/${cart.orderFormId}/methods"
        } else {
            "https://mobile.shop.example/b2c-ecommerce/api/v2/_checkout/_orderForm/${cart.orderFormId}/_cart/_payments"
        }

        var jBody: JSONObject?  = null
        try {
            // oneCard is true only when exactly one account is selected. That turns off
            // duplication of a single payment and lets its card details be sent.
            jBody = getJsonBodyCardPayment(lAccountCheckout, lGiftCardViewModel, validateSelectedCards(lAccountCheckout))
            val validCredits = !lCreditViewModel.isEmpty()
            if (validCredits) {
                val jCredit = JSONObject()
                val jCredits = JSONArray()
                lCreditViewModel.indices.forEach { i ->
                    jCredits.put(lCreditViewModel[i].toJson())
                }
                jCredit.put("creditsList", jCredits)
                // Credits and gift cards are added only when their lists are not empty; jBody?.
                // skips them if the builder returned null.
                jBody?.put("credits", jCredit)
            }
            val validGiftCards = !lGiftCardViewModel.isEmpty()
            if (validGiftCards) {
                val jGiftCards = JSONArray()
                lGiftCardViewModel.indices.forEach { i ->
                    jGiftCards.put(lGiftCardViewModel[i].toJson())
                }
                jBody?.put("giftcards", jGiftCards)
            }
        } catch (e: Exception) {
            TrackingError.send(e)
            sendAppError(context.getString(R.string.error_unknown), url, callback)
            return
        }
        // A null body, or any build exception above, ends in a generic error without a request.
        if (jBody != null) {
            val listener = Response.Listener<JSONObject> { response ->
                if (response != null) {
                    try {
                        // An empty message means success. Payment data and totals from the reply
                        // are copied into the session cart before the callback gets the parsed
                        // paymentData; a non-empty message is passed on as the error.
                        if (response.getString("message").toString().isEmpty()) {
                            val gson = Gson()
                            val cartResponse = gson.fromJson(response.toString(), CartModel::class.java)
                            val sessionCart = SessionManager.getInstance(context).cart
                            sessionCart.paymentData = cartResponse.paymentData
                            sessionCart.totalizers = cartResponse.totalizers
                            SessionManager.getInstance(context).cart = sessionCart
                            callback.onSuccess(
                                gson.fromJson(response.getString("paymentData").toString(), PaymentModel::class.java)
                            )
                        } else {
                            sendAppError(response.getString("message"), url, callback)
                        }
                    } catch (e: Exception) {
                        TrackingError.send(e)
                        sendAppError(context.getString(R.string.error_unknown), url, callback)
                    }
                } else {
                    sendAppError(context.getString(R.string.error_unknown), url, callback)
                }
            }
            val errorListener: Response.ErrorListener = makeErrorListener(context, url, jBody, callback)
            val request = SaveCheckoutPaymentRequest(url, jBody, this, context, useSensedia, accessToken, listener, errorListener)

            request.setTag(tagSaveCheckoutPayment)
            // Uses the session-expiry handler supplied by the caller instead of building one here.
            request.onSessionExpired = (askOnSessionExpired)
            addToQueue(context, request)
        } else {
            sendAppError(context.getString(R.string.error_unknown), url, callback)
        }
    }

    fun saveCheckoutPayment(
        askOnSessionExpired: AskLoginOnSessionExpired,
        context: Context,
        lAccountCheckout: List<CardViewModel>,
        lCreditViewModel: List<CreditViewModel>,
        lGiftCardViewModel: List<GiftCardViewModel>,
        callback: ServerCallback.BackPayment
    ) {
        // Pix payments request an access token first
        val pix = lAccountCheckout.any { it.paymentSystem == "125" && it.isSelected}

        // Pix goes through getAccessToken with a SaveCheckoutPaymentCallback that holds all the
        // arguments.
        if (pix) {
            getAccessToken(context, SaveCheckoutPaymentCallback(
                context, this, askOnSessionExpired, lAccountCheckout, lCreditViewModel, lGiftCardViewModel, callback
            ))
        } else {
            // Non-Pix payments call the internal overload directly with the flag off and an empty
            // token.
            saveCheckoutPayment(askOnSessionExpired, context, lAccountCheckout, lCreditViewModel, lGiftCardViewModel, false, "", callback)
        }
    }

    /**
     * Update the installments of the cart payments
     */
    fun updateInstallments(
        context: Context,
        cart: CartModel,
        installments: Int,
        isTwoCards: Boolean,
        callback: ServerCallback.BackPayment
    ) {
        // The body is {installments, twoCards}; the whole reply is parsed as a PaymentModel, and
        // the session cart is not updated.
        val url = "https://mobile.shop.example/b2c-ecommerce/api/v3/_checkout/_orderForm/${cart.orderFormId}/_cart/_payments/_installments"
        val jsonBody = JSONObject()

        jsonBody.put("installments", installments)
        jsonBody.put("twoCards", isTwoCards)

        val listener = Response.Listener<JSONObject> { response ->
            if (response != null) {
                callback.onSuccess(Gson().fromJson(response.toString(), PaymentModel::class.java))
            } else {
                sendAppError(context.getString(R.string.error_unknown), url, callback)
            }
        }
        val errorListener: Response.ErrorListener = makeErrorListener(context, url, null, callback)
        val request = UpdateInstallmentsRequest(url, jsonBody, this, context, listener, errorListener)

        request.setTag(tagUpdateInstallments)
        addToQueue(context, request)
    }

    /**
     * Validate that one and only one card is selected
     */
    private fun validateSelectedCards(lAccountCheckout: List<CardViewModel>): Boolean {
        // Examples: [selected, unselected] gives true; two selected accounts, or none, give false.
        return lAccountCheckout.count { it.isSelected } == 1
    }

    companion object {
        private const val ACCESS_TOKEN_REQUEST_TRY_LIMIT = 1
        /**
         * The country code sent with every shipping simulation.
         */
        private const val COUNTRY = "BRA"
        /**
         * The tag used for Log.e output in this controller.
         */
        private const val TAG_LOG = "CartController"
    }
}
