/*
 * Implements LocationSource using a LocationManager and a Geocoder that the caller supplies.
 */
package io.unico.sdk.capture

import android.location.Geocoder
import android.location.LocationManager

internal class LocationHelper(
    private val locationManager: LocationManager,
    private val geocoder: Geocoder,
) : LocationSource {

    private companion object
}
