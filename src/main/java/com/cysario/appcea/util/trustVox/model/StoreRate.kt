/*
 * Holds a store's average rating as a Double, with its count.
 */
package com.cysario.appcea.util.trustVox.model

import com.google.gson.annotations.SerializedName

data class StoreRate (
    @SerializedName("average") val average: Double,
    @SerializedName("count") val count: Int
)
