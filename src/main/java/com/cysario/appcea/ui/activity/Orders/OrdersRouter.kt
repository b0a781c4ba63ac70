/*
 * Builds the intent that opens the orders screen. When the remote-config flag is enabled, it opens
 * a web view of ORDERS_URL; otherwise it opens the native MyOrders activity. Both paths pass the
 * back-to-home choice.
 */
package com.cysario.appcea.ui.activity.Orders

import android.content.Context
import android.content.Intent
import br.com.pelnenia.core.remoteConfig.FirebaseRemoteConfigProvider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cysario.appcea.ui.activity.WebViewActivity
import ela.cea.app.common.util.extension.orFalse

class OrdersRouter(remoteConfig: FirebaseRemoteConfigProvider) {

    companion object {
        const val ORDERS_URL = "https://www.store.example/account?webview=true#/pedidos"
    }

    /**
     * Parsed on first access only, so this single instance ignores later remote-config changes.
     */
    val redirectToWebView: MyOrdersWebView? by lazy {
        val type = object : TypeToken<MyOrdersWebView>() {}.type
        return@lazy Gson().fromJson<MyOrdersWebView>(
            remoteConfig.getString("myOrdersWebview"),
            type
        )
    }

    fun getIntentToOrders(
        context: Context,
        backToHome: Boolean = false
    ): Intent {
        val ordersIntent = if (redirectToWebView?.enable.orFalse()) {
            WebViewActivity.newIntent(
                context,
                ORDERS_URL,
                hideNavigation = false,
                backToHome = backToHome
            )
        } else {
            Intent(context, MyOrders::class.java).apply {
                putExtra("flagBackToHome", backToHome)
            }
        }
        return ordersIntent
    }
}
