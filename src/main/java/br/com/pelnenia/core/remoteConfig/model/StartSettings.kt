/*
 * Gson-mapped settings: start and end dates kept as unparsed strings, plus animationUrl and
 * background, either of which may be null.
 */
package br.com.pelnenia.core.remoteConfig.model

import com.google.gson.annotations.SerializedName

data class StartSettings(

    @SerializedName("startDate")
    val startDate: String,
    @SerializedName("endDate")
    val endDate: String,
    @SerializedName("animationUrl")
    val animationUrl: String?,
    @SerializedName("background")
    val background: String?

)
