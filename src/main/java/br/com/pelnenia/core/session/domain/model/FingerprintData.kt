/*
 * Groups the email, password, first and last name that are always required, plus a gender that may
 * be null.
 */
package br.com.pelnenia.core.session.domain.model

import br.com.pelnenia.core.session.domain.model.enums.GenderEnum

data class FingerprintData(
    val email: String,
    val password: String,
    val firstName: String,
    val lastName: String,
    val gender: GenderEnum?
)
