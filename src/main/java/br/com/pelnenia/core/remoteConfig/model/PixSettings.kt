/*
 * Groups Pix options: feature toggles, a status-check interval, and message and discount text.
 */
package br.com.pelnenia.core.remoteConfig.model

data class PixSettings(
    val pix: Boolean,
    val selfCheckoutPix: Boolean,
    val intervalCheckPixStatus: Int,
    val enableGift: Boolean,
    val message: String,
    val enableDiscount: Boolean,
    val discountText: String
)
