/*
 * Gson-mapped remote config toggle for login control, pairing an enable flag with
 * LoginControlSettings.
 */
package br.com.pelnenia.core.remoteConfig.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LoginControl(
    @SerializedName("enable")
    val enable: Boolean,
    @SerializedName("settings")
    val settings: LoginControlSettings
)
