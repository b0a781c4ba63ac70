/*
 * Bundles credentials and name; only gender is nullable, so the other four must be supplied.
 */
package br.com.pelnenia.core.session.data.model.dto

import br.com.pelnenia.core.session.domain.model.enums.GenderEnum

data class FingerprintDataDto(
    val email: String,
    val password: String,
    val firstName: String,
    val lastName: String,
    val gender: GenderEnum?
)
