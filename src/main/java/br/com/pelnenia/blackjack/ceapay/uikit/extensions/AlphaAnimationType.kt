/*
 * Two constants choosing whether an alpha animation fades in or fades out.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.extensions

enum class AlphaAnimationType {
    FADE_IN,
    FADE_OUT
}
