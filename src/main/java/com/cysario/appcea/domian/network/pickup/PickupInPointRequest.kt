/*
 * Carries the items to pick up and a location; items defaults to empty.
 */
package com.cysario.appcea.domian.network.pickup

open class PickupInPointRequest(
    val items: MutableList<PickupItem?>? = mutableListOf(),
    val location: PickupInPointLocationRequest
)
