/*
 * Attendance URL model; default parameter values make missing fields empty strings.
 */
package br.com.pelnenia.core.remoteConfig.model

import com.google.gson.annotations.SerializedName

data class AttendanceSettings(
    @SerializedName("urlAttendance")
    val urlAttendance: String = ""
)
