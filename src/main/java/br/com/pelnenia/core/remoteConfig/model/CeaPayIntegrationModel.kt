/*
 * Gson model for an integration toggle read from enable.
 */
package br.com.pelnenia.core.remoteConfig.model

import com.google.gson.annotations.SerializedName

data class CeaPayIntegrationModel(
    @SerializedName("enable")
    val enable: Boolean
)
