/*
 * Integration toggle with optional settings carrying an allow list; the settings and the list may
 * each be null.
 */
package br.com.pelnenia.core.remoteConfig.model

import com.google.gson.annotations.SerializedName

data class CeaPayIntegrationAllowListModel(
    @SerializedName("enable")
    val enable: Boolean,
    @SerializedName("settings")
    val settings: CeaPayIntegrationAllowListSettings?
) {
    data class CeaPayIntegrationAllowListSettings(
        @SerializedName("allowList")
        val allowList: List<String>?
    )
}
