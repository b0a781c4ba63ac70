/*
 * Gson-mapped emoji entry attached to a likes statement item, holding an image id, a name and a
 * BadgeIconLink, each of which may be null.
 */
package com.cysario.appcea.ui.activity.ceaEvc.likesStatement

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.cysario.appcea.domian.model.emojiRequest.BadgeIconLink

data class Emojis(

    @SerializedName("idImage")
    @Expose
    val idImage: String?,

    @SerializedName("name")
    @Expose
    val name: String?,

    @SerializedName("images")
    @Expose
    val images: BadgeIconLink?
)
