/*
 * Holds a lookup location as either a postal code or a latitude and longitude pair, and the fields
 * not set stay null.
 */
package com.cysario.appcea.domian.network.pickup

class PickupInPointLocationRequest() {
    var postalCode: String? = null
    var latitude: String? = null
    var longitude: String? = null

    constructor(postalCode: String) : this() {
        this.postalCode = postalCode
    }

    constructor(latitude: String, longitude: String) : this() {
        this.latitude = latitude
        this.longitude = longitude
    }
}
