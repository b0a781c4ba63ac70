/*
 * Builds the HTTP header maps sent with API calls from the current session state: app key, user
 * token, app version, device and Firebase ids, session id, cookie and cart type. The two companion
 * builders read SessionManager.getInstance(context) on every lookup and only add the token headers
 * when a token exists. The instance method get reads the SessionManager given at construction,
 * adds a screen resolution header and then drops every header whose value is empty. All three
 * apply the self-checkout block before the pre-venda block, so pre-venda decides cart-type when
 * both flags are set.
 */
package com.cysario.appcea.refactoring.platform.network

import android.content.Context
import android.text.TextUtils
import com.google.firebase.iid.FirebaseInstanceId
import com.cysario.appcea.ui.activity.gamification.util.ScreenHelper
import com.cysario.appcea.util.Log
import com.cysario.appcea.util.SessionManager

class SessionHeaders(private val session: SessionManager) {

    companion object {
        private const val FEATURE_API_KEY = "apiKey"

        /**
         * Each field is read from the SessionManager singleton at call time, so the result
         * reflects the session as it is when the request is built.
         */
        fun getCommonHeaders(context: Context): Map<String, String> {
            val headers: MutableMap<String, String> = HashMap()
            headers["Content-Type"] = "application/json"
            headers.put("key", SessionManager.getInstance(context).appKey)
            val userToken = SessionManager.getInstance(context).token
            // TextUtils.isEmpty is true for both null and "", so a session without a token sends
            // neither userToken nor token.
            if (!TextUtils.isEmpty(userToken)) {
                headers.put("userToken", userToken)
                headers.put("token", userToken)
            }
            headers.put("appVersion", SessionManager.getInstance(context).appVersion)
            headers.put("deviceOS", SessionManager.getInstance(context).deviceOS)
            headers.put("deviceID", SessionManager.getInstance(context).deviceID)
            // The Firebase token can be null before registration completes; the empty fallback
            // keeps every value in the map a non-null String.
            headers.put("fb-deviceID", FirebaseInstanceId.getInstance().token ?: "")
            headers.put("sessionId", SessionManager.getInstance(context).sessionId)
            headers.put("cookie", SessionManager.getInstance(context).cookieShowcase)

            if (SessionManager.getInstance(context).isSelfCheckout) {
                headers["cart-type"] = "self-checkout"
                headers["sigla-store"] = SessionManager.getInstance(context).selfCheckoutStoreActive?.description
                    ?: ""
            }

            // This runs after the self-checkout block. If both flags are true, cart-type ends as
            // "pre-venda" while sigla-store stays set from the self-checkout block.
            if (SessionManager.getInstance(context).isPreVenda) {
                headers["cart-type"] = "pre-venda"
            }

            // Only the header names are logged, the values carry tokens and cookies
            Log.d(Companion::class.java.simpleName, "Using headers: ${headers.keys}")

            return headers
        }

        /**
         * Puts the same headers as getCommonHeaders, but returns them typed as HashMap for callers
         * that need that type.
         */
        fun getHeaders(context: Context): HashMap<String, String> {
            val headers: MutableMap<String, String> = HashMap()
            headers["Content-Type"] = "application/json"
            headers.put("key", SessionManager.getInstance(context).appKey)
            val userToken = SessionManager.getInstance(context).token
            if (!TextUtils.isEmpty(userToken)) {
                headers.put("userToken", userToken)
                headers.put("token", userToken)
            }
            headers.put("appVersion", SessionManager.getInstance(context).appVersion)
            headers.put("deviceOS", SessionManager.getInstance(context).deviceOS)
            headers.put("deviceID", SessionManager.getInstance(context).deviceID)
            headers.put("fb-deviceID", FirebaseInstanceId.getInstance().token ?: "")
            headers.put("sessionId", SessionManager.getInstance(context).sessionId)
            headers.put("cookie", SessionManager.getInstance(context).cookieShowcase)

            if (SessionManager.getInstance(context).isSelfCheckout) {
                headers["cart-type"] = "self-checkout"
                headers["sigla-store"] = SessionManager.getInstance(context).selfCheckoutStoreActive?.description
                    ?: ""
            }

            if (SessionManager.getInstance(context).isPreVenda) {
                headers["cart-type"] = "pre-venda"
            }

            // Only the header names are logged, the values carry tokens and cookies
            Log.d(Companion::class.java.simpleName, "Using headers: ${headers.keys}")

            // The cast cannot fail because the map was created as a HashMap in this method.
            return headers as HashMap<String, String>
        }
    }

    /**
     * Unlike the companion builders, this puts the token headers unconditionally; an empty token
     * is then removed by the filter below.
     */
    fun get(): Map<String, String> {
        val headers = HashMap<String, String>()

        headers.put("Content-Type", "application/json")
        headers.put("key", session.appKey)
        val token = session.token
        headers.put("userToken", token)
        headers.put("token", token)
        headers.put("appVersion", session.appVersion)
        headers.put("deviceOS", session.deviceOS)
        headers.put("deviceID", session.deviceID)
        headers.put("fb-deviceID", FirebaseInstanceId.getInstance().token ?: "")
        headers.put("sessionId", session.sessionId)
        headers.put("cookie", session.cookieShowcase)

        if (session.isSelfCheckout) {
            headers["cart-type"] = "self-checkout"
            headers["sigla-store"] = session.selfCheckoutStoreActive?.description ?: ""
        }

        if (session.isPreVenda) {
            headers["cart-type"] = "pre-venda"
        }

        // Only this builder adds the resolution header, taken from ScreenHelper at the time of the
        // call.
        headers["resolutionType"] = ScreenHelper.getScreenResolution().resolutionName

        // Headers with empty values are not sent
        return headers.filter {
            // Example: a token of "" and a null store description give userToken, token and
            // sigla-store with empty values, and all three are left out. filter returns a new map,
            // so the local HashMap is not handed out.
            it.value.isNotEmpty()
        }
    }
}
