/*
 * Looks only at the active network's capabilities.
 */
package com.cysario.appcea.util.internet

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object Internet {

    /**
     * True when the active network can reach the internet.
     */
    @JvmStatic
    fun isOn(context: Context): Boolean {
        // A missing service, no active network, or missing capabilities each give false.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        // This is the declared capability, not a check that a server was reached.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
