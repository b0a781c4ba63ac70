/*
 * Same fields as its parent; only the class type sets it apart.
 */
package com.cysario.appcea.domian.network.pickup

class PickupInPointByLocationRequest(
    items: MutableList<PickupItem?>?,
    location: PickupInPointLocationRequest
) : PickupInPointRequest(items, location)
