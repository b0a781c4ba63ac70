/*
 * Keeps the last known coordinates and the city and state reverse-geocoded from them in shared
 * mutable singleton fields. setLocation stores the coordinates, fetches one address from Geocoder
 * with the Brazilian locale, and hands it to setCity and setState, which derive each value through
 * toCityState and overwrite only with non-blank results.
 */
package com.cysario.appcea.util

import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.util.Log
import com.cysario.appcea.CeAApplication
import ela.cea.app.common.util.Locale
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object Geolocation {
    private val tag = "Geolocation"
    const val CITY_ADDRESS_LINE_INDEX = 0
    const val STATE_ADDRESS_LINE_INDEX = 1

    var city: String? = null
    var state: String? = null
    var latitude: Double? = null
    var longitude: Double? = null

    /**
     * Moves the blocking Geocoder lookup onto the IO dispatcher so the caller's Main-thread
     * coroutine is not blocked.
     */
    private suspend fun Geocoder.getAsyncFromLocation(latitude: Double, longitude: Double, maxResults: Int = 1): List<Address>? =
        withContext(Dispatchers.IO) {
            getFromLocation(latitude, longitude, maxResults)
        }

    private fun Address.toCityState(index: Int): String? {
        var cityState = when (index) {
            CITY_ADDRESS_LINE_INDEX -> locality
            STATE_ADDRESS_LINE_INDEX -> adminArea
            else -> throw Exception("address_line_index inválido")
        }
        if (cityState.isNullOrBlank() && maxAddressLineIndex != -1) {
            cityState = addressLineToCityStateByIndex(getAddressLine(0), index)
        }
        else if (index == STATE_ADDRESS_LINE_INDEX && !cityState.isNullOrBlank()) {
            cityState = BrazilStateCode.fromExtensive(cityState).name
        }
        return cityState
    }

    /**
     * Expects city and state in the third comma-separated part, split by a hyphen: for "Rua A, 10
     * - Centro, Campinas - SP, Brasil", part 2 is " Campinas - SP", so index 0 gives "Campinas"
     * and index 1 gives "SP". Fewer than three parts yields null.
     */
    fun addressLineToCityStateByIndex( address: String?, index: Int ): String? {
        val parts = address?.split(",") ?: emptyList()
        val cityState = if (parts.size > 2) parts[2].split("-") else emptyList()
        return cityState.getOrNull(index)?.trim()
    }

    fun setLocation(location: Location?) {
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch {
            if (location == null) return@launch
            val geocoder = Geocoder(CeAApplication.instance.applicationContext, Locale.BRAZIL)
            // Coordinates are stored before the lookup, so after a failed lookup they can disagree
            // with the older city and state.
            this@Geolocation.latitude = location.latitude
            this@Geolocation.longitude = location.longitude
            try {
                val address = geocoder.getAsyncFromLocation(location.latitude, location.longitude, 1)
                if (!address.isNullOrEmpty())
                {
                    setCity(address[0])
                    setState(address[0])
                }
            } catch (iae:IllegalArgumentException) {
                TrackingError.send(iae)
            } catch (ioe:IOException) {
                TrackingError.send(ioe)
            }
        }
        // The coroutine is dispatched rather than run inline, so this log normally shows the
        // values from before this lookup.
        Log.d(tag, "setLocation => | $this |")
    }

    private fun setCity(address: Address) {
        val _city = address.toCityState(CITY_ADDRESS_LINE_INDEX)
        if (!_city.isNullOrBlank()) {
            this.city = _city
            Log.d(tag, "Atualizando city")
        }
    }

    private fun setState(address: Address) {
        val _state = address.toCityState(STATE_ADDRESS_LINE_INDEX)
        if (!_state.isNullOrBlank()) {
            this.state = _state
            Log.d(tag, "Atualizando state")
        }
    }

    override fun toString(): String {
        return "Geolocation{ city='$city', state='$state', latitude=$latitude, longitude=$longitude }"
    }

}
