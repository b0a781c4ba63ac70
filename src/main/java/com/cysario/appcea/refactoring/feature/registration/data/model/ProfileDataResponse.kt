/*
 * Holds a user's profile for registration as an immutable data class; every field is nullable, and
 * an omitted field defaults to an empty string or false.
 */
package com.cysario.appcea.refactoring.feature.registration.data.model

/**
 * An explicit null still overrides these defaults, so readers must handle null for each field.
 */
data class ProfileDataResponse(
    val email: String? = "",
    val password: String? = "",
    val firstName: String? = "",
    val lastName: String? = "",
    val document: String? = "",
    val phone: String? = "",
    val gender: String? = "",
    val birthDate: String? = "",
    val locale: String? = "",
    val picture: String? = "",
    val authorizer: String? = "",
    val link: String? = "",
    val agreesToReceiveEmails: Boolean? = false,
    val userToken: String? = "",
    val documentCrypto: String? = "",
    val optInFidelidade: Boolean? = false,
    val optInFidelidadeEmail: Boolean? = false,
    val optInFidelidadeSms: Boolean? = false,
)
