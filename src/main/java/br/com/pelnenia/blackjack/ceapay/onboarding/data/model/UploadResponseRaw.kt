/*
 * Mirrors the JSON envelope of an upload reply; UploadResponseMapper reads only data's id from it,
 * and every field may be null.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.data.model

import com.google.gson.annotations.SerializedName

data class UploadResponseRaw(
    @SerializedName("data") val data: Data?,
    @SerializedName("errors") val errors: List<String>?,
    @SerializedName("links") val links: List<String>?
)
