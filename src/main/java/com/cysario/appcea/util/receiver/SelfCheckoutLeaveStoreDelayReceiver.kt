/*
 * Runs when a delay started on leaving a self checkout store ends. The store is parsed from the
 * JSON extra and removed by description from the session's list of stores in exit delay. The store
 * is left only when the last known location now lies outside its radius, checked in a task posted
 * to the current looper.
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

class SelfCheckoutLeaveStoreDelayReceiver : BroadcastReceiver() {

    companion object {
        const val EXTRA_STORE = "extra_store"
    }

    override fun onReceive(context: Context, intent: Intent?) {
        Log.v("LeaveStoreDelayReceiver", "SAIU")
        val modelData = intent?.getStringExtra(EXTRA_STORE)
        // A missing extra yields a null store and no further action.
        val store = Gson().fromJson(modelData, SelfCheckoutStoreViewModel::class.java)
        val lastLocation = CustomLocation.newInstance(context).getLastLocation()
        val manager = SelfCheckoutManager.newInstance(context)
        val session = SessionManager.getInstance(context)

        manager.also {
            store?.let {
                val stores = session.selfCheckoutStoresImOutDelay
                // The entry is removed before the location check, so it is gone even when the
                // store is not left.
                stores.removeIfCompat { itf ->
                    itf.description == store.description }
                session.selfCheckoutStoresImOutDelay = stores
                Handler().post {
                    // A null last location means the store is not left.
                    if (lastLocation != null && !store.isInsideRadius(context, lastLocation.latitude, lastLocation.longitude)) {
                        manager.leaveStore(store)
                    }
                }
            }
        }
    }
}
