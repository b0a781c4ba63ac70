/*
 * Holds input limits: a maximum character count and a string of allowed characters, with @Keep
 * guarding the class against shrinking.
 */
package br.com.pelnenia.core.remoteConfig.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RegexSettings(
    @SerializedName("maxCharacters")
    val maxCharacters: Int,
    @SerializedName("allowCharacters")
    val allowCharacters: String
)
