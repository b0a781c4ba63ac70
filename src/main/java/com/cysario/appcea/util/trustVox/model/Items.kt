/*
 * Gson maps each review JSON object onto this data class through the SerializedName keys, with
 * nested user, sale item, sale and link objects, plus a display date derived from created_at.
 */
package com.cysario.appcea.util.trustVox.model

import com.google.gson.annotations.SerializedName
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.TimeZone

data class Items(
    @SerializedName("id")
    val id: Int,
    @SerializedName("opinion")
    val opinion: String,
    @SerializedName("rate")
    val rate: Int,
    @SerializedName("created_at")
    val created_at: String,
    @SerializedName("kind")
    val kind: String,
    @SerializedName("upvotes_count")
    val upvotes_count: Int,
    @SerializedName("downvotes_count")
    val downvotes_count: Int,
    @SerializedName("third_party")
    val third_party: Boolean,
    @SerializedName("user")
    val user: User,
    @SerializedName("sale_item")
    val sale_item: SaleItem,
    @SerializedName("recommends")
    val recommends: String,
    @SerializedName("review_photos")
    val review_photos: List<String>,
    @SerializedName("sale")
    val sale: Sale,
    @SerializedName("comments")
    val comments: List<String>,
    @SerializedName("links")
    val links: List<Links>
) {
    /**
     * Turns created_at into dd/MM/yyyy text, e.g. "2020-05-01T12:00:00.000+0000" gives
     * "01/05/2020" in the UTC zone; null or empty input gives "", and text not matching the
     * pattern throws ParseException.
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
                // The output formatter uses the device's default time zone, so the shown day can
                // differ from the UTC date.
                val fmtOut = SimpleDateFormat("dd/MM/yyyy")
                return fmtOut.format(date)
            } else {
                return ""
            }
        }
}
