/*
 * Wraps the integer id carried by an upload response.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.domain.model

data class UploadResponse(
    val id: Int
)
