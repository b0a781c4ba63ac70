/*
 * Gson-mapped request body carrying a nullable list of Emoji under the "emojis" key.
 */
package com.cysario.appcea.domian.model.emojiRequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EmojiRequest (
    @SerializedName("emojis")
    @Expose
    val emojis: ArrayList<Emoji>?
)
