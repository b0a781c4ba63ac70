/*
 * Adds no fields of its own; only its type differs from PickupInPointRequest.
 */
package com.cysario.appcea.domian.network.pickup

class PickupInPointByCepRequest(
    items: MutableList<PickupItem?>?,
    location: PickupInPointLocationRequest
) : PickupInPointRequest(items, location)
