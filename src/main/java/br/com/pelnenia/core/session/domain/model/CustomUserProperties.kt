/*
 * Holds optional user attributes; each field defaults to null when not given.
 */
package br.com.pelnenia.core.session.domain.model

data class CustomUserProperties(
    val authorizer: String? = null,
    val link: String? = null,
    val isTester: Boolean? = null
)
