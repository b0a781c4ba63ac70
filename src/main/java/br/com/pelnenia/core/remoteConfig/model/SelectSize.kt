/*
 * Holds one remote config flag, read from the "enable" JSON key.
 */
package br.com.pelnenia.core.remoteConfig.model

import com.google.gson.annotations.SerializedName

data class SelectSize(
    @SerializedName("enable")
    val enable: Boolean
)
