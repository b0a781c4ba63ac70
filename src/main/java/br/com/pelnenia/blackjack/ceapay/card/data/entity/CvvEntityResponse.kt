/*
 * Gson model of a CVV reply: the code, its expiry and generation dates as raw strings, and an
 * expiration time.
 */
package br.com.pelnenia.blackjack.ceapay.card.data.entity

import br.com.pelnenia.blackjack.ceapay.uikit.extensions.ZERO
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and a key absent
 * from the JSON keeps its default here.
 */
data class CvvEntityResponse(
    @SerializedName("cvv2")
    val cvv: String? = null,

    @SerializedName("dataExpiracao")
    val expireDate: String? = null,

    @SerializedName("dataGeracao")
    val generationDate: String? = null,

    @SerializedName("tempoExpiracao")
    val expirationTime: Long? = Long.ZERO
)
