/*
 * Gson fills these three opinion counts from JSON; nothing here checks how they relate.
 */
package com.cysario.appcea.util.trustVox.model

import com.google.gson.annotations.SerializedName

data class OpinionsCount(
    @SerializedName("positive")
    val positive: Int,
    @SerializedName("negative")
    val negative: Int,
    @SerializedName("total")
    val total: Int
)
