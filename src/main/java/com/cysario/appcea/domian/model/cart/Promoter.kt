/*
 * Immutable pairing of a promoter name with its PromoterType.
 */
package com.cysario.appcea.domian.model.cart

data class Promoter(
    val name: String,
    val type: PromoterType
) {
    override fun toString(): String = "Promoter(name=$name, type=$type)"
}
