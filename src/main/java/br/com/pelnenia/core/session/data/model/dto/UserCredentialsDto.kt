/*
 * Holds an email and password pair, either of which may be null.
 */
package br.com.pelnenia.core.session.data.model.dto

data class UserCredentialsDto(
    val email: String?,
    val password: String?
)
