/*
 * Runs when a delay started on entering a self checkout store ends. The store arrives as JSON in
 * an extra and is removed from the session's list of stores in entry delay. The store is entered
 * only if the last known location still lies inside its radius. The radius check and the enter
 * call are posted to a Handler on the current looper, so they run after onReceive returns.
 */
package com.cysario.appcea.util.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import com.google.gson.Gson
import com.cysario.appcea.domian.model.SelfCheckoutStoreViewModel
import com.cysario.appcea.util.CustomLocation
import com.cysario.appcea.util.Log
import com.cysario.appcea.util.SessionManager
import com.cysario.appcea.util.removeIfCompat
import com.cysario.appcea.util.selfCheckout.SelfCheckoutManager

class SelfCheckoutEnterStoreDelayReceiver : BroadcastReceiver() {

    companion object {
        const val EXTRA_STORE = "extra_store"
    }

    override fun onReceive(context: Context, intent: Intent?) {
        val modelData = intent?.getStringExtra(EXTRA_STORE)
        // A missing extra gives null JSON, for which Gson returns null, so everything below is
        // skipped.
        val store = Gson().fromJson(modelData, SelfCheckoutStoreViewModel::class.java)
        val lastLocation = CustomLocation.newInstance(context).getLastLocation()
        val manager = SelfCheckoutManager.newInstance(context)
        val session = SessionManager.getInstance(context)

        manager.also {
            store?.let {
                val stores = session.selfCheckoutStoresImInDelay
                // Matches by description, so every stored entry with the same description is
                // dropped.
                stores.removeIfCompat { itf ->
                    itf.description == store.description
                }
                // The entry is removed before the location check, so it is gone even when the
                // store is not entered.
                session.selfCheckoutStoresImInDelay = stores
                Log.v("SelfCheckoutDelay", "ENTROU - store: ${store.name} ; lastLocation: $lastLocation")
                Handler().post {
                    if (lastLocation != null && store.isInsideRadius(context, lastLocation.latitude, lastLocation.longitude)) {
                        manager.enterStore(store)
                    }
                }
            }
        }
    }
}
