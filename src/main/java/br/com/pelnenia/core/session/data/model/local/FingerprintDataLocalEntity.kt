/*
 * Serializable record of email, password, first and last name, all required; only gender may be
 * null.
 */
package br.com.pelnenia.core.session.data.model.local

import java.io.Serializable

data class FingerprintDataLocalEntity(
    val email: String,
    val password: String,
    val firstName: String,
    val lastName: String,
    val gender: String?
) : Serializable
