/*
 * Both fields are nullable; settings defaults to a new Settings when constructed in Kotlin.
 */
package br.com.pelnenia.core.remoteConfig.model

import com.google.gson.annotations.SerializedName

class DirectSaleModel(
    @SerializedName("enable")
    val enable: Boolean? = null,
    @SerializedName("settings")
    val settings: Settings? = Settings()
)
