/*
 * Gson-mapped remote config entry for free shipping info, holding an enable flag and settings with
 * a terms URL, title and text.
 */
package br.com.pelnenia.core.remoteConfig.model

import com.google.gson.annotations.SerializedName

/**
 * Unlike most sibling models, settings here is declared non-nullable.
 */
data class FreeShippingInfo(
    @SerializedName("enable")
    val enable: Boolean,
    @SerializedName("settings")
    val settings: FreeShippingInfoSettings
) {
    data class FreeShippingInfoSettings(
        @SerializedName("urlTerms")
        val urlTerms: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("text")
        val text: String
    )
}
