/*
 * Gson-mapped remote config entry pairing an enable flag with AttendanceSettings.
 */
package br.com.pelnenia.core.remoteConfig.model

import com.google.gson.annotations.SerializedName

class WebViewAttendance(
    @SerializedName("enable")
    val enable: Boolean,
    @SerializedName("settings")
    val settings: AttendanceSettings
)
