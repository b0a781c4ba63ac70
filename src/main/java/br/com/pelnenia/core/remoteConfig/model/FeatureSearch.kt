/*
 * Gson-mapped remote config toggle for search, whose nullable settings carry an apiKey.
 */
package br.com.pelnenia.core.remoteConfig.model

import com.google.gson.annotations.SerializedName

data class FeatureSearch(
    @SerializedName("enable")
    val enable: Boolean,
    @SerializedName("settings")
    val settings: Settings?,
) {
    data class Settings(
        @SerializedName("apiKey")
        val apiKey: String
    )
}
