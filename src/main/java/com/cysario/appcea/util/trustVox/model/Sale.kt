/*
 * Carries a sale's creation time as the unparsed JSON string.
 */
package com.cysario.appcea.util.trustVox.model

import com.google.gson.annotations.SerializedName

data class Sale (
    @SerializedName("created_at") val created_at: String
)
