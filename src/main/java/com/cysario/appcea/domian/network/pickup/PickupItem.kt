/*
 * One item line, where quantity and seller both default to the string "1".
 */
package com.cysario.appcea.domian.network.pickup

class PickupItem(
    val id: String? = null,
    val quantity: String = "1",
    val seller: String = "1"
)
