/*
 * Describes one checkout address option with display text, flags, an Address and delivery entries;
 * unlike AddressItem, it is not Serializable.
 */
package com.cysario.appcea.refactoring.feature.region.data.model

data class CheckoutAddressItem(
    val type: String? = null,
    val title: String? = null,
    val editable: Boolean? = null,
    val description: String? = null,
    val selected: Boolean? = null,
    val address: Address? = null,
    val delivery: List<Delivery>? = null,
    val payment: List<Any>? = null,
) {
    /**
     * Nested address and list values print through their own toString.
     */
    override fun toString(): String {
        return "CheckoutAddressItem(type=$type, title=$title, editable=$editable, description=$description, selected=$selected, address=$address, delivery=$delivery, payment=$payment)"
    }
}
