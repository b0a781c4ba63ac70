/*
 * Describes one address entry that can be serialized through java.io, with every field nullable
 * and country defaulting to "BRA" unless given.
 */
package com.cysario.appcea.refactoring.feature.region.data.model

import java.io.Serializable

/**
 * selected is the only var, so it can change after construction, and because it is a data class
 * field, changing it also changes equals and hashCode.
 */
data class AddressItem(
    val addressName: String? = null,
    val addressType: String? = null,
    val receiverName: String? = null,
    val addressId: String? = null,
    val postalCode: String? = null,
    val city: String? = null,
    val state: String? = null,
    val country: String? = "BRA",
    val street: String? = null,
    val number: String? = null,
    val neighborhood: String? = null,
    val complement: String? = null,
    var selected: Boolean? = null,

): Serializable {
    /**
     * Prints all thirteen constructor fields by name in declaration order, with null fields shown
     * as null.
     */
    override fun toString(): String {
        return "AddressItem(addressName=$addressName, addressType=$addressType, receiverName=$receiverName, addressId=$addressId, postalCode=$postalCode, city=$city, state=$state, country=$country, street=$street, number=$number, neighborhood=$neighborhood, complement=$complement, selected=$selected)"
    }
}
