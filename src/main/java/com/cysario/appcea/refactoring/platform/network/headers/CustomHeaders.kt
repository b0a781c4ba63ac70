/*
 * Builds the HTTP header map for requests from values read off the SessionManager returned by
 * getInstance, plus the Firebase instance token. The commonHeaders getter and getHeaders run the
 * same steps and each builds a fresh HashMap on every call; getHeaders also logs the header names.
 * Token headers are added only when a session token exists, and the cart headers depend on the
 * checkout mode flags.
 */
package com.cysario.appcea.refactoring.platform.network.headers

import android.content.Context
import android.text.TextUtils

import com.google.firebase.iid.FirebaseInstanceId
import com.cysario.appcea.util.Log
import com.cysario.appcea.util.SessionManager

import java.util.HashMap

import org.koin.core.component.KoinComponent

class CustomHeaders(var context: Context) : KoinComponent {

  var sessionManager =
    SessionManager.getInstance(context)

  val commonHeaders: Map<String, String>
    get() {
      val headers =
        HashMap<String, String>()
      headers["Content-Type"] = "application/json"
      headers["key"] = sessionManager.appKey
      val token = sessionManager.token
      // A null or empty token leaves out both userToken and token rather than sending blank
      // values.
      if (!TextUtils.isEmpty(token)) {
        headers["userToken"] = token
        headers["token"] = token
      }
      headers["appVersion"] = sessionManager.appVersion
      headers["deviceOS"] = sessionManager.deviceOS
      headers["deviceID"] = sessionManager.deviceID
      val firebaseToken = FirebaseInstanceId.getInstance().token
      // A null Firebase token is sent as an empty string, so fb-deviceID is always present.
      headers["fb-deviceID"] = firebaseToken ?: ""

      if (sessionManager.isSelfCheckout) {
        headers["cart-type"] = "self-checkout"

        // Falls back to an empty string when there is no active store or it has no description.
        var siglaStore = ""
        sessionManager.selfCheckoutStoreActive?.description?.let {
          siglaStore = it
        }
        headers["sigla-store"] = siglaStore
      }

      // This check runs after self-checkout, so when both flags are set cart-type ends as
      // pre-venda while sigla-store stays in the map.
      if (sessionManager.isPreVenda) {
        headers["cart-type"] = "pre-venda"
      }

      return headers
    }

  fun getHeaders(context: Context): HashMap<String, String> {
    val headers = HashMap<String, String>()

    headers["Content-Type"] = "application/json"

    headers["key"] = sessionManager.appKey

    val token = sessionManager.token

    if (!TextUtils.isEmpty(token)) {
      headers["userToken"] = token
      headers["token"] = token
    }

    headers["appVersion"] = sessionManager.appVersion
    headers["deviceOS"] = sessionManager.deviceOS
    headers["deviceID"] = sessionManager.deviceID

    val firebaseToken = FirebaseInstanceId.getInstance().token
    headers["fb-deviceID"] = firebaseToken ?: ""

    if (sessionManager.isSelfCheckout) {
      headers["cart-type"] = "self-checkout"
      var siglaStore = ""
      sessionManager.selfCheckoutStoreActive?.description?.let {
        siglaStore = it
      }
      headers["sigla-store"] = siglaStore
    }
    if (sessionManager.isPreVenda) {
      headers["cart-type"] = "pre-venda"
    }

    // Only header names are logged; values include tokens and keys.
    Log.d("CustomHeaders", "Using headers: ${headers.keys}")

    return headers
  }
}
