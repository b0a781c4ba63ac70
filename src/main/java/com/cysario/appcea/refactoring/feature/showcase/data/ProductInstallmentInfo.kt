/*
 * Holds one installment option in five nullable fields defaulting to null, so any key may be
 * absent; Moshi generates its JSON adapter and Parcelize its Parcelable code.
 */
package com.cysario.appcea.refactoring.feature.showcase.data

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ProductInstallmentInfo(
    @Json(name = "value") val value: Float? = null,
    @Json(name = "quantity") val quantity: Int? = null,
    @Json(name = "totalPrice") val totalPrice: Float? = null,
    @Json(name = "hasInterestRate") val hasInterestRate: Boolean? = null,
    @Json(name = "type") val type: String? = null,
) : Parcelable
