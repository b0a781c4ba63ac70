/*
 * Holds profile fields, each nullable and defaulting to null, so an instance can be built from any
 * subset of named arguments; gender is a GenderEnum, not a string.
 */
package br.com.pelnenia.core.session.data.model.dto

import br.com.pelnenia.core.session.domain.model.enums.GenderEnum

data class UserProfileDto(
    val email: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val pictureURL: String? = null,
    val document: String? = null,
    val phone: String? = null,
    val gender: GenderEnum? = null,
    val birthDate: String? = null
)
