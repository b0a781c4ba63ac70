/*
 * Pairs an item id with an image URL and additional info; only imageUrl defaults to a non-null
 * value.
 */
package com.cysario.appcea.domian.model.cart.deliveries

import com.cysario.appcea.domian.model.cart.AdditionalInfo

data class Item(
    val id: String? = null,
    val imageUrl: String? = "",
    val additionalInfo: AdditionalInfo? = null
)
