/*
 * Models one card read from JSON by Moshi and derives its brand logo, background images,
 * uppercased type and type checks from the stored strings.
 */
package com.cysario.appcea.refactoring.feature.card.domain

import android.graphics.drawable.Drawable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Locale

@JsonClass(generateAdapter = true)
data class CardMapper(
    @Json(name = "card_brand")
    var cardBrand: String? = "",
    @Json(name = "card_type")
    var cardType: String? = "",
    @Json(name = "card_number")
    var cardNumber: String? = "",
    @Json(name = "card_hash")
    var cardHash: String? = "",
    @Json(name = "expiration_date")
    var expirationDate: String? = "",
    @Json(name = "id")
    var id: String? = "",
    @Json(name = "is_enable")
    var isEnable: Boolean
) {
    val brandImage: Drawable
        get() = CardBrandEnum.getLogo(cardBrand ?: "")

    val cardBgImage: Drawable
        get() = CardTypeEnum.getBg(cardType ?: "")

    val cardBgReflectionImage: Drawable
        get() = CardTypeEnum.getReflectionBg(cardType ?: "")

    /**
     * A null date yields false, since null never equals an empty string; a date that is only
     * whitespace counts as empty.
     */
    fun isCardExpirationDateEmpty() = expirationDate?.trim() == ""

    val type: String?
        get() = cardType?.uppercase(Locale.ROOT)

    /**
     * The match is case-sensitive, so "CEA" does not match, unlike the uppercased type above.
     */
    fun isTypeCea() = cardType == "cea" || cardType == "private"
}
