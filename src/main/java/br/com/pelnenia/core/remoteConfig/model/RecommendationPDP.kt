/*
 * Maps a recommendation entry: an enable flag plus settings holding a floating button color string
 * and a limit on pages to load.
 */
package br.com.pelnenia.core.remoteConfig.model

import com.google.gson.annotations.SerializedName

data class RecommendationPDP(
    @SerializedName("enable")
    val enable: Boolean,
    @SerializedName("settings")
    val settings: RecommendationPDPSettings
) {
    data class RecommendationPDPSettings(
        @SerializedName("floatButtonColor")
        val floatButtonColor: String,
        @SerializedName("maxPagesToLoad")
        val maxPagesToLoad: Int
    )
}
