/*
 * Holds one remote config flag, read from the "enable" JSON key.
 */
package br.com.pelnenia.core.remoteConfig.model

import com.google.gson.annotations.SerializedName

data class MigrationSensedia(
    @SerializedName("enable")
    val enable: Boolean
)
