/*
 * Gson reads a JSON object with keys "1" through "5" into Int fields rate1 to rate5, in that
 * order.
 */
package com.cysario.appcea.util.trustVox.model

import com.google.gson.annotations.SerializedName

data class Histogram(
    @SerializedName("1")
    val rate1: Int,
    @SerializedName("2")
    val rate2: Int,
    @SerializedName("3")
    val rate3: Int,
    @SerializedName("4")
    val rate4: Int,
    @SerializedName("5")
    val rate5: Int
)
