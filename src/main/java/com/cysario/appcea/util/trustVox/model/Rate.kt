/*
 * Gson fills this rating summary: a nested histogram, a Double average, the best value and a
 * count.
 */
package com.cysario.appcea.util.trustVox.model

import com.google.gson.annotations.SerializedName

data class Rate(
    @SerializedName("histogram")
    val histogram: Histogram,
    @SerializedName("average")
    val average: Double,
    @SerializedName("best")
    val best: Int,
    @SerializedName("count")
    val count: Int
)
