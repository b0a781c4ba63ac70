/*
 * Binds only a sale item's numeric id from JSON.
 */
package com.cysario.appcea.util.trustVox.model

import com.google.gson.annotations.SerializedName

data class SaleItem (
    @SerializedName("id") val id: Int
)
