/*
 * Wraps a single order form id, parcelable through the generated Parcelize implementation.
 */
package com.cysario.appcea.domian.model.cart

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class MergedCartModel(
    @SerializedName("orderFormId") val orderFormId: String,
) : Parcelable
