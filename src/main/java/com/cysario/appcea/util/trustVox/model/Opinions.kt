/*
 * Gson fills this data class from an opinion JSON object, holding text, rating, client and a
 * created_at timestamp turned into a display date.
 */
package com.cysario.appcea.util.trustVox.model

import com.google.gson.annotations.SerializedName
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.TimeZone

data class Opinions(
    @SerializedName("text")
    val text: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("rate")
    val rate: Int,
    @SerializedName("created_at")
    val created_at: String,
    @SerializedName("client")
    val client: Client
) {
    /**
     * Same conversion as Items.opinionDate: new formatters on each read, "" for null or empty
     * input, ParseException for text off the pattern, and output in the device's default zone.
     */
    val opinionDate: String?
        @Throws(ParseException::class)
        get() {
            // Gson may leave the field null despite the non-null type
            if (!created_at.isNullOrEmpty()) {
                val simpleDateFormat =
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZ")
                simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
                val date = simpleDateFormat.parse(created_at)
                val fmtOut = SimpleDateFormat("dd/MM/yyyy")
                return fmtOut.format(date)
            } else {
                return ""
            }
        }
}
