/*
 * Pairs an email and a password, either of which may be null.
 */
package br.com.pelnenia.core.session.domain.model

data class UserCredentials(
    val email: String?,
    val password: String?
)
