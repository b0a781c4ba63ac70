/*
 * Nests a callback for geofence outcomes: an event with its triggering geofences and an id, or an
 * error text.
 */
package com.cysario.appcea.util.smartPush.geofences

import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingEvent

class GeofenceInterface {
    interface Callback {
        fun onReceive(geofencingEvent: GeofencingEvent, triggeringGeofences: List<Geofence>, requestId: String)
        fun onFailure(error: String)
    }
}
