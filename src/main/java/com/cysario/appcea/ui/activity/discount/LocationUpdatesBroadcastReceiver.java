/*
 * Receives location update broadcasts and records the newest fix in two places: the SessionManager
 * for the given context and the shared Geolocation instance.
 */
package com.cysario.appcea.ui.activity.discount;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.model.LatLng;
import com.cysario.appcea.util.Geolocation;
import com.cysario.appcea.util.SessionManager;

/**
 * Stores the last location delivered with a location update broadcast.
 */
public class LocationUpdatesBroadcastReceiver extends BroadcastReceiver {
    /**
     * Only intents whose action equals this exact string are processed; an intent carrying any
     * other action is ignored.
     */
    public static final String ACTION_PROCESS_UPDATES =
            "br.com.pelnenia.appb2c.ACTION_PROCESS_UPDATES";

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent, a different action, an intent with no LocationResult or a result without
        // a last location all return without changing stored state.
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_PROCESS_UPDATES.equals(action)) {
                LocationResult result = LocationResult.extractResult(intent);
                if (result != null) {
                    Location lastLocation = result.getLastLocation();
                    if (lastLocation != null) {
                        // The session keeps only latitude and longitude as a LatLng, while
                        // Geolocation receives the full Location object.
                        SessionManager session = SessionManager.getInstance(context);
                        session.setLastLocation(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()));
                        Geolocation.INSTANCE.setLocation(lastLocation);
                    }
                }
            }
        }
    }
}
