/*
 * Gson-parsed progress entry holding an emoji name, its image id and optional badge links.
 */
package com.cysario.appcea.domian.model.myMissions

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.cysario.appcea.domian.model.emojiRequest.BadgeIconLink

/**
 * A missing or null images key leaves images null, so callers must handle it.
 */
data class Progress(
    @SerializedName("idImage")
    @Expose
    val idImagem: String,
    @SerializedName("emojiName")
    @Expose
    val emojiName: String,
    @SerializedName("images")
    @Expose
    val images: BadgeIconLink?
)
