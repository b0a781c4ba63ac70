/*
 * Holds one installment option, read from JSON by Moshi and passed between Android components as a
 * Parcelable. A missing totalPrice defaults to null.
 */
package com.cysario.appcea.refactoring.feature.showcase.data

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class InstallmentData(
    @Json(name = "value")
    val value: Float,

    @Json(name = "quantity")
    val quantity: Int,

    @Json(name = "totalPrice")
    val totalPrice: Float? = null,
) : Parcelable
