/*
 * Handles location broadcasts from Google Play services: it extracts the most recent location of
 * the result and passes it to CustomLocation, together with whether the application is currently
 * in the foreground.
 */
package com.cysario.appcea.util.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.location.LocationResult
import com.cysario.appcea.CeAApplication
import com.cysario.appcea.util.CustomLocation

class LocationReceiver : BroadcastReceiver() {

    fun isAppForeground(mContext: Context): Boolean {
        // Casts the application context, so this only works while the application class is
        // CeAApplication.
        return (mContext.applicationContext as CeAApplication).isInForeground
    }

    override fun onReceive(context: Context?, intent: Intent) {
        // ignore any broadcast that isn't the one we're listening for
        if (LocationResult.hasResult(intent)) {
            val result = LocationResult.extractResult(intent)
            // The last location can be null, and it is passed on unchanged.
            val location = result?.lastLocation
            if (context != null) {
                CustomLocation.newInstance(context).apply {
                    // The foreground flag is set before locationUpdated so that call sees the
                    // current state.
                    isInForeground = this@LocationReceiver.isAppForeground(context)
                    locationUpdated(location)
                }
            }
        }
    }

    companion object {
        val ACTION_PROCESS_UPDATES =
                "br.com.pelnenia.appb2c.ACTION_PROCESS_UPDATES"
    }
}
