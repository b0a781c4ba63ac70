/*
 * Gson-mapped remote config entry for a menu button, holding an enable flag and nullable button
 * settings.
 */
package br.com.pelnenia.core.remoteConfig.model

import com.google.gson.annotations.SerializedName

data class DynamicMenuItemModel(
    @SerializedName("enable")
    val enable: Boolean,
    @SerializedName("settings")
    val settings: ButtonSettings?
) {

    /**
     * The JSON key "deeplink" fills dynamicLink.
     */
    data class ButtonSettings(
        @SerializedName("label")
        val label: String,
        @SerializedName("deeplink")
        val dynamicLink: String,
        @SerializedName("eventLabel")
        val eventLabel: String
    )

}
