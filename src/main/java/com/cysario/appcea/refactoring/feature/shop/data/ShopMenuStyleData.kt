/*
 * Moshi-mapped menu style holding a nullable bold flag that defaults to false.
 */
package com.cysario.appcea.refactoring.feature.shop.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShopMenuStyleData(
    @Json(name = "isBold")
    val isBold: Boolean? = false
)
