/*
 * Gson model for a remote toggle read from enable.
 */
package br.com.pelnenia.core.remoteConfig.model

import com.google.gson.annotations.SerializedName

data class AbpTokenToggle(
    @SerializedName("enable")
    val enable: Boolean
)
