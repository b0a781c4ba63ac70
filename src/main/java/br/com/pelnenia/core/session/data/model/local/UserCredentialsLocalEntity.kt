/*
 * Serializable pair of email and password, either of which may be null.
 */
package br.com.pelnenia.core.session.data.model.local

import java.io.Serializable

data class UserCredentialsLocalEntity(
    val email: String?,
    val password: String?
) : Serializable
