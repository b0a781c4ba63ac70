/*
 * Gson-mapped remote config entry pairing an on/off flag with StartSettings; REMOTE_CONFIG_NAME is
 * the entry's key.
 */
package br.com.pelnenia.core.remoteConfig.model

import com.google.gson.annotations.SerializedName

data class StartConfiguration(
    @SerializedName("enable")
    val enable: Boolean,
    @SerializedName("settings")
    val settings: StartSettings
){
    companion object{
        const val REMOTE_CONFIG_NAME = "comercialSplash"
    }
}
