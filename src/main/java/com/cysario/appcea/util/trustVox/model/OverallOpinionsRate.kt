/*
 * Wraps the single total_products number that Gson reads from JSON.
 */
package com.cysario.appcea.util.trustVox.model

import com.google.gson.annotations.SerializedName

data class OverallOpinionsRate(
    @SerializedName("total_products")
    val total_products: Int
)
