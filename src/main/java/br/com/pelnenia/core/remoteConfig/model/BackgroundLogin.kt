/*
 * Background login toggle with settings listing endpoint strings; that list is null when the JSON
 * omits it.
 */
package br.com.pelnenia.core.remoteConfig.model

import com.google.gson.annotations.SerializedName

data class BackgroundLogin(
    @SerializedName("enable")
    val enable: Boolean,
    @SerializedName("settings")
    val settings: BackgroundLoginSettings
) {
    data class BackgroundLoginSettings(
        @SerializedName("endpointsToLoginWithoutSensedia")
        val endpointsToLoginWithoutSensedia: List<String>?
    )
}
