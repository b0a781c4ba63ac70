/*
 * Maps a remote config flag plus optional settings that hold a label.
 */
package br.com.pelnenia.core.remoteConfig.model

import com.google.gson.annotations.SerializedName

data class MenuTitleBuyModel(
    @SerializedName("enable")
    val enable: Boolean,
    @SerializedName("settings")
    val settings: MenuTitleSettings?
) {
    data class MenuTitleSettings(
        @SerializedName("label")
        val label: String
    )
}
