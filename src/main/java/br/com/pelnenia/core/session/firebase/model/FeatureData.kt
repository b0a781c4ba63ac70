/*
 * Gson model of a remote feature: an enable flag plus free-form settings, disabled with no
 * settings by default.
 */
package br.com.pelnenia.core.session.firebase.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FeatureData(
    @SerializedName("enable")
    var enable: Boolean = false,
    @SerializedName("settings")
    var settings: Any? = null,
): Serializable
