/*
 * Holds a user's profile fields, each nullable and defaulting to null, so partial profiles can be
 * built.
 */
package br.com.pelnenia.core.session.domain.model

import br.com.pelnenia.core.session.domain.model.enums.GenderEnum

data class UserProfile(
    val email: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val pictureURL: String? = null,
    val document: String? = null,
    val phone: String? = null,
    val gender: GenderEnum? = null,
    val birthDate: String? = null,
)
