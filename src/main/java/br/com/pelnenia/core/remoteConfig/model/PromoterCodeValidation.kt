/*
 * Pairs an enable flag with RegexSettings for promoter code checks; @Keep guards the class against
 * removal by shrinking.
 */
package br.com.pelnenia.core.remoteConfig.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PromoterCodeValidation(
    @SerializedName("enable")
    val enable: Boolean,
    @SerializedName("settings")
    val settings: RegexSettings
)
