/*
 * Gson-mapped login control settings holding titles and messages for the blocked and default
 * states, a block interval in seconds, and minimum and maximum retry counts.
 */
package br.com.pelnenia.core.remoteConfig.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Each snake_case JSON key maps to a camelCase property.
 */
@Keep
data class LoginControlSettings(
    @SerializedName("block_msg")
    val blockMsg: String,
    @SerializedName("block_title")
    val blockTitle: String,
    @SerializedName("default_msg")
    val defaultMsg: String,
    @SerializedName("default_title")
    val defaultTitle: String,
    @SerializedName("interval_blocked_seconds")
    val intervalBlockedSeconds: Int,
    @SerializedName("max_retries")
    val maxRetries: Int,
    @SerializedName("min_retries")
    val minRetries: Int
)
