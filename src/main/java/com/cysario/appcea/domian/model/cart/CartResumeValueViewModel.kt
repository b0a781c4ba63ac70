/*
 * Mutable, Moshi-generated line of a cart summary: label, amount, visibility flag and display
 * text.
 */
package com.cysario.appcea.domian.model.cart

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartResumeValueViewModel(
        var name: String? = null,
        var value: Double = 0.0,
        var show: Boolean? = false,
        var priceFormatted: String? = null,
        val type: String? = null,
)
