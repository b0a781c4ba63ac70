/*
 * Holds one rel and href pair that Gson reads from a review's links array.
 */
package com.cysario.appcea.util.trustVox.model

import com.google.gson.annotations.SerializedName

data class Links(
    @SerializedName("rel")
    val rel: String,
    @SerializedName("href")
    val href: String
)
