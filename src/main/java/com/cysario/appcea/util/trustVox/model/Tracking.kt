/*
 * Holds one tracking entry read by Gson: its name, key, group and whether it is active.
 */
package com.cysario.appcea.util.trustVox.model

import com.google.gson.annotations.SerializedName

data class Tracking(
    @SerializedName("name")
    val name: String,
    @SerializedName("key")
    val key: String,
    @SerializedName("active")
    val active: Boolean,
    @SerializedName("group")
    val group: String
)
