/*
 * Wraps a single token string in its own type.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.domain.model

/**
 * Without an annotation, Gson would use the key token.
 */
data class OnboardingToken(
    val token: String
)
